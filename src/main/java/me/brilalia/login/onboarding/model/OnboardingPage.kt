/*
 * One onboarding page: a drawable resource id, title and body text.
 */
package me.brilalia.login.onboarding.model

import androidx.annotation.DrawableRes
import java.io.Serializable

data class OnboardingPage(
    @DrawableRes
    val image: Int,
    val title: String,
    val body: String
) : Serializable
