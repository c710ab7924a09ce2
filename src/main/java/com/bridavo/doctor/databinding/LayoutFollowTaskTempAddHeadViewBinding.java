/*
 * Binds the header of the follow-task template form. It holds the plan-name field and the
 * voice-note controls: a record row, a playback row with a VoiceWaveView, a loading ProgressBar, a
 * duration text and a delete image. bind casts the given root to LinearLayout. The private
 * constructor then resolves all eight children through BindingViews.need, in field order.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.widget.VoiceWaveView;
import com.example.sodoctor.R;

/** Views of layout_follow_task_temp_add_head_view: the plan name and its voice note. */
public final class LayoutFollowTaskTempAddHeadViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText etPlanName;
    public final TextView tvRecordAudio;
    public final LinearLayout llRecordAudio;
    public final LinearLayout llPlayRecord;
    /**
     * A widget from the app's own widget package; the view under voice_wave_view must be of this
     * class for the field to hold it.
     */
    public final VoiceWaveView voiceWaveView;
    public final ProgressBar progressLoading;
    public final TextView tvAudioDuration;
    public final ImageView ivRecordAudioDelete;

    /**
     * Children are found during construction rather than in bind, so every public field is set
     * once the constructor returns.
     */
    private LayoutFollowTaskTempAddHeadViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        etPlanName = BindingViews.need(rootView, R.id.et_plan_name);
        tvRecordAudio = BindingViews.need(rootView, R.id.tv_record_audio);
        llRecordAudio = BindingViews.need(rootView, R.id.ll_record_audio);
        llPlayRecord = BindingViews.need(rootView, R.id.ll_play_record);
        voiceWaveView = BindingViews.need(rootView, R.id.voice_wave_view);
        progressLoading = BindingViews.need(rootView, R.id.progress_loading);
        tvAudioDuration = BindingViews.need(rootView, R.id.tv_audio_duration);
        ivRecordAudioDelete = BindingViews.need(rootView, R.id.iv_record_audio_delete);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutFollowTaskTempAddHeadViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFollowTaskTempAddHeadViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but not attaching gives the root layout params from parent; the
        // root is added only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_follow_task_temp_add_head_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static LayoutFollowTaskTempAddHeadViewBinding bind(View rootView) {
        return new LayoutFollowTaskTempAddHeadViewBinding((LinearLayout) rootView);
    }
}
