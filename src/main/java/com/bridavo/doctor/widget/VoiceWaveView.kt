/*
 * Draws five bars that step through heights while playing and sit at a fixed height when stopped.
 * start sets the playing flag and asks for a frame. Each onDraw then schedules the next frame 150
 * ms later while the flag holds. stop clears the flag and the step counter.
 */
package com.bridavo.doctor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The bars of a voice note; they move while the note plays (start) and rest when it stops. */
class VoiceWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var phase = 0
    var isPlaying = false
        private set

    /** Colours and resting bars, once before use. */
    fun setup() {
        paint.color = 0xFF2F80ED.toInt()
        invalidate()
    }

    fun start() {
        isPlaying = true
        postInvalidateOnAnimation()
    }

    fun stop() {
        isPlaying = false
        phase = 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val bars = 5
        val w = width / (bars * 2f)
        for (i in 0 until bars) {
            // While playing, bar i gets ((i + phase) mod 5 + 1)/5 of the height. At phase 0 the
            // bars run from 1/5 to 5/5, and each step shifts that pattern by one bar. When
            // stopped, every bar is 0.4 of the height.
            val level = if (isPlaying) ((i + phase) % bars + 1) / bars.toFloat() else 0.4f
            val h = height * level
            canvas.drawRect(i * 2 * w, (height - h) / 2, i * 2 * w + w, (height + h) / 2, paint)
        }
        if (isPlaying) {
            phase++
            postInvalidateDelayed(150)
        }
    }
}
