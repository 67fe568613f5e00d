package me.brilalia.utils.watchers

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that does nothing, so a subclass overrides only what it needs.
 */
abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(text: Editable) = Unit
}
