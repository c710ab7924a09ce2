/*
 * Wraps an inflated activity_emr_detail tree and holds its forty-three views as typed fields:
 * header texts, fourteen heading-and-value text pairs, two image lists, a signature image and a
 * bottom button area. The two inflate overloads load the layout and delegate to bind. bind
 * resolves every id through the shared find helper, in the same order as the fields, and stops at
 * the first one that is missing. Only after all lookups succeed does it cast the root and pass
 * everything to the private constructor, whose argument order must match bind's call.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Holds the views of R.layout.activity_emr_detail. */
public final class ActivityEmrDetailBinding implements ViewBinding {
    /**
     * This is the top of the inflated tree, returned by getRoot. It is typed LinearLayout because
     * bind casts the root to that type, so a layout whose outermost element is anything else fails
     * with ClassCastException.
     */
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    /**
     * This is a second LinearLayout found by id inside the root, separate from the root field. The
     * view with id ll_content_root must therefore be a LinearLayout.
     */
    public final LinearLayout llContentRoot;
    /**
     * These header fields, from tvTitleRecipe through tvVisitTime, each map to one TextView id.
     * They have no heading counterpart.
     */
    public final TextView tvTitleRecipe;
    public final TextView tvPatientName;
    public final TextView tvPatientSex;
    public final TextView tvPatientAge;
    public final TextView tvDept;
    public final TextView tvVisitType;
    public final TextView tvVisitTime;
    /**
     * From here to tvBloodSugar the fields come in fourteen pairs: a heading view with the Title
     * suffix followed by its value view. Both are bound separately, and each pair occupies
     * adjacent positions in the field list, the constructor and bind.
     */
    public final TextView tvDiseaseTimeTitle;
    public final TextView tvDiseaseTime;
    public final TextView tvClinicalDiagnosisTitle;
    public final TextView tvClinicalDiagnosis;
    public final TextView tvPrincipalActionTitle;
    public final TextView tvPrincipalAction;
    public final TextView tvPastMedicalHistoryTitle;
    public final TextView tvPastMedicalHistory;
    public final TextView tvPresentMedicalHistoryTitle;
    public final TextView tvPresentMedicalHistory;
    public final TextView tvFourDiagnosticTitle;
    public final TextView tvFourDiagnostic;
    public final TextView tvDisposalOpinionTitle;
    public final TextView tvDisposalOpinion;
    public final TextView tvAssistCheckTitle;
    public final TextView tvAssistCheck;
    public final TextView tvWeightTitle;
    public final TextView tvWeight;
    public final TextView tvTemperatureTitle;
    public final TextView tvTemperature;
    public final TextView tvDiastolicPressureTitle;
    public final TextView tvDiastolicPressure;
    public final TextView tvSystolicPressureTitle;
    public final TextView tvSystolicPressure;
    public final TextView tvHeartRateTitle;
    public final TextView tvHeartRate;
    public final TextView tvBloodSugarTitle;
    public final TextView tvBloodSugar;
    /**
     * rvImages and rvReportImgs are two distinct RecyclerViews with their own ids. llReportImg, a
     * LinearLayout, is bound separately between them.
     */
    public final RecyclerView rvImages;
    public final LinearLayout llReportImg;
    public final RecyclerView rvReportImgs;
    /**
     * This image view has its own id and must be an ImageView. Like every other field, it is
     * required, so bind fails if the layout lacks it.
     */
    public final ImageView ivDoctorSign;
    /**
     * flBottomBtn is the FrameLayout with id fl_bottom_btn, and tvReuse is a separate TextView
     * with id tv_reuse. Both are required by bind.
     */
    public final FrameLayout flBottomBtn;
    public final TextView tvReuse;

    /**
     * The constructor takes forty-four positional arguments, mostly TextViews. Swapping two
     * TextViews in bind's call would compile but bind each field to the wrong view, so the
     * argument order must stay in step with bind.
     */
    private ActivityEmrDetailBinding(LinearLayout rootView, TitleBarView titleBarView, LinearLayout llContentRoot, TextView tvTitleRecipe, TextView tvPatientName, TextView tvPatientSex, TextView tvPatientAge, TextView tvDept, TextView tvVisitType, TextView tvVisitTime, TextView tvDiseaseTimeTitle, TextView tvDiseaseTime, TextView tvClinicalDiagnosisTitle, TextView tvClinicalDiagnosis, TextView tvPrincipalActionTitle, TextView tvPrincipalAction, TextView tvPastMedicalHistoryTitle, TextView tvPastMedicalHistory, TextView tvPresentMedicalHistoryTitle, TextView tvPresentMedicalHistory, TextView tvFourDiagnosticTitle, TextView tvFourDiagnostic, TextView tvDisposalOpinionTitle, TextView tvDisposalOpinion, TextView tvAssistCheckTitle, TextView tvAssistCheck, TextView tvWeightTitle, TextView tvWeight, TextView tvTemperatureTitle, TextView tvTemperature, TextView tvDiastolicPressureTitle, TextView tvDiastolicPressure, TextView tvSystolicPressureTitle, TextView tvSystolicPressure, TextView tvHeartRateTitle, TextView tvHeartRate, TextView tvBloodSugarTitle, TextView tvBloodSugar, RecyclerView rvImages, LinearLayout llReportImg, RecyclerView rvReportImgs, ImageView ivDoctorSign, FrameLayout flBottomBtn, TextView tvReuse) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.llContentRoot = llContentRoot;
        this.tvTitleRecipe = tvTitleRecipe;
        this.tvPatientName = tvPatientName;
        this.tvPatientSex = tvPatientSex;
        this.tvPatientAge = tvPatientAge;
        this.tvDept = tvDept;
        this.tvVisitType = tvVisitType;
        this.tvVisitTime = tvVisitTime;
        this.tvDiseaseTimeTitle = tvDiseaseTimeTitle;
        this.tvDiseaseTime = tvDiseaseTime;
        this.tvClinicalDiagnosisTitle = tvClinicalDiagnosisTitle;
        this.tvClinicalDiagnosis = tvClinicalDiagnosis;
        this.tvPrincipalActionTitle = tvPrincipalActionTitle;
        this.tvPrincipalAction = tvPrincipalAction;
        this.tvPastMedicalHistoryTitle = tvPastMedicalHistoryTitle;
        this.tvPastMedicalHistory = tvPastMedicalHistory;
        this.tvPresentMedicalHistoryTitle = tvPresentMedicalHistoryTitle;
        this.tvPresentMedicalHistory = tvPresentMedicalHistory;
        this.tvFourDiagnosticTitle = tvFourDiagnosticTitle;
        this.tvFourDiagnostic = tvFourDiagnostic;
        this.tvDisposalOpinionTitle = tvDisposalOpinionTitle;
        this.tvDisposalOpinion = tvDisposalOpinion;
        this.tvAssistCheckTitle = tvAssistCheckTitle;
        this.tvAssistCheck = tvAssistCheck;
        this.tvWeightTitle = tvWeightTitle;
        this.tvWeight = tvWeight;
        this.tvTemperatureTitle = tvTemperatureTitle;
        this.tvTemperature = tvTemperature;
        this.tvDiastolicPressureTitle = tvDiastolicPressureTitle;
        this.tvDiastolicPressure = tvDiastolicPressure;
        this.tvSystolicPressureTitle = tvSystolicPressureTitle;
        this.tvSystolicPressure = tvSystolicPressure;
        this.tvHeartRateTitle = tvHeartRateTitle;
        this.tvHeartRate = tvHeartRate;
        this.tvBloodSugarTitle = tvBloodSugarTitle;
        this.tvBloodSugar = tvBloodSugar;
        this.rvImages = rvImages;
        this.llReportImg = llReportImg;
        this.rvReportImgs = rvReportImgs;
        this.ivDoctorSign = ivDoctorSign;
        this.flBottomBtn = flBottomBtn;
        this.tvReuse = tvReuse;
    }

    /**
     * getRoot returns the same LinearLayout that bind received, which lets a caller install the
     * whole tree, for example as an activity's content view.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEmrDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed with attachToParent false so the inflater only derives layout params
     * from it. addView runs only when attachToParent is true, and that case requires a non-null
     * parent.
     */
    public static ActivityEmrDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_emr_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static ActivityEmrDetailBinding bind(View rootView) {
        // The lookups follow the field order, from the title bar down to tv_reuse, and the first
        // missing id throws. Example: if only tv_heart_rate_title is absent, every lookup before
        // it succeeds, the exception names that id, and tv_heart_rate and the rest are never
        // searched for.
        TitleBarView titleBarView = find(rootView, R.id.title_bar_view);
        LinearLayout llContentRoot = find(rootView, R.id.ll_content_root);
        TextView tvTitleRecipe = find(rootView, R.id.tv_title_recipe);
        TextView tvPatientName = find(rootView, R.id.tv_patient_name);
        TextView tvPatientSex = find(rootView, R.id.tv_patient_sex);
        TextView tvPatientAge = find(rootView, R.id.tv_patient_age);
        TextView tvDept = find(rootView, R.id.tv_dept);
        TextView tvVisitType = find(rootView, R.id.tv_visit_type);
        TextView tvVisitTime = find(rootView, R.id.tv_visit_time);
        TextView tvDiseaseTimeTitle = find(rootView, R.id.tv_disease_time_title);
        TextView tvDiseaseTime = find(rootView, R.id.tv_disease_time);
        TextView tvClinicalDiagnosisTitle = find(rootView, R.id.tv_clinical_diagnosis_title);
        TextView tvClinicalDiagnosis = find(rootView, R.id.tv_clinical_diagnosis);
        TextView tvPrincipalActionTitle = find(rootView, R.id.tv_principal_action_title);
        TextView tvPrincipalAction = find(rootView, R.id.tv_principal_action);
        TextView tvPastMedicalHistoryTitle = find(rootView, R.id.tv_past_medical_history_title);
        TextView tvPastMedicalHistory = find(rootView, R.id.tv_past_medical_history);
        TextView tvPresentMedicalHistoryTitle = find(rootView, R.id.tv_present_medical_history_title);
        TextView tvPresentMedicalHistory = find(rootView, R.id.tv_present_medical_history);
        TextView tvFourDiagnosticTitle = find(rootView, R.id.tv_four_diagnostic_title);
        TextView tvFourDiagnostic = find(rootView, R.id.tv_four_diagnostic);
        TextView tvDisposalOpinionTitle = find(rootView, R.id.tv_disposal_opinion_title);
        TextView tvDisposalOpinion = find(rootView, R.id.tv_disposal_opinion);
        TextView tvAssistCheckTitle = find(rootView, R.id.tv_assist_check_title);
        TextView tvAssistCheck = find(rootView, R.id.tv_assist_check);
        TextView tvWeightTitle = find(rootView, R.id.tv_weight_title);
        TextView tvWeight = find(rootView, R.id.tv_weight);
        TextView tvTemperatureTitle = find(rootView, R.id.tv_temperature_title);
        TextView tvTemperature = find(rootView, R.id.tv_temperature);
        TextView tvDiastolicPressureTitle = find(rootView, R.id.tv_diastolic_pressure_title);
        TextView tvDiastolicPressure = find(rootView, R.id.tv_diastolic_pressure);
        TextView tvSystolicPressureTitle = find(rootView, R.id.tv_systolic_pressure_title);
        TextView tvSystolicPressure = find(rootView, R.id.tv_systolic_pressure);
        TextView tvHeartRateTitle = find(rootView, R.id.tv_heart_rate_title);
        TextView tvHeartRate = find(rootView, R.id.tv_heart_rate);
        TextView tvBloodSugarTitle = find(rootView, R.id.tv_blood_sugar_title);
        TextView tvBloodSugar = find(rootView, R.id.tv_blood_sugar);
        RecyclerView rvImages = find(rootView, R.id.rv_images);
        LinearLayout llReportImg = find(rootView, R.id.ll_report_img);
        RecyclerView rvReportImgs = find(rootView, R.id.rv_report_imgs);
        ImageView ivDoctorSign = find(rootView, R.id.iv_doctor_sign);
        FrameLayout flBottomBtn = find(rootView, R.id.fl_bottom_btn);
        TextView tvReuse = find(rootView, R.id.tv_reuse);
        // The root is cast only at this point, after all forty-three lookups have passed, so a
        // missing view is reported ahead of a root that is not a LinearLayout.
        return new ActivityEmrDetailBinding((LinearLayout) rootView, titleBarView, llContentRoot, tvTitleRecipe, tvPatientName, tvPatientSex, tvPatientAge, tvDept, tvVisitType, tvVisitTime, tvDiseaseTimeTitle, tvDiseaseTime, tvClinicalDiagnosisTitle, tvClinicalDiagnosis, tvPrincipalActionTitle, tvPrincipalAction, tvPastMedicalHistoryTitle, tvPastMedicalHistory, tvPresentMedicalHistoryTitle, tvPresentMedicalHistory, tvFourDiagnosticTitle, tvFourDiagnostic, tvDisposalOpinionTitle, tvDisposalOpinion, tvAssistCheckTitle, tvAssistCheck, tvWeightTitle, tvWeight, tvTemperatureTitle, tvTemperature, tvDiastolicPressureTitle, tvDiastolicPressure, tvSystolicPressureTitle, tvSystolicPressure, tvHeartRateTitle, tvHeartRate, tvBloodSugarTitle, tvBloodSugar, rvImages, llReportImg, rvReportImgs, ivDoctorSign, flBottomBtn, tvReuse);
    }

    /**
     * find returns whatever view type the caller assigns it to. The cast is erased, so a view with
     * the right id but the wrong class throws ClassCastException at the assignment in bind. A
     * missing id throws NullPointerException here, and getResourceName turns the int into its full
     * resource name for the message.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
