/*
 * Keeps the chosen members in an insertion-ordered set owned by the adapter. The click listener
 * set in init toggles a member in or out of the set, redraws that row and then calls the selection
 * callback.
 */
package com.bridavo.doctor.ui.consultation.adapter

import com.bridavo.doctor.bean.cloudgroup.MemberListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/**
 * Doctors of a consultation room: name, department and institution. With a maximum selection
 * set, a tap selects or unselects a row (up to that many) and the selection listener runs.
 */
class RoomMemberListAdapter : BaseQuickAdapter<MemberListBean, BaseViewHolder>(R.layout.adapter_room_member_item) {

    private val selected = LinkedHashSet<MemberListBean>()
    /**
     * Zero, the default, turns selection off: taps are ignored.
     */
    private var maxSelect = 0
    private var onSelectionChanged: (() -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            if (maxSelect == 0 || item == null) return@setOnItemClickListener
            // remove returns true when the item was already selected, so one call both tests and
            // unselects it. For example, with maxSelect 2 and two members chosen, tapping a third
            // unselected row is refused with no redraw and no callback.
            if (!selected.remove(item)) {
                if (selected.size >= maxSelect) return@setOnItemClickListener
                selected.add(item)
            }
            notifyItemChanged(position)
            onSelectionChanged?.invoke()
        }
    }

    fun setMaxSelect(max: Int) {
        maxSelect = max
    }

    fun setOnSelectionChanged(listener: () -> Unit) {
        onSelectionChanged = listener
    }

    /**
     * Returns a copy in the order the members were picked.
     */
    fun selectedMembers(): List<MemberListBean> = selected.toList()

    override fun convert(helper: BaseViewHolder, item: MemberListBean?) {
        helper.setText(R.id.tv_name, item?.doctorName)
            .setText(R.id.tv_dept, listOfNotNull(item?.deptName, item?.workInstName).joinToString(" "))
            .setGone(R.id.iv_check, maxSelect > 0)
            .setImageResource(R.id.iv_check, if (item in selected) R.drawable.ic_member_checked else R.drawable.ic_member_unchecked)
    }
}
