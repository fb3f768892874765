/*
 * Stand-in for SupportedDatePickerDialog of the ibotta pickerdialogs library, which no registry
 * here serves. It has only what the app calls and is the platform DatePickerDialog; the theme
 * given (R.style.SpinnerDatePickerDialogTheme) selects the spinner mode.
 */
package com.ibotta.android.support.pickerdialogs;

import android.app.DatePickerDialog;
import android.content.Context;

public class SupportedDatePickerDialog extends DatePickerDialog {

    public SupportedDatePickerDialog(Context context, int themeResId, OnDateSetListener listener,
                                     int year, int monthOfYear, int dayOfMonth) {
        super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
    }
}
