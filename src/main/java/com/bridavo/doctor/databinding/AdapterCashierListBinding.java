/*
 * Holds the ConstraintLayout root of the adapter_cashier_list layout along with its thirteen text
 * views and one divider View, giving each inflated copy direct field access to its children.
 * inflate loads the layout and hands its root to bind. bind resolves every child in a fixed order,
 * and it either returns an instance with no null fields or throws naming the first child it could
 * not find. getRoot exposes the root for the caller to place.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

/**
 * All fields are final and set once in the private constructor, so instances come only through
 * bind or inflate.
 */
public final class AdapterCashierListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvFeeType;
    public final TextView tvFeeTypeLabel;
    public final TextView tvOrderAmount;
    public final TextView tvOrderAmountLabel;
    public final TextView tvOrderContent;
    public final TextView tvOrderContentLabel;
    public final TextView tvOrderNum;
    public final TextView tvOrderNumLabel;
    public final TextView tvOrderStatus;
    public final TextView tvOrderTime;
    public final TextView tvOrderTimeLabel;
    public final TextView tvPatientInfo;
    public final TextView tvPatientInfoLabel;
    public final View vTopLine;

    private AdapterCashierListBinding(ConstraintLayout rootView, TextView tvFeeType, TextView tvFeeTypeLabel, TextView tvOrderAmount, TextView tvOrderAmountLabel, TextView tvOrderContent, TextView tvOrderContentLabel, TextView tvOrderNum, TextView tvOrderNumLabel, TextView tvOrderStatus, TextView tvOrderTime, TextView tvOrderTimeLabel, TextView tvPatientInfo, TextView tvPatientInfoLabel, View vTopLine) {
        this.rootView = rootView;
        this.tvFeeType = tvFeeType;
        this.tvFeeTypeLabel = tvFeeTypeLabel;
        this.tvOrderAmount = tvOrderAmount;
        this.tvOrderAmountLabel = tvOrderAmountLabel;
        this.tvOrderContent = tvOrderContent;
        this.tvOrderContentLabel = tvOrderContentLabel;
        this.tvOrderNum = tvOrderNum;
        this.tvOrderNumLabel = tvOrderNumLabel;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderTimeLabel = tvOrderTimeLabel;
        this.tvPatientInfo = tvPatientInfo;
        this.tvPatientInfoLabel = tvPatientInfoLabel;
        this.vTopLine = vTopLine;
    }

    /**
     * Walks fourteen ids in field order, starting at tv_fee_type. missingId is updated just before
     * each findViewById, so it always names the lookup that was attempted last. A null result
     * skips all deeper lookups and lands on the throw.
     */
    public static AdapterCashierListBinding bind(View view) {
        // Trace: with every child present except v_top_line, thirteen lookups succeed, missingId
        // ends as R.id.v_top_line, the last null check fails, and the message reports that
        // resource name.
        int missingId = R.id.tv_fee_type;
        TextView tvFeeType = (TextView) view.findViewById(R.id.tv_fee_type);
        if (tvFeeType != null) {
            missingId = R.id.tv_fee_type_label;
            TextView tvFeeTypeLabel = (TextView) view.findViewById(R.id.tv_fee_type_label);
            if (tvFeeTypeLabel != null) {
                missingId = R.id.tv_order_amount;
                TextView tvOrderAmount = (TextView) view.findViewById(R.id.tv_order_amount);
                if (tvOrderAmount != null) {
                    missingId = R.id.tv_order_amount_label;
                    TextView tvOrderAmountLabel = (TextView) view.findViewById(R.id.tv_order_amount_label);
                    if (tvOrderAmountLabel != null) {
                        missingId = R.id.tv_order_content;
                        TextView tvOrderContent = (TextView) view.findViewById(R.id.tv_order_content);
                        if (tvOrderContent != null) {
                            missingId = R.id.tv_order_content_label;
                            TextView tvOrderContentLabel = (TextView) view.findViewById(R.id.tv_order_content_label);
                            if (tvOrderContentLabel != null) {
                                missingId = R.id.tv_order_num;
                                TextView tvOrderNum = (TextView) view.findViewById(R.id.tv_order_num);
                                if (tvOrderNum != null) {
                                    missingId = R.id.tv_order_num_label;
                                    TextView tvOrderNumLabel = (TextView) view.findViewById(R.id.tv_order_num_label);
                                    if (tvOrderNumLabel != null) {
                                        missingId = R.id.tv_order_status;
                                        TextView tvOrderStatus = (TextView) view.findViewById(R.id.tv_order_status);
                                        if (tvOrderStatus != null) {
                                            missingId = R.id.tv_order_time;
                                            TextView tvOrderTime = (TextView) view.findViewById(R.id.tv_order_time);
                                            if (tvOrderTime != null) {
                                                missingId = R.id.tv_order_time_label;
                                                TextView tvOrderTimeLabel = (TextView) view.findViewById(R.id.tv_order_time_label);
                                                if (tvOrderTimeLabel != null) {
                                                    missingId = R.id.tv_patient_info;
                                                    TextView tvPatientInfo = (TextView) view.findViewById(R.id.tv_patient_info);
                                                    if (tvPatientInfo != null) {
                                                        missingId = R.id.tv_patient_info_label;
                                                        TextView tvPatientInfoLabel = (TextView) view.findViewById(R.id.tv_patient_info_label);
                                                        if (tvPatientInfoLabel != null) {
                                                            missingId = R.id.v_top_line;
                                                            // No cast here, unlike the TextView lookups above,
                                                            // so any view class carrying this id passes the
                                                            // check.
                                                            View vTopLine = view.findViewById(R.id.v_top_line);
                                                            if (vTopLine != null) {
                                                                // The argument order must follow the constructor's.
                                                                // Thirteen arguments are TextView, so a swapped pair
                                                                // would compile and fill the wrong text fields. The
                                                                // root is cast to ConstraintLayout only here, after
                                                                // every child was found.
                                                                return new AdapterCashierListBinding((ConstraintLayout) view, tvFeeType, tvFeeTypeLabel, tvOrderAmount, tvOrderAmountLabel, tvOrderContent, tvOrderContentLabel, tvOrderNum, tvOrderNumLabel, tvOrderStatus, tvOrderTime, tvOrderTimeLabel, tvPatientInfo, tvPatientInfoLabel, vTopLine);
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
        // Every absent child ends here as a NullPointerException. getResourceName makes the
        // failing id readable instead of a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static AdapterCashierListBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false, because inflate would otherwise return parent instead of this
     * layout's root, and bind must search the layout itself. parent, when given, still supplies
     * the context for the root's layout attributes. With attachToParent true, parent must be
     * non-null for addView.
     */
    public static AdapterCashierListBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.adapter_cashier_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Covariant override of the ViewBinding method, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
