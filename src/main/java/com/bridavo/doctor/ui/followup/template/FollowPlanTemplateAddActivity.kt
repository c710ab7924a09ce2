/*
 * Runs the screen for creating or editing a follow-up plan template, made up of a plan name, an
 * optional voice recording, a list of tasks that each hold projects, and a remark. The task list
 * lives in one adapter, with the name and recording in a header view and the remark in a footer
 * view, and the list is kept ending in an "add" row. The starting content comes from one of three
 * places: a blank template when planId is 0, a server detail loaded by planId, or a sticky
 * FollowupTemplateDetailBean event when isChangePlan is set. Projects and recordings made on other
 * screens come back here as events and are merged into the current state. On submit, change mode
 * posts the edited bean back as an event, and the other modes call the view model's add or update
 * and post a success event when it finishes.
 */
package com.bridavo.doctor.ui.followup.template

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tim.uikit.utils.DownloadUtil
import com.bridavo.doctor.bean.event.follow.FollowRecordAudioSuccessEvent
import com.bridavo.doctor.bean.event.follow.FollowTaskAddProjectEvent
import com.bridavo.doctor.bean.event.follow.FollowTemplateEditSuccessEvent
import com.bridavo.doctor.bean.followup.FollowupTaskBean
import com.bridavo.doctor.bean.followup.FollowupTemplateDetailBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityFollowPlanTemplateAddBinding
import com.bridavo.doctor.databinding.LayoutFollowTaskTempAddFootViewBinding
import com.bridavo.doctor.databinding.LayoutFollowTaskTempAddHeadViewBinding
import com.bridavo.doctor.ui.followup.adapter.FollowTaskAdapter
import com.bridavo.doctor.ui.followup.article.FollowArticlesActivity
import com.bridavo.doctor.ui.followup.care.FollowCareRemindActivity
import com.bridavo.doctor.ui.followup.dialog.FollowTaskProjectChoicePopupView
import com.bridavo.doctor.ui.followup.feedback.FollowFeedbackActivity
import com.bridavo.doctor.ui.followup.review.FollowReviewChoiceActivity
import app.client.core.config.AppPaths
import app.dialog.DialogHelper
import app.client.core.ext.setTextContent
import app.ext.setOnClick
import app.common.EventBusUtils
import app.client.core.utils.MorderViewModel
import app.common.ToastHelper
import app.recipe.viewmodel2.FollowUpViewModel
import com.blankj.utilcode.util.FileUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.HashMap

class FollowPlanTemplateAddActivity : BaseVBActivity<ActivityFollowPlanTemplateAddBinding>() {

    private val viewModel by viewModels<FollowUpViewModel>()

    private val headBinding by lazy { LayoutFollowTaskTempAddHeadViewBinding.inflate(layoutInflater) }

    private val footBinding by lazy { LayoutFollowTaskTempAddFootViewBinding.inflate(layoutInflater) }

    private val taskAdapter by lazy { FollowTaskAdapter() }

    /**
     * A value of 0 marks a new template. Any other value is the template to load and update, and
     * in change mode it is copied into the returned bean's id.
     */
    private val planId by lazy { intent.getIntExtra("planId", 0) }

    /**
     * When true, initView loads nothing itself, the content arrives through onChangePlanContent,
     * and submit hands the result back by event instead of saving it.
     */
    private val isChangePlan by lazy { intent.getBooleanExtra("isChangePlan", false) }

    /**
     * The current recording, with its file name, duration and URL. It is null when there is no
     * audio, and both submit and playRecord read it.
     */
    private var audioEvent: FollowRecordAudioSuccessEvent? = null

    companion object Starter {
        /**
         * @param isChangePlan 为 true 时修改结果通过事件回传，不提交保存
         */
        fun start(context: Activity?, planId: Int? = 0, isChangePlan: Boolean? = false) {
            // A null context makes this a no-op. A null argument leaves its extra unset, so the
            // lazy getters fall back to 0 and false, the same as the defaults.
            context?.let {
                val intent = Intent(it, FollowPlanTemplateAddActivity::class.java)
                planId?.let { id -> intent.putExtra("planId", id) }
                isChangePlan?.let { change -> intent.putExtra("isChangePlan", change) }
                it.startActivity(intent)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            KeyboardUtils.fixAndroidBug5497(this@FollowPlanTemplateAddActivity)
            titleBarView.setOnLeftBtnClickListener { finish() }
            headBinding.voiceWaveView.setup()
            taskAdapter.addHeaderView(headBinding.root)
            taskAdapter.addFooterView(footBinding.root)
            rvTaskList.adapter = taskAdapter
            footBinding.etRemark.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(e: Editable) {
                    // Shows the live length against 500 (for example "42/500"). This counter does
                    // not enforce the limit itself.
                    footBinding.tvRemarkWord.text = "${e.length}/500"
                }
            })
            // 监听键盘变化
            KeyboardUtils.registerSoftInputChangedListener(this@FollowPlanTemplateAddActivity) {
                // Hides the Complete button while the soft keyboard is up and shows it again once
                // the keyboard is gone.
                binding.tvComplete.visibility = if (KeyboardUtils.isSoftInputVisible(this@FollowPlanTemplateAddActivity)) View.GONE else View.VISIBLE
            }
            // 监听任务项添加及录音完成事件
            registerEventHandler { event ->
                if (event is FollowTaskAddProjectEvent) {
                    event.taskName?.let { taskName ->
                        val task = taskAdapter.data.find { it.taskName == taskName }
                        // The project is added only if an equal one is not already in the task,
                        // which keeps repeated events from adding duplicates.
                        if (task != null && task.project?.find { it == event.projectBean } == null) {
                            event.projectBean?.let { projectBean -> task.project?.add(projectBean) }
                            taskAdapter.notifyDataSetChanged()
                        }
                    }
                } else if (event is FollowRecordAudioSuccessEvent) {
                    // Stored so that submit sends this recording's URL and duration, and playback
                    // uses its file name.
                    audioEvent = event
                    headBinding.llRecordAudio.visibility = View.VISIBLE
                    headBinding.tvRecordAudio.visibility = View.GONE
                    headBinding.tvAudioDuration.text = "${event.fileDuration}''"
                }
            }
            // Tasks without a name cannot open the project chooser.
            taskAdapter.setOnAddProjectListener { task ->
                task.taskName?.let { taskName ->
                    showProjectChoice(taskName)
                }
            }
            taskAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item = taskAdapter.getItem(position)
                item?.let {
                    // The delete icon is the only child view handled here. On the add row,
                    // deleteTask treats the tap as "add a task".
                    if (view.id == R.id.iv_delete_add_task) {
                        deleteTask(it)
                    }
                }
            }
            // In change mode the list stays empty until the sticky template event fills it. A new
            // template starts with one blank task followed by the add row.
            if (!isChangePlan) {
                if (planId == 0) {
                    taskAdapter.setNewData(mutableListOf(FollowupTaskBean(), FollowupTaskBean(isAddType = true)))
                } else {
                    loadTemplate()
                }
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.apply {
            setOnClick(arrayOf(tvComplete, headBinding.tvRecordAudio, headBinding.ivRecordAudioDelete, headBinding.llPlayRecord)) {
                when (it) {
                    tvComplete -> submit()
                    headBinding.tvRecordAudio -> FollowRecordAudioActivity.start(this@FollowPlanTemplateAddActivity)
                    headBinding.ivRecordAudioDelete -> {
                        // Playback is stopped before the recording is discarded, so nothing keeps
                        // playing a recording that has been removed.
                        stopRecordPlayback()
                        audioEvent = null
                        headBinding.llRecordAudio.visibility = View.GONE
                        headBinding.tvRecordAudio.visibility = View.VISIBLE
                    }
                    headBinding.llPlayRecord -> playRecord()
                }
            }
        }
    }

    private fun submit() {
        val planName = headBinding.etPlanName.text.toString().trim()
        if (planName.isBlank()) {
            ToastHelper.showToast("")
            return
        }
        // Every task must hold at least one project. The return leaves submit at the first empty
        // task, before any event is posted or request is made.
        taskAdapter.getTaskList().forEach {
            if (it.project.isNullOrEmpty()) {
                ToastHelper.showToast("任务项不能为空")
                return
            }
        }
        if (isChangePlan) {
            // Builds the bean from the current form values and posts it. Saving it is left to
            // whichever receiver handles FollowTemplateEditSuccessEvent.
            val bean = FollowupTemplateDetailBean(id = planId, templateName = planName, videoUrl = audioEvent?.fileUrl, videoDuration = audioEvent?.fileDuration, remark = footBinding.etRemark.text.toString())
            bean.task = taskAdapter.getTaskList()
            EventBusUtils.post(FollowTemplateEditSuccessEvent(bean))
            finish()
            return
        }
        showLoading()
        val hashMap = HashMap<String, Any>()
        hashMap["templateName"] = planName
        hashMap["videoUrl"] = audioEvent?.fileUrl ?: ""
        hashMap["videoDuration"] = audioEvent?.fileDuration.toString()
        hashMap["remark"] = footBinding.etRemark.text.toString()
        // The task list is sent to the server as a JSON string produced by the view model.
        hashMap["task"] = viewModel.toTaskJson(taskAdapter.getTaskList())
        if (planId == 0) {
            // Success is signalled by the LiveData emitting an Int. Any other value only hides the
            // loading view and leaves the screen open.
            viewModel.addTemplate(hashMap).observe(this) {
                hideLoading()
                if (it is Int) {
                    // 新增成功
                    EventBusUtils.post(FollowTemplateEditSuccessEvent())
                    finish()
                }
            }
        } else {
            hashMap["planId"] = planId
            // For updates, success is signalled by a String value instead, and the map also
            // carries planId.
            viewModel.updateTemplate(hashMap).observe(this) {
                hideLoading()
                if (it is String) {
                    // 编辑成功
                    EventBusUtils.post(FollowTemplateEditSuccessEvent())
                    finish()
                }
            }
        }
    }

    private fun loadTemplate() {
        showLoading()
        viewModel.getTemplateDetail(planId).observe(this) {
            hideLoading()
            if (it is FollowupTemplateDetailBean) {
                fillTemplate(it)
            }
        }
    }

    /**
     * Because the subscription is sticky, a template posted before this screen exists is still
     * delivered. MAIN_ORDERED runs the handler on the main thread. Outside change mode the event
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    fun onChangePlanContent(followTemp: FollowupTemplateDetailBean) {
        if (isChangePlan) {
            fillTemplate(followTemp)
        }
    }

    private fun fillTemplate(it: FollowupTemplateDetailBean?) {
        it?.let {
            headBinding.apply {
                etPlanName.setTextContent(it.templateName)
                tvAudioDuration.text = it.videoDuration
                if (it.videoUrl.isNullOrBlank()) {
                    tvRecordAudio.visibility = View.VISIBLE
                    llRecordAudio.visibility = View.GONE
                } else {
                    tvRecordAudio.visibility = View.GONE
                    llRecordAudio.visibility = View.VISIBLE
                    // Rebuilds the recording state from the URL. The file name is the part after
                    // the last slash, so ".../rec/a1.mp3" gives "a1.mp3", which playRecord uses as
                    // the local cache name.
                    audioEvent = FollowRecordAudioSuccessEvent(it.videoUrl?.substringAfterLast("/"), it.videoDuration, it.videoUrl)
                }
            }
            footBinding.etRemark.setTextContent(it.remark)
            // Appends an add row only when the list does not already end with one, so the list
            // ends with exactly one. A null task list becomes just the add row. Note that apply
            // changes the bean's own list in place.
            taskAdapter.setNewData((it.task ?: mutableListOf()).apply { if (lastOrNull()?.isAddType != true) add(FollowupTaskBean(isAddType = true)) })
        }
    }

    /**
     * 展示任务项选择
     */
    private fun showProjectChoice(taskName: String) {
        // The chosen project type decides which screen opens, and the task name is passed along so
        // the result event can be matched back to its task. Unknown types do nothing. The care
        // screen also gets the current care-remind data.
        XPopup.Builder(this)
                .asCustom(FollowTaskProjectChoicePopupView(this) { projectBean ->
                    when (projectBean.type) {
                        "review" -> {
                            FollowReviewChoiceActivity.start(this, taskName)
                        }
                        "article" -> {
                            FollowArticlesActivity.start(this, taskName)
                        }
                        "feedback" -> {
                            FollowFeedbackActivity.start(this, taskName)
                        }
                        "care" -> {
                            FollowCareRemindActivity.start(this, taskName, taskAdapter.getCareRemindData())
                        }
                    }
                }).show()
    }

    /**
     * 删除任务；点击新增行时添加一个任务
     */
    private fun deleteTask(bean: FollowupTaskBean) {
        if (bean.isAddType) {
            addNewTaskRow()
        } else {
            // 只有两个项的时候不允许删除
            if (taskAdapter.data.size == 2) {
                return
            }
            // A task that already has projects is removed only after the user confirms. An empty
            // task is removed at once.
            if ((bean.project?.size ?: 0) > 0) {
                // 已添加任务项时先弹框确认
                DialogHelper.showConfirmDialog("此任务中已添加任务项，是否确认删除？") {
                    removeTaskEntry(bean)
                }
            } else {
                removeTaskEntry(bean)
            }
        }
    }

    private fun removeTaskEntry(bean: FollowupTaskBean) {
        taskAdapter.data.remove(bean)
        // Guarantees that the list still ends with an add row after the removal.
        if (!taskAdapter.data.last().isAddType) {
            taskAdapter.data.add(FollowupTaskBean(isAddType = true))
        }
        taskAdapter.notifyDataSetChanged()
    }

    private fun addNewTaskRow() {
        // Drops the trailing add row, appends a blank task, and then puts the add row back: [T1,
        // Add] becomes [T1, New, Add].
        val newData = taskAdapter.data.dropLast(1).toMutableList()
        newData.add(FollowupTaskBean())
        newData.add(FollowupTaskBean(isAddType = true))
        taskAdapter.setNewData(newData)
    }

    /**
     * 播放随访录音
     */
    private fun playRecord() {
        // Taps are ignored while anything is already playing.
        if (MorderViewModel.getInstance().isPlaying()) {
            return
        }
        audioEvent?.let {
            // The recording is cached in the record directory under its file name. A cached copy
            // is played directly, and a missing one is downloaded first.
            val filePath = AppPaths.getRecordDir() + File.separator + it.fileName
            if (FileUtils.isFileExists(filePath)) {
                headBinding.voiceWaveView.start()
                MorderViewModel.getInstance().play(filePath) {
                    headBinding.voiceWaveView.stop()
                }
            } else {
                // The play button is disabled and the wave view hidden while downloading, so a
                // second tap cannot start another download.
                headBinding.llPlayRecord.isEnabled = false
                headBinding.voiceWaveView.visibility = View.GONE
                if (FileUtils.createOrExistsFile(filePath)) {
                    headBinding.progressLoading.visibility = View.VISIBLE
                    DownloadUtil.downloadNet(it.fileUrl, filePath, object : DownloadUtil.OnDownLoadListener {
                        override fun onError(msg: String?) {
                            // The file created before the download is deleted on error. Otherwise
                            // the existence check above would later try to play a broken cached
                            // file instead of downloading it again.
                            FileUtils.delete(filePath)
                            headBinding.progressLoading.visibility = View.GONE
                            headBinding.llPlayRecord.isEnabled = true
                            ToastHelper.showToast(msg)
                        }

                        override fun onSuccess(path: String) {
                            headBinding.progressLoading.visibility = View.GONE
                            headBinding.voiceWaveView.visibility = View.VISIBLE
                            headBinding.llPlayRecord.isEnabled = true
                            headBinding.voiceWaveView.start()
                            // Plays from the path the downloader reports. The wave animation stops
                            // in the completion callback.
                            MorderViewModel.getInstance().play(path) {
                                headBinding.voiceWaveView.stop()
                            }
                        }

                    })
                }
            }
        }
    }

    /**
     * 停止播放随访录音
     */
    private fun stopRecordPlayback() {
        MorderViewModel.getInstance().stop()
        headBinding.voiceWaveView.stop()
    }

    override fun onPause() {
        super.onPause()
        // Playback never continues once this screen is no longer in the foreground.
        stopRecordPlayback()
    }

    /* 点击输入框以外的区域时收起键盘 */
    private fun isOutsideEditText(v: View, event: MotionEvent): Boolean {
        // The bounds check uses strict comparisons, so a touch exactly on the field's edge counts
        // as outside. A focused view that is not an EditText never hides the keyboard.
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        // 如果焦点不是 EditText
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked. The event is always passed on, so the tap still reaches its
        // target view after the keyboard is hidden.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (v != null && isOutsideEditText(v, ev)) {
                KeyboardUtils.hideSoftInput(v)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
