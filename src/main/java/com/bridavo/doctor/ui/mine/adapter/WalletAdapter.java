/*
 * Binds wallet flow records: amount with a currency sign, flow number, payment time, organization,
 * revoke mark and note. It also fills a nested list of charge details through
 * WalletFlowItemAdapter. An arrow expands or collapses the detail block and rotates to show which
 * state it is in.
 */
package com.bridavo.doctor.ui.mine.adapter;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.wallet.WalletFlowBean;

import java.util.Objects;

public class WalletAdapter extends BaseQuickAdapter<WalletFlowBean.WalletFlowItemBean, BaseViewHolder> {

    public WalletAdapter() {
        super(R.layout.adapter_wallet_list);
    }

    @Override
    public void convert(BaseViewHolder helper, WalletFlowBean.WalletFlowItemBean item) {
        helper.setText(R.id.tv_amount_income, "¥" + item.totalBillFlowAmount);
        helper.setText(R.id.tv_order_no, item.recordFlowNo);
        helper.setText(R.id.tv_order_time, item.paymentTime);
        helper.setText(R.id.tv_org_name, item.organizationName);
        //是否撤销 Y/是
        boolean finalY = Objects.equals(item.isRevoke, "Y");
        // Here true means shown, so the mark and the note block appear only for revoked records;
        // the note text is set either way.
        helper.setGone(R.id.iv_revoked_mark, finalY);
        helper.setGone(R.id.ll_revoke_note, finalY);
        helper.setText(R.id.tv_revoke_note, item.revokeNote);

        RecyclerView recyclerView = helper.getView(R.id.rv_wallet_flow_item);
        // A fresh layout manager and child adapter are made on each bind, so a reused row never
        // keeps the previous record's detail list.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<WalletFlowBean.WalletBillChargeDetailsItem, BaseViewHolder> adapter =
                new WalletFlowItemAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setNewData(item.chargeDetailsItemList);

        LinearLayout llIncomeDetail = helper.getView(R.id.ll_income_detail);
        ImageView ivOpenClose = helper.getView(R.id.iv_open_close);
        // The arrow reads the block's current visibility when tapped: if the block is visible, the
        // arrow animates from its current angle to 180 and the block hides; otherwise the arrow
        // returns to 0 and the block shows.
        ivOpenClose.setOnClickListener(v -> {
            if (llIncomeDetail.getVisibility() == View.VISIBLE) {
                ObjectAnimator.ofFloat(ivOpenClose, "rotation", 180).start();
                llIncomeDetail.setVisibility(View.GONE);
            } else {
                ObjectAnimator.ofFloat(ivOpenClose, "rotation", 0).start();
                llIncomeDetail.setVisibility(View.VISIBLE);
            }
        });
    }
}
