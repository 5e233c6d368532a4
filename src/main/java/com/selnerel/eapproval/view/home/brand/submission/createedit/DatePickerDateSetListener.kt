package com.selnerel.eapproval.view.home.brand.submission.createedit

import android.app.DatePickerDialog
import android.widget.DatePicker

import com.selnerel.eapproval.customview.AppEditText

/**
 * This class use for set the date onSet of the calender picker
 *
 * @property inputBox input field that receives the picked date
 */
internal class DatePickerDateSetListener(private val inputBox: AppEditText) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, so month index 2 is written as 3. Parts are not
        // zero-padded, e.g. year-3-5.
        inputBox.setText(String.format("%s-%s-%s", year, month + 1, dayOfMonth))
    }
}
