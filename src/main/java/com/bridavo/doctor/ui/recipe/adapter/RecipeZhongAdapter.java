/*
 * Binds one prescription product as a single line of name, quantity with unit, and special usage
 * in parentheses. A signature image is shown only when the product has one.
 */
package com.bridavo.doctor.ui.recipe.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.list.PrescriptionInfoResp;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RecipeZhongAdapter extends BaseQuickAdapter<PrescriptionInfoResp.Product, BaseViewHolder> {

    public RecipeZhongAdapter() {
        super(R.layout.adapter_recipe_zhong);
    }

    @Override
    public void convert(BaseViewHolder helper, PrescriptionInfoResp.Product item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        String specialUsage = item.getSpecialUsage();
        // Null or blank special usage adds nothing. Example: name 黄芪, quantity 10, unit g and
        // special usage 先煎 show "黄芪 10g(先煎)".
        String specialUsageSuffix = null == specialUsage || StringsKt.isBlank(specialUsage) ? "" : "(" + item.getSpecialUsage() + ")";

        helper.setText(R.id.tv_name_weight, item.getProductName() + ' ' + item.getQuantity() + item.getQuantityUnit() + specialUsageSuffix);

        ImageView ivSign = helper.getView(R.id.iv_sign);
        String doctorSign = item.getDoctorSign();
        // Visibility is set in both branches because rows are recycled. Glide.with(view) ties the
        // load to that view.
        if (null == doctorSign || StringsKt.isBlank(doctorSign)) {
            ivSign.setVisibility(View.GONE);
        } else {
            ivSign.setVisibility(View.VISIBLE);
            Glide.with(ivSign).load(item.getDoctorSign()).into(ivSign);
        }
    }

}
