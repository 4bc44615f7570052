/*
 * Moves the sheet only through translationY. The parent lays the sheet out normally, and the
 * behavior shifts it up by its own height when collapsed. The state field alone decides the
 * position: onLayoutChild reapplies it on every layout pass, and setState animates from the
 * current translation to the target while reporting progress. The sheet reference is set either by
 * from or by the first layout, and setState needs one of them to have run first.
 */
package com.zalranix.taxi.components.TopSheet;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A sheet that comes down from the top of a CoordinatorLayout (layout_behavior in the layout):
 * collapsed it sits above the screen, expanded it shows whole. The callback hears how far it is
 * out while it moves (0 collapsed, 1 expanded) and its state when it settles.
 */
public class TopSheetBehavior extends CoordinatorLayout.Behavior<View> {

    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    public interface StateCallback {
        void onSlide(View sheet, float ratio);

        void onStateChanged(View sheet, int newState);
    }

    private int state = STATE_COLLAPSED;
    private View sheet;
    private StateCallback callback;

    public TopSheetBehavior() {
    }

    public TopSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Throws unless the view is a CoordinatorLayout child whose behavior is this class; otherwise
     * binds the view as the sheet.
     */
    public static TopSheetBehavior from(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)
                || !(((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof TopSheetBehavior)) {
            throw new IllegalArgumentException("The view has no TopSheetBehavior");
        }
        TopSheetBehavior behavior = (TopSheetBehavior) ((CoordinatorLayout.LayoutParams) params).getBehavior();
        behavior.sheet = view;
        return behavior;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        sheet = child;
        // Applied on every layout, so the sheet keeps its state across size changes. When
        // collapsed, it sits exactly its own height above its laid-out position.
        child.setTranslationY(state == STATE_EXPANDED ? 0 : -child.getHeight());
        // Returning true tells the parent that the child is already laid out.
        return true;
    }

    public int getState() {
        return state;
    }

    public void setStateCallback(StateCallback callback) {
        this.callback = callback;
    }

    public void setState(int newState) {
        // A request for the current state is ignored, so no callbacks fire for it.
        if (newState == state) {
            return;
        }
        // The state changes at once, before the animation ends, so getState reports the target
        // while the sheet is still moving.
        state = newState;
        // The height is read once, and the ratio below uses this value for the whole animation.
        float height = sheet.getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(sheet.getTranslationY(), newState == STATE_EXPANDED ? 0 : -height);
        animator.addUpdateListener(animation -> {
            float translation = (float) animation.getAnimatedValue();
            sheet.setTranslationY(translation);
            if (callback != null) {
                // The ratio is 1 + translation / height: with a height of 400, a translation of
                // -100 gives 0.75. A zero height reports the end value directly instead of
                // dividing by zero.
                callback.onSlide(sheet, height == 0 ? (newState == STATE_EXPANDED ? 1 : 0) : 1 + translation / height);
            }
            // The last frame has an animated fraction of 1, so the settled state is reported on
            // that frame, after its onSlide.
            if (animation.getAnimatedFraction() == 1 && callback != null) {
                callback.onStateChanged(sheet, newState);
            }
        });
        animator.start();
    }
}
