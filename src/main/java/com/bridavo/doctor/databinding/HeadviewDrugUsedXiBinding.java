/*
 * Gives typed access to the views of the drug-use header layout: tvDrugName, tvCompany, tvGuiGe
 * and tvInstructions, then a single count and a total count. Each count has a unit text and an
 * EditText between minus and add images. Callers either inflate the layout or pass an inflated
 * root to bind. bind looks up every id through find before the constructor stores them, so a
 * finished binding always holds all twelve views. getRoot returns the LinearLayout those views
 * were found under.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;

/** Holds the views of R.layout.headview_drug_used_xi. */
public final class HeadviewDrugUsedXiBinding implements ViewBinding {
    /**
     * The root given to bind; it must be a LinearLayout, or the cast in bind throws
     * ClassCastException.
     */
    private final LinearLayout rootView;
    public final TextView tvDrugName;
    public final TextView tvCompany;
    public final TextView tvGuiGe;
    public final TextView tvInstructions;
    public final TextView tvSingleUnit;
    public final ImageView ivSingleMinus;
    public final EditText etSingleCount;
    public final ImageView ivSingleAdd;
    public final TextView tvTotalUnit;
    public final ImageView ivTotalCountMinus;
    public final EditText etTotalCount;
    public final ImageView ivTotalCountAdd;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private HeadviewDrugUsedXiBinding(LinearLayout rootView, TextView tvDrugName, TextView tvCompany, TextView tvGuiGe, TextView tvInstructions, TextView tvSingleUnit, ImageView ivSingleMinus, EditText etSingleCount, ImageView ivSingleAdd, TextView tvTotalUnit, ImageView ivTotalCountMinus, EditText etTotalCount, ImageView ivTotalCountAdd) {
        this.rootView = rootView;
        this.tvDrugName = tvDrugName;
        this.tvCompany = tvCompany;
        this.tvGuiGe = tvGuiGe;
        this.tvInstructions = tvInstructions;
        this.tvSingleUnit = tvSingleUnit;
        this.ivSingleMinus = ivSingleMinus;
        this.etSingleCount = etSingleCount;
        this.ivSingleAdd = ivSingleAdd;
        this.tvTotalUnit = tvTotalUnit;
        this.ivTotalCountMinus = ivTotalCountMinus;
        this.etTotalCount = etTotalCount;
        this.ivTotalCountAdd = ivTotalCountAdd;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes from the XML produce no layout params, and
     * nothing is attached.
     */
    public static HeadviewDrugUsedXiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeadviewDrugUsedXiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still gives the root layout params from
        // parent; addView then attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.headview_drug_used_xi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static HeadviewDrugUsedXiBinding bind(View rootView) {
        // Each findViewById searches the whole tree under rootView, so views nested in inner
        // groups are found too; if an id repeats, the first match is used.
        TextView tvDrugName = find(rootView, R.id.tv_drug_name);
        TextView tvCompany = find(rootView, R.id.tv_company);
        TextView tvGuiGe = find(rootView, R.id.tv_gui_ge);
        TextView tvInstructions = find(rootView, R.id.tv_instructions);
        TextView tvSingleUnit = find(rootView, R.id.tv_single_unit);
        ImageView ivSingleMinus = find(rootView, R.id.iv_single_minus);
        EditText etSingleCount = find(rootView, R.id.et_single_count);
        ImageView ivSingleAdd = find(rootView, R.id.iv_single_add);
        TextView tvTotalUnit = find(rootView, R.id.tv_total_unit);
        ImageView ivTotalCountMinus = find(rootView, R.id.iv_total_count_minus);
        EditText etTotalCount = find(rootView, R.id.et_total_count);
        ImageView ivTotalCountAdd = find(rootView, R.id.iv_total_count_add);
        // This cast runs only after all twelve lookups succeed, so a root that is not a
        // LinearLayout fails here rather than earlier.
        return new HeadviewDrugUsedXiBinding((LinearLayout) rootView, tvDrugName, tvCompany, tvGuiGe, tvInstructions, tvSingleUnit, ivSingleMinus, etSingleCount, ivSingleAdd, tvTotalUnit, ivTotalCountMinus, etTotalCount, ivTotalCountAdd);
    }

    /**
     * The cast to T is unchecked because T is erased. A view with the right id but the wrong type,
     * such as an ImageView under tv_drug_name, passes find and throws ClassCastException at the
     * assignment in bind.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the int id into its full resource name, so a missing
            // tv_drug_name shows up as a name ending in id/tv_drug_name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
