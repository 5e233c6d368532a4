/*
 * An AppCompatEditText whose getTrimmedText returns the current text without leading or trailing
 * whitespace; an empty field gives "".
 */
package com.selnerel.eapproval.customview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class AppEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    fun getTrimmedText(): String = text.toString().trim()
}
