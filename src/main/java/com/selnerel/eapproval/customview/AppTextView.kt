/*
 * A plain AppCompatTextView; @JvmOverloads provides the constructor that layout inflation calls.
 */
package com.selnerel.eapproval.customview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class AppTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
