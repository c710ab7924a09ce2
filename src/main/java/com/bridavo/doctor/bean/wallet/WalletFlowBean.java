package com.bridavo.doctor.bean.wallet;

import java.util.List;

/** The wallet's income flow: one item per bill, each with its charge details. */
public class WalletFlowBean {
    public List<WalletFlowItemBean> list;

    public static class WalletFlowItemBean {
        public String totalBillFlowAmount;
        public String recordFlowNo;
        public String paymentTime;
        public String organizationName;
        public String isRevoke;
        public String revokeNote;
        public List<WalletBillChargeDetailsItem> chargeDetailsItemList;
    }

    public static class WalletBillChargeDetailsItem {
        public String fundProjectTypeName;
        public String billFlowAmount;
    }
}
