/*
 * Slides views vertically with 200 ms translationY animations. show makes the view visible first
 * and slides it from startY to its resting place, while hide slides it down by its own height and
 * only then marks it INVISIBLE.
 */
package com.lanlaria.meetingcenter.util2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

object SlideAnimator {
    private fun createTranslationAnimator(mView: View, startY: Int, endY: Int): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(mView, "translationY", startY.toFloat(), endY.toFloat())
        animator.duration = 200
        return animator
    }

    fun show(mView: View, startY: Int) {
        mView.visibility = View.VISIBLE
        createTranslationAnimator(mView, startY, 0).start()
    }

    fun hide(mView: View) {
        val animator = createTranslationAnimator(mView, 0, mView.height)
        animator.addListener(HideOnEndListener(mView))
        animator.start()
    }

    private class HideOnEndListener(private val mView: View) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            // INVISIBLE keeps the view's layout space, so neighbouring views do not shift.
            mView.visibility = View.INVISIBLE
        }
    }
}
