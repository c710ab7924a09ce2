/*
 * Binds the activity_material_detail_list layout, rooted at a LinearLayout, to 17 typed fields: an
 * ImageView, a LinearLayout, a RelativeLayout, a RecyclerView, a TitleBarView and 12 TextViews.
 * Callers either go through inflate, which builds the tree and can attach it, or call bind on a
 * tree they already hold. bind resolves every ID under the root and returns one holder whose
 * fields never change, or throws naming the first absent ID. Nothing is cached between calls, so
 * each bind searches the tree again.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;
import com.bridavo.doctor.common.TitleBarView;

public final class ActivityMaterialDetailListBinding implements ViewBinding {

    /**
     * The root is held privately and returned by getRoot. bind produces it by casting the passed
     * view, so that view must be a LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Only a reference is held here; this class loads no image into it.
     */
    @NonNull
    public final ImageView ivDoctorSign;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RelativeLayout rlRecipeTitle;

    /**
     * rvList gets no adapter or layout manager from this class, so the caller must supply both
     * before rows appear.
     */
    @NonNull
    public final RecyclerView rvList;

    /**
     * IDs such as title_bar_view, tv_patient_name and tv_total_price also appear in other bindings
     * of this package. Each binding searches only under its own root, so the shared names do not
     * clash.
     */
    @NonNull
    public final TitleBarView titleBarView;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvDept;

    @NonNull
    public final TextView tvDiagnosis;

    @NonNull
    public final TextView tvPatientAge;

    @NonNull
    public final TextView tvPatientGender;

    @NonNull
    public final TextView tvPatientName;

    @NonNull
    public final TextView tvRecipeNo;

    @NonNull
    public final TextView tvSettlementMethod;

    @NonNull
    public final TextView tvTitleRecipe;

    @NonNull
    public final TextView tvTitleRecipeName;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final TextView tvWriteRecipeTime;

    /**
     * Private and reached only from bind, whose argument order it must mirror. Twelve TextView
     * parameters in a row can be swapped without any compile error.
     */
    private ActivityMaterialDetailListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDoctorSign, @NonNull LinearLayout llContent,
            @NonNull RelativeLayout rlRecipeTitle, @NonNull RecyclerView rvList,
            @NonNull TitleBarView titleBarView, @NonNull TextView tvComment,
            @NonNull TextView tvDept, @NonNull TextView tvDiagnosis, @NonNull TextView tvPatientAge,
            @NonNull TextView tvPatientGender, @NonNull TextView tvPatientName,
            @NonNull TextView tvRecipeNo, @NonNull TextView tvSettlementMethod,
            @NonNull TextView tvTitleRecipe, @NonNull TextView tvTitleRecipeName,
            @NonNull TextView tvTotalPrice, @NonNull TextView tvWriteRecipeTime) {
        this.rootView = rootView;
        this.ivDoctorSign = ivDoctorSign;
        this.llContent = llContent;
        this.rlRecipeTitle = rlRecipeTitle;
        this.rvList = rvList;
        this.titleBarView = titleBarView;
        this.tvComment = tvComment;
        this.tvDept = tvDept;
        this.tvDiagnosis = tvDiagnosis;
        this.tvPatientAge = tvPatientAge;
        this.tvPatientGender = tvPatientGender;
        this.tvPatientName = tvPatientName;
        this.tvRecipeNo = tvRecipeNo;
        this.tvSettlementMethod = tvSettlementMethod;
        this.tvTitleRecipe = tvTitleRecipe;
        this.tvTitleRecipeName = tvTitleRecipeName;
        this.tvTotalPrice = tvTotalPrice;
        // Each field is set exactly once. Because all of them are final, a binding cannot be
        // pointed at a different tree later; bind a new root instead.
        this.tvWriteRecipeTime = tvWriteRecipeTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMaterialDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is built without layout params from a container, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaterialDetailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not parent, is what comes back and gets
        // bound. Passing parent still lets the inflater build that root's layout params.
        View root = inflater.inflate(R.layout.activity_material_detail_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent. The root is added before bind runs, so a missing view
            // throws while the root is already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById also checks the view it is called on before its children. So rootView itself
     * would match if it carried one of these 17 IDs.
     */
    @NonNull
    public static ActivityMaterialDetailListBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // A break from this labeled block skips the return and lands on the error path. id then
        // still holds the ID that failed.
        missingId: {
            id = R.id.iv_doctor_sign;
            ImageView ivDoctorSign = rootView.findViewById(id);
            if (ivDoctorSign == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rl_recipe_title;
            RelativeLayout rlRecipeTitle = rootView.findViewById(id);
            if (rlRecipeTitle == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.title_bar_view;
            TitleBarView titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_dept;
            TextView tvDept = rootView.findViewById(id);
            if (tvDept == null) {
                break missingId;
            }

            id = R.id.tv_diagnosis;
            TextView tvDiagnosis = rootView.findViewById(id);
            if (tvDiagnosis == null) {
                break missingId;
            }

            id = R.id.tv_patient_age;
            TextView tvPatientAge = rootView.findViewById(id);
            if (tvPatientAge == null) {
                break missingId;
            }

            id = R.id.tv_patient_gender;
            TextView tvPatientGender = rootView.findViewById(id);
            if (tvPatientGender == null) {
                break missingId;
            }

            id = R.id.tv_patient_name;
            TextView tvPatientName = rootView.findViewById(id);
            if (tvPatientName == null) {
                break missingId;
            }

            id = R.id.tv_recipe_no;
            TextView tvRecipeNo = rootView.findViewById(id);
            if (tvRecipeNo == null) {
                break missingId;
            }

            id = R.id.tv_settlement_method;
            TextView tvSettlementMethod = rootView.findViewById(id);
            if (tvSettlementMethod == null) {
                break missingId;
            }

            id = R.id.tv_title_recipe;
            TextView tvTitleRecipe = rootView.findViewById(id);
            if (tvTitleRecipe == null) {
                break missingId;
            }

            id = R.id.tv_title_recipe_name;
            TextView tvTitleRecipeName = rootView.findViewById(id);
            if (tvTitleRecipeName == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = rootView.findViewById(id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_write_recipe_time;
            TextView tvWriteRecipeTime = rootView.findViewById(id);
            if (tvWriteRecipeTime == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all 17 lookups pass, so a missing view
            // is reported before any ClassCastException could occur.
            return new ActivityMaterialDetailListBinding((LinearLayout) rootView, ivDoctorSign,
                    llContent, rlRecipeTitle, rvList, titleBarView, tvComment, tvDept, tvDiagnosis,
                    tvPatientAge, tvPatientGender, tvPatientName, tvRecipeNo, tvSettlementMethod,
                    tvTitleRecipe, tvTitleRecipeName, tvTotalPrice, tvWriteRecipeTime);
        }
        // Example: if the eleven lookups from iv_doctor_sign to tv_patient_name pass and
        // tv_recipe_no fails, id holds R.id.tv_recipe_no here. The message then names it as
        // package:id/tv_recipe_no.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers never get a binding with unset
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
