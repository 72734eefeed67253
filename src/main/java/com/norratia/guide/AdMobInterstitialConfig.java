package com.norratia.guide;

/**
 * The interstitial configuration for the AdMob network.
 */
final class AdMobInterstitialConfig extends InterstitialConfig {

	// ============================================================================================
	// Constructors / Lifecycle
	// ============================================================================================

	AdMobInterstitialConfig(int depth, String adUnitId) { super(depth, adUnitId); }

	// ============================================================================================
	// Overridden methods
	// ============================================================================================

	@Override
	final InterstitialHelperBase createHelper() { return new AdMobInterstitialHelper(adUnitId); }

}
