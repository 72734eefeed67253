/*
 * Tests the share menu item, whose action provider fills a submenu with activities that accept a
 * plain-text SEND. Setup registers two such targets with the shadow package manager before any
 * menu action, then reaches the options menu through PageTest.optionsMenu. Each test opens the
 * item with performIdentifierAction and picks submenu entries by id.
 */
package com.norratia.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Menu;
import android.view.SubMenu;

import com.actionbarsherlock.internal.view.ActionProviderWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/**
	 * These components exist only in the shadow package manager, registered in setup.
	 */
	static final ComponentName MAIL = new ComponentName("org.example.share", "org.example.share.Mail");
	static final ComponentName NOTES = new ComponentName("org.example.share", "org.example.share.Notes");

	Custompage343303 page;
	Menu menu;

	@Before
	public void registerTwoTargetsAndOpenAPage() throws Exception {
		page = Robolectric.setupActivity(Custompage343303.class);
		for (ComponentName target : new ComponentName[] { MAIL, NOTES }) {
			// Registering the activity alone is not enough; the filter must match ACTION_SEND, the
			// DEFAULT category and text/plain for the lookup to return it.
			shadowOf(page.getPackageManager()).addActivityIfNotPresent(target);
			IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			filter.addDataType("text/plain");
			shadowOf(page.getPackageManager()).addIntentFilterForActivity(target, filter);
		}
		menu = PageTest.optionsMenu(page);
	}

	@Test
	public void shareMenuListsTheTargetsAndStartsThePickedOne() {
		// Opening the item builds the submenu; two registered targets give two entries.
		assertTrue(menu.performIdentifierAction(R.id.share, 0));
		SubMenu targets = menu.findItem(R.id.share).getSubMenu();
		assertEquals(2, targets.size());

		// Id 1 is expected to be NOTES; the started SEND must name that component and carry
		// share_text as EXTRA_TEXT.
		assertTrue(targets.performIdentifierAction(1, 0));
		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, started.getAction());
		assertEquals(NOTES, started.getComponent());
		assertEquals(page.getString(R.string.share_text), started.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aTargetGoneSinceTheMenuOpenedStartsNothing() {
		menu.performIdentifierAction(R.id.share, 0);
		// The target disappears after the submenu was built; picking its entry still reports
		// handled, but no activity is started.
		shadowOf(page.getPackageManager()).removeActivity(NOTES);
		assertTrue(menu.findItem(R.id.share).getSubMenu().performIdentifierAction(1, 0));
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void withNoGateTheSubMenuStaysEmpty() {
		ActionProviderWrapper wrapper = (ActionProviderWrapper) menu.findItem(R.id.share).getActionProvider();
		((ShareActionProvider) wrapper.unwrap()).adGate = null;
		assertFalse(menu.performIdentifierAction(R.id.share, 0));
		assertEquals(0, menu.findItem(R.id.share).getSubMenu().size());
	}
}
