/*
 * A code-entry widget that shows one cell per character but keeps the real text in a single
 * EditText. Styled attributes set the cell count, initial code, input mode and colour during init.
 * A text watcher then copies the edit text into the cells after every change, showing digits in
 * SMS mode or a placeholder in PIN mode, and reports whether every cell is filled. Callers read
 * and write the code only through the edit text, so the cells only display it.
 */
package me.brilalia.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_NULL
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import me.brilalia.R
import me.brilalia.databinding.ItemCodeCellBinding
import me.brilalia.databinding.ViewEnterCodeBinding
import me.brilalia.extensions.showKeyboard

class EnterCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ViewEnterCodeBinding =
        ViewEnterCodeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Filled in init from left to right, so index i shows position i of the code.
     */
    internal val codeCells = arrayListOf<EditText>()
    /**
     * Called after every text change, with true only when the code length equals the cell count.
     */
    private var onInputFilledListener: ((Boolean) -> Unit)? = null

    /**
     * The typed code as a property, for callers that edit it as a string.
     */
    @get:JvmName("code")
    @set:JvmName("code")
    var code: String
        get() = getCode()
        set(value) = setCode(value)

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.EnterCodeView)
        // A missing cells_count gives zero cells, and the length filter then allows no input.
        val codeLength = typedArray.getInteger(
            R.styleable.EnterCodeView_cells_count,
            0
        )
        val code = typedArray.getString(
            R.styleable.EnterCodeView_code
        )
        // The attribute value indexes the enum by position, so 0 means SMS and 1 means PIN, and
        // SMS is the default.
        val inputType = InputType.values()[typedArray.getInt(
            R.styleable.EnterCodeView_inputType,
            0
        )]
        val color = typedArray.getColor(
            R.styleable.EnterCodeView_cells_color,
            ContextCompat.getColor(context, R.color.text_main)
        )
        typedArray.recycle()
        setCellsCount(codeLength, inputType, color)
        // setCode runs after setCellsCount so that the watcher is attached and the cells show the
        // initial code.
        setCode(code)
    }

    private fun setCellsCount(count: Int, inputType: InputType, textColor: Int) {
        for (i in 0 until count) {
            val cell = ItemCodeCellBinding.inflate(
                LayoutInflater.from(context),
                binding.layoutCodeCells,
                true
            )
            cell.codeCell.setTextColor(textColor)
            if (inputType == InputType.SMS) {
                cell.codeCell.inputType = TYPE_CLASS_NUMBER
            } else {
                cell.codeCell.inputType = TYPE_NULL
            }
            codeCells.add(cell.codeCell)
        }
        // Capping the edit text at count characters keeps the watcher's indexes inside codeCells,
        // including for text set from code.
        binding.codeEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(count))
        if (inputType == InputType.SMS) {
            binding.codeEditText.inputType =
                TYPE_CLASS_NUMBER
        } else {
            binding.codeEditText.inputType = TYPE_NULL
        }
        binding.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val code: String = s.toString()
                if (inputType == InputType.SMS) {
                    for (i in code.indices) {
                        codeCells[i].setText(code[i].toString())
                    }
                } else {
                    for (i in code.indices) {
                        // PIN mode masks every typed position with the same placeholder string.
                        codeCells[i].setText(context.getString(R.string.pin_placeholder))
                    }
                }
                // Cells past the current length are cleared so that deleted characters disappear:
                // with 6 cells and the code "12", cells 2 to 5 are emptied.
                if (code.length < codeCells.size) {
                    for (i in code.length until codeCells.size) {
                        codeCells[i].setText("")
                    }
                }
                onInputFilledListener?.invoke(code.length == codeCells.size)
            }
        })
    }

    fun setOnInputFilledListener(listener: (Boolean) -> Unit) {
        onInputFilledListener = listener
    }

    fun showKeyboard() = binding.codeEditText.showKeyboard()

    fun getCode(): String = binding.codeEditText.text.toString()

    fun setCode(code: String?) {
        binding.codeEditText.setText(code)
    }

    fun setCellColor(textColor: Int) {
        codeCells.forEach {
            it.setTextColor(textColor)
        }
    }

    enum class InputType {
        SMS,
        PIN
    }
}
