/*
 * Inflates a guide layout into a container on a host activity and, when the subclass allows it,
 * adds it there and schedules a delayed slide-out animation. Subclasses decide through canShow,
 * getLayoutId and canShowOn; show calls canShow before inflating and calls canShowOn with the
 * inflated body. The lifecycle hooks do nothing by default.
 */
package com.norratia.guide;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class BaseGuide {
    GuideHost host;
    boolean shown;
    private boolean dismissed;

    protected abstract boolean canShow();

    protected abstract boolean canShowOn(Activity activity, View view);

    /**
     * Returns true only when a body was inflated, accepted by canShowOn and added to the
     * container. A null activity or container, canShow returning false or a null inflater all
     * return false and leave the container untouched.
     */
    public boolean show(final Activity hostActivity, ViewGroup container, AnimationMode animationMode) {
        boolean result;
        boolean added;
        View view = null;
        if (hostActivity == null || container == null) {
            result = false;
        } else {
            LayoutInflater inflater = hostActivity.getLayoutInflater();
            int layoutId = getLayoutId();
            // canShow is checked first, so a guide that cannot show never inflates its layout.
            if (!canShow() || inflater == null) {
                added = false;
            } else {
                View body = inflater.inflate(layoutId, null);
                // A null body from inflation counts as refused.
                boolean canShow = body != null ? canShowOn(hostActivity, body) : false;
                if (canShow) {
                    added = false;
                    view = body;
                } else {
                    added = false;
                    view = null;
                }
            }
            if (view != null) {
                container.addView(view);
                // animationMode must not be null here, since switching on a null enum throws
                // NullPointerException.
                switch (animationMode) {
                    case UP:
                        if (GuideUtils.canAnimate(hostActivity)) {
                            Handler handler = new Handler();
                            // Moves the view from its place to one full own-height above it (toY
                            // -1.0 relative to self) over 500 ms. The view is also given to a
                            // HideViewOnAnimationEnd listener.
                            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                            animation.setDuration(500);
                            animation.setInterpolator(new AccelerateInterpolator(1.0f));
                            animation.setAnimationListener(new HideViewOnAnimationEnd(view));
                            // The 20000 ms delay runs from this post, so the guide stays in place
                            // for 20 seconds; AnimationStarter skips the animation if the view is
                            // GONE by then.
                            handler.postDelayed(new AnimationStarter(view, animation), 20000);
                            break;
                        }
                        break;
                    case DOWN:
                        if (GuideUtils.canAnimate(hostActivity)) {
                            Handler handler2 = new Handler();
                            // DOWN mirrors UP with toY 1.0, moving the view one own-height
                            // downward.
                            TranslateAnimation exitAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                            exitAnimation.setDuration(500);
                            exitAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
                            exitAnimation.setAnimationListener(new HideViewOnAnimationEnd(view));
                            handler2.postDelayed(new AnimationStarter(view, exitAnimation), 20000);
                            break;
                        }
                        break;
                    default:
                        break;
                }
                // Reached for every mode, including when canAnimate returns false, so the view
                // stays added even without an exit animation.
                added = true;
            }
            result = added;
        }
        return result;
    }

    protected abstract int getLayoutId();

    protected void onAttach(Activity hostActivity) {
    }

    protected void onDetach(Activity hostActivity) {
    }

    protected void onPause(Activity hostActivity) {
    }

    protected void onResume(Activity hostActivity) {
    }

}
