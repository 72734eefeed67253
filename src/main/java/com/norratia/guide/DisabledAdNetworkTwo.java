/*
 * Acts as a network that never shows anything: show, canShow and canShowOn all return false, and
 * the lifecycle hooks come unchanged from BaseGuide. AdManager keeps one in thirdNetwork and
 * forwards lifecycle events to it when it is non-null.
 */
package com.norratia.guide;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledAdNetworkTwo extends BaseGuide {
	
	// ============================================================================================
	// Overridden public methods
	// ============================================================================================
	
	@Override
	public final boolean show(Activity activity, ViewGroup adContainer, AnimationMode animationMode) { return false; }
	
	// ============================================================================================
	// Overridden protected methods
	// ============================================================================================
	
	@Override
	protected final boolean canShow() { return false; }
	
	@Override
	protected final boolean canShowOn(Activity activity, View shownHolderLayout) { return false; }
	
	/**
	 * Returns 0, which Android treats as no resource id.
	 */
	@Override
	protected final int getLayoutId() { return 0; }
	
}
