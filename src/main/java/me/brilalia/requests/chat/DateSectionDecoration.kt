/*
 * Draws section headers over a chat list by reusing one inflated header view as a stamp.
 * getItemOffsets reserves headerSize pixels above each item that the callback marks as a section
 * start. onDrawOver then sizes the header view, sets its text for each visible child and paints it
 * into that gap. The SectionCallback answers both questions by adapter position, so it must stay
 * in step with the adapter's data.
 */
package me.brilalia.requests.chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import me.brilalia.databinding.ChatDateDecorationBinding

class DateSectionDecoration(
    context: Context,
    private val headerSize: Int,
    private val sectionCallback: SectionCallback
) : RecyclerView.ItemDecoration() {

    /**
     * Inflated once and never attached to a window, so it has no size until fixLayoutSize measures
     * and lays it out.
     */
    private val binding = ChatDateDecorationBinding.inflate(LayoutInflater.from(context))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        if (sectionCallback.isSection(pos)) {
            outRect.top = headerSize
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val headerView = binding.root
        fixLayoutSize(headerView, parent)

        var previousHeader = ""
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val header = sectionCallback.getSectionHeader(position)
            // The shared view gets each child's text before the check, so a drawn header always
            // shows the text of the child it is drawn for.
            binding.header.text = header
            // Within a run of children that share a header, only the first visible one and any
            // section starts get a header drawn.
            if (previousHeader != header || sectionCallback.isSection(position)) {
                drawHeader(c, child, headerView)
                previousHeader = header
            }
        }
    }

    private fun drawHeader(c: Canvas, child: View, headerView: View) {
        c.save()
        // Places the header just above the child and clamps it at the top. A child at top 150 with
        // a 40 px header draws at 110, while a child at top 20 draws at 0, which keeps the header
        // pinned.
        c.translate(0f, max(0, child.top - headerView.height).toFloat())
        headerView.draw(c)
        c.restore()
    }

    private fun fixLayoutSize(view: View, parent: ViewGroup) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // MATCH_PARENT under an exact spec yields an exact width equal to the parent width minus
        // its horizontal padding.
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // A fixed child size gives an exact spec of headerSize even under an unspecified parent
        // height, so the header is always that tall.
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            headerSize
        )

        view.measure(childWidthSpec, childHeightSpec)

        // Laying out at the origin gives the detached view real bounds, without which draw would
        // render nothing. drawHeader supplies the actual position by translating the canvas.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    interface SectionCallback {
        fun isSection(position: Int): Boolean
        fun getSectionHeader(position: Int): String
    }

}
