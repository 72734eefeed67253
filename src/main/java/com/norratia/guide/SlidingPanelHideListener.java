/*
 * Sets the panel to GONE when an animation ends and ignores start and repeat events; the panel is
 * held strongly, unlike the weak reference in HideViewOnAnimationEnd.
 */
package com.norratia.guide;

import android.view.View;
import android.view.animation.Animation;

final class SlidingPanelHideListener implements Animation.AnimationListener {
	
	final SlidingPanel panel;

	SlidingPanelHideListener(SlidingPanel panel) { this.panel = panel; }
	
	@Override public final void onAnimationStart(Animation animation) { }

	@Override public final void onAnimationEnd(Animation animation) { this.panel.setVisibility(View.GONE); }

	@Override public final void onAnimationRepeat(Animation animation) { }

}
