/*
 * A step indicator of up to five circles joined by four lines, each step with a caption. Its
 * captions and colours depend on a usage mode and a zero-based current step, both read from XML
 * attributes. After inflation, invalidateStep picks a caption array by usage; for usages 2 to 4 it
 * first hides the fifth step and respaces the guidelines. It then colours each step as passed,
 * active or inactive relative to currentStep. setCurrentProgress changes the step and repaints,
 * while usage stays fixed after construction.
 */
package me.brilalia.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import me.brilalia.R
import me.brilalia.databinding.ViewProgressBinding

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Zero-based; in the default colouring, currentStep 2 paints steps 0 and 1 as passed and step
     * 2 as active.
     */
    private var currentStep: Int
    private val usage: Int
    private val accentColor: Int
    private val inactiveColor: Int
    private val disableColor: Int

    private val binding = ViewProgressBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )
    /**
     * Index i in progressList and progressHintList is step i, and progressLineList[i] is the line
     * between step i and step i + 1, which is why the colour helpers paint line position - 1.
     */
    private val progressList = listOf<View>(
        binding.progressOne,
        binding.progressTwo,
        binding.progressThree,
        binding.progressFour,
        binding.progressFive,
    )
    private val progressHintList = listOf<TextView>(
        binding.progressOneHint,
        binding.progressTwoHint,
        binding.progressThreeHint,
        binding.progressFourHint,
        binding.progressFiveHint,
    )
    private val progressLineList = listOf(
        binding.progressLineOne,
        binding.progressLineTwo,
        binding.progressLineThree,
        binding.progressLineFour,
    )
    private val guidelineList = listOf<Guideline>(
        binding.guidelineOne,
        binding.guidelineTwo,
        binding.guidelineThree,
        binding.guidelineFour,
    )

    /**
     * A view created in code without attributes starts at step 0 with usage 0.
     */
    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.ProgressView)
            currentStep = array.getInt(R.styleable.ProgressView_progress_stage, 0)
            usage = array.getInt(R.styleable.ProgressView_progress_usage, 0)
            array.recycle()
        } else {
            currentStep = 0
            usage = 0
        }
        accentColor = ContextCompat.getColor(context, R.color.accent)
        inactiveColor = ContextCompat.getColor(context, R.color.progress_inactive)
        disableColor = ContextCompat.getColor(context, R.color.progress_disabled)
    }

    /**
     * The first paint happens once inflation from XML has finished.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        invalidateStep()
    }

    /**
     * Paints the first three steps, their captions and lines in the disabled colour. SRC replaces
     * both the colour and the alpha of the background with the filter colour. A later
     * setCurrentProgress runs invalidateStep, which repaints these steps.
     */
    fun setProgressColor() = with(binding) {
        for (index in 0 until 3) {
            progressList[index].background.colorFilter = PorterDuffColorFilter(
                disableColor,
                PorterDuff.Mode.SRC
            )
            progressHintList[index].setTextColor(disableColor)
            progressLineList[index].setBackgroundColor(disableColor)
        }
    }

    /**
     * Stores the new step and reruns the caption and colour pass so every step reflects it.
     */
    fun setCurrentProgress(currentStep: Int) {
        this.currentStep = currentStep
        invalidateStep()
        requestLayout()
    }

    private fun invalidateStep() {
        // usage: 0 add apartment, 1 requests, 2 house card, 3 chat request, 4 ERC
        when (usage) {
            // Usages 2, 3 and 4 have four steps, so the fifth is hidden before captions are
            // written; caption i of the chosen array goes to hint i.
            4 -> {
                hideLastProgress()
                context.resources.getStringArray(R.array.erc)
            }
            3 -> {
                hideLastProgress()
                context.resources.getStringArray(R.array.chat_request)
            }
            2 -> {
                hideLastProgress()
                context.resources.getStringArray(R.array.house_card_progress)
            }
            1 -> {
                context.resources.getStringArray(R.array.requests_progress)
            }
            0 -> {
                context.resources.getStringArray(R.array.add_apartment_progress)
            }
            else -> arrayOf()
        }.forEachIndexed { index, stringProgress ->
            progressHintList[index].text = stringProgress
        }
        // Usage 3 walks the four line indices with <=, so it has no active state: currentStep 1
        // paints steps 0 and 1 as passed and steps 2 and 3 as inactive.
        if (usage == 3) {
            progressLineList.forEachIndexed { index, _ ->
                if (index <= currentStep) {
                    changePassedProgressColor(index)
                } else {
                    changeInactiveProgressColor(index)
                }
            }
        } else {
            // All other usages walk all five steps; for example, currentStep 2 gives passed,
            // passed, active, inactive, inactive.
            progressList.forEachIndexed { index, _ ->
                if (index < currentStep) {
                    changePassedProgressColor(index)
                } else if (index == currentStep) {
                    changeActiveProgressColor(index)
                } else {
                    changeInactiveProgressColor(index)
                }
            }
        }
    }

    /**
     * A passed step, its caption and the line leading into it take the accent colour; step 0 has
     * no incoming line.
     */
    private fun changePassedProgressColor(position: Int) {
        progressList[position].background.colorFilter = PorterDuffColorFilter(
            accentColor,
            PorterDuff.Mode.SRC
        )
        progressHintList[position].setTextColor(accentColor)
        if (position != 0) {
            progressLineList[position - 1].setBackgroundColor(accentColor)
        }
    }

    /**
     * Differs from the passed state only in SRC_ATOP, which tints the background within its own
     * alpha instead of replacing it outright.
     */
    private fun changeActiveProgressColor(position: Int) {
        progressList[position].background.colorFilter = PorterDuffColorFilter(
            accentColor,
            PorterDuff.Mode.SRC_ATOP
        )
        progressHintList[position].setTextColor(accentColor)
        if (position != 0) {
            progressLineList[position - 1].setBackgroundColor(accentColor)
        }
    }

    /**
     * Paints the step, its caption and the line leading into it in the inactive colour.
     */
    private fun changeInactiveProgressColor(position: Int) {
        progressList[position].background.colorFilter = PorterDuffColorFilter(
            inactiveColor,
            PorterDuff.Mode.SRC_ATOP
        )
        progressHintList[position].setTextColor(inactiveColor)
        progressLineList[position - 1].setBackgroundColor(inactiveColor)
    }

    /**
     * Guideline i gets guidePercent (i + 1) × 0.25, giving 0.25, 0.5, 0.75 and 1.0, to space four
     * steps over the width. The fifth circle, its caption and the last line are then removed from
     * layout.
     */
    private fun hideLastProgress() = with(binding) {
        guidelineList.forEachIndexed { index, guideline ->
            val layoutParams = guideline.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.guidePercent = (index + 1).times(0.25F)
            guideline.layoutParams = layoutParams
        }
        progressList.last().isGone = true
        progressHintList.last().isGone = true
        progressLineList.last().isGone = true
    }
}
