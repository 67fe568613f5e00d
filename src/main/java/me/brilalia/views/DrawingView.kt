/*
 * Keeps each stroke as its own Path: a down event starts a path at the touch point, each move adds
 * a straight segment to the newest one, and onDraw strokes the whole list with one paint. Up and
 * all other events go to View's default handling and add nothing.
 */
package me.brilalia.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A signature pad: each touch from down to up draws one stroke; pathIndex counts the strokes.
 */
class DrawingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paths = mutableListOf<Path>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        // Four dp: at a density of 2.0 the line is 8 px wide.
        strokeWidth = 4 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    val pathIndex: Int get() = paths.size

    fun clear() {
        paths.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paths.forEach { canvas.drawPath(it, paint) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> paths.add(Path().apply { moveTo(event.x, event.y) })
            // A move with no stroke yet, such as after clear mid-touch, extends nothing.
            MotionEvent.ACTION_MOVE -> paths.lastOrNull()?.lineTo(event.x, event.y)
            else -> return super.onTouchEvent(event)
        }
        invalidate()
        return true
    }
}
