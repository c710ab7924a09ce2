/*
 * Fills four text views from a FollowupTemplateDetailBean. The bean may arrive before or after the
 * view exists, because setTemplateDetail and onViewCreated both call show, which does nothing
 * until both are present.
 */
package app.doctor.base.ui.followup.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bridavo.doctor.bean.followup.FollowupTemplateDetailBean
import com.example.sodoctor.R

/** Shows a follow-up plan (or template): its name, voice note, tasks with their items, and remark. */
class FollowRepo : Fragment() {

    private var detail: FollowupTemplateDetailBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_follow_repo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = show()

    fun setTemplateDetail(bean: FollowupTemplateDetailBean?) {
        detail = bean
        if (view != null) show()
    }

    private fun show() {
        val root = view ?: return
        val d = detail ?: return
        // A blank plan name falls back to the template name.
        root.findViewById<TextView>(R.id.tv_plan_name).text = d.planName?.takeIf { it.isNotBlank() } ?: d.templateName
        // Without a voice URL this is a fixed no-voice label; otherwise it is the duration
        // followed by two apostrophes, e.g. a duration of 30 gives 语音 30''.
        root.findViewById<TextView>(R.id.tv_audio).text =
            if (d.videoUrl.isNullOrBlank()) "无语音" else "语音 ${d.videoDuration.orEmpty()}''"
        // Writes one line per task, numbered from 1, with its items joined by 、; e.g. two tasks
        // give 任务1 A：x、y and 任务2 B： on separate lines.
        root.findViewById<TextView>(R.id.tv_tasks).text = d.task.orEmpty().withIndex().joinToString("\n") { (i, task) ->
            "任务${i + 1} ${task.taskName.orEmpty()}：" + task.project.orEmpty().joinToString("、") { it.name.orEmpty() }
        }
        root.findViewById<TextView>(R.id.tv_remark).text = "备注：" + d.remark.orEmpty()
    }

    companion object {
        /** The plan shown read-only (readOnly) or as a template. */
        fun create(readOnly: Boolean) = FollowRepo().apply { arguments = Bundle().apply { putBoolean("readOnly", readOnly) } }
    }
}
