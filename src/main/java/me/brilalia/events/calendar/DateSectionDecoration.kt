/*
 * Draws date headers over a RecyclerView by reusing one inflated header layout for every header.
 * getItemOffsets leaves headerSize pixels of space above each item that the callback marks as a
 * section start. onDrawOver sizes the header to the list, then walks the visible children, setting
 * and drawing the header text wherever the date changes.
 */
package me.brilalia.events.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.brilalia.databinding.DateDecorationBinding

class DateSectionDecoration(
    context: Context,
    private val headerSize: Int,
    private val sectionCallback: SectionCallback
) : RecyclerView.ItemDecoration() {

    /**
     * Only one header view is inflated, and its text is reset before each draw.
     */
    private val binding = DateDecorationBinding.inflate(LayoutInflater.from(context))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        if (sectionCallback.isSection(childAdapterPosition)) {
            outRect.top = headerSize
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val headerView = binding.root

        fixLayoutSize(headerView, parent)

        var previousHeaderDate = ""
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val date = sectionCallback.getSectionHeader(position)
            binding.header.text = date
            if (previousHeaderDate != date  || sectionCallback.isSection(position)) {
                drawHeader(c, child, headerView)
                previousHeaderDate = date
            }
        }
    }

    private fun drawHeader(c: Canvas, child: View, headerView: View) {
        c.save()
        // The header goes just above its child, but the offset is clamped to 0 so the header of a
        // child scrolled partly off the top stays pinned there; e.g. child.top 20 with a header
        // height of 48 draws at 0.
        c.translate(0f, Math.max(0, child.top - headerView.height).toFloat())
        headerView.draw(c)
        c.restore()
    }

    /**
     * The header view is never attached to the parent, so it is measured and laid out by hand: its
     * width matches the parent minus horizontal padding and its height is headerSize.
     */
    private fun fixLayoutSize(view: View, parent: ViewGroup) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            headerSize
        )

        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    interface SectionCallback {
        fun isSection(position: Int): Boolean
        fun getSectionHeader(position: Int): String
    }
}
