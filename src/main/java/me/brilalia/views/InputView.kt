/*
 * Formats a phone number or a 12-digit IIN value as it is typed, using a decoro slot mask chosen
 * once from a styled attribute. Setup builds the slots and wraps them in a mask that keeps
 * deletions from moving the cursor into the leading hardcoded slots. It then installs a format
 * watcher on the edit text and seeds it with a start value. Each later change updates a hint line
 * that shows the typed text followed by the unfilled rest of the pattern. The change also stores
 * the unformatted text and tells the listener whether the mask is filled, and getText rebuilds the
 * value from that stored text.
 */
package me.brilalia.views

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Arrays
import me.brilalia.R
import me.brilalia.databinding.ViewInputBinding
import me.brilalia.extensions.hideKeyboard
import me.brilalia.extensions.showKeyboard
import me.brilalia.utils.watchers.SimpleTextWatcher
import ru.tinkoff.decoro.FormattedTextChangeListener
import ru.tinkoff.decoro.Mask
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.slots.SlotValidators
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * Seeds the phone mask and is prepended again by getText to the stored unformatted text.
 */
private const val MASK_PHONE_INITIAL_VALUE = "+7"
private const val MASK_IIN_INITIAL_VALUE = ""
private const val MASK_PLACEHOLDER = '_'

class InputView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding = ViewInputBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Unformatted mask content after the last edit. It stays empty until the text changes, and while
   * it is empty getText returns an empty string.
   */
  private var enteredText: String = ""

  /**
   * Called after every text change with whether the mask is completely filled. For example, it
   * gets false for "+7 (70" and true once all ten phone digits are in.
   */
  private var onInputFilledListener: ((isFilled: Boolean) -> Unit)? = null

  fun setOnInputFilledListener(listener: (isFilled: Boolean) -> Unit) {
    onInputFilledListener = listener
  }

  private lateinit var watcher: MaskFormatWatcher

  /**
   * Reads the lateinit watcher, so it may only be attached after setupInputWatcher assigns that
   * field, which is why it is added last there.
   */
  private val inputChangeWatcher = object : SimpleTextWatcher() {
    override fun afterTextChanged(text: Editable) {
      enteredText = watcher.mask.toUnformattedString()
      onInputFilledListener?.invoke(watcher.mask.filled())

      // When the text is shorter than the original mask's string plus one, the cursor is moved to
      // the end. The move is posted so it runs after the current change has been handled.
      if (text.length < watcher.maskOriginal.toString().length + 1) {
        if (binding.inputEditText.text.isNotEmpty()) {
          binding.inputEditText.post {
            binding.inputEditText.setSelection(binding.inputEditText.text.length)
          }
        }
      }
    }
  }

  private val inputMode: InputMode

  enum class InputMode { PHONE, IIN }

  init {
    context.obtainStyledAttributes(attrs, R.styleable.InputView).apply {
      // Reads the first styleable attribute as an enum ordinal, with 0 (PHONE) as the default. Any
      // value other than 0 or 1 fails the array lookup, and the typed array is recycled straight
      // after reading.
      inputMode = InputMode.values()[getInt(0, 0)]
      recycle()
    }

    setupInputWatcher(inputMode)
  }
  fun setOnDoneClickListener(action: () -> Unit) {
    // Fires on the keyboard's Done action or an Enter key event. Returning true consumes the
    // event; any other action is passed on with false.
    binding.inputEditText.setOnEditorActionListener { _, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
        action()
        true
      } else {
        false
      }
    }
  }

  /**
   * For PHONE the constant prefix is prepended, so typed digits 7011234567 give "+77011234567".
   * IIN returns the stored digits unchanged.
   */
  fun getText(): String = when {
    enteredText.isEmpty() ->
      ""
    else -> when (inputMode) {
      InputMode.PHONE ->
        "$MASK_PHONE_INITIAL_VALUE$enteredText"
      InputMode.IIN ->
        enteredText
    }
  }

  fun showKeyboard() {
    binding.inputEditText.showKeyboard()
  }

  fun hideKeyboard() {
    binding.inputEditText.hideKeyboard()
  }

  private fun setupInputWatcher(inputMode: InputMode) {
    val maskImpl: MaskImpl = when (inputMode) {
      InputMode.PHONE -> buildPhoneSlots()
      InputMode.IIN -> buildIinSlots()
    }
      .let {
        MaskImplFixedRemoving(it)
      }
    maskImpl.placeholder = MASK_PLACEHOLDER

    // The format watcher is installed before the change watcher is added, and the start value is
    // applied last, after the hint and callback are in place.
    watcher = MaskFormatWatcherRemovingFix(maskImpl, inputMode)
      .also {
        it.installOn(binding.inputEditText)

        binding.inputEditText.requestFocus()

        val hintText = hint(maskImpl)

        it.setCallback(object : FormattedTextChangeListener {
          override fun beforeFormatting(oldValue: String?, newValue: String): Boolean = false

          override fun onTextFormatted(formatter: FormatWatcher, newFormattedText: String) {
            // Joins the formatted text with the rest of the hint. For example, "+7 (70" with hint
            // "+7 (___) ___-__-__" gives "+7 (70_) ___-__-__".
            binding.inputHint.text = "$newFormattedText${hintText.substring(newFormattedText.length)}"
          }
        })

        binding.inputHint.text = hintText

        val initialValue = when (inputMode) {
          InputMode.PHONE -> MASK_PHONE_INITIAL_VALUE
          InputMode.IIN -> MASK_IIN_INITIAL_VALUE
        }

        it.refreshMask(initialValue)
      }

    binding.inputEditText.addTextChangedListener(inputChangeWatcher)
  }

  /**
   * Decoration slots add their fixed character and empty input slots add the placeholder, while an
   * input slot that already holds a value adds nothing. This gives "+7 (___) ___-__-__" for phone
   * and "__ __ __ __ __ __" for IIN.
   */
  private fun hint(mask: MaskImpl): String = StringBuilder()
    .also {
      mask.forEach { slot ->
        val slotValue = slot.value
        if (slot.tags.contains(Slot.TAG_DECORATION)) {
          it.append(slotValue)
        } else if (slotValue == null) {
          it.append(mask.placeholder)
        }
      }
    }
    .toString()

  /**
   * Adjusts the cursor position returned by both backward-removal paths of the base mask.
   */
  private class MaskImplFixedRemoving(
    private val slots: Array<Slot>,
  ) : MaskImpl(slots, true) {

    override fun removeBackwards(position: Int, charactersCount: Int): Int {
      return fixPosition(position, super.removeBackwards(position, charactersCount))
    }

    override fun removeBackwardsWithoutHardcoded(position: Int, charactersCount: Int): Int {
      return fixPosition(position, super.removeBackwardsWithoutHardcoded(position, charactersCount))
    }

    // Steps back one more place when the removed position is a hardcoded slot. It then never
    // returns less than the index of the first input slot, which is 4 for the phone mask, so
    // deleting cannot leave the cursor inside "+7 (".
    private fun fixPosition(position: Int, newPosition: Int): Int {
      var result = newPosition

      if (slots[position].hardcoded()) {
        result--
      }

      var firstNotHardcoded = -1
      for (i in slots.indices) {
        if (!slots[i].hardcoded()) {
          firstNotHardcoded = i
          break
        }
      }

      return Math.max(result, firstNotHardcoded)
    }
  }

  /**
   * Rebuilds the mask from the same slot builders whenever the watcher asks, so rebuilt masks keep
   * the removal fix. With no mode it falls back to a mask with no slots.
   */
  private class MaskFormatWatcherRemovingFix(
    maskOriginal: MaskImpl,
    private val inputMode: InputMode?
  ) : MaskFormatWatcher(maskOriginal) {
    override fun createMask(): Mask {
      return inputMode
        ?.let {
          when (inputMode) {
            InputMode.PHONE -> buildPhoneSlots()
            InputMode.IIN -> buildIinSlots()
          }
        }
        ?.let { MaskImplFixedRemoving(it) }
        ?: MaskImpl(buildEmptySlots(), true)
    }
  }

  /**
   * Although it extends the digit validator, validate accepts only the given characters. equals
   * and hashCode compare those characters, so validators with the same set are equal.
   */
  class MaskedValidator(vararg maskChars: Char) : SlotValidators.DigitValidator() {
    private val maskChars = maskChars.toTypedArray()

    override fun validate(value: Char): Boolean =
      maskChars.any { maskChar -> maskChar == value }

    override fun equals(other: Any?): Boolean =
      when {
        this === other -> true
        other == null || javaClass != other.javaClass -> false
        else -> {
          val that = other as MaskedValidator
          Arrays.equals(maskChars, that.maskChars)
        }
      }

    override fun hashCode(): Int = Arrays.hashCode(maskChars)
  }

  companion object {
    /**
     * Eighteen slots, ten of them input: the first input slot accepts only '7' and the rest any
     * digit. "+7 (", ") " and the dashes are decoration.
     */
    private fun buildPhoneSlots(): Array<Slot> = arrayOf(
      // 0
      PredefinedSlots.hardcodedSlot('+').withTags(Slot.TAG_DECORATION),

      // 1
      PredefinedSlots.hardcodedSlot('7').withTags(Slot.TAG_DECORATION),

      // 2
      PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),

      // 3
      PredefinedSlots.hardcodedSlot('(').withTags(Slot.TAG_DECORATION),

      // 4
      Slot(null, MaskedValidator('7')),

      // 5, 6
      PredefinedSlots.digit(),
      PredefinedSlots.digit(),

      // 7
      PredefinedSlots.hardcodedSlot(')').withTags(Slot.TAG_DECORATION),

      // 8
      PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),

      // 9, 10, 11
      PredefinedSlots.digit(),
      PredefinedSlots.digit(),
      PredefinedSlots.digit(),

      // 12
      PredefinedSlots.hardcodedSlot('-').withTags(Slot.TAG_DECORATION),

      // 13, 14
      PredefinedSlots.digit(),
      PredefinedSlots.digit(),

      // 15
      PredefinedSlots.hardcodedSlot('-').withTags(Slot.TAG_DECORATION),

      // 16, 17
      PredefinedSlots.digit(),
      PredefinedSlots.digit(),
    )

    /**
     * Seventeen slots: six digit pairs separated by decorative spaces, twelve digits in all.
     */
    private fun buildIinSlots(): Array<Slot> =
    arrayOf(
      // 0, 1
      PredefinedSlots.digit(),
      PredefinedSlots.digit(),

      // 2
      PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),

      // 3, 4
      PredefinedSlots.digit(),
      PredefinedSlots.digit(),

      // 5
      PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),

      // 6, 7
      PredefinedSlots.digit(),
      PredefinedSlots.digit(),

      // 8
      PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),

      // 9, 10
      PredefinedSlots.digit(),
      PredefinedSlots.digit(),

      // 11
      PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),

      // 12, 13
      PredefinedSlots.digit(),
      PredefinedSlots.digit(),

      // 14
      PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),

      // 15, 16
      PredefinedSlots.digit(),
      PredefinedSlots.digit(),
    )

    /**
     * Used only by the watcher's fallback when no mode is given.
     */
    private fun buildEmptySlots(): Array<Slot> = emptyArray()
  }
}
