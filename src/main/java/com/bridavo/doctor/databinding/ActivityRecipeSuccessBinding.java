/*
 * Inflates or wraps the recipe success layout. It exposes the title bar, the tip, tvYiBaoHint, the
 * patient QR, patient SMS and offline pay choices, and the continue, cancel and check recipe,
 * continue ask and back home buttons. Both inflate overloads end in bind, which fetches each view
 * through find in field order and then calls the private constructor. The first missing id throws,
 * so a binding exists only when all eleven views were found.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Holds the views of R.layout.activity_recipe_success. */
public final class ActivityRecipeSuccessBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final TextView tvTip;
    public final TextView tvYiBaoHint;
    public final TextView tvPatientQrPay;
    public final TextView tvPatientSmsPay;
    public final TextView tvOfflinePay;
    public final TextView tvContinueRecipe;
    public final TextView tvCancelRecipe;
    public final TextView tvCheckRecipe;
    public final TextView tvContinueAsk;
    public final TextView tvBackHome;

    /**
     * All eleven arguments are positional and ten are TextViews, so swapping two compiles silently
     * and binds the wrong view. The order here must match the call at the end of bind.
     */
    private ActivityRecipeSuccessBinding(LinearLayout rootView, TitleBarView titleBarView, TextView tvTip, TextView tvYiBaoHint, TextView tvPatientQrPay, TextView tvPatientSmsPay, TextView tvOfflinePay, TextView tvContinueRecipe, TextView tvCancelRecipe, TextView tvCheckRecipe, TextView tvContinueAsk, TextView tvBackHome) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.tvTip = tvTip;
        this.tvYiBaoHint = tvYiBaoHint;
        this.tvPatientQrPay = tvPatientQrPay;
        this.tvPatientSmsPay = tvPatientSmsPay;
        this.tvOfflinePay = tvOfflinePay;
        this.tvContinueRecipe = tvContinueRecipe;
        this.tvCancelRecipe = tvCancelRecipe;
        this.tvCheckRecipe = tvCheckRecipe;
        this.tvContinueAsk = tvContinueAsk;
        this.tvBackHome = tvBackHome;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRecipeSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRecipeSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated view rather than parent, while
        // parent can still supply layout params.
        View root = inflater.inflate(R.layout.activity_recipe_success, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static ActivityRecipeSuccessBinding bind(View rootView) {
        // Lookups run top to bottom, and a throw stops the rest. Example: if tv_offline_pay is
        // absent, the five views from title_bar_view to tv_patient_sms_pay are found, find throws
        // naming tv_offline_pay, and the last five are never looked up.
        TitleBarView titleBarView = find(rootView, R.id.title_bar_view);
        TextView tvTip = find(rootView, R.id.tv_tip);
        TextView tvYiBaoHint = find(rootView, R.id.tv_yi_bao_hint);
        TextView tvPatientQrPay = find(rootView, R.id.tv_patient_qr_pay);
        TextView tvPatientSmsPay = find(rootView, R.id.tv_patient_sms_pay);
        TextView tvOfflinePay = find(rootView, R.id.tv_offline_pay);
        TextView tvContinueRecipe = find(rootView, R.id.tv_continue_recipe);
        TextView tvCancelRecipe = find(rootView, R.id.tv_cancel_recipe);
        TextView tvCheckRecipe = find(rootView, R.id.tv_check_recipe);
        TextView tvContinueAsk = find(rootView, R.id.tv_continue_ask);
        TextView tvBackHome = find(rootView, R.id.tv_back_home);
        // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after
        // all eleven lookups have passed.
        return new ActivityRecipeSuccessBinding((LinearLayout) rootView, titleBarView, tvTip, tvYiBaoHint, tvPatientQrPay, tvPatientSmsPay, tvOfflinePay, tvContinueRecipe, tvCancelRecipe, tvCheckRecipe, tvContinueAsk, tvBackHome);
    }

    /**
     * The cast to T is unchecked, so a view of the wrong type fails with ClassCastException at the
     * assignment in bind rather than here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName gives the full "package:type/entry" name of the id, so the message
            // identifies the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
