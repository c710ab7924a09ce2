/*
 * Binds each charge line of a wallet bill into adapter_wallet_flow_item, one row per fund type.
 */
package com.bridavo.doctor.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.wallet.WalletFlowBean;

/**
 * The charge details of one wallet bill: the fund type and its amount.
 */
public class WalletFlowItemAdapter extends BaseQuickAdapter<WalletFlowBean.WalletBillChargeDetailsItem, BaseViewHolder> {

    public WalletFlowItemAdapter() {
        super(R.layout.adapter_wallet_flow_item);
    }

    @Override
    public void convert(BaseViewHolder helper, WalletFlowBean.WalletBillChargeDetailsItem item) {
        helper.setText(R.id.tv_fund_project_type, item.fundProjectTypeName);
        // String concatenation puts the amount directly after the ¥ sign, so a null amount prints
        // as the text null.
        helper.setText(R.id.tv_bill_flow_amount, "¥" + item.billFlowAmount);
    }
}
