package com.elrivio.fastremittance.main.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field a plain number: a leading "." becomes "0.", a leading zero is dropped before
 * another digit, and at most two decimals stay.
 */
public class MoneyTextWatcher implements TextWatcher {
    private EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        // Only one rule applies per call. Each edit to s calls afterTextChanged again, so the next
        // rule runs then: ".123" becomes "0.123", then "0.12".
        if (dot == 0) {
            s.insert(0, "0");
        } else if (dot >= 0 && text.length() - dot - 1 > 2) {
            s.delete(dot + 3, s.length());
        } else if (dot >= 0 && text.indexOf('.', dot + 1) > 0) {
            s.delete(text.indexOf('.', dot + 1), s.length());
        } else if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
            s.delete(0, 1);
        }
        // The cursor moves to the end after every change.
        editText.setSelection(s.length());
    }
}
