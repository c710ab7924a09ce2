/*
 * Binds one inflated record-item layout, exposing a Barrier, a RecyclerView, thirteen TextViews
 * and a View as typed fields. Callers reach them directly instead of searching the tree. Both
 * inflate overloads create the tree and pass it to bind. bind resolves every child by ID in a
 * fixed order and builds the instance only when all sixteen are present; otherwise it throws,
 * naming the first ID whose lookup failed. References never change after construction, so an
 * instance belongs to exactly one tree.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class AdapterServiceRollbackRecordItemBinding implements ViewBinding {
    /**
     * A ConstraintLayout Barrier, a helper that takes the position of the outermost edge among the
     * views it references; it is not drawn itself.
     */
    public final Barrier barrierAttachment;
    /**
     * Nothing here sets an adapter on this list, so it shows no items until a caller supplies one.
     */
    public final RecyclerView rvVerifyAttachment;
    /**
     * Top of the bound tree, reachable only through getRoot; it is the view bind received, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView tvRollbackName;
    public final TextView tvRollbackNameTitle;
    public final TextView tvRollbackTime;
    public final TextView tvRollbackTimeTitle;
    public final TextView tvVerifyAttachmentTitle;
    public final TextView tvVerifyPersonnel;
    public final TextView tvVerifyPersonnelTitle;
    public final TextView tvVerifyRemark;
    public final TextView tvVerifyRemarkTitle;
    public final TextView tvVerifyService;
    public final TextView tvVerifyServiceTitle;
    public final TextView tvVerifyTime;
    public final TextView tvVerifyTimeTitle;
    public final View vBottomLine;

    /**
     * Parameter order differs from field declaration order; each is assigned by name, so only the
     * call in bind has to match this signature's order.
     */
    private AdapterServiceRollbackRecordItemBinding(ConstraintLayout rootView, Barrier barrierAttachment, RecyclerView rvVerifyAttachment, TextView tvRollbackName, TextView tvRollbackNameTitle, TextView tvRollbackTime, TextView tvRollbackTimeTitle, TextView tvVerifyAttachmentTitle, TextView tvVerifyPersonnel, TextView tvVerifyPersonnelTitle, TextView tvVerifyRemark, TextView tvVerifyRemarkTitle, TextView tvVerifyService, TextView tvVerifyServiceTitle, TextView tvVerifyTime, TextView tvVerifyTimeTitle, View vBottomLine) {
        this.rootView = rootView;
        this.barrierAttachment = barrierAttachment;
        this.rvVerifyAttachment = rvVerifyAttachment;
        this.tvRollbackName = tvRollbackName;
        this.tvRollbackNameTitle = tvRollbackNameTitle;
        this.tvRollbackTime = tvRollbackTime;
        this.tvRollbackTimeTitle = tvRollbackTimeTitle;
        this.tvVerifyAttachmentTitle = tvVerifyAttachmentTitle;
        this.tvVerifyPersonnel = tvVerifyPersonnel;
        this.tvVerifyPersonnelTitle = tvVerifyPersonnelTitle;
        this.tvVerifyRemark = tvVerifyRemark;
        this.tvVerifyRemarkTitle = tvVerifyRemarkTitle;
        this.tvVerifyService = tvVerifyService;
        this.tvVerifyServiceTitle = tvVerifyServiceTitle;
        this.tvVerifyTime = tvVerifyTime;
        this.tvVerifyTimeTitle = tvVerifyTimeTitle;
        this.vBottomLine = vBottomLine;
    }

    /**
     * Returns the exact root passed to bind, so this is the view to attach or return as the list
     * item.
     */
    @Override // b.c0.a
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so root-element layout attributes that depend on parent
     * LayoutParams are not applied and the result is detached.
     */
    public static AdapterServiceRollbackRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterServiceRollbackRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so inflate returns the item rather than the parent; the
        // parent still supplies LayoutParams for the root, and attaching happens through addView
        // below.
        View root = inflater.inflate(R.layout.adapter_service_rollback_record_item, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException; with
        // false, a null parent is fine.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout holding all sixteen IDs with the types the casts expect;
     * a mismatched type throws ClassCastException rather than the missing-view error.
     */
    public static AdapterServiceRollbackRecordItemBinding bind(View rootView) {
        // id is reassigned before each lookup, so when one returns null and control drops out of
        // the nested ifs, id names that view. Example: if barrier_attachment and
        // rv_verify_attachment are found but tv_rollback_name is not, the message names
        // tv_rollback_name.
        int id = R.id.barrier_attachment;
        // findViewById searches rootView and its descendants and returns the first match, so with
        // a duplicated ID the earliest one in the tree is bound.
        Barrier barrierAttachment = (Barrier) rootView.findViewById(R.id.barrier_attachment);
        if (barrierAttachment != null) {
            id = R.id.rv_verify_attachment;
            RecyclerView rvVerifyAttachment = (RecyclerView) rootView.findViewById(R.id.rv_verify_attachment);
            if (rvVerifyAttachment != null) {
                id = R.id.tv_rollback_name;
                TextView tvRollbackName = (TextView) rootView.findViewById(R.id.tv_rollback_name);
                if (tvRollbackName != null) {
                    id = R.id.tv_rollback_name_title;
                    TextView tvRollbackNameTitle = (TextView) rootView.findViewById(R.id.tv_rollback_name_title);
                    if (tvRollbackNameTitle != null) {
                        id = R.id.tv_rollback_time;
                        TextView tvRollbackTime = (TextView) rootView.findViewById(R.id.tv_rollback_time);
                        if (tvRollbackTime != null) {
                            id = R.id.tv_rollback_time_title;
                            TextView tvRollbackTimeTitle = (TextView) rootView.findViewById(R.id.tv_rollback_time_title);
                            if (tvRollbackTimeTitle != null) {
                                id = R.id.tv_verify_attachment_title;
                                TextView tvVerifyAttachmentTitle = (TextView) rootView.findViewById(R.id.tv_verify_attachment_title);
                                if (tvVerifyAttachmentTitle != null) {
                                    id = R.id.tv_verify_personnel;
                                    TextView tvVerifyPersonnel = (TextView) rootView.findViewById(R.id.tv_verify_personnel);
                                    if (tvVerifyPersonnel != null) {
                                        id = R.id.tv_verify_personnel_title;
                                        TextView tvVerifyPersonnelTitle = (TextView) rootView.findViewById(R.id.tv_verify_personnel_title);
                                        if (tvVerifyPersonnelTitle != null) {
                                            id = R.id.tv_verify_remark;
                                            TextView tvVerifyRemark = (TextView) rootView.findViewById(R.id.tv_verify_remark);
                                            if (tvVerifyRemark != null) {
                                                id = R.id.tv_verify_remark_title;
                                                TextView tvVerifyRemarkTitle = (TextView) rootView.findViewById(R.id.tv_verify_remark_title);
                                                if (tvVerifyRemarkTitle != null) {
                                                    id = R.id.tv_verify_service;
                                                    TextView tvVerifyService = (TextView) rootView.findViewById(R.id.tv_verify_service);
                                                    if (tvVerifyService != null) {
                                                        id = R.id.tv_verify_service_title;
                                                        TextView tvVerifyServiceTitle = (TextView) rootView.findViewById(R.id.tv_verify_service_title);
                                                        if (tvVerifyServiceTitle != null) {
                                                            id = R.id.tv_verify_time;
                                                            TextView tvVerifyTime = (TextView) rootView.findViewById(R.id.tv_verify_time);
                                                            if (tvVerifyTime != null) {
                                                                id = R.id.tv_verify_time_title;
                                                                TextView tvVerifyTimeTitle = (TextView) rootView.findViewById(R.id.tv_verify_time_title);
                                                                if (tvVerifyTimeTitle != null) {
                                                                    id = R.id.v_bottom_line;
                                                                    // Looked up as a plain View without a cast, so any
                                                                    // view type with this ID satisfies the check.
                                                                    View vBottomLine = rootView.findViewById(R.id.v_bottom_line);
                                                                    if (vBottomLine != null) {
                                                                        // Reached only after all sixteen lookups succeed;
                                                                        // the root is cast only at this point, so a missing
                                                                        // child is always reported ahead of a wrong root
                                                                        // type.
                                                                        return new AdapterServiceRollbackRecordItemBinding((ConstraintLayout) rootView, barrierAttachment, rvVerifyAttachment, tvRollbackName, tvRollbackNameTitle, tvRollbackTime, tvRollbackTimeTitle, tvVerifyAttachmentTitle, tvVerifyPersonnel, tvVerifyPersonnelTitle, tvVerifyRemark, tvVerifyRemarkTitle, tvVerifyService, tvVerifyServiceTitle, tvVerifyTime, tvVerifyTimeTitle, vBottomLine);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the ID's package:type/entry form, for example a name ending in
        // id/v_bottom_line, so the message names the layout entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order appears in the message; the remaining IDs
        // are not checked once one lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
