/*
 * A numeric keypad view that inflates its layout into itself and makes itself the click listener
 * for every digit key and for the authentication and backspace keys. Each click is routed by view
 * id to one of three optional callbacks, and digit ids are turned into their digit character
 * first. Callers register lambdas through the setters; until one is set, the matching click does
 * nothing, because every callback is called through a null-safe invoke. Afterwards, key visibility
 * and enabled state can be switched through the binding and the two button lists.
 */
package me.brilalia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import me.brilalia.R
import me.brilalia.databinding.ViewKeyboardBinding

class KeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
), View.OnClickListener {

    /**
     * Each callback stays null until its setter is called, and a click on a key whose callback is
     * unset is silently ignored.
     */
    private var onNumberClicked: ((number: Char) -> Unit)? = null
    private var onBackspaceClicked: (() -> Unit)? = null
    private var onAuthenticationClicked: (() -> Unit)? = null

    fun setOnNumberClicked(listener: (number: Char) -> Unit) {
        onNumberClicked = listener
    }

    fun setOnBackspaceClicked(listener: () -> Unit) {
        onBackspaceClicked = listener
    }

    fun setOnAuthenticationClicked(listener: () -> Unit) {
        onAuthenticationClicked = listener
    }

    /**
     * Inflated with attachToRoot true, so the keypad layout becomes a child of this LinearLayout;
     * it is declared above the init block so it exists when initButtons runs.
     */
    private val binding = ViewKeyboardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * These lists are used both to attach the shared click listener and to enable or disable every
     * key in one pass.
     */
    private val numberButtons = arrayListOf<Button>()
    private val extraButtons = arrayListOf<ImageView>()

    init {
        initButtons()
    }

    private fun initButtons() = with(binding) {
        with(numberButtons) {
            add(one)
            add(two)
            add(three)
            add(four)
            add(five)
            add(six)
            add(seven)
            add(eight)
            add(nine)
            add(zero)
            add(one)
        }
        with(extraButtons) {
            add(authentication)
            add(backspace)
        }

        // All keys share this view as their listener, which is why onClick has to tell them apart
        // by id.
        numberButtons.forEach { it.setOnClickListener(this@KeyboardView) }
        extraButtons.forEach { it.setOnClickListener(this@KeyboardView) }
    }

    /**
     * Authentication and backspace are matched first, so only other ids reach the digit mapping;
     * for example, a tap on the key with id seven passes '7' to the number callback.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.authentication -> onAuthenticationClicked?.invoke()
            R.id.backspace -> onBackspaceClicked?.invoke()
            else -> onNumberClicked?.invoke(
                when (v.id) {
                    R.id.one -> '1'
                    R.id.two -> '2'
                    R.id.three -> '3'
                    R.id.four -> '4'
                    R.id.five -> '5'
                    R.id.six -> '6'
                    R.id.seven -> '7'
                    R.id.eight -> '8'
                    R.id.nine -> '9'
                    R.id.zero -> '0'
                    else -> throw IllegalAccessException("ID does not reference a View inside this View")
                }
            )
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden key also gives up its space in the row.
     */
    fun setAuthenticationButtonVisible(isVisible: Boolean) = with(binding) {
        authentication.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setBackspaceButtonVisible(isVisible: Boolean) = with(binding) {
        backspace.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Only the enabled state changes here; visibility set by the two setters above is left as it
     * is.
     */
    fun setKeyboardEnabled(isEnabled: Boolean) = with(binding) {
        numberButtons.forEach { it.isEnabled = isEnabled }
        extraButtons.forEach { it.isEnabled = isEnabled }
    }
}
