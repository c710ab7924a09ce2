/*
 * Binds the ten views of fragment_feedback that this holder exposes. inflate creates the tree and
 * passes the root to bind. bind looks up each id in field order inside a labeled block, and the
 * first lookup that returns null breaks out to a single throw. At that point id still holds the
 * failing id, so the message names it. Only when all ten are found is the root cast to
 * LinearLayout and the holder built.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;

/** Binds the fragment_feedback layout: rb_group, rb_drug, rb_feature, et_feedback_info, tv_feedback_limit, tv_img_count, rv_pics, iv_add, fl_bottom, tv_submit. */
public final class FragmentFeedbackBinding implements ViewBinding {
    /**
     * Typed as LinearLayout so getRoot can return the narrower type. bind casts its argument after
     * all lookups, so a root of another type fails with ClassCastException only once every id has
     * been found.
     */
    private final LinearLayout rootView;
    public final RadioGroup rbGroup;
    public final RadioButton rbDrug;
    public final RadioButton rbFeature;
    public final EditText etFeedbackInfo;
    public final TextView tvFeedbackLimit;
    public final TextView tvImgCount;
    public final RecyclerView rvPics;
    public final ImageView ivAdd;
    public final FrameLayout flBottom;
    public final TextView tvSubmit;

    /**
     * Views arrive in field order. Several share a type, so swapping two TextView or RadioButton
     * arguments would still compile but bind the wrong views.
     */
    private FragmentFeedbackBinding(LinearLayout rootView, RadioGroup rbGroup, RadioButton rbDrug, RadioButton rbFeature, EditText etFeedbackInfo, TextView tvFeedbackLimit, TextView tvImgCount, RecyclerView rvPics, ImageView ivAdd, FrameLayout flBottom, TextView tvSubmit) {
        this.rootView = rootView;
        this.rbGroup = rbGroup;
        this.rbDrug = rbDrug;
        this.rbFeature = rbFeature;
        this.etFeedbackInfo = etFeedbackInfo;
        this.tvFeedbackLimit = tvFeedbackLimit;
        this.tvImgCount = tvImgCount;
        this.rvPics = rvPics;
        this.ivAdd = ivAdd;
        this.flBottom = flBottom;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater. A parent, if given, only supplies layout
        // params, and addView below attaches the root when asked.
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        // Passing true requires a non-null parent, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first missing view, in the order of the fields. */
    public static FragmentFeedbackBinding bind(View rootView) {
        // The initial 0 is never reported, because each break follows an assignment. For example,
        // a layout lacking only tv_img_count leaves id equal to R.id.tv_img_count.
        int id = 0;
        missingId: {
            id = R.id.rb_group;
            RadioGroup rbGroup = rootView.findViewById(id);
            if (rbGroup == null) {
                break missingId;
            }
            id = R.id.rb_drug;
            // rb_drug and rb_feature are searched from the root, not from rbGroup, so they need
            // only lie somewhere under it.
            RadioButton rbDrug = rootView.findViewById(id);
            if (rbDrug == null) {
                break missingId;
            }
            id = R.id.rb_feature;
            RadioButton rbFeature = rootView.findViewById(id);
            if (rbFeature == null) {
                break missingId;
            }
            id = R.id.et_feedback_info;
            EditText etFeedbackInfo = rootView.findViewById(id);
            if (etFeedbackInfo == null) {
                break missingId;
            }
            id = R.id.tv_feedback_limit;
            TextView tvFeedbackLimit = rootView.findViewById(id);
            if (tvFeedbackLimit == null) {
                break missingId;
            }
            id = R.id.tv_img_count;
            TextView tvImgCount = rootView.findViewById(id);
            if (tvImgCount == null) {
                break missingId;
            }
            id = R.id.rv_pics;
            RecyclerView rvPics = rootView.findViewById(id);
            if (rvPics == null) {
                break missingId;
            }
            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }
            id = R.id.fl_bottom;
            FrameLayout flBottom = rootView.findViewById(id);
            if (flBottom == null) {
                break missingId;
            }
            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }
            return new FragmentFeedbackBinding((LinearLayout) rootView, rbGroup, rbDrug, rbFeature, etFeedbackInfo, tvFeedbackLimit, tvImgCount, rvPics, ivAdd, flBottom, tvSubmit);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
