/*
 * Chooses which ad network to show and forwards activity lifecycle events to the network objects
 * it holds, all through static state that every instance shares. Fifteen static slots hold the
 * networks; the AdMob and leadBolt slots are filled lazily by their getters, and the lifecycle
 * methods reach only the slots that are non-null at that moment. pickNetwork draws a number from 0
 * to 99 and compares it with cumulative percentage cut-offs, first rebalancing the shares when
 * they do not total 100. loadNextFallbackNetwork instead moves currentFallbackIndex through fixed
 * positions up to maxFallbackIndex and attaches the network it finds to a layout inside the given
 * view. Both set the chosen network's host to this manager and clear its shown flag, and a
 * successful pick resets the fallback index so the fallback scan starts over.
 */
package com.norratia.guide;

import android.app.Activity;
import android.view.View;

import java.util.Random;

public final class AdManager implements GuideHost {
	
	// ============================================================================================
	// Private Static Fields
	// ============================================================================================

	private static AdMobNetwork adMobNetwork = null;
	private static SlotTwoNetwork secondNetwork = null;
	private static DisabledAdNetworkTwo thirdNetwork = null;
	private static DisabledAdNetworkThree fourthNetwork = null;
	private static SlotFiveNetwork fifthNetwork = null;
	private static SlotSixNetwork sixthNetwork = null;
	private static DisabledAdNetworkOne leadBoltNetwork = null;
	private static SlotEightNetwork seventhNetwork = null;
	private static SlotNineNetwork eighthNetwork = null;
	private static DisabledAdNetworkFour ninthNetwork = null;
	private static NullGuide tenthNetwork = null;
	private static DisabledAdNetworkFive eleventhNetwork = null;
	private static SlotThirteenNetwork twelfthNetwork = null;
	private static SlotFourteenNetwork thirteenthNetwork = null;
	private static DisabledAdNetworkSix fourteenthNetwork = null;

	// Index of the fallback network that was chosen last.
	private static int currentFallbackIndex = 0;
	/**
	 * Last position the fallback scan may test, computed once in the static block below; with
	 * AdMob counted and leadBolt off it is max(1, 9) = 9, and later changes to skipAdMob do not
	 * alter it.
	 */
	private static final int maxFallbackIndex;
	
	// When set, AdMob takes no part in picking.
	private static boolean skipAdMob = false;
	
	/**
	 * Compile-time false, so leadBolt is never counted, given a share or cut-off, picked, or
	 * reached at fallback position 5; only AdMob can be chosen.
	 */
	private static final boolean leadBoltEnabled = false;
	/**
	 * Compile-time true, so pickNetwork never takes its early null return.
	 */
	private static final boolean percentagesEnabled = true;
	
	/**
	 * A share of -1 means unset; pickNetwork replaces adMobPercentage whenever the enabled shares
	 * do not total 100, so the starting -1 becomes 100 on the first pick.
	 */
	private static int adMobPercentage = -1;
	private static int facebookPercentage = -1;
	private static int millennialMediaPercentage = -1;
	private static int mobPartnerPercentage = -1;
	private static int adZerkPercentage = -1;
	private static int javascriptAdPercentage = -1;
	private static int staticAdPercentage = -1;
	private static int leadBoltPercentage = -1;
	private static int adIQuityPercentage = -1;
	private static int amazonPercentage = -1;
	private static int samsungAdHubPercentage = -1;
	private static int appLovinPercentage = -1;
	private static int startAppPercentage = -1;
	private static int airpushPercentage = -1;
	private static int airpush360Percentage = -1;
	
	/**
	 * Running totals of the shares, used as exclusive upper bounds for the random draw; -1 means
	 * not built, and pickNetwork builds only the AdMob and leadBolt values.
	 */
	private static int adMobCutOff = -1;
	private static int facebookCutOff = -1;
	private static int millennialMediaCutOff = -1;
	private static int mobPartnerCutOff = -1;
	private static int adZerkCutOff = -1;
	private static int javascriptAdCutOff = -1;
	private static int leadBoltCutOff = -1;
	private static int adIQuityCutOff = -1;
	private static int amazonCutOff = -1;
	private static int samsungAdHubCutOff = -1;
	private static int appLovinCutOff = -1;
	private static int startAppCutOff = -1;
	private static int airpushCutOff = -1;
	private static int airpush360CutOff = -1;
	private static int staticAdCutOff = -1;
	
	/**
	 * While false, pickNetwork rebuilds the cut-offs from the current shares on each call;
	 * resetPercentages sets it back to false to force that.
	 */
	private static boolean cutOffsInitialized = false;
	
	// ============================================================================================
	// Static Methods
	// ============================================================================================

	
	static void onActivityCreated(Activity activity) {
		// Each slot that already exists gets onAttach, in field order; a network created after
		// this call does not receive it for the current activity.
		if(adMobNetwork != null) { adMobNetwork.onAttach(activity); }
		if(secondNetwork != null) { secondNetwork.onAttach(activity); }
		if(thirdNetwork != null) { thirdNetwork.onAttach(activity); }
		if(fourthNetwork != null) { fourthNetwork.onAttach(activity); }
		if(fifthNetwork != null) { fifthNetwork.onAttach(activity); }
		if(sixthNetwork != null) { sixthNetwork.onAttach(activity); }
		if(leadBoltNetwork != null) { leadBoltNetwork.onAttach(activity); }
		if(seventhNetwork != null) { seventhNetwork.onAttach(activity); }
		if(eighthNetwork != null) { eighthNetwork.onAttach(activity); }
		if(ninthNetwork != null) { ninthNetwork.onAttach(activity); }
		if(tenthNetwork != null) { tenthNetwork.onAttach(activity); }
		if(eleventhNetwork != null) { eleventhNetwork.onAttach(activity); }
		if(twelfthNetwork != null) { twelfthNetwork.onAttach(activity); }
		if(thirteenthNetwork != null) { thirteenthNetwork.onAttach(activity); }
		if(fourteenthNetwork != null) { fourteenthNetwork.onAttach(activity); }
	}
	
	/**
	 * Clears every cut-off to -1 and marks them unbuilt only when AdMob was being skipped, so the
	 * next pickNetwork rebuilds them with AdMob back in; in either case skipAdMob ends false and
	 * the shares keep their values.
	 */
	static void resetPercentages() {
		if(skipAdMob) {
			cutOffsInitialized = false;
			adMobCutOff = -1;
			facebookCutOff = -1;
			millennialMediaCutOff = -1;
			mobPartnerCutOff = -1;
			adZerkCutOff = -1;
			javascriptAdCutOff = -1;
			leadBoltCutOff = -1;
			adIQuityCutOff = -1;
			amazonCutOff = -1;
			samsungAdHubCutOff = -1;
			appLovinCutOff = -1;
			startAppCutOff = -1;
			airpushCutOff = -1;
			airpush360CutOff = -1;
			staticAdCutOff = -1;
		}
		skipAdMob = false;
	}
	
	
	static void onActivityResumed(Activity activity) {
		// Each created slot gets onResume with this activity.
		if(adMobNetwork != null) { adMobNetwork.onResume(activity); }
		if(secondNetwork != null) { secondNetwork.onResume(activity); }
		if(thirdNetwork != null) { thirdNetwork.onResume(activity); }
		if(fourthNetwork != null) { fourthNetwork.onResume(activity); }
		if(fifthNetwork != null) { fifthNetwork.onResume(activity); }
		if(sixthNetwork != null) { sixthNetwork.onResume(activity); }
		if(leadBoltNetwork != null) { leadBoltNetwork.onResume(activity); }
		if(seventhNetwork != null) { seventhNetwork.onResume(activity); }
		if(eighthNetwork != null) { eighthNetwork.onResume(activity); }
		if(ninthNetwork != null) { ninthNetwork.onResume(activity); }
		if(tenthNetwork != null) { tenthNetwork.onResume(activity); }
		if(eleventhNetwork != null) { eleventhNetwork.onResume(activity); }
		if(twelfthNetwork != null) { twelfthNetwork.onResume(activity); }
		if(thirteenthNetwork != null) { thirteenthNetwork.onResume(activity); }
		if(fourteenthNetwork != null) { fourteenthNetwork.onResume(activity); }
	}
	
	static void onActivityDestroyed(Activity activity) {
		// On destroy, each existing slot receives onPause with the activity; no other teardown
		// call is made here.
		if(adMobNetwork != null) { adMobNetwork.onPause(activity); }
		if(secondNetwork != null) { secondNetwork.onPause(activity); }
		if(thirdNetwork != null) { thirdNetwork.onPause(activity); }
		if(fourthNetwork != null) { fourthNetwork.onPause(activity); }
		if(fifthNetwork != null) { fifthNetwork.onPause(activity); }
		if(sixthNetwork != null) { sixthNetwork.onPause(activity); }
		if(leadBoltNetwork != null) { leadBoltNetwork.onPause(activity); }
		if(seventhNetwork != null) { seventhNetwork.onPause(activity); }
		if(eighthNetwork != null) { eighthNetwork.onPause(activity); }
		if(ninthNetwork != null) { ninthNetwork.onPause(activity); }
		if(tenthNetwork != null) { tenthNetwork.onPause(activity); }
		if(eleventhNetwork != null) { eleventhNetwork.onPause(activity); }
		if(twelfthNetwork != null) { twelfthNetwork.onPause(activity); }
		if(thirteenthNetwork != null) { thirteenthNetwork.onPause(activity); }
		if(fourteenthNetwork != null) { fourteenthNetwork.onPause(activity); }
	}
	
	static void checkNetworksLoaded() {
		if(adMobNetwork != null) { AdMobNetwork network = adMobNetwork; }
		if(secondNetwork != null) { SlotTwoNetwork network = secondNetwork; }
		if(thirdNetwork != null) { DisabledAdNetworkTwo network = thirdNetwork; }
		if(fourthNetwork != null) { DisabledAdNetworkThree network = fourthNetwork; }
		if(fifthNetwork != null) { SlotFiveNetwork network = fifthNetwork; }
		if(sixthNetwork != null) { SlotSixNetwork network = sixthNetwork; }
		if(leadBoltNetwork != null) { DisabledAdNetworkOne network = leadBoltNetwork; }
		if(seventhNetwork != null) { SlotEightNetwork network = seventhNetwork; }
		if(eighthNetwork != null) { SlotNineNetwork network = eighthNetwork; }
		if(ninthNetwork != null) { DisabledAdNetworkFour network = ninthNetwork; }
		if(tenthNetwork != null) { NullGuide network = tenthNetwork; }
		if(eleventhNetwork != null) { DisabledAdNetworkFive network = eleventhNetwork; }
		if(twelfthNetwork != null) { SlotThirteenNetwork network = twelfthNetwork; }
		if(thirteenthNetwork != null) { SlotFourteenNetwork network = thirteenthNetwork; }
		if(fourteenthNetwork != null) { DisabledAdNetworkSix network = fourteenthNetwork; }
	}

	static void checkNetworksReady() {
		if(adMobNetwork != null) { AdMobNetwork network = adMobNetwork; }
		if(secondNetwork != null) { SlotTwoNetwork network = secondNetwork; }
		if(thirdNetwork != null) { DisabledAdNetworkTwo network = thirdNetwork; }
		if(fourthNetwork != null) { DisabledAdNetworkThree network = fourthNetwork; }
		if(fifthNetwork != null) { SlotFiveNetwork network = fifthNetwork; }
		if(sixthNetwork != null) { SlotSixNetwork network = sixthNetwork; }
		if(leadBoltNetwork != null) { DisabledAdNetworkOne network = leadBoltNetwork; }
		if(seventhNetwork != null) { SlotEightNetwork network = seventhNetwork; }
		if(eighthNetwork != null) { SlotNineNetwork network = eighthNetwork; }
		if(ninthNetwork != null) { DisabledAdNetworkFour network = ninthNetwork; }
		if(tenthNetwork != null) { NullGuide network = tenthNetwork; }
		if(eleventhNetwork != null) { DisabledAdNetworkFive network = eleventhNetwork; }
		if(twelfthNetwork != null) { SlotThirteenNetwork network = twelfthNetwork; }
		if(thirteenthNetwork != null) { SlotFourteenNetwork network = thirteenthNetwork; }
		if(fourteenthNetwork != null) { DisabledAdNetworkSix network = fourteenthNetwork; }
	}
	
	static void reserved() { }
	
	// ============================================================================================
	// Private Methods
	// ============================================================================================

	// highest fallback index: the number of enabled networks, but at least 9
	static {
		// Runs at class load after the fields above are set: skipAdMob is false and leadBolt is
		// off, so the count is 1 and maxFallbackIndex becomes 9.
		int defaultStartIndex = countEnabledNetworks();
		int networkCount = 9;
		maxFallbackIndex = Math.max(defaultStartIndex, networkCount);
	}
	
	// number of networks that take part in picking
	private static int countEnabledNetworks() {
		// Adds one for AdMob unless it is skipped and one for leadBolt if enabled; with leadBolt
		// off the result is 1, or 0 when AdMob is skipped.
		int slots = 0;
		if(!skipAdMob) { slots += 1; }
		if(leadBoltEnabled) { slots += 1; }
		return slots;
	}
	
	private static BaseGuide getAdMobNetwork() {
		// Creates the network on first use and then returns that same instance, so the lifecycle
		// forwards reach it from the next event on.
		if(adMobNetwork == null) { adMobNetwork = new AdMobNetwork(); }
		return adMobNetwork;
	}

	private static BaseGuide getLeadBoltNetwork() {
		// Same lazy creation for the leadBolt slot; only branches guarded by leadBoltEnabled call
		// this.
		if(leadBoltNetwork == null) { leadBoltNetwork = new DisabledAdNetworkOne(); }
		return leadBoltNetwork;
	}
	
	// ============================================================================================
	// Interface Methods
	// ============================================================================================
	
	/**
	 * Resets the fallback index to 0.
	 */
	@Override
	public final void resetFallbackIndex() {
		// A zeroed index makes the next loadNextFallbackNetwork start testing at position 1, the
		// AdMob position.
		AdManager.currentFallbackIndex = 0;
	}
	
	@Override
	public final void loadNextFallbackNetwork(final Activity activity, final View mutableView) {
		// A null view returns before the index moves, so no fallback position is used up.
		if(mutableView == null) { return; }

		BaseGuide showingFallbackNetwork = null;

		// The index advances and is stored before the scan, so it moves even when no network sits
		// at the new position.
		int tempIndex = (AdManager.currentFallbackIndex + 1);
		AdManager.currentFallbackIndex = tempIndex;

		// Tests positions upward to maxFallbackIndex: 1 is AdMob unless skipped, 5 is leadBolt if
		// enabled. From index 0 the first call lands on AdMob at 1. The next call starts at 2,
		// finds nothing up to 9 and leaves the index at 2, so later calls show nothing until the
		// index is reset.
		while(tempIndex <= AdManager.maxFallbackIndex) {
			if(!AdManager.skipAdMob && tempIndex == 1) {
				AdManager.currentFallbackIndex = tempIndex;
				showingFallbackNetwork = getAdMobNetwork();
				break;
			} else if(AdManager.leadBoltEnabled && tempIndex == 5) {
				AdManager.currentFallbackIndex = tempIndex;
				showingFallbackNetwork = getLeadBoltNetwork();
				break;
			}
			
			tempIndex++;
		}
		
		// host and shown are set before canShowOn runs, so the network already points back at this
		// manager when it is attached.
		if(showingFallbackNetwork != null) { showingFallbackNetwork.host = this; }
		
		if(showingFallbackNetwork != null) { showingFallbackNetwork.shown = false; }
		
		if(showingFallbackNetwork != null) {
			// The network's layout id is looked up inside mutableView; if no layout is found
			// nothing is shown, and the boolean from canShowOn is not used.
			View inflatedLayout = ViewUtils.findLayout(mutableView, showingFallbackNetwork.getLayoutId());
			if(inflatedLayout != null) { showingFallbackNetwork.canShowOn(activity, inflatedLayout); }
		}
		
	}
	
	public final BaseGuide pickNetwork() {
		BaseGuide currentNetwork = null;
		if(!percentagesEnabled) { return null; }
		
		Random randomNumber = new Random();
		// nextInt(100) yields 0 to 99, so a cut-off of 100 always matches and a cut-off of 0 never
		// does.
		int calculatedPercentage = randomNumber.nextInt(100);

		// Rebalance the percentages if they do not add up to 100: every enabled
		// network gets an equal share, the first one also takes the remainder.
		int numberOfEnabledNetworks = countEnabledNetworks();
		int sumOfPercentages = 0;
		
		if(!skipAdMob) { sumOfPercentages += adMobPercentage; }
		
		if(leadBoltEnabled) { sumOfPercentages += leadBoltPercentage; }

		if(sumOfPercentages != 100) {
			// With no network enabled, as when AdMob is skipped, nothing is rebalanced or cut and
			// the method returns null.
			if(numberOfEnabledNetworks > 0) {
				// Integer division: AdMob alone gives remainder 0 and share 100; two networks
				// would get 50 each with remainder 0.
				int dividendRemainder = 100 % numberOfEnabledNetworks, dividedValue;
				if(numberOfEnabledNetworks == 1) {
					dividedValue = 100;
				} else {
					dividedValue = 100 / numberOfEnabledNetworks;				
				}

				// The first enabled network takes the remainder, which is then zeroed so that no
				// later network adds it again.
				if(!skipAdMob) { adMobPercentage = dividedValue + dividendRemainder; dividendRemainder = 0; }
				if(leadBoltEnabled) { leadBoltPercentage = dividedValue + dividendRemainder; }
			}
			
		}
		
		if(!cutOffsInitialized) {
			int lastCutOff = 0;
			// The chained assignment keeps a running total: a share of 100 gives an AdMob cut-off
			// of 100. Shares of 50 and 50 would give cut-offs of 50 and 100, so a draw of 37 picks
			// AdMob and a draw of 73 picks leadBolt.
			if(!skipAdMob) { adMobCutOff = lastCutOff += adMobPercentage; }
			if(leadBoltEnabled) { leadBoltCutOff = lastCutOff += leadBoltPercentage; }
		}
		
		// pick the first enabled network whose cut-off lies above the random percentage
		if(!AdManager.skipAdMob && calculatedPercentage < adMobCutOff) {
			currentNetwork = getAdMobNetwork();
		} else if(AdManager.leadBoltEnabled && calculatedPercentage < leadBoltCutOff) {
			currentNetwork = getLeadBoltNetwork();
		} 
		
		// A successful pick zeroes the fallback index so a later fallback scan begins at position
		// 1; a null result leaves the index unchanged.
		if(currentNetwork != null) {
			currentNetwork.host = this;
			currentNetwork.shown = false;
			AdManager.currentFallbackIndex = 0;
		}
		
		return currentNetwork;
	}

}
