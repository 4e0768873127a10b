/*
 * Hides the soft keyboard for the view that currently has focus in the given activity.
 */
package com.lorretec.eweixin.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtil {
    public static void hideKeyBroad(Activity act){
        try{
            InputMethodManager mInputMethodManager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no focused view, getCurrentFocus returns null; the resulting exception is
            // caught and ignored, so the call simply does nothing.
            mInputMethodManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception e){}
    }
}
