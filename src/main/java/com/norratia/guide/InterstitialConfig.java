/*
 * Pairs a slot index with an ad unit id, both fixed at construction, and leaves building the
 * matching InterstitialHelperBase to subclasses; AdMobInterstitialConfig builds an AdMob helper
 * from the same id.
 */
package com.norratia.guide;

abstract class InterstitialConfig {

	// ============================================================================================
	// Fields
	// ============================================================================================

	final int index;
	/**
	 * AdMobInterstitialConfig passes this unchanged to the helper it creates.
	 */
	final String adUnitId;

	// ============================================================================================
	// Constructors / Lifecycle
	// ============================================================================================

	public InterstitialConfig(int index, String adUnitId) {
		this.index = index;
		this.adUnitId = adUnitId;
	}

	// ============================================================================================
	// Abstract Methods
	// ============================================================================================

	abstract InterstitialHelperBase createHelper();

}
