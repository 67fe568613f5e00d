/*
 * A progress bar with a caption. Its total, current step, title and tint are read once from XML
 * attributes and applied after inflation. All four values are vals, so the display cannot change
 * after construction.
 */
package me.brilalia.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import me.brilalia.R
import me.brilalia.databinding.ViewStepsBinding

class StepsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    private val totalSteps: Int
    private val currentStep: Int
    private val stepTitle: String
    private val stepColor: Int
    private val binding = ViewStepsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    init {
        if (attrs != null) {
            // indices into R.styleable.StepsView
            val array = context.obtainStyledAttributes(attrs, R.styleable.StepsView)
            totalSteps = array.getInt(3, 0)
            currentStep = array.getInt(0, 0)
            stepTitle = array.getString(2).orEmpty()
            stepColor = array.getColor(1, 0)
        } else {
            // Created in code without attributes, the bar has max 0, progress 0, an empty title
            // and colour 0, which is fully transparent.
            totalSteps = 0
            currentStep = 0
            stepTitle = ""
            stepColor = 0
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        invalidateStep()
    }

    /**
     * Max is set before progress because ProgressBar clamps progress to the current max. The
     * caption formats R.string.steps with the current step, the total and the title, in that
     * order.
     */
    private fun invalidateStep() = with(binding) {
        progressBar.max = totalSteps
        progressBar.progress = currentStep
        progressBar.progressTintList = ColorStateList.valueOf(stepColor)
        textView.text = context.getString(R.string.steps, currentStep, totalSteps, stepTitle)
    }
}
