/*
 * Holds typed references to the views of the activity_platform_recipe_detail layout, so callers
 * reach them through fields instead of repeated id lookups. Both inflate paths inflate that
 * layout, optionally add it to a parent and pass the root to bind. bind looks up 35 child ids in a
 * fixed order and hands them to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming the first id not found, so an instance exists only when every view
 * was found. Nothing is reassigned after construction.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;
import com.bridavo.doctor.common.TitleBarView;
import com.bridavo.doctor.widget.DrawableCenterTextView;

/**
 * Meets the ViewBinding contract by returning the LinearLayout root from getRoot. The class is
 * final and has no public constructor, so bind, directly or through inflate, is the only way to
 * obtain an instance.
 */
public final class ActivityPlatformRecipeDetailBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy: the same view that bind searched, cast to LinearLayout. It is
     * kept private and exposed only through getRoot.
     */
    private final LinearLayout rootView;
    /**
     * Each public field from here down is set once by the constructor to the view bind found under
     * its matching id, for example btnRight from R.id.btn_right. Because bind rejects nulls, none
     * of these fields is null on an instance that bind returned.
     */
    public final TextView btnRight;
    public final TextView btnSetTop;
    public final LinearLayout llBottomBtn;
    /**
     * Declared as LinearLayoutCompat, not LinearLayout, so the element with id ll_btn_menu must be
     * that class or a subclass. Otherwise the cast in bind throws ClassCastException rather than
     * the missing-view exception.
     */
    public final LinearLayoutCompat llBtnMenu;
    /**
     * bind casts the view with id title_bar_view to this class, so the layout must use
     * TitleBarView or a subclass at that id.
     */
    public final TitleBarView titleBarView;
    public final TextView tvAdaptiveDisease;
    public final TextView tvAdaptiveDiseaseTitle;
    public final TextView tvAttending;
    public final TextView tvAttendingTitle;
    public final TextView tvCollect;
    /**
     * This is the only field typed as DrawableCenterTextView. If that element in the layout were
     * changed to a plain TextView, the cast in bind would fail.
     */
    public final DrawableCenterTextView tvCollectLarger;
    public final TextView tvContraindication;
    public final TextView tvContraindicationTitle;
    public final TextView tvDosage;
    public final TextView tvDosageFormName;
    public final TextView tvDosageTitle;
    public final TextView tvDrugs;
    public final TextView tvDrugsTitle;
    public final TextView tvIndication;
    public final TextView tvIndicationTitle;
    public final TextView tvIsSecret;
    public final TextView tvIsTop;
    public final TextView tvMedicationTime;
    public final TextView tvMedicationTimeTitle;
    public final TextView tvMedicineFreq;
    public final TextView tvMedicineFreqTitle;
    public final TextView tvMedicineUsage;
    public final TextView tvMedicineUsageTitle;
    public final TextView tvName;
    public final TextView tvNumber;
    public final TextView tvNumberTitle;
    public final TextView tvPlatformHint;
    public final TextView tvProcessMethod;
    public final TextView tvProcessMethodTitle;
    /**
     * Typed as plain View, so bind applies no cast for it and any view class under id v_btn_line
     * satisfies the binding; only its presence is checked.
     */
    public final View vBtnLine;

    /**
     * Private, so only bind can construct instances, and every argument it receives has passed the
     * null checks. The body assigns by parameter name, but bind passes 36 arguments by position
     * and most of them are TextView. Swapping two of them still compiles and silently wires a
     * field to the wrong view, so the argument order in bind must match this parameter list
     * whenever views are added or removed.
     */
    private ActivityPlatformRecipeDetailBinding(LinearLayout rootView, TextView btnRight, TextView btnSetTop, LinearLayout llBottomBtn, LinearLayoutCompat llBtnMenu, TitleBarView titleBarView, TextView tvAdaptiveDisease, TextView tvAdaptiveDiseaseTitle, TextView tvAttending, TextView tvAttendingTitle, TextView tvCollect, DrawableCenterTextView tvCollectLarger, TextView tvContraindication, TextView tvContraindicationTitle, TextView tvDosage, TextView tvDosageFormName, TextView tvDosageTitle, TextView tvDrugs, TextView tvDrugsTitle, TextView tvIndication, TextView tvIndicationTitle, TextView tvIsSecret, TextView tvIsTop, TextView tvMedicationTime, TextView tvMedicationTimeTitle, TextView tvMedicineFreq, TextView tvMedicineFreqTitle, TextView tvMedicineUsage, TextView tvMedicineUsageTitle, TextView tvName, TextView tvNumber, TextView tvNumberTitle, TextView tvPlatformHint, TextView tvProcessMethod, TextView tvProcessMethodTitle, View vBtnLine) {
        this.rootView = rootView;
        this.btnRight = btnRight;
        this.btnSetTop = btnSetTop;
        this.llBottomBtn = llBottomBtn;
        this.llBtnMenu = llBtnMenu;
        this.titleBarView = titleBarView;
        this.tvAdaptiveDisease = tvAdaptiveDisease;
        this.tvAdaptiveDiseaseTitle = tvAdaptiveDiseaseTitle;
        this.tvAttending = tvAttending;
        this.tvAttendingTitle = tvAttendingTitle;
        this.tvCollect = tvCollect;
        this.tvCollectLarger = tvCollectLarger;
        this.tvContraindication = tvContraindication;
        this.tvContraindicationTitle = tvContraindicationTitle;
        this.tvDosage = tvDosage;
        this.tvDosageFormName = tvDosageFormName;
        this.tvDosageTitle = tvDosageTitle;
        this.tvDrugs = tvDrugs;
        this.tvDrugsTitle = tvDrugsTitle;
        this.tvIndication = tvIndication;
        this.tvIndicationTitle = tvIndicationTitle;
        this.tvIsSecret = tvIsSecret;
        this.tvIsTop = tvIsTop;
        this.tvMedicationTime = tvMedicationTime;
        this.tvMedicationTimeTitle = tvMedicationTimeTitle;
        this.tvMedicineFreq = tvMedicineFreq;
        this.tvMedicineFreqTitle = tvMedicineFreqTitle;
        this.tvMedicineUsage = tvMedicineUsage;
        this.tvMedicineUsageTitle = tvMedicineUsageTitle;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvNumberTitle = tvNumberTitle;
        this.tvPlatformHint = tvPlatformHint;
        this.tvProcessMethod = tvProcessMethod;
        this.tvProcessMethodTitle = tvProcessMethodTitle;
        this.vBtnLine = vBtnLine;
    }

    /**
     * Returns the root stored at construction. The return type narrows ViewBinding's View to
     * LinearLayout, so callers can use LinearLayout methods without a cast.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the layout attributes on the XML root are not resolved against
     * any container. Use the three-argument form when the eventual parent is known.
     */
    public static ActivityPlatformRecipeDetailBinding inflate(LayoutInflater layoutInflater) {
        // The parent is null here, but attachToParent is false, so addView is never called on it.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. When a parent is given, the inflater uses it to
     * build the root's layout parameters even though attaching is done separately.
     */
    public static ActivityPlatformRecipeDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the inflated root, and bind would then search and cast the wrong view.
        // Attaching by hand below keeps the inflated root as the bound view.
        View inflate = layoutInflater.inflate(R.layout.activity_platform_recipe_detail, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null because addView is called on it
        // directly. Attaching does not affect bind, which searches only the inflated root and its
        // descendants.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind gets the inflated root in both branches, so its checks are the same either way. If
        // an id is not found, the exception is thrown after the view has already been added to the
        // parent.
        return bind(inflate);
    }

    /**
     * Checks and wraps an already inflated hierarchy. Lookups are nested, so each one runs only
     * after all earlier ones succeeded, and the innermost block builds and returns the binding.
     * Any null drops out of every enclosing if to the single throw at the end, with missingId
     * still naming the id that failed. The view passed in must be a LinearLayout root holding all
     * 35 ids.
     */
    public static ActivityPlatformRecipeDetailBinding bind(View view) {
        // id of the view currently looked up, reported if it is missing
        int missingId = R.id.btn_right;
        // findViewById checks the view itself and then its descendants, and returns null when
        // nothing matches. A null result casts without error and is caught by the check below. A
        // view of the wrong class under this id throws ClassCastException before the check.
        TextView btnRight = (TextView) view.findViewById(R.id.btn_right);
        if (btnRight != null) {
            // missingId is advanced before each lookup, not after it. That way, when a lookup
            // returns null, missingId already holds that lookup's id for the message.
            missingId = R.id.btn_set_top;
            TextView btnSetTop = (TextView) view.findViewById(R.id.btn_set_top);
            if (btnSetTop != null) {
                missingId = R.id.ll_bottom_btn;
                LinearLayout llBottomBtn = (LinearLayout) view.findViewById(R.id.ll_bottom_btn);
                if (llBottomBtn != null) {
                    missingId = R.id.ll_btn_menu;
                    LinearLayoutCompat llBtnMenu = (LinearLayoutCompat) view.findViewById(R.id.ll_btn_menu);
                    if (llBtnMenu != null) {
                        missingId = R.id.title_bar_view;
                        TitleBarView titleBarView = (TitleBarView) view.findViewById(R.id.title_bar_view);
                        if (titleBarView != null) {
                            missingId = R.id.tv_adaptive_disease;
                            TextView tvAdaptiveDisease = (TextView) view.findViewById(R.id.tv_adaptive_disease);
                            if (tvAdaptiveDisease != null) {
                                missingId = R.id.tv_adaptive_disease_title;
                                TextView tvAdaptiveDiseaseTitle = (TextView) view.findViewById(R.id.tv_adaptive_disease_title);
                                if (tvAdaptiveDiseaseTitle != null) {
                                    missingId = R.id.tv_attending;
                                    TextView tvAttending = (TextView) view.findViewById(R.id.tv_attending);
                                    if (tvAttending != null) {
                                        missingId = R.id.tv_attending_title;
                                        TextView tvAttendingTitle = (TextView) view.findViewById(R.id.tv_attending_title);
                                        if (tvAttendingTitle != null) {
                                            missingId = R.id.tv_collect;
                                            TextView tvCollect = (TextView) view.findViewById(R.id.tv_collect);
                                            if (tvCollect != null) {
                                                missingId = R.id.tv_collect_larger;
                                                DrawableCenterTextView tvCollectLarger = (DrawableCenterTextView) view.findViewById(R.id.tv_collect_larger);
                                                if (tvCollectLarger != null) {
                                                    missingId = R.id.tv_contraindication;
                                                    TextView tvContraindication = (TextView) view.findViewById(R.id.tv_contraindication);
                                                    if (tvContraindication != null) {
                                                        missingId = R.id.tv_contraindication_title;
                                                        TextView tvContraindicationTitle = (TextView) view.findViewById(R.id.tv_contraindication_title);
                                                        if (tvContraindicationTitle != null) {
                                                            missingId = R.id.tv_dosage;
                                                            TextView tvDosage = (TextView) view.findViewById(R.id.tv_dosage);
                                                            if (tvDosage != null) {
                                                                missingId = R.id.tv_dosageForm_name;
                                                                TextView tvDosageFormName = (TextView) view.findViewById(R.id.tv_dosageForm_name);
                                                                if (tvDosageFormName != null) {
                                                                    missingId = R.id.tv_dosage_title;
                                                                    TextView tvDosageTitle = (TextView) view.findViewById(R.id.tv_dosage_title);
                                                                    if (tvDosageTitle != null) {
                                                                        missingId = R.id.tv_drugs;
                                                                        TextView tvDrugs = (TextView) view.findViewById(R.id.tv_drugs);
                                                                        if (tvDrugs != null) {
                                                                            missingId = R.id.tv_drugs_title;
                                                                            TextView tvDrugsTitle = (TextView) view.findViewById(R.id.tv_drugs_title);
                                                                            if (tvDrugsTitle != null) {
                                                                                missingId = R.id.tv_indication;
                                                                                TextView tvIndication = (TextView) view.findViewById(R.id.tv_indication);
                                                                                if (tvIndication != null) {
                                                                                    missingId = R.id.tv_indication_title;
                                                                                    TextView tvIndicationTitle = (TextView) view.findViewById(R.id.tv_indication_title);
                                                                                    if (tvIndicationTitle != null) {
                                                                                        missingId = R.id.tv_is_secret;
                                                                                        TextView tvIsSecret = (TextView) view.findViewById(R.id.tv_is_secret);
                                                                                        if (tvIsSecret != null) {
                                                                                            missingId = R.id.tv_is_top;
                                                                                            TextView tvIsTop = (TextView) view.findViewById(R.id.tv_is_top);
                                                                                            if (tvIsTop != null) {
                                                                                                missingId = R.id.tv_medicationTime;
                                                                                                TextView tvMedicationTime = (TextView) view.findViewById(R.id.tv_medicationTime);
                                                                                                if (tvMedicationTime != null) {
                                                                                                    missingId = R.id.tv_medicationTime_title;
                                                                                                    TextView tvMedicationTimeTitle = (TextView) view.findViewById(R.id.tv_medicationTime_title);
                                                                                                    if (tvMedicationTimeTitle != null) {
                                                                                                        missingId = R.id.tv_medicineFreq;
                                                                                                        TextView tvMedicineFreq = (TextView) view.findViewById(R.id.tv_medicineFreq);
                                                                                                        if (tvMedicineFreq != null) {
                                                                                                            missingId = R.id.tv_medicineFreq_title;
                                                                                                            TextView tvMedicineFreqTitle = (TextView) view.findViewById(R.id.tv_medicineFreq_title);
                                                                                                            if (tvMedicineFreqTitle != null) {
                                                                                                                missingId = R.id.tv_medicineUsage;
                                                                                                                TextView tvMedicineUsage = (TextView) view.findViewById(R.id.tv_medicineUsage);
                                                                                                                if (tvMedicineUsage != null) {
                                                                                                                    missingId = R.id.tv_medicineUsage_title;
                                                                                                                    TextView tvMedicineUsageTitle = (TextView) view.findViewById(R.id.tv_medicineUsage_title);
                                                                                                                    if (tvMedicineUsageTitle != null) {
                                                                                                                        missingId = R.id.tv_name;
                                                                                                                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                                                                                                                        if (tvName != null) {
                                                                                                                            missingId = R.id.tv_number;
                                                                                                                            TextView tvNumber = (TextView) view.findViewById(R.id.tv_number);
                                                                                                                            if (tvNumber != null) {
                                                                                                                                missingId = R.id.tv_number_title;
                                                                                                                                TextView tvNumberTitle = (TextView) view.findViewById(R.id.tv_number_title);
                                                                                                                                if (tvNumberTitle != null) {
                                                                                                                                    missingId = R.id.tv_platform_hint;
                                                                                                                                    TextView tvPlatformHint = (TextView) view.findViewById(R.id.tv_platform_hint);
                                                                                                                                    if (tvPlatformHint != null) {
                                                                                                                                        missingId = R.id.tv_process_method;
                                                                                                                                        TextView tvProcessMethod = (TextView) view.findViewById(R.id.tv_process_method);
                                                                                                                                        if (tvProcessMethod != null) {
                                                                                                                                            missingId = R.id.tv_process_method_title;
                                                                                                                                            TextView tvProcessMethodTitle = (TextView) view.findViewById(R.id.tv_process_method_title);
                                                                                                                                            if (tvProcessMethodTitle != null) {
                                                                                                                                                missingId = R.id.v_btn_line;
                                                                                                                                                // This is the last required view. Once it is found,
                                                                                                                                                // every earlier lookup has succeeded, so the
                                                                                                                                                // constructor below receives only non-null
                                                                                                                                                // arguments.
                                                                                                                                                View vBtnLine = view.findViewById(R.id.v_btn_line);
                                                                                                                                                if (vBtnLine != null) {
                                                                                                                                                    // The root is cast to LinearLayout only here, after
                                                                                                                                                    // all children were found. A root of another class
                                                                                                                                                    // that holds every id therefore fails with
                                                                                                                                                    // ClassCastException at this point, not with the
                                                                                                                                                    // missing-view message.
                                                                                                                                                    ActivityPlatformRecipeDetailBinding activityPlatformRecipeDetailBinding = new ActivityPlatformRecipeDetailBinding((LinearLayout) view, btnRight, btnSetTop, llBottomBtn, llBtnMenu, titleBarView, tvAdaptiveDisease, tvAdaptiveDiseaseTitle, tvAttending, tvAttendingTitle, tvCollect, tvCollectLarger, tvContraindication, tvContraindicationTitle, tvDosage, tvDosageFormName, tvDosageTitle, tvDrugs, tvDrugsTitle, tvIndication, tvIndicationTitle, tvIsSecret, tvIsTop, tvMedicationTime, tvMedicationTimeTitle, tvMedicineFreq, tvMedicineFreqTitle, tvMedicineUsage, tvMedicineUsageTitle, tvName, tvNumber, tvNumberTitle, tvPlatformHint, tvProcessMethod, tvProcessMethodTitle, vBtnLine);
                                                                                                                                                    return activityPlatformRecipeDetailBinding;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Example: if btn_right, btn_set_top and
        // ll_bottom_btn are found but ll_btn_menu is not, missingId was last set to
        // R.id.ll_btn_menu. The message then ends with that id's full name from getResourceName,
        // in the package:type/entry form ending in id/ll_btn_menu. Only the first id not found in
        // lookup order is reported, even if later ones are absent too.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
