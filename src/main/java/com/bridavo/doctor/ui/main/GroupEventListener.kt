/*
 * Turns IM group callbacks into EventBus events: a dismissed group posts GroupDismissEvent, and a
 * kick posts GroupOnKickedEvent only when a kicked member is the current user.
 */
package com.bridavo.doctor.ui.main

import app.common.UserCache
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.bridavo.doctor.bean.event.cloudgroup.GroupDismissEvent
import com.bridavo.doctor.bean.event.cloudgroup.GroupOnKickedEvent
import org.greenrobot.eventbus.EventBus

import com.blankj.utilcode.util.LogUtils

class GroupEventListener: V2TIMGroupListener() {
    override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
        super.onGroupDismissed(groupID, opUser)
        EventBus.getDefault().post(GroupDismissEvent(groupID))
    }

    override fun onMemberKicked(
        groupID: String?,
        opUser: V2TIMGroupMemberInfo?,
        memberList: MutableList<V2TIMGroupMemberInfo>?
    ) {
        super.onMemberKicked(groupID, opUser, memberList)
        // Each kicked member's userID is logged and compared with the user name cached by
        // UserCache; a match posts the event with this group's ID, and a null list posts nothing.
        memberList?.forEach {
            LogUtils.d("onMemberKicked", it.userID, UserCache.instance.getImUserInfo()?.userName)
            if (groupID.orEmpty()
                    .startsWith("")
            ) {
                if (it.userID == UserCache.instance.getImUserInfo()?.userName) {
                    EventBus.getDefault().post(GroupOnKickedEvent(groupID))
                }
            }
        }

    }
}
