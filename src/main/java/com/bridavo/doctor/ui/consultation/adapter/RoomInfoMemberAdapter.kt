/*
 * Draws each member cell as one of two platform icons or as the doctor's photo loaded through
 * Glide, choosing by addDelete.
 */
package com.bridavo.doctor.ui.consultation.adapter

import android.widget.ImageView
import app.common.ImageOptions
import com.bridavo.doctor.bean.cloudgroup.GroupMemberBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** The member grid of a room: each member's photo and name, then the add (1) and remove (2) buttons. */
class RoomInfoMemberAdapter : BaseQuickAdapter<GroupMemberBean, BaseViewHolder>(R.layout.adapter_room_info_member) {
    override fun convert(helper: BaseViewHolder, item: GroupMemberBean) {
        val avatar = helper.getView<ImageView>(R.id.iv_avatar)
        // Any addDelete other than 1 or 2 marks a real member, whose avatar loads with the doctor
        // image options.
        when (item.addDelete) {
            1 -> avatar.setImageResource(android.R.drawable.ic_input_add)
            2 -> avatar.setImageResource(android.R.drawable.ic_delete)
            else -> Glide.with(avatar).load(item.doctorAvatar).apply(ImageOptions.doctorOptions()).into(avatar)
        }
        // Action cells get an empty name, so a recycled holder never keeps the previous member's
        // name.
        helper.setText(R.id.tv_name, if (item.addDelete == 1 || item.addDelete == 2) "" else item.doctorName)
    }
}
