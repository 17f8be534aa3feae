/*
 * Starts view animations: an endless vertical shake, and a door effect that scales a view to or
 * from zero. The door effect keeps one static AnimatorSet, so an openDoor call made while an
 * earlier one still runs returns that running set unchanged.
 */
package com.lanlaria.android.lanlaria.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimUtil {
    private static AnimatorSet animationSet;

    /**
     * 抖动
     */
    public static TranslateAnimation shake(View view) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -5);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(300);
        // -1 is Animation.INFINITE, so the shake keeps reversing until the caller cancels the
        // returned animation.
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translateAnimation);
        return translateAnimation;
    }

    /**
     * 开门效果
     */
    public static AnimatorSet openDoor(View view, boolean open) {
        if (animationSet != null && animationSet.isRunning()) {
            return animationSet;
        }
        // With open=true the view shrinks from 1 to 0; with false it grows from 0 to 1.
        ObjectAnimator x = ObjectAnimator.ofFloat(view, "scaleX", open ? 1 : 0, open ? 0 : 1);
        ObjectAnimator y = ObjectAnimator.ofFloat(view, "scaleY", open ? 1 : 0, open ? 0 : 1);
        animationSet = new AnimatorSet();
        animationSet.play(x).with(y);
        animationSet.setDuration(300);
        animationSet.start();
        return animationSet;
    }
}
