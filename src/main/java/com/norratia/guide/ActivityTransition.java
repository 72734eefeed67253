package com.norratia.guide;

import android.app.Activity;
import android.os.Handler;

/**
 * Runs the starter of the next activity on the main thread; a starter that has not run yet can
 * be cancelled.
 */
final class ActivityTransition {

	// ============================================================================================
	// Private Static Fields
	// ============================================================================================

	private static Handler handler;
	private static Runnable pending;

	// ============================================================================================
	// Static Methods
	// ============================================================================================

	static void start(Activity activity, Runnable starter) {
		handler = new Handler(activity.getMainLooper());
		pending = starter;
		handler.post(starter);
	}

	static void reset() {
		if(pending != null) { handler.removeCallbacks(pending); }
		pending = null;
	}

}
