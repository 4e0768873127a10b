/*
 * Builds and applies the horizontal slide used by pop-dialog items. DEFAULT is the only animation
 * type, and both public entry points switch on it to pick the default slide.
 */
package com.lorretec.eweixin.commonUI.popdialog;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class PopDialogAnimation {
    public final static String TAG = "PopDailogAnimation";
    public enum AnimationType{
        DEFAULT,
    }

    /**
     * Returns a fresh slide-in animation for DEFAULT; a type without a case here would return
     * null.
     */
    public static Animation getAnimationType(AnimationType type){
        Animation animation = null;
        switch (type){
            case DEFAULT:
                animation = getDefaultAnimation();
                break;
        }
        return animation;
    }

    public static void executeAnimation(AnimationType type, View item,boolean isOut){
        switch (type){
            case DEFAULT:
                defaultAnimation(item,isOut);
                break;
        }
    }

    private static void defaultAnimation(View item,boolean isOut){

        // Clearing first drops any animation still attached, so the new slide replaces it.
        item.clearAnimation();

        Animation translateAnimation;
        if(isOut){
            Log.e(TAG,"isOut -- ");
            // With RELATIVE_TO_SELF, X going from 0.0 to 1.0 moves the view from its place to one
            // full width of itself to the right, while Y stays at 0.
            translateAnimation = new TranslateAnimation( Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 1.0f,Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f);
        }else{
            // The slide-in is the reverse: it starts one width of the view to the right and ends
            // at the view's laid-out position, lasting 300 ms.
            translateAnimation = new TranslateAnimation( Animation.RELATIVE_TO_SELF, 1.0f,Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f);
        }

        translateAnimation.setDuration(300);

        // setAnimation attaches the animation rather than starting it outright; the controller
        // reads it back with getAnimation to hook its listener.
        item.setAnimation(translateAnimation);
    }


    public final static Animation getDefaultAnimation(){
        TranslateAnimation traLlateAnimation = new TranslateAnimation( Animation.RELATIVE_TO_SELF, 1.0f,Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f);
        traLlateAnimation.setDuration(300);
        return traLlateAnimation;
    }

}
