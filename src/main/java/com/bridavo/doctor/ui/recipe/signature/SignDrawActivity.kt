/*
 * Captures a handwritten signature and submits it as the doctor's stamp. SignPadView collects
 * touch strokes into one Path. On confirm, the activity draws that path onto a white bitmap,
 * writes it as a PNG into the cache directory and passes the file's path to the view model. It
 * then waits for resultData to close the screen.
 */
package com.bridavo.doctor.ui.recipe.signature

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import app.recipe.signature.SignatureViewModel
import com.blankj.utilcode.util.ToastUtils
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivitySignDrawBinding
import java.io.File

/**
 * 电子签名: the doctor signs on the pad; 确定 saves the drawing to a file and sets it as the
 * doctor's stamp (SignatureViewModel.setUserStamp: upload, then setElectronicSignature).
 */
class SignDrawActivity : BaseVBActivity<ActivitySignDrawBinding>() {

    private val viewModel by viewModels<SignatureViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        binding.tvClear.setOnClickListener { binding.signPad.clear() }
        binding.tvConfirm.setOnClickListener {
            // A tap that never moves does not set drawn, so a single dot still counts as empty
            // here.
            if (binding.signPad.isEmpty()) {
                ToastUtils.showShort("请签名")
                return@setOnClickListener
            }
            // The same cache file name is used every time, so each confirm overwrites the previous
            // PNG before it is handed over.
            val file = File(cacheDir, "signature.png")
            file.outputStream().use { binding.signPad.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            showLoading()
            viewModel.setUserStamp(file.absolutePath)
        }
        // Any value resultData delivers hides the loading indicator shown at confirm and closes
        // the screen.
        viewModel.resultData.observe(this) {
            hideLoading()
            finish()
        }
    }
}

/** A plain signature pad: the finger's strokes drawn in black on white. */
class SignPadView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Holds every stroke since the last clear; each ACTION_DOWN starts a new subpath in it.
     */
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 6f
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Becomes true only on ACTION_MOVE, so emptiness reflects drawn lines, not touches.
     */
    private var drawn = false

    fun isEmpty() = !drawn

    fun clear() {
        path.reset()
        drawn = false
        invalidate()
    }

    /**
     * Sizes are raised to at least 1 because Bitmap.createBitmap rejects a zero width or height,
     * as before layout. The white fill gives the saved PNG an opaque background instead of
     * transparency.
     */
    fun toBitmap(): Bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also {
        val canvas = Canvas(it)
        canvas.drawColor(Color.WHITE)
        canvas.drawPath(path, paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            // DOWN and MOVE are consumed and redrawn. UP is claimed without a redraw, and any
            // other action, such as cancel, returns false.
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y).also { drawn = true }
            else -> return event.action == MotionEvent.ACTION_UP
        }
        invalidate()
        return true
    }
}
