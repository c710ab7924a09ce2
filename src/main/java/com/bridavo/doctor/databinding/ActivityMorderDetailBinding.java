/*
 * Holds the eighteen views of the activity_morder_detail layout: the status, patient and
 * organisation texts, a sub-order list, the payment and order fields, and the action texts.
 * inflate builds the tree and always hands its root to bind. bind finds each id through find in a
 * fixed order, and the first absent id aborts with a NullPointerException naming it, so a
 * constructed binding never has a null field. All fields are final and set once, so a binding
 * refers only to the tree it was built from.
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

/** Holds the views of R.layout.activity_morder_detail. */
public final class ActivityMorderDetailBinding implements ViewBinding {
    /**
     * Kept as a LinearLayout so getRoot can return that type, while ViewBinding itself only
     * promises a View.
     */
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final LinearLayout llContent;
    public final TextView tvTopStatus;
    public final TextView tvPatientInfo;
    public final TextView tvBelongOrg;
    public final TextView tvIdNum;
    public final RecyclerView rvSubOrder;
    public final TextView tvOrderTime;
    public final TextView tvFeeType;
    public final TextView tvPayType;
    public final TextView tvPayTime;
    public final TextView tvPayNum;
    public final TextView tvOrderNum;
    public final TextView tvCopyOrder;
    public final TextView tvOrderAmount;
    public final TextView tvEmr;
    public final TextView tvCancel;
    public final TextView tvPayCode;

    /**
     * Private: bind is the only caller, so every argument reaching it has passed find's null
     * check. Adding a view needs a field, a parameter, an assignment here and a find call in bind,
     * all kept in step.
     */
    private ActivityMorderDetailBinding(LinearLayout rootView, TitleBarView titleBarView, LinearLayout llContent, TextView tvTopStatus, TextView tvPatientInfo, TextView tvBelongOrg, TextView tvIdNum, RecyclerView rvSubOrder, TextView tvOrderTime, TextView tvFeeType, TextView tvPayType, TextView tvPayTime, TextView tvPayNum, TextView tvOrderNum, TextView tvCopyOrder, TextView tvOrderAmount, TextView tvEmr, TextView tvCancel, TextView tvPayCode) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.llContent = llContent;
        this.tvTopStatus = tvTopStatus;
        this.tvPatientInfo = tvPatientInfo;
        this.tvBelongOrg = tvBelongOrg;
        this.tvIdNum = tvIdNum;
        this.rvSubOrder = rvSubOrder;
        this.tvOrderTime = tvOrderTime;
        this.tvFeeType = tvFeeType;
        this.tvPayType = tvPayType;
        this.tvPayTime = tvPayTime;
        this.tvPayNum = tvPayNum;
        this.tvOrderNum = tvOrderNum;
        this.tvCopyOrder = tvCopyOrder;
        this.tvOrderAmount = tvOrderAmount;
        this.tvEmr = tvEmr;
        this.tvCancel = tvCancel;
        this.tvPayCode = tvPayCode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMorderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent throws NullPointerException at addView, after the
     * layout is inflated.
     */
    public static ActivityMorderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the inflated root. The parent, if
        // given, only supplies layout params, and addView below attaches the root.
        View root = inflater.inflate(R.layout.activity_morder_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static ActivityMorderDetailBinding bind(View rootView) {
        // The lookups run in this order and stop at the first absent id. With tv_pay_time and
        // tv_cancel both absent, the message names tv_pay_time.
        TitleBarView titleBarView = find(rootView, R.id.title_bar_view);
        LinearLayout llContent = find(rootView, R.id.ll_content);
        TextView tvTopStatus = find(rootView, R.id.tv_top_status);
        TextView tvPatientInfo = find(rootView, R.id.tv_patient_info);
        TextView tvBelongOrg = find(rootView, R.id.tv_belong_org);
        TextView tvIdNum = find(rootView, R.id.tv_id_num);
        RecyclerView rvSubOrder = find(rootView, R.id.rv_sub_order);
        TextView tvOrderTime = find(rootView, R.id.tv_order_time);
        TextView tvFeeType = find(rootView, R.id.tv_fee_type);
        TextView tvPayType = find(rootView, R.id.tv_pay_type);
        TextView tvPayTime = find(rootView, R.id.tv_pay_time);
        TextView tvPayNum = find(rootView, R.id.tv_pay_num);
        TextView tvOrderNum = find(rootView, R.id.tv_order_num);
        TextView tvCopyOrder = find(rootView, R.id.tv_copy_order);
        TextView tvOrderAmount = find(rootView, R.id.tv_order_amount);
        TextView tvEmr = find(rootView, R.id.tv_emr);
        TextView tvCancel = find(rootView, R.id.tv_cancel);
        TextView tvPayCode = find(rootView, R.id.tv_pay_code);
        // The root cast happens only after all eighteen lookups pass. A root of another class then
        // fails with ClassCastException instead of the missing-id message.
        return new ActivityMorderDetailBinding((LinearLayout) rootView, titleBarView, llContent, tvTopStatus, tvPatientInfo, tvBelongOrg, tvIdNum, rvSubOrder, tvOrderTime, tvFeeType, tvPayType, tvPayTime, tvPayNum, tvOrderNum, tvCopyOrder, tvOrderAmount, tvEmr, tvCancel, tvPayCode);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast is unchecked under erasure. A view of the wrong class, for instance a TextView
        // found under rv_sub_order, throws ClassCastException at the assignment in bind, not
        // inside find.
        return (T) view;
    }
}
