/*
 * Decides once per instance whether home-as-up navigation applies and caches that answer for every
 * later call.
 */
package com.norratia.guide;

import android.app.Activity;

public final class HomeAsUpPolicy {
	
	// ============================================================================================
	// Private Fields
	// ============================================================================================

	private boolean homeAsUpEnabled;
	private boolean homeAsUpChecked;
	
	// ============================================================================================
	// Constructors / Lifecycle
	// ============================================================================================
	
	public HomeAsUpPolicy() { }
	
	public final boolean shouldUseHomeAsUp(Activity activity, final String navigationMode) {
		if(!homeAsUpChecked) {
			// True for any mode other than "none", null included; for "none" it depends on whether
			// ActionBarHelper finds an up target for the activity, and later calls ignore their
			// arguments.
			homeAsUpEnabled = !"none".equals(navigationMode) ||
					     	   ActionBarHelper.getUpTarget(activity) != null;
			homeAsUpChecked = true;
		}
		return this.homeAsUpEnabled;
	}
	
}
