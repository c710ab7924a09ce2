/*
 * Binds the title bar and three row/DotView pairs of fragment_message. inflate creates the tree
 * and passes the root to bind. bind fetches all seven ids in order through find, and the first
 * absent id throws a NullPointerException naming it. Callers therefore get either a complete
 * holder or none.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.bridavo.doctor.widget.DotView;
import com.example.sodoctor.R;

/** Holds the views of R.layout.fragment_message. */
public final class FragmentMessageBinding implements ViewBinding {
    /**
     * Narrowed to LinearLayout. bind casts the root only after every lookup has succeeded.
     */
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final LinearLayout llWenZhen;
    public final DotView dotWenZhen;
    public final LinearLayout llGuaHao;
    public final DotView dotGuaHao;
    public final LinearLayout llDrugsDelivery;
    public final DotView dotDrugsDelivery;

    private FragmentMessageBinding(LinearLayout rootView, TitleBarView titleBarView, LinearLayout llWenZhen, DotView dotWenZhen, LinearLayout llGuaHao, DotView dotGuaHao, LinearLayout llDrugsDelivery, DotView dotDrugsDelivery) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.llWenZhen = llWenZhen;
        this.dotWenZhen = dotWenZhen;
        this.llGuaHao = llGuaHao;
        this.dotGuaHao = dotGuaHao;
        this.llDrugsDelivery = llDrugsDelivery;
        this.dotDrugsDelivery = dotDrugsDelivery;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches: a parent only lends layout params. Attaching happens below
        // when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static FragmentMessageBinding bind(View rootView) {
        TitleBarView titleBarView = find(rootView, R.id.title_bar_view);
        LinearLayout llWenZhen = find(rootView, R.id.ll_wen_zhen);
        // Each DotView is searched from the root, not from its row, so it need only lie somewhere
        // under rootView. If an id occurs twice, findViewById returns the first match it meets.
        DotView dotWenZhen = find(rootView, R.id.dot_wen_zhen);
        LinearLayout llGuaHao = find(rootView, R.id.ll_gua_hao);
        DotView dotGuaHao = find(rootView, R.id.dot_gua_hao);
        LinearLayout llDrugsDelivery = find(rootView, R.id.ll_drugs_delivery);
        DotView dotDrugsDelivery = find(rootView, R.id.dot_drugs_delivery);
        return new FragmentMessageBinding((LinearLayout) rootView, titleBarView, llWenZhen, dotWenZhen, llGuaHao, dotGuaHao, llDrugsDelivery, dotDrugsDelivery);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // The unchecked cast means a view of another class fails with ClassCastException at the
        // caller's assignment, not inside find.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
