/*
 * Binds the eight child views of msg_layout_diagnosis_content: two LinearLayout containers, a
 * RecyclerView and five TextViews, all under a LinearLayout root. inflate creates the tree and
 * hands it to bind, or callers call bind on a tree they already have. bind checks the ids in a
 * fixed order and throws, naming the first missing one, so a returned binding has no null fields.
 * Nothing here fills the views; callers set text, visibility and list contents through the public
 * fields.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class MsgLayoutDiagnosisContentBinding implements ViewBinding {
    /**
     * Private and returned only by getRoot; this object holds no other state beyond the final view
     * references.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * llDocContent and llImgContainer are plain LinearLayout references; bind does not change
     * their children or visibility.
     */
    @NonNull
    public final LinearLayout llDocContent;
    @NonNull
    public final LinearLayout llImgContainer;
    /**
     * bind attaches no adapter or layout manager, and a RecyclerView draws no items without both,
     * so the list stays empty until a caller sets them.
     */
    @NonNull
    public final RecyclerView rvImgList;
    @NonNull
    public final TextView tvAskType;
    @NonNull
    public final TextView tvDiagnosisDetail;
    @NonNull
    public final TextView tvOpenClose;
    @NonNull
    public final TextView tvPatient;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private constructor; bind calls it only after every lookup has returned non-null.
     */
    private MsgLayoutDiagnosisContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDocContent, @NonNull LinearLayout llImgContainer, @NonNull RecyclerView rvImgList, @NonNull TextView tvAskType, @NonNull TextView tvDiagnosisDetail, @NonNull TextView tvOpenClose, @NonNull TextView tvPatient, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llDocContent = llDocContent;
        this.llImgContainer = llImgContainer;
        this.rvImgList = rvImgList;
        this.tvAskType = tvAskType;
        this.tvDiagnosisDetail = tvDiagnosisDetail;
        this.tvOpenClose = tvOpenClose;
        this.tvPatient = tvPatient;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MsgLayoutDiagnosisContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgLayoutDiagnosisContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.msg_layout_diagnosis_content, parent, false);
        // With attachToParent true and a null parent, this call throws NullPointerException. The
        // inflater was given attachToRoot false, so adding the view here is the only place it gets
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgLayoutDiagnosisContentBinding bind(@NonNull View rootView) {
        // id tracks the lookup being checked, so when control falls through to the throw it names
        // the first missing view. For example, a missing tv_open_close leaves id at
        // R.id.tv_open_close, and tv_patient and tv_title are never searched.
        int id = R.id.ll_doc_content;
        LinearLayout llDocContent = (LinearLayout) rootView.findViewById(R.id.ll_doc_content);
        if (llDocContent != null) {
            id = R.id.ll_img_container;
            LinearLayout llImgContainer = (LinearLayout) rootView.findViewById(R.id.ll_img_container);
            if (llImgContainer != null) {
                id = R.id.rv_img_list;
                RecyclerView rvImgList = (RecyclerView) rootView.findViewById(R.id.rv_img_list);
                if (rvImgList != null) {
                    id = R.id.tv_ask_type;
                    TextView tvAskType = (TextView) rootView.findViewById(R.id.tv_ask_type);
                    if (tvAskType != null) {
                        id = R.id.tv_diagnosis_detail;
                        TextView tvDiagnosisDetail = (TextView) rootView.findViewById(R.id.tv_diagnosis_detail);
                        if (tvDiagnosisDetail != null) {
                            id = R.id.tv_open_close;
                            TextView tvOpenClose = (TextView) rootView.findViewById(R.id.tv_open_close);
                            if (tvOpenClose != null) {
                                id = R.id.tv_patient;
                                TextView tvPatient = (TextView) rootView.findViewById(R.id.tv_patient);
                                if (tvPatient != null) {
                                    // R.id.tv_title is also used by other bindings, but
                                    // findViewById searches only within rootView, so layouts that
                                    // share the id do not clash.
                                    id = R.id.tv_title;
                                    TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                                    if (tvTitle != null) {
                                        // The root cast comes after all the child lookups; a root
                                        // that is not a LinearLayout throws ClassCastException
                                        // here.
                                        return new MsgLayoutDiagnosisContentBinding((LinearLayout) rootView, llDocContent, llImgContainer, rvImgList, tvAskType, tvDiagnosisDetail, tvOpenClose, tvPatient, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id in package:type/entry form, for example ending in
        // id/tv_open_close, so the message names the view and not a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
