/*
 * Binds patient consultation orders into list rows whose actions depend on the order status.
 * convert fills the fixed fields, hides every status-specific view, then shows the ones that match
 * getSheetStatus against OrderTypeConst values. For orders in progress, formatRemainingTime turns
 * the expire time into a remaining-time label through formatHoursMinutes. Taps on the comment,
 * action and in-process buttons are reported as child clicks.
 */
package com.bridavo.doctor.ui.main.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.ask.AskOrderListBean;
import com.bridavo.doctor.consts.OrderTypeConst;

import app.common.MoneyUtils;

import kotlin.text.StringsKt;

public final class PatientDiagnosisAdapter extends BaseQuickAdapter<AskOrderListBean, BaseViewHolder> {

    public PatientDiagnosisAdapter() {
        super(R.layout.adapter_patient_diagnosis_item);
    }

    @Override
    public void convert(BaseViewHolder helper, AskOrderListBean item) {
        helper.setText(R.id.tv_order_num, item.getOrderNo());

        // Shows the name in the default style, followed by sex and age in smaller 12dp grey text;
        // a null age leaves just the 岁 suffix.
        SpanUtils.with((TextView) helper.getView(R.id.tv_patient_info))
                .append(String.valueOf(item.getPatientName()))
                .append("  " + item.getPatientSex() + "  " + (item.getPatientAge() != null ? item.getPatientAge() : "") + "岁")
                .setForegroundColor(ColorUtils.getColor(R.color.color999999)).setFontSize(12, true).create();

        String patientName = item.getPatientName();
        // The trimmed patient name is used as the text of the avatar view.
        helper.setText(R.id.tv_head_photo, String.valueOf(patientName != null ? StringsKt.trim((CharSequence) patientName) : null));
        helper.setText(R.id.tv_belong_org, (item.getOrgName()));
        helper.setText(R.id.tv_type, item.getAskType());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_price, ("¥" + MoneyUtils.INSTANCE.formatYuan(item.getAmount())));

        // Every status-specific view is reset because holders are reused; otherwise a row could
        // keep buttons or a status label from the order it showed before.
        helper.setText(R.id.tv_order_status, "");
        helper.setGone(R.id.tv_view_comment, false);
        helper.setGone(R.id.tv_in_process, false);
        helper.setGone(R.id.tv_action_btn, false);
        helper.setGone(R.id.group_refund, false);
        helper.setGone(R.id.v_bottom_line, false);

        int sheetStatus = item.getSheetStatus();
        if (sheetStatus == (OrderTypeConst.WAITING_DIAGNOSIS.getValue())) {
            helper.setGone(R.id.v_bottom_line, true);
            helper.setGone(R.id.tv_action_btn, true);
            helper.setText(R.id.tv_order_status, "新问诊");
        } else if (sheetStatus == (OrderTypeConst.IN_PROCESS.getValue())) {
            helper.setGone(R.id.v_bottom_line, true);
            helper.setGone(R.id.tv_in_process, true);
            String expireTime = item.getExpireTime();
            helper.setText(R.id.tv_order_status, formatRemainingTime(expireTime));
        } else if (sheetStatus == (OrderTypeConst.COMPLETED.getValue())) {
            // Completed orders show the view-comment button unless isOverFinish is exactly 5, and
            // a null value counts as not 5.
            Integer overFinish = item.isOverFinish();
            if (overFinish == null || overFinish != 5) {
                helper.setGone(R.id.v_bottom_line, true);
                helper.setGone(R.id.tv_view_comment, true);
            }
        } else if (sheetStatus == (OrderTypeConst.REFUND.getValue()) || sheetStatus == (OrderTypeConst.REFUNDING.getValue()) || sheetStatus == OrderTypeConst.REFUND_FAIL.getValue()) {
            helper.setGone(R.id.v_bottom_line, true);
            helper.setGone(R.id.group_refund, true);
            helper.setText(R.id.tv_refund_status, item.getOrderStatusText());
        }
        helper.addOnClickListener(R.id.tv_view_comment, R.id.tv_action_btn, R.id.tv_in_process);
    }

    public String formatRemainingTime(String expireTime) {
        if (expireTime != null) {
            // 距到期时间的剩余分钟数
            long diffTime = TimeUtils.getTimeSpanByNow(expireTime, 60000);
            return formatHoursMinutes(diffTime);
        }
        // With no expire time the status label is left empty.
        return "";
    }

    /**
     * Splits minutes into hours and leftover minutes, so 125 gives 2小时5分后结束. Each part is clamped
     * to zero on its own, so an order expired by 30 or by 90 minutes shows 0小时0分.
     */
    public String formatHoursMinutes(long minutes) {
        long hours = minutes / 60;
        long remainingMinutes = minutes % 60;
        if (hours < 0) hours = 0;
        if (remainingMinutes < 0) remainingMinutes = 0;
        String format = String.format("%s小时%s分后结束", hours, remainingMinutes);
        return format;
    }

}
