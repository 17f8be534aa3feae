/* Stand-in for Marqueen 1.x (com.gongwen.marqueen, not served): an Animation.AnimationListener whose callbacks do nothing, for callers that override only the ones they need. */
package com.gongwen.marqueen.util;

import android.view.animation.Animation;

public class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
