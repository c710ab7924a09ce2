/*
 * Gives typed access to the views of the referral detail screen layout. A caller gets an instance
 * either from inflate, which builds R.layout.activity_referral_detail and then binds it, or from
 * bind on a view tree it already holds, so both routes end in the same lookups. bind resolves
 * every id through find in field order and only then builds the object, so an instance never holds
 * a null view. The root and all 24 child views are final and set once in the private constructor.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Holds the views of R.layout.activity_referral_detail. */
public final class ActivityReferralDetailBinding implements ViewBinding {
    /**
     * The outermost view of the layout, kept private and returned through getRoot; it is the same
     * object handed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final TextView tvReferralNo;
    public final TextView tvReferralDate;
    public final TextView tvPatientInfo;
    public final TextView tvPatientPhone;
    public final TextView tvPatientAddress;
    public final TextView tvReferralReason;
    public final TextView tvSuggestion;
    public final RecyclerView rvPics;
    public final TextView tvServiceItem;
    public final TextView tvServicePrice;
    public final TextView tvReceivedMem1;
    public final TextView tvReceivedMem2;
    public final LinearLayout llMarkArrival;
    public final TextView tvMarkTime;
    public final TextView tvMarkStatus;
    public final TextView tvMarkInfo;
    public final TextView tvMarkServiceConsumption;
    public final TextView tvMarkArrivalTime;
    public final LinearLayout llRemark;
    public final RecyclerView rvRemark;
    public final LinearLayout llBottomBtn;
    public final TextView tvServiceOrder;
    public final TextView tvPay;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded. The
     * argument order must match the call in bind: many parameters share the TextView type, so a
     * swap would compile but wire the wrong view to a field.
     */
    private ActivityReferralDetailBinding(LinearLayout rootView, TitleBarView titleBarView, TextView tvReferralNo, TextView tvReferralDate, TextView tvPatientInfo, TextView tvPatientPhone, TextView tvPatientAddress, TextView tvReferralReason, TextView tvSuggestion, RecyclerView rvPics, TextView tvServiceItem, TextView tvServicePrice, TextView tvReceivedMem1, TextView tvReceivedMem2, LinearLayout llMarkArrival, TextView tvMarkTime, TextView tvMarkStatus, TextView tvMarkInfo, TextView tvMarkServiceConsumption, TextView tvMarkArrivalTime, LinearLayout llRemark, RecyclerView rvRemark, LinearLayout llBottomBtn, TextView tvServiceOrder, TextView tvPay) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.tvReferralNo = tvReferralNo;
        this.tvReferralDate = tvReferralDate;
        this.tvPatientInfo = tvPatientInfo;
        this.tvPatientPhone = tvPatientPhone;
        this.tvPatientAddress = tvPatientAddress;
        this.tvReferralReason = tvReferralReason;
        this.tvSuggestion = tvSuggestion;
        this.rvPics = rvPics;
        this.tvServiceItem = tvServiceItem;
        this.tvServicePrice = tvServicePrice;
        this.tvReceivedMem1 = tvReceivedMem1;
        this.tvReceivedMem2 = tvReceivedMem2;
        this.llMarkArrival = llMarkArrival;
        this.tvMarkTime = tvMarkTime;
        this.tvMarkStatus = tvMarkStatus;
        this.tvMarkInfo = tvMarkInfo;
        this.tvMarkServiceConsumption = tvMarkServiceConsumption;
        this.tvMarkArrivalTime = tvMarkArrivalTime;
        this.llRemark = llRemark;
        this.rvRemark = rvRemark;
        this.llBottomBtn = llBottomBtn;
        this.tvServiceOrder = tvServiceOrder;
        this.tvPay = tvPay;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers can use the root without a
     * cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's own layout_ attributes are not turned into layout parameters
     * and nothing is attached.
     */
    public static ActivityReferralDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so that the root gets layout parameters suited to it;
     * attaching is always done afterwards by addView, and only when attachToParent is true. A true
     * attachToParent therefore needs a non-null parent, or addView is called on null.
     */
    public static ActivityReferralDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_referral_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static ActivityReferralDetailBinding bind(View rootView) {
        TitleBarView titleBarView = find(rootView, R.id.title_bar_view);
        TextView tvReferralNo = find(rootView, R.id.tv_referral_no);
        TextView tvReferralDate = find(rootView, R.id.tv_referral_date);
        TextView tvPatientInfo = find(rootView, R.id.tv_patient_info);
        TextView tvPatientPhone = find(rootView, R.id.tv_patient_phone);
        TextView tvPatientAddress = find(rootView, R.id.tv_patient_address);
        TextView tvReferralReason = find(rootView, R.id.tv_referral_reason);
        TextView tvSuggestion = find(rootView, R.id.tv_suggestion);
        RecyclerView rvPics = find(rootView, R.id.rv_pics);
        TextView tvServiceItem = find(rootView, R.id.tv_service_item);
        TextView tvServicePrice = find(rootView, R.id.tv_service_price);
        TextView tvReceivedMem1 = find(rootView, R.id.tv_received_mem1);
        TextView tvReceivedMem2 = find(rootView, R.id.tv_received_mem2);
        LinearLayout llMarkArrival = find(rootView, R.id.ll_mark_arrival);
        TextView tvMarkTime = find(rootView, R.id.tv_mark_time);
        TextView tvMarkStatus = find(rootView, R.id.tv_mark_status);
        TextView tvMarkInfo = find(rootView, R.id.tv_mark_info);
        TextView tvMarkServiceConsumption = find(rootView, R.id.tv_mark_service_consumption);
        TextView tvMarkArrivalTime = find(rootView, R.id.tv_mark_arrival_time);
        LinearLayout llRemark = find(rootView, R.id.ll_remark);
        RecyclerView rvRemark = find(rootView, R.id.rv_remark);
        LinearLayout llBottomBtn = find(rootView, R.id.ll_bottom_btn);
        TextView tvServiceOrder = find(rootView, R.id.tv_service_order);
        TextView tvPay = find(rootView, R.id.tv_pay);
        return new ActivityReferralDetailBinding((LinearLayout) rootView, titleBarView, tvReferralNo, tvReferralDate, tvPatientInfo, tvPatientPhone, tvPatientAddress, tvReferralReason, tvSuggestion, rvPics, tvServiceItem, tvServicePrice, tvReceivedMem1, tvReceivedMem2, llMarkArrival, tvMarkTime, tvMarkStatus, tvMarkInfo, tvMarkServiceConsumption, tvMarkArrivalTime, llRemark, rvRemark, llBottomBtn, tvServiceOrder, tvPay);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
