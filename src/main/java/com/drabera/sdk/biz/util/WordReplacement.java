/*
 * Masks displayed text: each character with code 0 to 255 is shown as '*', while the underlying
 * text and characters above 255 stay unchanged.
 */
package com.drabera.sdk.biz.util;

import android.text.method.ReplacementTransformationMethod;

public class WordReplacement extends ReplacementTransformationMethod {

    String strWord = null;

    @Override
    protected char[] getOriginal() {

            strWord = "";
            for (int i = 0; i < 256; i++) {
                strWord = strWord + String.valueOf((char) i);
            }
        return strWord.toCharArray();
    }

    @Override
    protected char[] getReplacement() {
        // Must match the original array's length so each position has a replacement.
        char[] wd = new char[256];
        for (int j = 0; j < 256; j++) {
            wd[j] = '*';
        }
        return wd;
    }

}
