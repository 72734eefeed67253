package com.norratia.guide;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The guide pages' common base: what the page clients read back from the page they serve.
 */
public abstract class Custompage343300 extends SherlockActivity {

	// ============================================================================================
	// Fields
	// ============================================================================================

	/**
	 * Geolocation is switched on in the WebView settings only if this is true when onCreate
	 * configures the view; PageChromeClient grants a page's prompt only while it is true.
	 */
	boolean geolocationEnabled = false;

	// ============================================================================================
	// Abstract Methods
	// ============================================================================================

	protected abstract void showActionProgress();

	protected abstract void hideActionProgress();

}
