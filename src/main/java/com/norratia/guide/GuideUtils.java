package com.norratia.guide;

import android.app.Activity;

/**
 * Cannot be extended.
 */
public final class GuideUtils {
	
	/**
	 * False once the activity is finishing, when there is nothing left to animate on.
	 */
	static boolean canAnimate(Activity activity) { return !activity.isFinishing(); }

}
