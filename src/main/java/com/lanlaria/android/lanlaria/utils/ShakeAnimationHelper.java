/*
 * Makes a view shake with an endless up-and-down movement, and returns the animation so the caller
 * can stop it.
 */
package com.lanlaria.android.lanlaria.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 抖动动画
 */
public class ShakeAnimationHelper {

    public static TranslateAnimation shake(View v) {
        // Moves the view from its place up by 5 pixels on Y, with no X movement.
        TranslateAnimation animation =
                new TranslateAnimation(
                        0,
                        0,
                        0,
                        -5);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(300);
        // The animation never ends on its own, so it keeps running until the caller cancels it or
        // clears it from the view.
        animation.setRepeatCount(Animation.INFINITE);
        // REVERSE plays each repeat backwards, so the view bounces back down after every 300 ms
        // rise.
        animation.setRepeatMode(Animation.REVERSE);

        v.startAnimation(animation);
        return animation;
    }

}
