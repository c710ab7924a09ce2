/*
 * Maps each numeric order status to an enum constant with a display label; value is the code
 * compared against sheetStatus, and desc is the label.
 */
package com.bridavo.doctor.consts;

/**
 * The sheetStatus codes of a consultation (ask) order. The three refund states together form the
 * refund orders (see isRefundOrder).
 */
public enum OrderTypeConst {
    WAITING_DIAGNOSIS(1, "待接诊"),
    IN_PROCESS(2, "问诊中"),
    COMPLETED(3, "已完成"),
    END(4, "已结束"),
    REFUNDING(5, "退款中"),
    REFUND(6, "已退款"),
    REFUND_FAIL(7, "退款失败");

    public final int value;
    public final String desc;

    OrderTypeConst(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public final int getValue() {
        return value;
    }

    public final String getDesc() {
        return desc;
    }

    /** True for a refunding, refunded or failed-refund order. */
    public static boolean isRefundOrder(Integer sheetStatus) {
        // Null is never a refund; otherwise sheetStatus is unboxed and compared, so 6 gives true
        // and 4 gives false.
        return sheetStatus != null && (sheetStatus == REFUNDING.value || sheetStatus == REFUND.value || sheetStatus == REFUND_FAIL.value);
    }
}
