/*
 * Starts an animation on a view when posted to a Handler, holding the view only weakly so a
 * pending post does not keep the view alive.
 */
package com.norratia.guide;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    private final WeakReference<View> viewRef;
    private final Animation animation;

    /**
     * Instantiates a new animation starter.
     *
     * @param view the view
     * @param animation the animation to start
     */
    public AnimationStarter(final View view, final Animation animation) {
        this.viewRef = new WeakReference<View>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        View view = this.viewRef.get();
        // A view that has been collected or set to GONE before the delay ends is not animated.
        if ((view != null) && (this.animation != null) && (view.getVisibility() != View.GONE)) {
            view.startAnimation(this.animation);
        }
    }
}
