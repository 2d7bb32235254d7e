package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/** Stand-in for com.google.android.material.datepicker.DateFormatTextWatcher: a = the field, c = the date format; a() = onInvalidDate. */
public class i_2 {
    public final TextInputLayout a;
    public final DateFormat c;

    public i_2(TextInputLayout textInputLayout, DateFormat dateFormat) {
        this.a = textInputLayout;
        this.c = dateFormat;
    }

    public void a() {
        // the error set by the caller is all that is shown
    }
}
