/*
 * Binds one inflated order-item layout and exposes its twelve TextViews as typed fields, so
 * callers can set text and listeners without further lookups. Both inflate overloads create the
 * tree and hand it to bind. bind looks up each child by ID in a fixed order and constructs the
 * instance only if every lookup succeeds; otherwise it throws, naming the first missing ID.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class AdapterServiceOrderItemBinding implements ViewBinding {
    /**
     * Top of the bound tree, exposed only through getRoot and identical to the view bind was
     * given.
     */
    private final ConstraintLayout rootView;
    public final TextView tvCancelRecord;
    public final TextView tvCheckDetail;
    public final TextView tvOrderNum;
    public final TextView tvOrderNumLabel;
    public final TextView tvOrderStatus;
    public final TextView tvOrderTime;
    public final TextView tvOrderTimeLabel;
    public final TextView tvPatientInfo;
    public final TextView tvPatientInfoLabel;
    public final TextView tvServiceName;
    public final TextView tvServiceNameLabel;
    public final TextView tvVerify;

    /**
     * Private, so every instance comes from bind with all twelve references already checked
     * non-null.
     */
    private AdapterServiceOrderItemBinding(ConstraintLayout rootView, TextView tvCancelRecord, TextView tvCheckDetail, TextView tvOrderNum, TextView tvOrderNumLabel, TextView tvOrderStatus, TextView tvOrderTime, TextView tvOrderTimeLabel, TextView tvPatientInfo, TextView tvPatientInfoLabel, TextView tvServiceName, TextView tvServiceNameLabel, TextView tvVerify) {
        this.rootView = rootView;
        this.tvCancelRecord = tvCancelRecord;
        this.tvCheckDetail = tvCheckDetail;
        this.tvOrderNum = tvOrderNum;
        this.tvOrderNumLabel = tvOrderNumLabel;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderTimeLabel = tvOrderTimeLabel;
        this.tvPatientInfo = tvPatientInfo;
        this.tvPatientInfoLabel = tvPatientInfoLabel;
        this.tvServiceName = tvServiceName;
        this.tvServiceNameLabel = tvServiceNameLabel;
        this.tvVerify = tvVerify;
    }

    /**
     * Returns the same root object on every call; the binding never replaces it.
     */
    @Override // b.c0.a
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so layout attributes on the root element that need a parent's
     * LayoutParams are dropped and the view is not attached anywhere.
     */
    public static AdapterServiceOrderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterServiceOrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the item itself, not the
        // parent; the parent only shapes the root's LayoutParams before the optional addView
        // below.
        View root = inflater.inflate(R.layout.adapter_service_order_item, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, and each ID must belong to a TextView, or a
     * ClassCastException is thrown.
     */
    public static AdapterServiceOrderItemBinding bind(View rootView) {
        // id tracks the lookup in progress, so after a null result it still names that view.
        // Example: if tv_cancel_record through tv_order_status are found but tv_order_time is not,
        // the error names tv_order_time.
        int id = R.id.tv_cancel_record;
        TextView tvCancelRecord = (TextView) rootView.findViewById(R.id.tv_cancel_record);
        if (tvCancelRecord != null) {
            id = R.id.tv_check_detail;
            TextView tvCheckDetail = (TextView) rootView.findViewById(R.id.tv_check_detail);
            if (tvCheckDetail != null) {
                id = R.id.tv_order_num;
                TextView tvOrderNum = (TextView) rootView.findViewById(R.id.tv_order_num);
                if (tvOrderNum != null) {
                    id = R.id.tv_order_num_label;
                    TextView tvOrderNumLabel = (TextView) rootView.findViewById(R.id.tv_order_num_label);
                    if (tvOrderNumLabel != null) {
                        id = R.id.tv_order_status;
                        TextView tvOrderStatus = (TextView) rootView.findViewById(R.id.tv_order_status);
                        if (tvOrderStatus != null) {
                            id = R.id.tv_order_time;
                            TextView tvOrderTime = (TextView) rootView.findViewById(R.id.tv_order_time);
                            if (tvOrderTime != null) {
                                id = R.id.tv_order_time_label;
                                TextView tvOrderTimeLabel = (TextView) rootView.findViewById(R.id.tv_order_time_label);
                                if (tvOrderTimeLabel != null) {
                                    id = R.id.tv_patient_info;
                                    TextView tvPatientInfo = (TextView) rootView.findViewById(R.id.tv_patient_info);
                                    if (tvPatientInfo != null) {
                                        id = R.id.tv_patient_info_label;
                                        TextView tvPatientInfoLabel = (TextView) rootView.findViewById(R.id.tv_patient_info_label);
                                        if (tvPatientInfoLabel != null) {
                                            id = R.id.tv_service_name;
                                            TextView tvServiceName = (TextView) rootView.findViewById(R.id.tv_service_name);
                                            if (tvServiceName != null) {
                                                id = R.id.tv_service_name_label;
                                                TextView tvServiceNameLabel = (TextView) rootView.findViewById(R.id.tv_service_name_label);
                                                if (tvServiceNameLabel != null) {
                                                    id = R.id.tv_verify;
                                                    TextView tvVerify = (TextView) rootView.findViewById(R.id.tv_verify);
                                                    if (tvVerify != null) {
                                                        // Reached only once all twelve TextViews have been
                                                        // found; the root is cast last.
                                                        return new AdapterServiceOrderItemBinding((ConstraintLayout) rootView, tvCancelRecord, tvCheckDetail, tvOrderNum, tvOrderNumLabel, tvOrderStatus, tvOrderTime, tvOrderTimeLabel, tvPatientInfo, tvPatientInfoLabel, tvServiceName, tvServiceNameLabel, tvVerify);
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
        // Converts the numeric ID into its package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups stop at the first missing view, so only that one is reported even if others are
        // also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
