/*
 * Gives each treatment service state an int code and a Chinese label; getAll returns a new array
 * of all ten, with ALL first.
 */
package com.bridavo.doctor.consts;

public enum TreatmentServiceStatus {
    /**
     * ALL uses -1, outside the 0 to 8 run that the other nine use, so its code never collides with
     * theirs.
     */
    ALL(-1, "全部"),
    WAIT_PAY(0, "待支付"),
    PAID(1, "待执行"),
    VERIFY_PROGRESS(2, "执行中"),
    VERIFY_COMPLETE(3, "已完成"),
    REFUNDED(4, "已退费"),
    CANCELED(5, "待撤销"),
    WAIT_RETURN(6, "待退费"),
    LOSE(7, "已取消"),
    REFUNDED_OFFLINE(8, "已退费-线下");

    public final int code;
    public final String desc;

    TreatmentServiceStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public final int getCode() {
        return code;
    }

    public final String getDesc() {
        return desc;
    }

    public static final TreatmentServiceStatus[] getAll() {
        return new TreatmentServiceStatus[]{
                ALL,
                WAIT_PAY,
                PAID,
                VERIFY_PROGRESS,
                VERIFY_COMPLETE,
                REFUNDED,
                CANCELED,
                WAIT_RETURN,
                LOSE,
                REFUNDED_OFFLINE
        };
    }
}
