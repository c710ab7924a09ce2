/*
 * Maps order payment states to a string code and a Chinese label. The codes do not follow the
 * constant names (MORDER_PAID uses "payed", MORDER_REFUNDED uses "refund"), so incoming values
 * must be matched on code, never on name(). getAll returns a new array of all six in declaration
 * order.
 */
package com.bridavo.doctor.consts;

public enum MorderStatus {
    MORDER_WAIT_PAY("waitPay", "待支付"),
    MORDER_PAID("payed", "已支付"),
    MORDER_CLOSED("closed", "已关闭"),
    MORDER_CANCELING("cancel", "撤销中"),
    MORDER_WAIT_REFUND("waitRefund", "待退费"),
    MORDER_REFUNDED("refund", "已退费");

    public final String code;
    public final String desc;

    MorderStatus(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public final String getCode() {
        return code;
    }

    public final String getDesc() {
        return desc;
    }

    public static final MorderStatus[] getAll() {
        return new MorderStatus[]{
                MORDER_WAIT_PAY,
                MORDER_PAID,
                MORDER_CLOSED,
                MORDER_CANCELING,
                MORDER_WAIT_REFUND,
                MORDER_REFUNDED
        };
    }
}
