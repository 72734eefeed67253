package com.norratia.guide;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics service, which is not in this build: it only logs which screen was
 * created.
 */
final class AnalyticsTracker {

	static void onActivityCreated(Activity activity) {
		Log.i("AnalyticsTracker", "screen created: " + activity.getClass().getSimpleName());
	}

}
