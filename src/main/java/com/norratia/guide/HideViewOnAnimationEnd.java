/*
 * Hides a view when an animation finishes: onAnimationEnd sets it to GONE, while start and repeat
 * events do nothing. The view is held only through a weak reference, so this listener does not
 * keep it alive, and if the view has already been collected the end event is ignored.
 */
package com.norratia.guide;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideViewOnAnimationEnd implements Animation.AnimationListener {
	
	// ============================================================================================
	// Fields
	// ============================================================================================

	final WeakReference<View> viewRef;
	final int visibility;
	
	// ============================================================================================
	// Constructors / Lifecycle
	// ============================================================================================
	
	public HideViewOnAnimationEnd(View view) {
		viewRef = new WeakReference<View>(view);
		// Only GONE is ever stored, so the view also gives up its layout space instead of just
		// turning invisible.
		visibility = View.GONE;
	}
	
	// ============================================================================================
	// Interface Methods
	// ============================================================================================
	
	@Override public final void onAnimationStart(Animation anim) { }

	@Override
	public final void onAnimationEnd(Animation anim) {
		View view = viewRef.get();
		if(view != null) { view.setVisibility(this.visibility); }
	}
	
	@Override public final void onAnimationRepeat(Animation anim) { }

}
