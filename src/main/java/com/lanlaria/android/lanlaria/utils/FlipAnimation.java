/*
 * An Animation that turns a view about the Y axis with a Camera, from fromDegrees to toDegrees. At
 * the same time it moves the view along Z by up to depth, and the pivot shift makes the turn
 * happen around (pivotX, pivotY).
 */
package com.lanlaria.android.lanlaria.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 翻转动画
 */
public class FlipAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float pivotX;
    private final float pivotY;
    private final float depth;
    /**
     * The camera is not final because it is created in initialize and not in the constructor.
     */
    private Camera camera;
    private final boolean reverse;

    public FlipAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float depth, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.depth = depth;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // applyTransformation uses this camera, so it relies on initialize having run first.
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        // Linear in the interpolated time. For example, 0 to 90 degrees at t = 0.5 gives 45.
        float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
        final float pivotX = this.pivotX;
        final float pivotY = this.pivotY;

        final Camera camera = this.camera;
        final Matrix matrix = t.getMatrix();

        camera.save();
        // If reverse is set, the Z offset grows from 0 to depth. Otherwise it shrinks from depth
        // to 0.
        if (reverse) {
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        // save and restore bracket each frame, so the translation and rotation do not build up
        // between frames.
        camera.restore();

        // Shifting the pivot to the origin before the camera matrix and back after it rotates
        // around (pivotX, pivotY) and not the view's top-left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }
}
