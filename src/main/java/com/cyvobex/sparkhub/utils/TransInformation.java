package com.cyvobex.sparkhub.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the letters typed into the miner search box in lower case, the form in which wallet
 * addresses and account names are listed. Only the display changes: the text that is searched
 * keeps what was typed.
 */
public class TransInformation extends ReplacementTransformationMethod {

    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();

    @Override
    protected char[] getOriginal() {
        return UPPER;
    }

    @Override
    protected char[] getReplacement() {
        return LOWER;
    }
}
