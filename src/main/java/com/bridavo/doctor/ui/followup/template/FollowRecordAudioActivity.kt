/*
 * Records a voice note with MediaRecorder and uploads it. The record button toggles: with no
 * recorder it asks for the microphone permission and starts, otherwise it stops. A non-null
 * recorder is the only sign that recording is on. startRecord keeps the file and start time that
 * stopRecord needs to upload the note and work out its length. The upload result is posted as an
 * event and closes the screen.
 */
package com.bridavo.doctor.ui.followup.template

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaRecorder
import android.os.Bundle
import android.os.SystemClock
import app.client.core.config.AppPaths
import app.common.EventBusUtils
import app.common.FileUploader
import app.common.PermissionRequester
import app.ext.setOnClick
import com.blankj.utilcode.util.FileUtils
import com.bridavo.doctor.bean.event.follow.FollowRecordAudioSuccessEvent
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityFollowRecordAudioBinding
import com.example.sodoctor.R
import java.io.File

/**
 * 录制语音: records the template's voice note into the record folder (where the template screen
 * plays it from), uploads it and answers with FollowRecordAudioSuccessEvent (file name, seconds, url).
 */
class FollowRecordAudioActivity : BaseVBActivity<ActivityFollowRecordAudioBinding>() {

    private var recorder: MediaRecorder? = null

    private var file: File? = null

    private var startedAt = 0L

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
    }

    override fun setupListeners() {
        super.setupListeners()
        setOnClick(arrayOf(binding.tvRecord)) {
            if (recorder == null) {
                PermissionRequester.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), getString(R.string.permission_audio)) { granted ->
                    if (granted) startRecord()
                }
            } else {
                stopRecord()
            }
        }
    }

    private fun startRecord() {
        // The file is named after the current time in milliseconds.
        val f = File(AppPaths.getRecordDir(), "${System.currentTimeMillis()}.m4a")
        FileUtils.createOrExistsFile(f)
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(f.absolutePath)
            // MediaRecorder needs source, format, encoder and output set in this order, and
            // prepare called before start.
            prepare()
            start()
        }
        file = f
        startedAt = SystemClock.elapsedRealtime()
        binding.tvRecord.text = "结束录音"
    }

    private fun stopRecord() {
        val f = file ?: return
        try {
            // stop throws a RuntimeException when nothing usable was recorded, for example on a
            // stop right after start; the recorder is then freed and nothing is uploaded.
            recorder?.stop()
        } catch (e: RuntimeException) {
            releaseRecorder()
            return
        }
        releaseRecorder()
        // Whole seconds, rounded down: 4,500 ms gives "4".
        val seconds = ((SystemClock.elapsedRealtime() - startedAt) / 1000).toString()
        showLoading()
        FileUploader.uploadFile("doctor_common", f.absolutePath, object : FileUploader.UploadListener {
            override fun onSuccess(imgUrl: String?) {
                hideLoading()
                EventBusUtils.post(FollowRecordAudioSuccessEvent(f.name, seconds, imgUrl))
                finish()
            }

            // On failure the screen stays; the recorder is already released, so the next tap
            // records a new file.
            override fun onFailure() {
                hideLoading()
            }
        })
    }

    private fun releaseRecorder() {
        recorder?.release()
        recorder = null
    }

    override fun onDestroy() {
        // Frees the microphone if the screen closes while recording.
        releaseRecorder()
        super.onDestroy()
    }

    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, FollowRecordAudioActivity::class.java))
        }
    }
}
