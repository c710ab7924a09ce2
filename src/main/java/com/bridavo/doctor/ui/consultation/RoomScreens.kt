/*
 * Declares six room screens, each passing a fixed title to TitleOnlyActivity. Each one's start
 * forwards its arguments to the imported open as name-value pairs. Those names are the intent
 * keys, so any code reading these screens' extras must use the same strings, such as groupId.
 */
package com.bridavo.doctor.ui.consultation

import android.app.Activity
import com.bridavo.doctor.common.TitleOnlyActivity
import com.bridavo.doctor.ui.followup.TitledPageActivity.Companion.open

/* The room screens that RoomInfoActivity opens, of which the app holds only the names: each shows its title. */

class RoomChangeInfoActivity : TitleOnlyActivity("修改诊室信息") {
    companion object {
        /**
         * Nullable values are passed on as they are; open receives the activity, the class to
         * start, and the pairs in the order written.
         */
        fun start(activity: Activity?, groupId: String?, groupName: String?, introduction: String?) =
            open(activity, RoomChangeInfoActivity::class.java, "groupId" to groupId, "groupName" to groupName, "introduction" to introduction)
    }
}

class RoomQrCodeActivity : TitleOnlyActivity("诊室二维码") {
    companion object {
        fun start(activity: Activity?, groupId: String?, faceUrl: String?, groupName: String?, qrCode: String?) =
            open(activity, RoomQrCodeActivity::class.java, "groupId" to groupId, "faceUrl" to faceUrl, "groupName" to groupName, "qrCode" to qrCode)
    }
}

class RoomMemberListActivity : TitleOnlyActivity("诊室成员") {
    companion object {
        /**
         * verifyType, cloudRole and isInto are nullable Ints and travel beside groupId under their
         * own names.
         */
        fun start(activity: Activity?, groupId: String?, verifyType: Int?, cloudRole: Int?, isInto: Int?) =
            open(activity, RoomMemberListActivity::class.java, "groupId" to groupId, "verifyType" to verifyType, "cloudRole" to cloudRole, "isInto" to isInto)
    }
}

class RoomPublicNoticeActivity : TitleOnlyActivity("诊室公告") {
    companion object {
        fun start(activity: Activity?, groupId: String?, notification: String?, cloudRole: Int?) =
            open(activity, RoomPublicNoticeActivity::class.java, "groupId" to groupId, "notification" to notification, "cloudRole" to cloudRole)
    }
}

class RoomRemoveMemberActivity : TitleOnlyActivity("移除成员") {
    companion object {
        /**
         * Takes only groupId, the single value this screen is started with.
         */
        fun start(activity: Activity?, groupId: String?) = open(activity, RoomRemoveMemberActivity::class.java, "groupId" to groupId)
    }
}

class TXConsultationRoomChatActivity : TitleOnlyActivity("诊室") {
    companion object {
        fun start(activity: Activity?, groupId: String?, groupName: String?) =
            open(activity, TXConsultationRoomChatActivity::class.java, "groupId" to groupId, "groupName" to groupName)
    }
}
