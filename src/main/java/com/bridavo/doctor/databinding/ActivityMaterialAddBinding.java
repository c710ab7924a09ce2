/*
 * Binds the activity_material_add layout, whose root is a ConstraintLayout, to ten typed fields:
 * two FrameLayouts, two ImageViews, a LinearLayout, a RecyclerView and four TextViews. inflate
 * creates the tree, can add it to a parent, and passes the root to bind. bind looks up each view
 * by ID and either builds the binding, whose fields never change, or throws with the name of the
 * first ID it could not find.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class ActivityMaterialAddBinding implements ViewBinding {

    /**
     * The root is exposed only through getRoot. bind casts the incoming root to ConstraintLayout
     * after all lookups pass, so a root of another type fails at that point with a
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPharmacyArrow;

    @NonNull
    public final LinearLayout llPharmacySwitch;

    @NonNull
    public final RecyclerView rvDrugsList;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvDosageFormName;

    @NonNull
    public final TextView tvPharmacyName;

    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Private and called only from bind. Several arguments share a type (two FrameLayouts, two
     * ImageViews, four TextViews), so their order must match the call in bind exactly or fields
     * get crossed without a compile error.
     */
    private ActivityMaterialAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flBottom, @NonNull FrameLayout flTitle, @NonNull ImageView ivBack,
            @NonNull ImageView ivPharmacyArrow, @NonNull LinearLayout llPharmacySwitch,
            @NonNull RecyclerView rvDrugsList, @NonNull TextView tvComplete,
            @NonNull TextView tvDosageFormName, @NonNull TextView tvPharmacyName,
            @NonNull TextView tvTotalPrice) {
        this.rootView = rootView;
        this.flBottom = flBottom;
        this.flTitle = flTitle;
        this.ivBack = ivBack;
        this.ivPharmacyArrow = ivPharmacyArrow;
        this.llPharmacySwitch = llPharmacySwitch;
        this.rvDrugsList = rvDrugsList;
        this.tvComplete = tvComplete;
        this.tvDosageFormName = tvDosageFormName;
        this.tvPharmacyName = tvPharmacyName;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMaterialAddBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not applied until the caller
        // adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaterialAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the call returns the inflated root. Passing parent
        // still lets the inflater build that root's layout params, and the attach step follows by
        // hand.
        View root = inflater.inflate(R.layout.activity_material_add, parent, false);
        // parent must be non-null when attachToParent is true. bind then runs on a root that is
        // already attached, even if a lookup fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs ten lookups in a fixed order, and the first null sends control to the error path. So
     * when both tv_complete and tv_total_price are missing, only tv_complete is named.
     */
    @NonNull
    public static ActivityMaterialAddBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.fl_bottom;
            FrameLayout flBottom = rootView.findViewById(id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.fl_title;
            FrameLayout flTitle = rootView.findViewById(id);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_pharmacy_arrow;
            ImageView ivPharmacyArrow = rootView.findViewById(id);
            if (ivPharmacyArrow == null) {
                break missingId;
            }

            id = R.id.ll_pharmacy_switch;
            LinearLayout llPharmacySwitch = rootView.findViewById(id);
            if (llPharmacySwitch == null) {
                break missingId;
            }

            id = R.id.rv_drugs_list;
            RecyclerView rvDrugsList = rootView.findViewById(id);
            if (rvDrugsList == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = rootView.findViewById(id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_dosageForm_name;
            TextView tvDosageFormName = rootView.findViewById(id);
            if (tvDosageFormName == null) {
                break missingId;
            }

            id = R.id.tv_pharmacy_name;
            TextView tvPharmacyName = rootView.findViewById(id);
            if (tvPharmacyName == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = rootView.findViewById(id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // The constructor call and the cast are reached only when all ten lookups returned a
            // view.
            return new ActivityMaterialAddBinding((ConstraintLayout) rootView, flBottom, flTitle,
                    ivBack, ivPharmacyArrow, llPharmacySwitch, rvDrugsList, tvComplete,
                    tvDosageFormName, tvPharmacyName, tvTotalPrice);
        }
        // For example, if the six views from fl_bottom to rv_drugs_list are found but tv_complete
        // is not, id still equals R.id.tv_complete here. The message then ends with its name in
        // the package:id/tv_complete form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
