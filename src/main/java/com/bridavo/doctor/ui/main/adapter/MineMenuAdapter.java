/*
 * Shows a menu list in which each MineMenu supplies an icon resource and a title, bound into
 * item_mine_menu rows.
 */
package com.bridavo.doctor.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.consts.MineMenu;

import java.util.List;

/**
 * 我的页面菜单适配器
 */

public final class MineMenuAdapter extends BaseQuickAdapter<MineMenu, BaseViewHolder> {
    public MineMenuAdapter(List<? extends MineMenu> data) {
        // The cast lets callers pass a list of any MineMenu subtype as the adapter's data list.
        super(R.layout.item_mine_menu, (List<MineMenu>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, MineMenu item) {
        helper.setImageResource(R.id.iv_icon, item.getIconRes());
        helper.setText(R.id.tv_title, item.getDesc());
    }
}
