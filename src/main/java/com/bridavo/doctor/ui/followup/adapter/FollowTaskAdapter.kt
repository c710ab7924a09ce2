/*
 * Edits tasks in place: the name field writes straight back into its FollowupTaskBean, and
 * add-item taps go to the listener set by setOnAddProjectListener. Rows with isAddType hide the
 * name and the items and turn the icon into an add button, so getTaskList and getCareRemindData
 * leave them out.
 */
package com.bridavo.doctor.ui.followup.adapter

import android.text.Editable
import android.widget.EditText
import app.widget.SimpleTextWatcher
import com.bridavo.doctor.bean.followup.FollowupProjectBean
import com.bridavo.doctor.bean.followup.FollowupTaskBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/**
 * The tasks of a follow-up plan template: a name and its task items, with an add-item button and
 * a delete button (child click on iv_delete_add_task). A row with isAddType is the "add a task" row.
 */
class FollowTaskAdapter : BaseQuickAdapter<FollowupTaskBean, BaseViewHolder>(R.layout.adapter_follow_task_item) {
    /**
     * Null until it is set, and until then a tap on add-item does nothing.
     */
    private var onAddProject: ((FollowupTaskBean) -> Unit)? = null

    fun setOnAddProjectListener(listener: (FollowupTaskBean) -> Unit) {
        onAddProject = listener
    }

    /** The tasks without the add row. */
    fun getTaskList(): MutableList<FollowupTaskBean> = data.filter { !it.isAddType }.toMutableList()

    /** The care reminders already chosen in the tasks. */
    fun getCareRemindData(): List<FollowupProjectBean> = getTaskList().flatMap { it.project.orEmpty() }.filter { it.type == "care" }

    override fun convert(helper: BaseViewHolder, item: FollowupTaskBean) {
        helper.setGone(R.id.et_task_name, !item.isAddType).setGone(R.id.tv_task_projects, !item.isAddType)
            .setGone(R.id.tv_add_project, !item.isAddType)
            .setText(R.id.tv_task_projects, item.project.orEmpty().joinToString("、") { it.name.orEmpty() })
            .setImageResource(R.id.iv_delete_add_task, if (item.isAddType) R.drawable.ic_follow_add else R.drawable.ic_follow_delete)
            .addOnClickListener(R.id.iv_delete_add_task)
        // A recycled view keeps the previous row's watcher in its tag. The watcher is removed
        // before setText; otherwise the new text would be written into the old row's bean.
        val name = helper.getView<EditText>(R.id.et_task_name)
        (name.tag as? SimpleTextWatcher)?.let { name.removeTextChangedListener(it) }
        name.setText(item.taskName)
        // The watcher is stored in the tag so the next bind can find it and remove it.
        name.tag = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                item.taskName = s.toString()
            }
        }.also { name.addTextChangedListener(it) }
        helper.getView<android.view.View>(R.id.tv_add_project).setOnClickListener { onAddProject?.invoke(item) }
    }
}
