/*
 * View binding for the screen that adds or edits a common recipe. It looks up thirteen views once
 * and exposes them as final fields: the title bar, the name field, the dosage-form, drug and
 * search lists, the usage fields and the save button. inflate creates the layout and passes its
 * root to bind. bind checks the views in field order inside a labeled block and returns a binding
 * only when all are present. Callers reach the views through the fields and the root through
 * getRoot.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Binds the activity_add_edit_common_recipe layout: title_bar_view, et_name, tv_dosage_form, rv_dosage_form, rv_drugs, rv_search, et_number, et_medicine_usage, et_medicine_freq, et_dosage, et_medication_time, et_contraindications, tv_save. */
public final class ActivityAddEditCommonRecipeBinding implements ViewBinding {
    /**
     * Root of the inflated layout, the view that getRoot returns.
     */
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final EditText etName;
    public final TextView tvDosageForm;
    public final RecyclerView rvDosageForm;
    public final RecyclerView rvDrugs;
    public final RecyclerView rvSearch;
    public final EditText etNumber;
    public final EditText etMedicineUsage;
    public final EditText etMedicineFreq;
    public final EditText etDosage;
    public final EditText etMedicationTime;
    public final EditText etContraindications;
    public final TextView tvSave;

    /**
     * Private: instances come only from bind, which has already checked every argument for null.
     */
    private ActivityAddEditCommonRecipeBinding(LinearLayout rootView, TitleBarView titleBarView, EditText etName, TextView tvDosageForm, RecyclerView rvDosageForm, RecyclerView rvDrugs, RecyclerView rvSearch, EditText etNumber, EditText etMedicineUsage, EditText etMedicineFreq, EditText etDosage, EditText etMedicationTime, EditText etContraindications, TextView tvSave) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.etName = etName;
        this.tvDosageForm = tvDosageForm;
        this.rvDosageForm = rvDosageForm;
        this.rvDrugs = rvDrugs;
        this.rvSearch = rvSearch;
        this.etNumber = etNumber;
        this.etMedicineUsage = etMedicineUsage;
        this.etMedicineFreq = etMedicineFreq;
        this.etDosage = etDosage;
        this.etMedicationTime = etMedicationTime;
        this.etContraindications = etContraindications;
        this.tvSave = tvSave;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAddEditCommonRecipeBinding inflate(LayoutInflater inflater) {
        // Null parent and false: the layout is inflated without parent layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityAddEditCommonRecipeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so layout params come from parent without adding the view;
        // addView below attaches it only when asked, and a null parent with attachToParent true
        // fails there.
        View root = inflater.inflate(R.layout.activity_add_edit_common_recipe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first missing view, in the order of the fields. */
    public static ActivityAddEditCommonRecipeBinding bind(View rootView) {
        // Starts at 0 but is set before every lookup, so the message after a break names the id
        // that was just looked up.
        int id = 0;
        missingId: {
            // Lookups run in field order, so when several views are missing only the first is
            // reported, beginning with title_bar_view.
            id = R.id.title_bar_view;
            TitleBarView titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            id = R.id.et_name;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }
            // findViewById is generic, so each lookup returns the declared type without a cast; a
            // view of another type fails with ClassCastException at this assignment.
            id = R.id.tv_dosage_form;
            TextView tvDosageForm = rootView.findViewById(id);
            if (tvDosageForm == null) {
                break missingId;
            }
            id = R.id.rv_dosage_form;
            RecyclerView rvDosageForm = rootView.findViewById(id);
            if (rvDosageForm == null) {
                break missingId;
            }
            id = R.id.rv_drugs;
            RecyclerView rvDrugs = rootView.findViewById(id);
            if (rvDrugs == null) {
                break missingId;
            }
            // Worked case: if every view before this one is present but rv_search is absent, the
            // block breaks here with id set to R.id.rv_search, and the exception names rv_search.
            id = R.id.rv_search;
            RecyclerView rvSearch = rootView.findViewById(id);
            if (rvSearch == null) {
                break missingId;
            }
            id = R.id.et_number;
            EditText etNumber = rootView.findViewById(id);
            if (etNumber == null) {
                break missingId;
            }
            id = R.id.et_medicine_usage;
            EditText etMedicineUsage = rootView.findViewById(id);
            if (etMedicineUsage == null) {
                break missingId;
            }
            id = R.id.et_medicine_freq;
            EditText etMedicineFreq = rootView.findViewById(id);
            if (etMedicineFreq == null) {
                break missingId;
            }
            id = R.id.et_dosage;
            EditText etDosage = rootView.findViewById(id);
            if (etDosage == null) {
                break missingId;
            }
            id = R.id.et_medication_time;
            EditText etMedicationTime = rootView.findViewById(id);
            if (etMedicationTime == null) {
                break missingId;
            }
            id = R.id.et_contraindications;
            EditText etContraindications = rootView.findViewById(id);
            if (etContraindications == null) {
                break missingId;
            }
            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups succeeded; the root must be a LinearLayout,
            // or the cast throws ClassCastException.
            return new ActivityAddEditCommonRecipeBinding((LinearLayout) rootView, titleBarView, etName, tvDosageForm, rvDosageForm, rvDrugs, rvSearch, etNumber, etMedicineUsage, etMedicineFreq, etDosage, etMedicationTime, etContraindications, tvSave);
        }
        // getResourceName gives the package:id/name form, so the message identifies the missing
        // view by its layout id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
