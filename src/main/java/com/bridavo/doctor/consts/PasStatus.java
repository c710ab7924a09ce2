/*
 * Lists twelve states of a dispensing flow, each with a string code and a Chinese label; getAll
 * returns a new array of all twelve in declaration order.
 */
package com.bridavo.doctor.consts;

public enum PasStatus {
    /**
     * The codes "waitPay", "payed" and "closed" also appear in MorderStatus, so a code string
     * alone does not tell which enum it belongs to.
     */
    PAS_WAIT_PAY("waitPay","待支付"),
    PAS_PAYED("payed","已支付"),
    PAS_WAIT_DISTRIBUTE("waitDistribute","待调剂"),
    PAS_DISTRIBUTING("distributing","调剂中"),
    PAS_WAIT_DISPENSE("waitDispense","待发药"),
    PAS_DISPENSED("dispensed","发药完成"),
    PAS_CANCELED("canceled","已取消"),
    PAS_WAIT_RETURN("waitReturn","待退药"),
    PAS_RETURNED("returned","已退药"),
    PAS_REFUNDED("refunded","已退费"),
    PAS_REFUNDED_OFFLINE("refundedOffline","已退费-线下"),
    /**
     * The comma before the semicolon is legal Java and adds no constant.
     */
    PAS_CLOSED("closed","已关闭"),;

    public final String code;
    public final String desc;

    PasStatus(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public final String getCode() {
        return code;
    }

    public final String getDesc() {
        return desc;
    }

    public static final PasStatus[] getAll() {
        return new PasStatus[]{
                PAS_WAIT_PAY,
                PAS_PAYED,
                PAS_WAIT_DISTRIBUTE,
                PAS_DISTRIBUTING,
                PAS_WAIT_DISPENSE,
                PAS_DISPENSED,
                PAS_CANCELED,
                PAS_WAIT_RETURN,
                PAS_RETURNED,
                PAS_REFUNDED,
                PAS_REFUNDED_OFFLINE,
                PAS_CLOSED
        };
    }
}
