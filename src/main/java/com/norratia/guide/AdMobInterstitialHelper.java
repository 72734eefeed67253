package com.norratia.guide;

/**
 * Stand-in for the AdMob interstitial, which is not in this build: no interstitial is ever open,
 * so it holds no action back.
 */
final class AdMobInterstitialHelper extends InterstitialHelperBase {

	// ============================================================================================
	// Fields
	// ============================================================================================

	final String adUnitId;

	// ============================================================================================
	// Constructors / Lifecycle
	// ============================================================================================

	AdMobInterstitialHelper(String adUnitId) { this.adUnitId = adUnitId; }

	// ============================================================================================
	// Interface Methods
	// ============================================================================================

	@Override
	public final boolean isAllowed() { return true; }

}
