/*
 * Wraps one inflated list-item layout and hands out typed references to its twenty child views, so
 * callers can fill them without repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind can also be called directly on a tree inflated elsewhere. It resolves
 * every child by ID in a fixed order and builds an instance only when all of them exist. Each
 * reference is fixed at construction, so an instance stays tied to the one tree it was bound from,
 * and getRoot returns that tree's top ConstraintLayout.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class AdapterReserveOrderListItemBinding implements ViewBinding {
    /**
     * Top of the bound tree, kept private and reachable only through getRoot; it is the same
     * object bind received, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references, so
     * one call shows or hides that whole set together.
     */
    public final Group groupBtn;
    public final ImageView ivHeadIcon;
    public final LinearLayout llBtnRoot;
    public final TextView tvBelongOrg;
    public final TextView tvBelongOrgLabel;
    public final TextView tvEndOrder;
    public final TextView tvOpenRecipe;
    public final TextView tvOrderNum;
    public final TextView tvOrderNumLabel;
    public final TextView tvOrderStatus;
    public final TextView tvOrderStatusLabel;
    public final TextView tvPatientGenderAge;
    public final TextView tvPatientName;
    public final TextView tvPatientPhone;
    public final TextView tvPatientPhoneLabel;
    public final TextView tvStartVisit;
    public final TextView tvVisitTime;
    public final TextView tvVisitTimeLabel;
    public final View vBottomLine;
    public final View vTopLine;

    /**
     * Private, so instances come only from bind, which has already checked every argument is
     * non-null; the constructor only stores references and does no lookups of its own.
     */
    private AdapterReserveOrderListItemBinding(ConstraintLayout rootView, Group groupBtn, ImageView ivHeadIcon, LinearLayout llBtnRoot, TextView tvBelongOrg, TextView tvBelongOrgLabel, TextView tvEndOrder, TextView tvOpenRecipe, TextView tvOrderNum, TextView tvOrderNumLabel, TextView tvOrderStatus, TextView tvOrderStatusLabel, TextView tvPatientGenderAge, TextView tvPatientName, TextView tvPatientPhone, TextView tvPatientPhoneLabel, TextView tvStartVisit, TextView tvVisitTime, TextView tvVisitTimeLabel, View vBottomLine, View vTopLine) {
        this.rootView = rootView;
        this.groupBtn = groupBtn;
        this.ivHeadIcon = ivHeadIcon;
        this.llBtnRoot = llBtnRoot;
        this.tvBelongOrg = tvBelongOrg;
        this.tvBelongOrgLabel = tvBelongOrgLabel;
        this.tvEndOrder = tvEndOrder;
        this.tvOpenRecipe = tvOpenRecipe;
        this.tvOrderNum = tvOrderNum;
        this.tvOrderNumLabel = tvOrderNumLabel;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderStatusLabel = tvOrderStatusLabel;
        this.tvPatientGenderAge = tvPatientGenderAge;
        this.tvPatientName = tvPatientName;
        this.tvPatientPhone = tvPatientPhone;
        this.tvPatientPhoneLabel = tvPatientPhoneLabel;
        this.tvStartVisit = tvStartVisit;
        this.tvVisitTime = tvVisitTime;
        this.tvVisitTimeLabel = tvVisitTimeLabel;
        this.vBottomLine = vBottomLine;
        this.vTopLine = vTopLine;
    }

    /**
     * Returns the exact view passed to bind, not a copy, so this is the object a caller attaches
     * or hands back as the item's view.
     */
    @Override // b.c0.a
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater cannot build LayoutParams for the root, so layout attributes on
     * the root element that need a parent are not applied, and the tree is left detached.
     */
    public static AdapterReserveOrderListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterReserveOrderListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching, because inflate with true would
        // return the parent instead of the item; the parent is still used to build the root's
        // LayoutParams, and attaching is done below by addView.
        View root = inflater.inflate(R.layout.adapter_reserve_order_list_item, parent, false);
        // With attachToParent true, a null parent throws NullPointerException at addView; with
        // false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout containing every ID below, each with the type its
     * cast expects; a view of the wrong type throws ClassCastException instead of the missing-view
     * error.
     */
    public static AdapterReserveOrderListItemBinding bind(View rootView) {
        // id always holds the ID currently being looked up, so when a lookup returns null and
        // control falls out of the nested ifs, it names the missing view. Example: if group_btn
        // and iv_head_icon are found but ll_btn_root is not, id is still R.id.ll_btn_root when the
        // chain breaks.
        int id = R.id.group_btn;
        // findViewById checks rootView itself and then its descendants, returning the first match,
        // so a duplicated ID binds whichever copy is found first.
        Group groupBtn = (Group) rootView.findViewById(R.id.group_btn);
        if (groupBtn != null) {
            id = R.id.iv_head_icon;
            ImageView ivHeadIcon = (ImageView) rootView.findViewById(R.id.iv_head_icon);
            if (ivHeadIcon != null) {
                id = R.id.ll_btn_root;
                LinearLayout llBtnRoot = (LinearLayout) rootView.findViewById(R.id.ll_btn_root);
                if (llBtnRoot != null) {
                    id = R.id.tv_belong_org;
                    TextView tvBelongOrg = (TextView) rootView.findViewById(R.id.tv_belong_org);
                    if (tvBelongOrg != null) {
                        id = R.id.tv_belong_org_label;
                        TextView tvBelongOrgLabel = (TextView) rootView.findViewById(R.id.tv_belong_org_label);
                        if (tvBelongOrgLabel != null) {
                            id = R.id.tv_end_order;
                            TextView tvEndOrder = (TextView) rootView.findViewById(R.id.tv_end_order);
                            if (tvEndOrder != null) {
                                id = R.id.tv_open_recipe;
                                TextView tvOpenRecipe = (TextView) rootView.findViewById(R.id.tv_open_recipe);
                                if (tvOpenRecipe != null) {
                                    id = R.id.tv_order_num;
                                    TextView tvOrderNum = (TextView) rootView.findViewById(R.id.tv_order_num);
                                    if (tvOrderNum != null) {
                                        id = R.id.tv_order_num_label;
                                        TextView tvOrderNumLabel = (TextView) rootView.findViewById(R.id.tv_order_num_label);
                                        if (tvOrderNumLabel != null) {
                                            id = R.id.tv_order_status;
                                            TextView tvOrderStatus = (TextView) rootView.findViewById(R.id.tv_order_status);
                                            if (tvOrderStatus != null) {
                                                id = R.id.tv_order_status_label;
                                                TextView tvOrderStatusLabel = (TextView) rootView.findViewById(R.id.tv_order_status_label);
                                                if (tvOrderStatusLabel != null) {
                                                    id = R.id.tv_patient_gender_age;
                                                    TextView tvPatientGenderAge = (TextView) rootView.findViewById(R.id.tv_patient_gender_age);
                                                    if (tvPatientGenderAge != null) {
                                                        id = R.id.tv_patient_name;
                                                        TextView tvPatientName = (TextView) rootView.findViewById(R.id.tv_patient_name);
                                                        if (tvPatientName != null) {
                                                            id = R.id.tv_patient_phone;
                                                            TextView tvPatientPhone = (TextView) rootView.findViewById(R.id.tv_patient_phone);
                                                            if (tvPatientPhone != null) {
                                                                id = R.id.tv_patient_phone_label;
                                                                TextView tvPatientPhoneLabel = (TextView) rootView.findViewById(R.id.tv_patient_phone_label);
                                                                if (tvPatientPhoneLabel != null) {
                                                                    id = R.id.tv_start_visit;
                                                                    TextView tvStartVisit = (TextView) rootView.findViewById(R.id.tv_start_visit);
                                                                    if (tvStartVisit != null) {
                                                                        id = R.id.tv_visit_time;
                                                                        TextView tvVisitTime = (TextView) rootView.findViewById(R.id.tv_visit_time);
                                                                        if (tvVisitTime != null) {
                                                                            id = R.id.tv_visit_time_label;
                                                                            TextView tvVisitTimeLabel = (TextView) rootView.findViewById(R.id.tv_visit_time_label);
                                                                            if (tvVisitTimeLabel != null) {
                                                                                id = R.id.v_bottom_line;
                                                                                // Looked up as a plain View with no cast, so any
                                                                                // view type carrying this ID is accepted.
                                                                                View vBottomLine = rootView.findViewById(R.id.v_bottom_line);
                                                                                if (vBottomLine != null) {
                                                                                    id = R.id.v_top_line;
                                                                                    View vTopLine = rootView.findViewById(R.id.v_top_line);
                                                                                    if (vTopLine != null) {
                                                                                        // Reached only when all twenty lookups succeeded;
                                                                                        // the root cast happens here, after the children, so
                                                                                        // a missing child is reported before a root of the
                                                                                        // wrong type.
                                                                                        return new AdapterReserveOrderListItemBinding((ConstraintLayout) rootView, groupBtn, ivHeadIcon, llBtnRoot, tvBelongOrg, tvBelongOrgLabel, tvEndOrder, tvOpenRecipe, tvOrderNum, tvOrderNumLabel, tvOrderStatus, tvOrderStatusLabel, tvPatientGenderAge, tvPatientName, tvPatientPhone, tvPatientPhoneLabel, tvStartVisit, tvVisitTime, tvVisitTimeLabel, vBottomLine, vTopLine);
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
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its readable package:type/entry form, such as
        // one ending in id/v_top_line, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported; views after it are never looked
        // up, so fixing one missing ID can reveal the next.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
