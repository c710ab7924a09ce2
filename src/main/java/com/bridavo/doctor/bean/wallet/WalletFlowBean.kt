/*
 * Plain holder of a wallet flow: a list of bill items, each with its nested charge breakdown;
 * @JvmField makes every property a public Java field with no getter or setter.
 */
package com.bridavo.doctor.bean.wallet

/** The wallet's income flow: one item per bill, each with its charge details. */
class WalletFlowBean {
    /**
     * Null until filled in, so readers check it before iterating.
     */
    @JvmField var list: List<WalletFlowItemBean>? = null

    class WalletFlowItemBean {
        @JvmField var totalBillFlowAmount: String? = null
        @JvmField var recordFlowNo: String? = null
        @JvmField var paymentTime: String? = null
        @JvmField var organizationName: String? = null
        @JvmField var isRevoke: String? = null
        @JvmField var revokeNote: String? = null
        @JvmField var chargeDetailsItemList: List<WalletBillChargeDetailsItem>? = null
    }

    class WalletBillChargeDetailsItem {
        @JvmField var fundProjectTypeName: String? = null
        @JvmField var billFlowAmount: String? = null
    }
}
