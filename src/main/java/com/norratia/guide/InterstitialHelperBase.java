package com.norratia.guide;

/**
 * Base for each network's interstitial helper; as an AdGate it says whether an action may go
 * ahead while an interstitial is open.
 */
abstract class InterstitialHelperBase implements AdGate {

}
