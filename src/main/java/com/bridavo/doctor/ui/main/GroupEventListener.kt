package com.bridavo.doctor.ui.main

import app.common.UserCache
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.bridavo.doctor.bean.event.cloudgroup.GroupDismissEvent
import com.bridavo.doctor.bean.event.cloudgroup.GroupOnKickedEvent

import g.b.a.d.t

class GroupEventListener: V2TIMGroupListener() {
    override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
        super.onGroupDismissed(groupID, opUser)
        o.c.a.c_2.c().l(GroupDismissEvent(groupID))
    }

    override fun onMemberKicked(
        groupID: String?,
        opUser: V2TIMGroupMemberInfo?,
        memberList: MutableList<V2TIMGroupMemberInfo>?
    ) {
        super.onMemberKicked(groupID, opUser, memberList)
        memberList?.forEach {
            t.a("onMemberKicked", it.userID, UserCache.getImUserInfo()?.userName)
            if (groupID.orEmpty()
                    .startsWith("")
            ) {
                if (it.userID == UserCache.getImUserInfo()?.userName) {
                    o.c.a.c_2.c().l(GroupOnKickedEvent(groupID))
                }
            }
        }

    }
}
