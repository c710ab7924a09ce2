/*
 * Wraps the twenty-one views of fragment_mine, whose root is a FrameLayout rather than the
 * LinearLayout of the other screens here. inflate creates the tree and hands the root to bind.
 * bind fetches each id through find in field order, and the first absent id stops binding with a
 * NullPointerException naming it. Only after all lookups succeed is the root cast and the holder
 * built. Every field is final, so a holder always refers to the one tree it was bound to.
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
import com.bridavo.doctor.widget.ScrollStateNestedScrollView;
import com.example.sodoctor.R;

/** Holds the views of R.layout.fragment_mine. */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * getRoot returns this as a FrameLayout. Because bind casts last, a root of another type fails
     * with ClassCastException only after all lookups.
     */
    private final FrameLayout rootView;
    /**
     * findViewById checks the view itself before its children. If the root itself carries fl_root,
     * this field and rootView are the same object.
     */
    public final FrameLayout flRoot;
    public final ImageView ivTopBg;
    public final TitleBarView titleBarView;
    public final ScrollStateNestedScrollView scrollViewMine;
    public final LinearLayout rlUserInfo;
    public final ImageView ivHeadIcon;
    public final TextView txtName;
    public final TextView txtDocLevel;
    public final TextView tvSanjia;
    public final TextView tvDoctorOrz;
    public final LinearLayout llWallet;
    public final TextView tvMyWallet;
    public final TextView tvMyWalletCount;
    public final TextView tvGuahao;
    public final TextView tvDiagnosis;
    public final TextView tvFastRecipe;
    public final TextView tvReserve;
    public final TextView tvService;
    public final RecyclerView rvMineMenu;
    public final RecyclerView rvMineMenuOther;
    public final TextView tvKefuPhone;

    /**
     * Twenty-one views go in by position, and many are TextView. Two swapped arguments would
     * compile and bind the wrong views, so keep this order aligned with the call in bind.
     */
    private FragmentMineBinding(FrameLayout rootView, FrameLayout flRoot, ImageView ivTopBg, TitleBarView titleBarView, ScrollStateNestedScrollView scrollViewMine, LinearLayout rlUserInfo, ImageView ivHeadIcon, TextView txtName, TextView txtDocLevel, TextView tvSanjia, TextView tvDoctorOrz, LinearLayout llWallet, TextView tvMyWallet, TextView tvMyWalletCount, TextView tvGuahao, TextView tvDiagnosis, TextView tvFastRecipe, TextView tvReserve, TextView tvService, RecyclerView rvMineMenu, RecyclerView rvMineMenuOther, TextView tvKefuPhone) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.ivTopBg = ivTopBg;
        this.titleBarView = titleBarView;
        this.scrollViewMine = scrollViewMine;
        this.rlUserInfo = rlUserInfo;
        this.ivHeadIcon = ivHeadIcon;
        this.txtName = txtName;
        this.txtDocLevel = txtDocLevel;
        this.tvSanjia = tvSanjia;
        this.tvDoctorOrz = tvDoctorOrz;
        this.llWallet = llWallet;
        this.tvMyWallet = tvMyWallet;
        this.tvMyWalletCount = tvMyWalletCount;
        this.tvGuahao = tvGuahao;
        this.tvDiagnosis = tvDiagnosis;
        this.tvFastRecipe = tvFastRecipe;
        this.tvReserve = tvReserve;
        this.tvService = tvService;
        this.rvMineMenu = rvMineMenu;
        this.rvMineMenuOther = rvMineMenuOther;
        this.tvKefuPhone = tvKefuPhone;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches: a given parent only supplies layout params, and the next
        // lines attach the root when asked.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static FragmentMineBinding bind(View rootView) {
        FrameLayout flRoot = find(rootView, R.id.fl_root);
        ImageView ivTopBg = find(rootView, R.id.iv_top_bg);
        TitleBarView titleBarView = find(rootView, R.id.title_bar_view);
        // The cast to the custom scroll view type happens at this assignment. If the layout holds
        // a plain view under scroll_view_mine, the ClassCastException is thrown here rather than
        // in find.
        ScrollStateNestedScrollView scrollViewMine = find(rootView, R.id.scroll_view_mine);
        LinearLayout rlUserInfo = find(rootView, R.id.rl_user_info);
        ImageView ivHeadIcon = find(rootView, R.id.iv_head_icon);
        TextView txtName = find(rootView, R.id.txt_name);
        TextView txtDocLevel = find(rootView, R.id.txt_doc_level);
        TextView tvSanjia = find(rootView, R.id.tv_sanjia);
        TextView tvDoctorOrz = find(rootView, R.id.tv_doctor_orz);
        LinearLayout llWallet = find(rootView, R.id.ll_wallet);
        TextView tvMyWallet = find(rootView, R.id.tv_my_wallet);
        TextView tvMyWalletCount = find(rootView, R.id.tv_my_wallet_count);
        TextView tvGuahao = find(rootView, R.id.tv_guahao);
        TextView tvDiagnosis = find(rootView, R.id.tv_diagnosis);
        TextView tvFastRecipe = find(rootView, R.id.tv_fast_recipe);
        TextView tvReserve = find(rootView, R.id.tv_reserve);
        TextView tvService = find(rootView, R.id.tv_service);
        RecyclerView rvMineMenu = find(rootView, R.id.rv_mine_menu);
        RecyclerView rvMineMenuOther = find(rootView, R.id.rv_mine_menu_other);
        // Lookups run top to bottom, so when several ids are absent the message names the
        // earliest. For example, if both tv_reserve and tv_kefu_phone are missing, tv_reserve is
        // reported.
        TextView tvKefuPhone = find(rootView, R.id.tv_kefu_phone);
        return new FragmentMineBinding((FrameLayout) rootView, flRoot, ivTopBg, titleBarView, scrollViewMine, rlUserInfo, ivHeadIcon, txtName, txtDocLevel, tvSanjia, tvDoctorOrz, llWallet, tvMyWallet, tvMyWalletCount, tvGuahao, tvDiagnosis, tvFastRecipe, tvReserve, tvService, rvMineMenu, rvMineMenuOther, tvKefuPhone);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // The cast below is erased, so the real type check happens at each assignment in bind.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
