package com.norratia.guide;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    private final WeakReference viewRef;
    private final Animation animation;

    /**
     * Instantiates a new animation starter.
     *
     * @param view the view
     * @param animation the animation to start
     */
    public AnimationStarter(final View view, final Animation animation) {
        this.viewRef = new WeakReference(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        View view = (View) this.viewRef.get();
        Animation anim = this.animation;
        if ((view != null) && (anim != null) && (view.getVisibility() != 8)) {
            view.startAnimation(anim);
        }
    }
}
