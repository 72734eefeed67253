package com.norratia.guide;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Each page reports its lifecycle stages here; they reach AdManager and ActivityTransition.
 */
final class ActivityLifecycleHelper {

	// ============================================================================================
	// Private Static Fields
	// ============================================================================================

	private static final AdManager adManager = new AdManager();

	// ============================================================================================
	// Static Methods
	// ============================================================================================

	/**
	 * Shows the guide that AdManager picks at the foot of the page's content.
	 */
	static void setupContentLayout(Activity activity, LinearLayout contentLayout, TransitionType transitionType) {
		AdManager.onActivityCreated(activity);
		BaseGuide guide = adManager.pickNetwork();
		if(guide != null) { guide.show(activity, contentLayout, AnimationMode.DOWN); }
	}

	static void onActivityStart(Activity activity) { }

	static void onActivityResume(Activity activity) { AdManager.onActivityResumed(activity); }

	static void onActivityPause(Activity activity) { ActivityTransition.reset(); }

	static void onActivityBackPressed(Activity activity) { ActivityTransition.reset(); }

	static void onActivityStop(Activity activity) { }

	static void onActivityDestroy(Activity activity) { AdManager.onActivityDestroyed(activity); }

}
