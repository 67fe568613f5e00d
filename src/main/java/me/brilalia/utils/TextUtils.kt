/*
 * Attaches spans to a SpannableString where a substring first occurs in a separate source string,
 * either colouring it or making it clickable. Offsets are taken from source, so the caller must
 * pass the same text the target was built from.
 */
package me.brilalia.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

object TextUtils {

    fun highlightText(
        target: SpannableString,
        source: String,
        highlightedText: String,
        color: Int
    ) {
        if (highlightedText.isBlank()) {
            return
        }

        // Only the first match is spanned: with source "Read the terms", the text "terms" gives
        // start 9 and end 14.
        val start: Int = source.indexOf(highlightedText)
        val end: Int = start + highlightedText.length

        if (start != -1) {
            target.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun clickableText(
        target: SpannableString,
        source: String,
        clickableText: String,
        onClickListener: () -> Unit
    ) {

        val start: Int = source.indexOf(clickableText)
        val end: Int = start + clickableText.length

        if (start != -1) {
            target.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClickListener.invoke()
                }

                // Keeps the link colour but drops the default underline.
                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.isUnderlineText = false
                }

            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
