/*
 * Shows a date picker dialog that opens on today's date and is limited by the optional bounds. It
 * writes the chosen date into mTextView through the date_format_set string. After writing, it
 * reports the pick to its target fragment, if one was set, as an OK activity result.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanvinex.gravity.lanvinex_fullscreen.R
import java.util.Calendar

/**
 * mMaxDate and mMinDate are epoch milliseconds. Null leaves that side of the picker unbounded.
 * Every parameter has a default, so the fragment manager can rebuild it after rotation or process
 * death; the rebuilt one has no field to fill in and is dismissed.
 */
class DatePickerFragment(private val mContext: Context? = null, private val mTextView: TextView? = null, private val mMaxDate: Long? = null, private val mMinDate: Long? = null, private val date: String? = null) : DialogFragment(), DatePickerDialog.OnDateSetListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dismissing here, before the dialog is built, keeps a recreated instance from showing a
        // picker whose result has nowhere to go.
        if (mTextView == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The first selection is always the current date from the device's default calendar.
        val calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = when {
            date != null -> DatePickerDialog(mContext ?: requireContext(), this, year, month, day)
            else -> DatePickerDialog(mContext ?: requireContext(), this, year, month, day)
        }
        if (mMaxDate != null){
            datePickerDialog.datePicker.maxDate = mMaxDate
        }
        if (mMinDate != null) {
            datePickerDialog.datePicker.minDate = mMinDate
        }
        return datePickerDialog
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months start at 0, so March arrives as 2 and is passed on as 3.
        populateSetDate(year, month + 1, dayOfMonth)
    }

    private fun populateSetDate(year: Int, month: Int, day: Int) {
        // Day and month are padded to two digits, so the 7th of March gives "07" and "03"; the
        // year is used as is.
        mTextView?.text = getString(R.string.date_format_set, day.let { if (it < 10) "0$it" else "$it" }, month.let { if (it < 10) "0$it" else "$it" }, "$year")
        if (targetFragment != null) {
            val bundle = Bundle().apply {
                putBoolean("DateService", true)
            }

            val mIntent = Intent().putExtras(bundle)

            // The intent carries only a DateService flag set to true, not the date itself, which
            // mTextView holds by this point.
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, mIntent)
        }
    }
}
