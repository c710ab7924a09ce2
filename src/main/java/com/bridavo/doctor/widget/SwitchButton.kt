/*
 * A switch whose state can be set or flipped without firing its change listener. The listener
 * given through setOnCheckedChangeListener is also kept here, so setChecked can detach it from the
 * base class for one change and then attach it again.
 */
package com.bridavo.doctor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** A switch that can be set or turned without telling its listener (state read from data, a failed change undone). */
class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs) {
    private var listener: OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
        super.setOnCheckedChangeListener(listener)
    }

    /**
     * With notify false, the listener is off for this one change only. With true, the base class
     * reports the change as usual.
     */
    fun setChecked(checked: Boolean, notify: Boolean) {
        if (!notify) super.setOnCheckedChangeListener(null)
        isChecked = checked
        if (!notify) super.setOnCheckedChangeListener(listener)
    }

    fun toggle(animate: Boolean, notify: Boolean) = setChecked(!isChecked, notify)
}
