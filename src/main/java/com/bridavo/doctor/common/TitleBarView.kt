/*
 * Custom top bar inflated from view_title_bar into this RelativeLayout, with its three text views
 * looked up once in init and kept in read-only fields. Styled attributes set the first title,
 * right button and back visibility. Code later changes them through setTitle, setRightText,
 * setRightIcon and the listener property. RightButton is a TextView that shows itself on its first
 * text or click unless its visibility was set explicitly.
 */
package com.bridavo.doctor.common

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.sodoctor.R

/**
 * The bar at the top of a screen: a back button on the left (finishes the activity unless
 * [onLeftBtnClickListener] is set), the title in the middle and an optional text/icon button on
 * the right ([rightTextView], hidden until a screen gives it text, an icon or a click). XML attributes: tbTitle,
 * tbRightText, tbRightIcon, tbShowBack.
 */
class TitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val leftBtn: TextView
    val titleTextView: TextView
    val rightTextView: TextView

    /** The right-hand button (same view as [rightTextView]). */
    val rightBtn: TextView get() = rightTextView

    /** Runs on the back button instead of finishing the activity. */
    var onLeftBtnClickListener: ((View) -> Unit)? = null

    init {
        // attachToRoot true makes the inflated views children of this bar, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true)
        leftBtn = findViewById(R.id.tv_title_bar_back)
        titleTextView = findViewById(R.id.tv_title_bar_title)
        rightTextView = findViewById(R.id.tv_title_bar_right)
        // invoke returns Unit, never null, so the elvis branch runs only when no listener is set;
        // finish is called only when the context is itself an Activity.
        leftBtn.setOnClickListener { v ->
            onLeftBtnClickListener?.invoke(v) ?: (context as? Activity)?.finish()
        }
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView)
        titleTextView.text = a.getString(R.styleable.TitleBarView_tbTitle)
        a.getString(R.styleable.TitleBarView_tbRightText)?.let { setRightText(it) }
        val icon = a.getResourceId(R.styleable.TitleBarView_tbRightIcon, 0)
        // getResourceId returns 0 when tbRightIcon is absent, which leaves the icon off.
        if (icon != 0) setRightIcon(icon)
        // The back button shows unless tbShowBack is false, since the default is true.
        leftBtn.visibility = if (a.getBoolean(R.styleable.TitleBarView_tbShowBack, true)) View.VISIBLE else View.GONE
        a.recycle()
    }

    fun setTitle(title: CharSequence?) {
        titleTextView.text = title
    }

    /**
     * The property setter already has the JVM name setOnLeftBtnClickListener with the same
     * parameter type, so this function needs another JVM name; Java code calls it as
     * setLeftBtnClick.
     */
    @JvmName("setLeftBtnClick")
    fun setOnLeftBtnClickListener(listener: (View) -> Unit) {
        onLeftBtnClickListener = listener
    }

    /** Shows [text] on the right button. */
    fun setRightText(text: CharSequence?) {
        rightTextView.text = text
        rightTextView.visibility = View.VISIBLE
    }

    /** Shows the drawable [resId] on the right button, left of its text. */
    fun setRightIcon(resId: Int) {
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
        rightTextView.visibility = View.VISIBLE
    }

    /** The right button: shown once a screen sets its text or its click, unless the screen sets its visibility itself. */
    class RightButton(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
        private var ready = true
        private var visibilitySet = false

        override fun setText(text: CharSequence?, type: BufferType?) {
            super.setText(text, type)
            reveal()
        }

        override fun setOnClickListener(l: OnClickListener?) {
            super.setOnClickListener(l)
            reveal()
        }

        override fun setVisibility(visibility: Int) {
            // Once ready, any explicit visibility, even VISIBLE, stops reveal from overriding it.
            if (ready) visibilitySet = true
            super.setVisibility(visibility)
        }

        // during construction (ready not yet set) the layout's own text and visibility count for nothing
        private fun reveal() {
            if (ready && !visibilitySet) super.setVisibility(VISIBLE)
        }
    }
}
