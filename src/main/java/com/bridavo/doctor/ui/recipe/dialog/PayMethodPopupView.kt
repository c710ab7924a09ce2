/*
 * A bottom popup that adds one text row per payment method, in the list's order. Tapping a row
 * dismisses the popup first and then calls back with that method, while cancel only dismisses. An
 * empty list shows just the cancel button.
 */
package com.bridavo.doctor.ui.recipe.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.bridavo.doctor.bean.his.PayMethodBean
import com.example.sodoctor.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * The ways an order can be paid; choosing one closes the popup and hands it to [onSelect].
 */
class PayMethodPopupView(
    context: Context,
    private val methods: List<PayMethodBean>,
    private val onSelect: (PayMethodBean) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_pay_method

    override fun onCreate() {
        super.onCreate()
        val list = findViewById<LinearLayout>(R.id.ll_methods)
        methods.forEach { method ->
            val item = LayoutInflater.from(context).inflate(R.layout.item_pay_method, list, false) as TextView
            item.text = method.payMethodName
            item.setOnClickListener {
                dismiss()
                onSelect(method)
            }
            list.addView(item)
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
