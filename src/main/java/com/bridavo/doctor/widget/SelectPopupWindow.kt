/*
 * Shows a white popup of text rows below an anchor view, one row per item, and a touch outside
 * closes it. The rows are rebuilt on every show from the item list given at construction. A tap
 * closes the popup and then reports the row's index and item.
 */
package com.bridavo.doctor.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.bridavo.doctor.bean.main.SelectBean

/** A drop-down list of options under a view; choosing one reports it and closes the list. */
class SelectPopupWindow(activity: Activity, private val items: List<SelectBean>) :
    PopupWindow(LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    fun interface OnSelectListener {
        fun onSelect(position: Int, bean: SelectBean)
    }

    private var listener: OnSelectListener? = null

    init {
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        isOutsideTouchable = true
        (contentView as LinearLayout).orientation = LinearLayout.VERTICAL
    }

    fun setOnSelectListener(l: OnSelectListener) {
        listener = l
    }

    /** Shows the options below [anchor] (the list is rebuilt from the items each time). */
    fun show(anchor: View, dimBehind: Boolean) {
        val list = contentView as LinearLayout
        list.removeAllViews()
        // The index i is the item's position in items, which is also the order of the rows.
        items.forEachIndexed { i, bean ->
            list.addView(TextView(anchor.context).apply {
                text = bean.name
                setTextColor(Color.DKGRAY)
                // The padding is in raw pixels, not dp.
                setPadding(40, 30, 40, 30)
                setOnClickListener {
                    // Closing before the callback means the popup is already dismissed when the
                    // listener runs.
                    dismiss()
                    listener?.onSelect(i, bean)
                }
            })
        }
        if (dimBehind) list.setBackgroundColor(0x33000000)
        showAsDropDown(anchor)
    }
}
