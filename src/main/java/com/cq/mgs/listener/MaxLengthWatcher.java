/*
 * Caps an editable's length by trimming it after each change.
 */
package com.cq.mgs.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 限制输入框的最大字数：超出部分在输入后被删掉。
 */
public class MaxLengthWatcher implements TextWatcher {

    private final int maxLength;

    public MaxLengthWatcher(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // Keeps the first maxLength characters: with maxLength 5, pasting "abcdefg" leaves
            // "abcde". The delete fires this method again, which then finds nothing to cut.
            s.delete(maxLength, s.length());
        }
    }
}
