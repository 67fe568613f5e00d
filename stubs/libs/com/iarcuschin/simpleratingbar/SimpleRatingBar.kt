// Stand-in for the simple-rating-bar library's SimpleRatingBar: five stars drawn as circles; a tap sets the rating.
package com.iarcuschin.simpleratingbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.min

/**
 * The star count is fixed at five here, unlike the library, where an attribute sets the number of
 * stars.
 */
private const val STARS = 5

class SimpleRatingBar(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var rating = 0f
        set(value) {
            field = value.coerceIn(0f, STARS.toFloat())
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val star = (24 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(star * STARS, widthMeasureSpec), resolveSize(star, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val starWidth = width / STARS.toFloat()
        val radius = min(starWidth, height.toFloat()) / 2
        for (i in 0 until STARS) {
            paint.color = if (i < rating) Color.rgb(255, 193, 7) else Color.LTGRAY
            canvas.drawCircle(starWidth * i + starWidth / 2, height / 2f, radius, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            rating = ceil(event.x / (width / STARS.toFloat())).coerceAtLeast(1f)
        }
        return true
    }
}
