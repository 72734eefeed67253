/*
 * Robolectric tests of how guides reach a page. Setting up a page puts the AdMob banner into its
 * content, and moving the main looper's clock forward lets the banner slide away. Further tests
 * check that AdManager keeps choosing AdMob, how loadNextFallbackNetwork moves the private
 * fallback index and how resetFallbackIndex rewinds it, that a guide refusing to show leaves the
 * layout untouched, and that the interstitial config passes its unit id on.
 */
package com.norratia.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * Reads the private static field by reflection, so these tests break if currentFallbackIndex
	 * is renamed or stops being static.
	 */
	static int fallbackIndex() throws Exception {
		Field index = AdManager.class.getDeclaredField("currentFallbackIndex");
		index.setAccessible(true);
		return index.getInt(null);
	}

	@Test
	public void eachPageShowsTheAdMobGuideThenSlidesItAway() {
		Custompage343307 page = Robolectric.setupActivity(Custompage343307.class);
		View banner = page.findViewById(R.id.admob_banner);
		assertEquals(page.findViewById(R.id.contentLayout), banner.getParent());
		assertEquals(View.VISIBLE, banner.getVisibility());

		// Runs all work posted to the main looper within the next 21 seconds, including the
		// slide-out, after which the banner is GONE.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void aFinishingPageKeepsItsGuide() {
		Custompage343303 page = Robolectric.setupActivity(Custompage343303.class);
		page.finish();
		LinearLayout content = (LinearLayout) page.findViewById(R.id.contentLayout);
		// show still returns true after finish() has been called on the page.
		assertTrue(new AdManager().pickNetwork().show(page, content, AnimationMode.UP));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
		// Child 1 is the banner added when the page was created and is now gone; child 2, shown
		// after finish, is still visible.
		assertEquals(View.GONE, content.getChildAt(1).getVisibility());
		assertEquals(View.VISIBLE, content.getChildAt(2).getVisibility());
	}

	@Test
	public void pickNetworkRebalancesUnsetSharesToAdMobAlone() {
		// Each of twenty draws uses a new manager, and every draw must give AdMobNetwork.
		for (int draw = 0; draw < 20; draw++) {
			assertTrue(new AdManager().pickNetwork() instanceof AdMobNetwork);
		}
	}

	@Test
	public void fallbackFindsAdMobOnceThenNothingUntilReset() throws Exception {
		Custompage343303 page = Robolectric.setupActivity(Custompage343303.class);
		View content = page.findViewById(R.id.contentLayout);
		AdManager manager = new AdManager();
		manager.resetFallbackIndex();

		// A null view leaves the index at 0. Each later call with the content view moves it on by
		// one, to 1 and then 2.
		manager.loadNextFallbackNetwork(page, null);
		assertEquals(0, fallbackIndex());
		manager.loadNextFallbackNetwork(page, content);
		assertEquals(1, fallbackIndex());
		manager.loadNextFallbackNetwork(page, content);
		assertEquals(2, fallbackIndex());

		// After the reset, one call brings the index back to 1.
		manager.resetFallbackIndex();
		manager.loadNextFallbackNetwork(page, content);
		assertEquals(1, fallbackIndex());
	}

	@Test
	public void aNetworkThatCannotShowAddsNothing() {
		Custompage343303 page = Robolectric.setupActivity(Custompage343303.class);
		LinearLayout layout = new LinearLayout(page);
		// SlotTwoNetwork fails canShow, and the anonymous guide below fails only canShowOn. Both
		// make show return false without adding a child.
		assertFalse(new SlotTwoNetwork().show(page, layout, AnimationMode.DOWN));
		BaseGuide refusesThisView = new BaseGuide() {
			protected boolean canShow() { return true; }
			protected boolean canShowOn(Activity activity, View view) { return false; }
			protected int getLayoutId() { return R.layout.admob_banner; }
		};
		assertFalse(refusesThisView.show(page, layout, AnimationMode.DOWN));
		assertEquals(0, layout.getChildCount());
	}

	@Test
	public void interstitialHelperUsesTheConfiguredUnit() {
		assertEquals("unit", ((AdMobInterstitialHelper) new AdMobInterstitialConfig(1, "unit").createHelper()).adUnitId);
	}
}
