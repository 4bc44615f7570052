/*
 * Draws a fixed three-quarter arc and spins the whole view through an ObjectAnimator on its
 * rotation property, so the arc itself never changes shape. The arc's color and density-scaled
 * stroke are set once in the constructor. The owner must call startAnimation for the arc to turn,
 * and detaching the view from its window cancels the animator.
 */
package com.zalranix.taxi.components;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.zalranix.taxi.R;

/**
 * The app's spinner: an arc that turns while the app waits for the server.
 */
public class CustomCircularProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ObjectAnimator animator;

    public CustomCircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Six dp converted to pixels: on a density of 3.0 the stroke is 18 px wide.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.color_app_button));
    }

    /** Turns the arc until the view goes away. */
    public void startAnimation() {
        // Rotates the View itself, around its pivot, which is the view's center by default.
        animator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);
        // One full turn per second, repeated without end at constant speed.
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by the full stroke width because the stroke is centered on the arc's
        // path. On a 100 px view with an 18 px stroke, the oval spans 18 to 82.
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Sweeps 270 degrees clockwise from the three o'clock position, leaving a quarter gap that
        // makes the rotation visible.
        canvas.drawArc(bounds, 0, 270, false, paint);
    }
}
