/*
 * A guide that never shows: canShow and canShowOn refuse, and show is overridden to return false
 * without inflating anything or touching the container.
 */
package com.norratia.guide;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullGuide extends BaseGuide {
    @Override
    protected final boolean canShow() {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean canShowOn(final Activity hostActivity, final View body) {
        return false;
    }

    @Override
    public final boolean show(final Activity hostActivity, final ViewGroup container, final AnimationMode animationMode) {
        return false;
    }
}
