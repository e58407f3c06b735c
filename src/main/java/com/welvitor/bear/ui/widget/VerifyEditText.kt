/*
 * An EditText limited to four digits that calls its stored listener, with itself and the text,
 * whenever the text reaches four characters. The listener is set through setInputCompleteListener
 * and may be absent.
 */
package com.welvitor.bear.ui.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input for a 4-digit code; reports the code once all digits are entered.
 */
class VerifyEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    private var listener: ((View, String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Assigning filters replaces any from XML. Non-digits are dropped and LengthFilter caps
        // input at 4, so pasting 123456 leaves 1234.
        filters = arrayOf(DigitsKeyListener.getInstance("0123456789"), InputFilter.LengthFilter(4))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This fires on every change that leaves exactly four characters, so deleting a
                // digit and retyping it reports the code again; with no listener set, nothing
                // happens.
                if (s?.length == 4) listener?.invoke(this@VerifyEditText, s.toString())
            }
        })
    }

    fun setInputCompleteListener(listener: (View, String) -> Unit) {
        this.listener = listener
    }
}
