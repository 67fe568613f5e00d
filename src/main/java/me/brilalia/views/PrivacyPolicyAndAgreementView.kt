/*
 * A text view that, once setupView is called, shows a consent message built from a string resource
 * with the agreement and privacy policy titles filled in. Each title is coloured with the accent
 * colour and made clickable, and tapping it opens its own web page through WebUrlViewer. Nothing
 * is set up at construction, so the caller must invoke setupView before the text appears.
 */
package me.brilalia.views

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import me.brilalia.R
import me.brilalia.utils.TextUtils

class PrivacyPolicyAndAgreementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr,
) {
    /**
     * Resolved once at construction and reused for both highlighted titles.
     */
    val colorAccentResource = ContextCompat.getColor(context, R.color.accent)

    fun setupView() {
        val userAgreementClickListener = {
            WebUrlViewer.show(context, "https://service.example/user_agreement")
        }
        val privacyPolicyClickListener = {
            WebUrlViewer.show(context, "https://service.example/privacy")
        }
        val userAgreement = context.getString(R.string.user_agreement)
        val privacyPolicy = context.getString(R.string.privacy_policy)
        // Both titles are format arguments of the message. Each TextUtils call below receives the
        // full message together with one title, which ties every span to text inserted right here.
        val contentMessage = context.getString(
            R.string.privacy_policy_and_agreement,
            userAgreement,
            privacyPolicy
        )

        val formattedContentMessage = SpannableString(contentMessage)
        TextUtils.highlightText(formattedContentMessage, contentMessage, userAgreement, colorAccentResource)
        TextUtils.clickableText(formattedContentMessage, contentMessage, userAgreement, userAgreementClickListener)
        TextUtils.highlightText(formattedContentMessage, contentMessage, privacyPolicy, colorAccentResource)
        TextUtils.clickableText(formattedContentMessage, contentMessage, privacyPolicy, privacyPolicyClickListener)

        text = formattedContentMessage
        // Clickable spans only respond to taps when LinkMovementMethod is set, and the transparent
        // highlight colour removes the tint a tapped link would otherwise get.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = ContextCompat.getColor(context, R.color.transparent)
    }
}
