/*
 * Binds each patient bean into one row of the my-patients list: name, sex and age, phone, most
 * recent visit time, and a source line. A missing age or visit time falls back to fixed text
 * instead of leaving the field out.
 */
package com.bridavo.doctor.ui.patient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.patient.PatientInfoBean;

import app.common.DateHelper;
import app.common.TextHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

public final class MyPatientAdapter extends BaseQuickAdapter<PatientInfoBean, BaseViewHolder> {
    public MyPatientAdapter() {
        super(R.layout.adapter_my_patient);
    }

    @Override
    public void convert(BaseViewHolder helper, PatientInfoBean item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        // Example: sex 男 with a null age gives "男  岁". A null or blank last time gives
        // "最近一次诊疗时间：暂无诊疗记录".
        helper.setText(R.id.tv_patient_name, String.valueOf(item.getPatientName())).setText(R.id.tv_gender_age, item.getSexText() + "  " + (item.getAgeText() == null ? "" : item.getAgeText()) + '岁').setText(R.id.tv_phone, item.getPatientPhone()).setText(R.id.tv_last_time, "最近一次诊疗时间：" + (item.getLastTime() == null || StringsKt.isBlank(item.getLastTime()) ? "暂无诊疗记录" : item.getLastTime()));
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Fills "来源：date （phone+source）"; the three values match the three %s slots in order.
        String format = String.format("来源：%s （%s%s）", DateHelper.formatDate(item.getCreatetime()), TextHelper.stripLeadingChars(item.getUserPhone()), item.getSourceName());
        // String.format never returns null, so this check always passes.
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        helper.setText(R.id.tv_source, format);
    }

}
