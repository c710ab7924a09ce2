/*
 * Binds the views of the activity_insurance_information_inquiry layout to typed fields, so callers
 * can reach them without their own findViewById calls. Control runs from inflate to bind. inflate
 * builds the view tree and can add it to a parent, then bind looks up 33 views by ID under the
 * root and stops at the first one that is absent. On success it wraps the root, a nested
 * empty-state binding, one RecyclerView, one TitleBarView and 30 TextViews in one object whose
 * fields never change. On failure it throws with the resource name of the missing ID, and the
 * instance keeps no other state.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;
import com.bridavo.doctor.common.TitleBarView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * non-null once built, so a caller can keep the binding for as long as its views live without
 * checking again.
 */
public final class ActivityInsuranceInformationInquiryBinding implements ViewBinding {

    /**
     * The root is kept private and typed as LinearLayout. bind casts the passed root to that type,
     * so a layout whose top element is some other class fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * This is a nested binding rather than a View. The included layout's own views are reached
     * through it, and it is built from the view found under R.id.include_empty.
     */
    @NonNull
    public final LayoutEmptyBinding includeEmpty;

    /**
     * Only the reference is held here. No adapter or layout manager is set in this class, so the
     * caller has to attach them before the list shows any rows.
     */
    @NonNull
    public final RecyclerView rvMzdbjbs;

    @NonNull
    public final TitleBarView titleBarView;

    /**
     * The TextViews mostly come in pairs: a value field and a field of the same stem ending in
     * Title. There are 14 such pairs. tvMgbzsmTitle and tvMzdbjbsTitle have no TextView partner of
     * the same stem.
     */
    @NonNull
    public final TextView tvCbjgmc;

    @NonNull
    public final TextView tvCbjgmcTitle;

    @NonNull
    public final TextView tvCbzt;

    @NonNull
    public final TextView tvCbztTitle;

    @NonNull
    public final TextView tvDqsfsm;

    @NonNull
    public final TextView tvDqsfsmTitle;

    @NonNull
    public final TextView tvDwmc;

    @NonNull
    public final TextView tvDwmcTitle;

    @NonNull
    public final TextView tvDwxz;

    @NonNull
    public final TextView tvDwxzTitle;

    @NonNull
    public final TextView tvMgbzsmTitle;

    @NonNull
    public final TextView tvMzdbBz;

    @NonNull
    public final TextView tvMzdbBzTitle;

    @NonNull
    public final TextView tvMzdbjbsTitle;

    @NonNull
    public final TextView tvMzddbz;

    @NonNull
    public final TextView tvMzddbzTitle;

    @NonNull
    public final TextView tvMzddsm;

    @NonNull
    public final TextView tvMzddsmTitle;

    @NonNull
    public final TextView tvPatientIdCard;

    @NonNull
    public final TextView tvPatientIdCardTitle;

    @NonNull
    public final TextView tvPatientName;

    @NonNull
    public final TextView tvPatientNameTitle;

    @NonNull
    public final TextView tvPatientSex;

    @NonNull
    public final TextView tvPatientSexTitle;

    @NonNull
    public final TextView tvRqlb;

    @NonNull
    public final TextView tvRqlbTitle;

    @NonNull
    public final TextView tvYdbz;

    @NonNull
    public final TextView tvYdbzTitle;

    @NonNull
    public final TextView tvZfbz;

    @NonNull
    public final TextView tvZfbzTitle;

    /**
     * Arguments must arrive in the order bind passes them. Thirty of them share the TextView type,
     * so swapping two still compiles but leaves each field pointing at the other's view.
     */
    private ActivityInsuranceInformationInquiryBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutEmptyBinding includeEmpty, @NonNull RecyclerView rvMzdbjbs,
            @NonNull TitleBarView titleBarView, @NonNull TextView tvCbjgmc,
            @NonNull TextView tvCbjgmcTitle, @NonNull TextView tvCbzt, @NonNull TextView tvCbztTitle,
            @NonNull TextView tvDqsfsm, @NonNull TextView tvDqsfsmTitle, @NonNull TextView tvDwmc,
            @NonNull TextView tvDwmcTitle, @NonNull TextView tvDwxz, @NonNull TextView tvDwxzTitle,
            @NonNull TextView tvMgbzsmTitle, @NonNull TextView tvMzdbBz,
            @NonNull TextView tvMzdbBzTitle, @NonNull TextView tvMzdbjbsTitle,
            @NonNull TextView tvMzddbz, @NonNull TextView tvMzddbzTitle, @NonNull TextView tvMzddsm,
            @NonNull TextView tvMzddsmTitle, @NonNull TextView tvPatientIdCard,
            @NonNull TextView tvPatientIdCardTitle, @NonNull TextView tvPatientName,
            @NonNull TextView tvPatientNameTitle, @NonNull TextView tvPatientSex,
            @NonNull TextView tvPatientSexTitle, @NonNull TextView tvRqlb,
            @NonNull TextView tvRqlbTitle, @NonNull TextView tvYdbz,
            @NonNull TextView tvYdbzTitle, @NonNull TextView tvZfbz,
            @NonNull TextView tvZfbzTitle) {
        // These are plain assignments. No view is changed here, so text, visibility and the like
        // stay as inflation left them until a caller sets them.
        this.rootView = rootView;
        this.includeEmpty = includeEmpty;
        this.rvMzdbjbs = rvMzdbjbs;
        this.titleBarView = titleBarView;
        this.tvCbjgmc = tvCbjgmc;
        this.tvCbjgmcTitle = tvCbjgmcTitle;
        this.tvCbzt = tvCbzt;
        this.tvCbztTitle = tvCbztTitle;
        this.tvDqsfsm = tvDqsfsm;
        this.tvDqsfsmTitle = tvDqsfsmTitle;
        this.tvDwmc = tvDwmc;
        this.tvDwmcTitle = tvDwmcTitle;
        this.tvDwxz = tvDwxz;
        this.tvDwxzTitle = tvDwxzTitle;
        this.tvMgbzsmTitle = tvMgbzsmTitle;
        this.tvMzdbBz = tvMzdbBz;
        this.tvMzdbBzTitle = tvMzdbBzTitle;
        this.tvMzdbjbsTitle = tvMzdbjbsTitle;
        this.tvMzddbz = tvMzddbz;
        this.tvMzddbzTitle = tvMzddbzTitle;
        this.tvMzddsm = tvMzddsm;
        this.tvMzddsmTitle = tvMzddsmTitle;
        this.tvPatientIdCard = tvPatientIdCard;
        this.tvPatientIdCardTitle = tvPatientIdCardTitle;
        this.tvPatientName = tvPatientName;
        this.tvPatientNameTitle = tvPatientNameTitle;
        this.tvPatientSex = tvPatientSex;
        this.tvPatientSexTitle = tvPatientSexTitle;
        this.tvRqlb = tvRqlb;
        this.tvRqlbTitle = tvRqlbTitle;
        this.tvYdbz = tvYdbz;
        this.tvYdbzTitle = tvYdbzTitle;
        this.tvZfbz = tvZfbz;
        this.tvZfbzTitle = tvZfbzTitle;
    }

    /**
     * Returns the same view bind received, typed as LinearLayout, so callers can hand it straight
     * to setContentView or add it to a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent. Without a parent the inflater cannot build layout params for the
     * root, so its XML layout attributes wait until it is added somewhere.
     */
    @NonNull
    public static ActivityInsuranceInformationInquiryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and then binds. If attachToParent is true, parent must be non-null, since addView
     * is called on it directly.
     */
    @NonNull
    public static ActivityInsuranceInformationInquiryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build the root's layout params from it.
        // attachToRoot is fixed at false and attaching is done by hand below, so this call returns
        // the inflated root itself, not the parent.
        View root = inflater.inflate(R.layout.activity_insurance_information_inquiry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If an ID is missing, the exception is thrown while the new
        // root is already inside parent.
        return bind(root);
    }

    /**
     * Resolves each required view under rootView in a fixed order and returns after one full pass.
     * Any absent view ends the search at once, so only the first missing ID is reported even when
     * several are absent.
     */
    @NonNull
    public static ActivityInsuranceInformationInquiryBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // The labeled block lets a failed lookup jump to the error path with a plain break, which
        // skips the constructor call. The code after the block runs only through such a break,
        // because the return sits inside it.
        missingId: {
            id = R.id.include_empty;
            View includeEmpty = rootView.findViewById(id);
            if (includeEmpty == null) {
                break missingId;
            }
            // The included view goes through its own bind call at this point. Any exception from
            // that call propagates before the remaining 32 lookups run.
            LayoutEmptyBinding binding_includeEmpty = LayoutEmptyBinding.bind(includeEmpty);

            // The lookups do not depend on each other. Their order only decides which ID gets
            // named when more than one is missing.
            id = R.id.rv_mzdbjbs;
            RecyclerView rvMzdbjbs = rootView.findViewById(id);
            if (rvMzdbjbs == null) {
                break missingId;
            }

            id = R.id.title_bar_view;
            TitleBarView titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }

            id = R.id.tv_cbjgmc;
            TextView tvCbjgmc = rootView.findViewById(id);
            if (tvCbjgmc == null) {
                break missingId;
            }

            id = R.id.tv_cbjgmc_title;
            TextView tvCbjgmcTitle = rootView.findViewById(id);
            if (tvCbjgmcTitle == null) {
                break missingId;
            }

            id = R.id.tv_cbzt;
            TextView tvCbzt = rootView.findViewById(id);
            if (tvCbzt == null) {
                break missingId;
            }

            id = R.id.tv_cbzt_title;
            TextView tvCbztTitle = rootView.findViewById(id);
            if (tvCbztTitle == null) {
                break missingId;
            }

            id = R.id.tv_dqsfsm;
            TextView tvDqsfsm = rootView.findViewById(id);
            if (tvDqsfsm == null) {
                break missingId;
            }

            id = R.id.tv_dqsfsm_title;
            TextView tvDqsfsmTitle = rootView.findViewById(id);
            if (tvDqsfsmTitle == null) {
                break missingId;
            }

            id = R.id.tv_dwmc;
            TextView tvDwmc = rootView.findViewById(id);
            if (tvDwmc == null) {
                break missingId;
            }

            id = R.id.tv_dwmc_title;
            TextView tvDwmcTitle = rootView.findViewById(id);
            if (tvDwmcTitle == null) {
                break missingId;
            }

            id = R.id.tv_dwxz;
            TextView tvDwxz = rootView.findViewById(id);
            if (tvDwxz == null) {
                break missingId;
            }

            id = R.id.tv_dwxz_title;
            TextView tvDwxzTitle = rootView.findViewById(id);
            if (tvDwxzTitle == null) {
                break missingId;
            }

            id = R.id.tv_mgbzsm_title;
            TextView tvMgbzsmTitle = rootView.findViewById(id);
            if (tvMgbzsmTitle == null) {
                break missingId;
            }

            id = R.id.tv_mzdb_bz;
            TextView tvMzdbBz = rootView.findViewById(id);
            if (tvMzdbBz == null) {
                break missingId;
            }

            id = R.id.tv_mzdb_bz_title;
            TextView tvMzdbBzTitle = rootView.findViewById(id);
            if (tvMzdbBzTitle == null) {
                break missingId;
            }

            id = R.id.tv_mzdbjbs_title;
            TextView tvMzdbjbsTitle = rootView.findViewById(id);
            if (tvMzdbjbsTitle == null) {
                break missingId;
            }

            id = R.id.tv_mzddbz;
            TextView tvMzddbz = rootView.findViewById(id);
            if (tvMzddbz == null) {
                break missingId;
            }

            id = R.id.tv_mzddbz_title;
            TextView tvMzddbzTitle = rootView.findViewById(id);
            if (tvMzddbzTitle == null) {
                break missingId;
            }

            id = R.id.tv_mzddsm;
            TextView tvMzddsm = rootView.findViewById(id);
            if (tvMzddsm == null) {
                break missingId;
            }

            id = R.id.tv_mzddsm_title;
            TextView tvMzddsmTitle = rootView.findViewById(id);
            if (tvMzddsmTitle == null) {
                break missingId;
            }

            id = R.id.tv_patient_id_card;
            TextView tvPatientIdCard = rootView.findViewById(id);
            if (tvPatientIdCard == null) {
                break missingId;
            }

            id = R.id.tv_patient_id_card_title;
            TextView tvPatientIdCardTitle = rootView.findViewById(id);
            if (tvPatientIdCardTitle == null) {
                break missingId;
            }

            id = R.id.tv_patient_name;
            TextView tvPatientName = rootView.findViewById(id);
            if (tvPatientName == null) {
                break missingId;
            }

            id = R.id.tv_patient_name_title;
            TextView tvPatientNameTitle = rootView.findViewById(id);
            if (tvPatientNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_patient_sex;
            TextView tvPatientSex = rootView.findViewById(id);
            if (tvPatientSex == null) {
                break missingId;
            }

            id = R.id.tv_patient_sex_title;
            TextView tvPatientSexTitle = rootView.findViewById(id);
            if (tvPatientSexTitle == null) {
                break missingId;
            }

            id = R.id.tv_rqlb;
            TextView tvRqlb = rootView.findViewById(id);
            if (tvRqlb == null) {
                break missingId;
            }

            id = R.id.tv_rqlb_title;
            TextView tvRqlbTitle = rootView.findViewById(id);
            if (tvRqlbTitle == null) {
                break missingId;
            }

            id = R.id.tv_ydbz;
            TextView tvYdbz = rootView.findViewById(id);
            if (tvYdbz == null) {
                break missingId;
            }

            id = R.id.tv_ydbz_title;
            TextView tvYdbzTitle = rootView.findViewById(id);
            if (tvYdbzTitle == null) {
                break missingId;
            }

            id = R.id.tv_zfbz;
            TextView tvZfbz = rootView.findViewById(id);
            if (tvZfbz == null) {
                break missingId;
            }

            id = R.id.tv_zfbz_title;
            TextView tvZfbzTitle = rootView.findViewById(id);
            if (tvZfbzTitle == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all 33 lookups succeed. A root of
            // another type that also lacks a view therefore reports the missing ID, not a
            // ClassCastException.
            return new ActivityInsuranceInformationInquiryBinding((LinearLayout) rootView,
                    binding_includeEmpty, rvMzdbjbs, titleBarView, tvCbjgmc, tvCbjgmcTitle, tvCbzt,
                    tvCbztTitle, tvDqsfsm, tvDqsfsmTitle, tvDwmc, tvDwmcTitle, tvDwxz, tvDwxzTitle,
                    tvMgbzsmTitle, tvMzdbBz, tvMzdbBzTitle, tvMzdbjbsTitle, tvMzddbz, tvMzddbzTitle,
                    tvMzddsm, tvMzddsmTitle, tvPatientIdCard, tvPatientIdCardTitle, tvPatientName,
                    tvPatientNameTitle, tvPatientSex, tvPatientSexTitle, tvRqlb, tvRqlbTitle, tvYdbz,
                    tvYdbzTitle, tvZfbz, tvZfbzTitle);
        }
        // Turns the int ID of the failed lookup back into its resource name. For example, if every
        // view up to tv_cbjgmc_title is found but tv_cbzt is not, id still holds R.id.tv_cbzt
        // here, and the name comes back in the package:id/tv_cbzt form.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, which keeps the @NonNull return type true.
        // A caller never receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
