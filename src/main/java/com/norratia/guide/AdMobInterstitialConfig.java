/*
 * Supplies the AdMob case of InterstitialConfig: it stores the index and ad unit id through the
 * parent constructor and, on each createHelper call, builds a new AdMobInterstitialHelper for that
 * ad unit id.
 */
package com.norratia.guide;

final class AdMobInterstitialConfig extends InterstitialConfig {

	// ============================================================================================
	// Constructors / Lifecycle
	// ============================================================================================

	AdMobInterstitialConfig(int index, String adUnitId) { super(index, adUnitId); }

	// ============================================================================================
	// Overridden methods
	// ============================================================================================

	@Override
	final InterstitialHelperBase createHelper() { return new AdMobInterstitialHelper(adUnitId); }

}
