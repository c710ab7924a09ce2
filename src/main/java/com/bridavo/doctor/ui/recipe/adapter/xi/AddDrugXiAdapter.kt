/*
 * Shows a list of drugs being added to a prescription, each row with name, specification, maker,
 * price and an editable quantity, and reports every quantity change through a single callback.
 * Quantity changes come from the minus and plus buttons via changeQuantity or from typing, which a
 * QuantityWatcher attached to each row's EditText handles. Both paths write the new quantity back
 * into the row's bean before invoking the callback. The callback's owner can then read totals and
 * items back through getTotalPrice, getDataSnapshot and hasZeroQuantityItem.
 */
package com.bridavo.doctor.ui.recipe.adapter.xi

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.common.DecimalUtils
import app.common.NumberParser
import app.common.ToastHelper
import app.ext.setTextValue
import app.widget.SimpleTextWatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean
import java.math.RoundingMode

class AddDrugXiAdapter : BaseQuickAdapter<DrugXiDetailBean, BaseViewHolder>(R.layout.adapter_add_drug_xi) {

    /**
     * Registered through setOnChangeUnit and invoked after each quantity change from the buttons
     * or from typing.
     */
    private var changeListener: (() -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: DrugXiDetailBean) {
        // Rows are never recycled, so each holder keeps the views and watcher of the item it was
        // bound to.
        helper.setIsRecyclable(false)
        bindQuantityWatcher(helper, item)

        helper.setText(R.id.tv_name, item.productName)
        helper.setText(R.id.tv_specification, "规格：${item.standardDesc}")
        helper.setText(R.id.tv_company, item.productiveEnterprise)
        helper.setText(R.id.tv_price, "¥${item.price}")

        val etQuantity: EditText = helper.getView(R.id.et_quantity)
        etQuantity.setTextValue(item.quantity)
        // Delete clicks go to the adapter's child-click listener rather than being handled here.
        helper.addOnClickListener(R.id.iv_delete)

        helper.getView<ImageView>(R.id.iv_minus).setOnClickListener {
            changeQuantity(helper, item, false)
        }

        helper.getView<ImageView>(R.id.iv_add).setOnClickListener {
            changeQuantity(helper, item, true)
        }
    }

    /**
     * Steps outside 1..999 are dropped without any change: at quantity 1, minus gives 0 and
     * returns, leaving both the bean and the text untouched.
     */
    fun changeQuantity(holder: BaseViewHolder, bean: DrugXiDetailBean, toAdd: Boolean) {
        val etQuantity = holder.getView<EditText>(R.id.et_quantity)
        var newNumber = NumberParser.parseLong(etQuantity.text.toString())
        newNumber = if (toAdd) {
            newNumber.plus(1)
        } else {
            newNumber.minus(1)
        }
        if (newNumber < 1) {
            return
        }
        if (newNumber > 999) {
            return
        }
        bean.quantity = newNumber.toString()
        this.changeListener?.invoke()
        etQuantity.setTextValue(newNumber.toString())
        // Puts the cursor after the last digit, e.g. at position 2 for "12".
        etQuantity.setSelection(newNumber.toString().length)
    }

    /**
     * Typed values are clamped only from above, so typing "0" stores "0" in the bean;
     * hasZeroQuantityItem exists to detect that case.
     */
    inner class QuantityWatcher(helper: BaseViewHolder, private val item: DrugXiDetailBean) : SimpleTextWatcher() {
        private var etQuantity: EditText = helper.getView(R.id.et_quantity)
        private var tvPrice: TextView = helper.getView(R.id.tv_price)
        private var tvWarnHint: TextView = helper.getView(R.id.tv_warn_hint)
        override fun afterTextChanged(s: Editable) {
            when (etQuantity.id) {
                R.id.et_quantity -> {
                    var quantity = NumberParser.parseLong(s.toString())
                    // For input "1500", the field is rewritten to "999", the toast shows, and 999
                    // is used for the warning and the bean.
                    if (quantity > 999L) {
                        etQuantity.setText(999.toString())
                        etQuantity.setSelection(999.toString().length)
                        quantity = 999
                        ToastHelper.showToast("最大输入量999")
                    }
                    tvWarnHint.text = buildWarning(item, quantity)
                    item.quantity = quantity.toString()
                    tvPrice.text = "¥${item.price}"
                    changeListener?.invoke()
                }

            }
        }

        fun buildWarning(bean: DrugXiDetailBean?, quantity: Long): String {
            bean?.let {
                val stockOutHint = if (it.reason == "缺货") "缺货，请更换" else ""
                val notInsuredHint = if (it.reason == "非医保范围") "非医保范围，请更换" else ""
                // Compares against availableNum as a float, so the quantity 6 exceeds an
                // availableNum of "5.5".
                val overStockHint = if (quantity > NumberParser.parseFloat(it.availableNum)) "库存可用${it.availableNum}，请修改" else ""
                // Only one warning shows, in this priority: out of stock, then not covered by
                // medical insurance, then over stock. For example, with availableNum "5" and
                // quantity 6, the stock warning shows only if neither reason applies.
                return when {
                    !stockOutHint.isBlank() -> stockOutHint
                    !notInsuredHint.isBlank() -> notInsuredHint
                    !overStockHint.isBlank() -> overStockHint
                    else -> ""
                }
            }
            // A null bean gives no warning.
            return ""
        }
    }

    /**
     * The EditText's tag holds the watcher currently attached, so a rebind removes the old one
     * first and only one watcher edits the bean at a time.
     */
    fun bindQuantityWatcher(helper: BaseViewHolder, item: DrugXiDetailBean) {
        val quantityWatcher: QuantityWatcher by lazy {
            QuantityWatcher(helper, item)
        }

        //单个设置监听
        val etQuantity = helper.getView<EditText>(R.id.et_quantity)
        // The text is set before the new watcher is attached, so this write does not go through
        // it.
        etQuantity.setTextValue(item.quantity)
        val old = etQuantity.tag
        if (old is QuantityWatcher) {
            etQuantity.removeTextChangedListener(old)
        }
        etQuantity.addTextChangedListener(quantityWatcher)
        etQuantity.tag = quantityWatcher
    }

    fun setOnChangeUnit(onChangeUnit: () -> Unit) {
        changeListener = onChangeUnit
    }

    fun getTotalPrice(): String {
        // This sums the items' prices, each already a line total (unit price times quantity). The
        // result is rounded to 2 decimals with HALF_DOWN, so 2.125 becomes 2.12.
        return DecimalUtils.parseDecimal(this.data.sumOf { NumberParser.parseDouble(it.price).toDouble() }.toString()).setScale(2, RoundingMode.HALF_DOWN).toString()
    }

    /**
     * Returns a new list, so callers cannot change the adapter's list, though the beans in it are
     * shared.
     */
    fun getDataSnapshot(): List<DrugXiDetailBean> = data.toList()

    fun hasZeroQuantityItem(): Boolean {
        return this.data.any { NumberParser.parseLong(it.quantity) == 0L }
    }

}
