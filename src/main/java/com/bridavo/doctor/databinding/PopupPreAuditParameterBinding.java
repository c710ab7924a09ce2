/*
 * Binds the popup_pre_audit_parameter layout: a CardView root holding fifteen TextViews, namely a
 * title, cancel and confirm, and six value/label pairs. bind resolves every view by ID in a fixed
 * order. It constructs the binding only when all fifteen are found, so every public field is
 * non-null once a binding exists. Both inflate overloads feed the inflated root into bind.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class PopupPreAuditParameterBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot, which returns CardView rather than the plain
     * View that the ViewBinding interface declares.
     */
    private final CardView rootView;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    /**
     * Each value field has a matching Label field right after it; the pairs cover crowd type,
     * drord type, insu type, insuplc type, matn stas and med type.
     */
    public final TextView tvCrowdType;
    public final TextView tvCrowdTypeLabel;
    public final TextView tvDrordType;
    public final TextView tvDrordTypeLabel;
    public final TextView tvInsuType;
    public final TextView tvInsuTypeLabel;
    public final TextView tvInsuplcType;
    public final TextView tvInsuplcTypeLabel;
    public final TextView tvMatnStas;
    public final TextView tvMatnStasLabel;
    public final TextView tvMedType;
    public final TextView tvMedTypeLabel;
    public final TextView tvTitle;

    /**
     * Parameters map in order to the fields: root, cancel, confirm, then each value view followed
     * by its label, then title. All fifteen views share the TextView type, so swapping two
     * arguments still compiles but binds the wrong views.
     */
    private PopupPreAuditParameterBinding(CardView cardView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15) {
        this.rootView = cardView;
        this.tvCancel = textView;
        this.tvConfirm = textView2;
        this.tvCrowdType = textView3;
        this.tvCrowdTypeLabel = textView4;
        this.tvDrordType = textView5;
        this.tvDrordTypeLabel = textView6;
        this.tvInsuType = textView7;
        this.tvInsuTypeLabel = textView8;
        this.tvInsuplcType = textView9;
        this.tvInsuplcTypeLabel = textView10;
        this.tvMatnStas = textView11;
        this.tvMatnStasLabel = textView12;
        this.tvMedType = textView13;
        this.tvMedTypeLabel = textView14;
        this.tvTitle = textView15;
    }

    /**
     * Each step first stores its ID in i and nests the next lookup inside a non-null check, so the
     * first null stops the search and i names that view in the exception. For example, a layout
     * lacking only tv_insu_type_label fails after seven successful lookups, with that ID in the
     * message.
     */
    public static PopupPreAuditParameterBinding bind(View view) {
        int i = R.id.tv_cancel;
        TextView textView = (TextView) view.findViewById(R.id.tv_cancel);
        if (textView != null) {
            i = R.id.tv_confirm;
            TextView textView2 = (TextView) view.findViewById(R.id.tv_confirm);
            if (textView2 != null) {
                i = R.id.tv_crowd_type;
                TextView textView3 = (TextView) view.findViewById(R.id.tv_crowd_type);
                if (textView3 != null) {
                    i = R.id.tv_crowd_type_label;
                    TextView textView4 = (TextView) view.findViewById(R.id.tv_crowd_type_label);
                    if (textView4 != null) {
                        i = R.id.tv_drord_type;
                        TextView textView5 = (TextView) view.findViewById(R.id.tv_drord_type);
                        if (textView5 != null) {
                            i = R.id.tv_drord_type_label;
                            TextView textView6 = (TextView) view.findViewById(R.id.tv_drord_type_label);
                            if (textView6 != null) {
                                i = R.id.tv_insu_type;
                                TextView textView7 = (TextView) view.findViewById(R.id.tv_insu_type);
                                if (textView7 != null) {
                                    i = R.id.tv_insu_type_label;
                                    TextView textView8 = (TextView) view.findViewById(R.id.tv_insu_type_label);
                                    if (textView8 != null) {
                                        i = R.id.tv_insuplc_type;
                                        TextView textView9 = (TextView) view.findViewById(R.id.tv_insuplc_type);
                                        if (textView9 != null) {
                                            i = R.id.tv_insuplc_type_label;
                                            TextView textView10 = (TextView) view.findViewById(R.id.tv_insuplc_type_label);
                                            if (textView10 != null) {
                                                i = R.id.tv_matn_stas;
                                                TextView textView11 = (TextView) view.findViewById(R.id.tv_matn_stas);
                                                if (textView11 != null) {
                                                    i = R.id.tv_matn_stas_label;
                                                    TextView textView12 = (TextView) view.findViewById(R.id.tv_matn_stas_label);
                                                    if (textView12 != null) {
                                                        i = R.id.tv_med_type;
                                                        TextView textView13 = (TextView) view.findViewById(R.id.tv_med_type);
                                                        if (textView13 != null) {
                                                            i = R.id.tv_med_type_label;
                                                            TextView textView14 = (TextView) view.findViewById(R.id.tv_med_type_label);
                                                            if (textView14 != null) {
                                                                i = R.id.tv_title;
                                                                TextView textView15 = (TextView) view.findViewById(R.id.tv_title);
                                                                if (textView15 != null) {
                                                                    // Reached only when all fifteen lookups succeed. The
                                                                    // cast to CardView happens here, after the lookups,
                                                                    // so a root of the wrong type passes every ID check
                                                                    // and then throws ClassCastException.
                                                                    return new PopupPreAuditParameterBinding((CardView) view, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15);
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
        // getResourceName turns the numeric ID back into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException if the ID is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PopupPreAuditParameterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * addToRoot true with a null viewGroup throws NullPointerException at addView. The view is
     * attached before bind runs, so a failing bind leaves it already added to the parent.
     */
    public static PopupPreAuditParameterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean addToRoot) {
        View inflate = layoutInflater.inflate(R.layout.popup_pre_audit_parameter, viewGroup, false);
        if (addToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same CardView object that was passed to bind or inflated, not a copy.
     */
    public CardView getRoot() {
        return this.rootView;
    }
}
