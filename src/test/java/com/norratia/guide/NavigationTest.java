/*
 * Robolectric tests of moving between pages. Starts are posted to the main looper, so each check
 * idles it before asking which activity was started. The tests cover launching by a name relative
 * to the package, cancelling a start with a back press, the home item going up to a parent named
 * in the manifest, and the answers of HomeAsUpPolicy.
 */
package com.norratia.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/** A class that takes control itself, as launchByName allows. */
	public static class Runner {
		/**
		 * Static, so the test can read it after launchByName has made and run its own Runner.
		 */
		static Activity ranFrom;

		public void runIntent(Activity activity) { ranFrom = activity; }
	}

	/**
	 * Returns null when no activity was started.
	 */
	static Intent startedAfterIdle(Activity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launchByNameStartsAPageRunsAClassAndIgnoresAnUnknownName() {
		Custompage343303 page = Robolectric.setupActivity(Custompage343303.class);
		ActivityLauncher.launchByName(page, "Custompage343304", "test");
		Intent started = startedAfterIdle(page);
		assertEquals(Custompage343304.class.getName(), started.getComponent().getClassName());
		// The started intent carries FLAG_ACTIVITY_CLEAR_TOP.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// The nested class is named in its binary form with $, relative to the package.
		ActivityLauncher.launchByName(page, "NavigationTest$Runner", "test");
		assertEquals(page, Runner.ranFrom);

		// An unknown name neither throws nor starts anything.
		ActivityLauncher.launchByName(page, "NoSuchPage", "test");
		assertNull(startedAfterIdle(page));
	}

	@Test
	public void backBeforeTheStarterRunsCancelsIt() {
		Custompage343303 page = Robolectric.setupActivity(Custompage343303.class);
		ActivityLauncher.launchIntent(page, new Intent(page, Custompage343307.class));
		// The back press comes before the looper runs, so the posted start is removed and never
		// runs.
		page.onBackPressed();
		assertNull(startedAfterIdle(page));
	}

	@Test
	public void homeGoesUpToTheParentPageOnlyWhereOneIsNamed() {
		Custompage343304 child = Robolectric.setupActivity(Custompage343304.class);
		// Custompage343304 has Custompage343303 as its parent, so home is handled and that page
		// starts.
		assertTrue(shadowOf(child).clickMenuItem(android.R.id.home));
		assertEquals(Custompage343303.class.getName(), startedAfterIdle(child).getComponent().getClassName());

		Custompage343303 top = Robolectric.setupActivity(Custompage343303.class);
		// A page without a parent leaves home unhandled, and nothing starts.
		assertFalse(shadowOf(top).clickMenuItem(android.R.id.home));
		assertNull(startedAfterIdle(top));
	}

	@Test
	public void homeAsUpPolicyAnswersFromTheUpTargetAndKeepsItsFirstAnswer() {
		assertTrue(new HomeAsUpPolicy().shouldUseHomeAsUp(Robolectric.setupActivity(Custompage343308.class), "none"));

		HomeAsUpPolicy policy = new HomeAsUpPolicy();
		Custompage343303 top = Robolectric.setupActivity(Custompage343303.class);
		// Both answers are false for a page without a parent, whichever argument is passed.
		assertFalse(policy.shouldUseHomeAsUp(top, "none"));
		assertFalse(policy.shouldUseHomeAsUp(top, "list"));
	}
}
