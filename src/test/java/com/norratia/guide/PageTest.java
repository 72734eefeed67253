/*
 * Robolectric tests that drive the four page activities through their WebView, menu and window,
 * and check what Robolectric's shadows recorded. Each test builds a fresh activity, then either
 * calls the WebView client callbacks by hand or reads the shadow's recorded loads, reloads, back
 * steps and history. find walks the decor view tree depth first, and optionsMenu uses it to reach
 * the menu the action bar shows; ShareTest reuses optionsMenu too. PAGE_03 is the start page URL
 * the first activity is expected to load.
 */
package com.norratia.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ActionMenuView;
import android.widget.ProgressBar;
import android.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PageTest {

	/**
	 * URL handed to the client callbacks and pushed into history; it matches the asset path the
	 * first test expects for Custompage343303.
	 */
	static final String PAGE_03 = "file:///android_asset/Custompage343303/index.html";

	/** The first view of that type in the window, as the framework's action bar lays it out. */
	static <T extends View> T find(View view, Class<T> type) {
		// Pre-order search: a view is tested before its children, so when a matching view sits
		// inside another matching view, the outer one is returned.
		if (type.isInstance(view)) return type.cast(view);
		// A view that is not a group skips the loop and yields null; the instanceof check runs on
		// every pass before the cast.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) return found;
		}
		return null;
	}

	static android.view.Menu optionsMenu(Activity page) {
		// Throws NullPointerException when no ActionMenuView is in the tree, so callers use it
		// only after the activity is set up.
		return find(page.getWindow().getDecorView(), ActionMenuView.class).getMenu();
	}

	@Test
	public void eachPageLoadsItsLocalPageUnderTheGridIcon() throws Exception {
		for (Class<? extends Activity> type : List.of(Custompage343303.class, Custompage343304.class, Custompage343307.class, Custompage343308.class)) {
			Activity page = Robolectric.setupActivity(type);
			String name = type.getSimpleName();
			WebView webView = page.findViewById(R.id.webView1);
			assertEquals("file:///android_asset/" + name + "/index.html", shadowOf(webView).getLastLoadedUrl());
			// Opening the asset proves the file is packaged; a missing file throws IOException and
			// fails the test.
			page.getAssets().open(name + "/index.html").close();
			// A non-null logo on the toolbar is how the test checks for the grid icon.
			assertNotNull(find(page.getWindow().getDecorView(), Toolbar.class).getLogo());
		}
	}

	@Test
	public void navigationPageExtraLoadsAnAssetAndAnEmptyOneFallsBack() {
		Intent intent = new Intent().putExtra("com.norratia.guide.NAVIGATION_PAGE", "/help.html");
		Custompage343304 page = Robolectric.buildActivity(Custompage343304.class, intent).setup().get();
		assertEquals("file:///android_asset/Custompage343304/help.html", shadowOf(page.webView).getLastLoadedUrl());

		// Same intent with an empty value; the page falls back to index.html instead of loading
		// the bare folder.
		intent.putExtra("com.norratia.guide.NAVIGATION_PAGE", "");
		page = Robolectric.buildActivity(Custompage343304.class, intent).setup().get();
		assertEquals("file:///android_asset/Custompage343304/index.html", shadowOf(page.webView).getLastLoadedUrl());
	}

	@Test
	public void refreshReloadsAndShowsProgressWhileLoading() {
		Custompage343303 page = Robolectric.setupActivity(Custompage343303.class);
		// The click goes through the activity's item handler; true means it was handled, and
		// exactly one reload is recorded.
		assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
		assertEquals(1, shadowOf(page.webView).getReloadInvocations());

		android.view.MenuItem refresh = optionsMenu(page).findItem(R.id.refresh);
		WebViewClient client = shadowOf(page.webView).getWebViewClient();
		// The callbacks are called by hand so the test controls when a load starts and ends: start
		// puts a ProgressBar in the refresh item's action view, finish sets it back to null.
		client.onPageStarted(page.webView, PAGE_03, null);
		assertTrue(refresh.getActionView() instanceof ProgressBar);
		client.onPageFinished(page.webView, PAGE_03);
		assertNull(refresh.getActionView());
	}

	@Test
	public void backWalksWebHistoryThenLeaves() {
		Custompage343303 page = Robolectric.setupActivity(Custompage343303.class);
		// Two entries leave exactly one step back available.
		shadowOf(page.webView).pushEntryToHistory(PAGE_03);
		shadowOf(page.webView).pushEntryToHistory("file:///android_asset/Custompage343303/second.html");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back key is consumed and becomes one goBack call.
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, shadowOf(page.webView).getGoBackInvocations());

		// With no earlier entry left, the second key does not call goBack again, so the count
		// stays 1.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
		// With web history used up, back finishes the activity.
		page.onBackPressed();
		assertTrue(page.isFinishing());
	}

	@Test
	public void historyAndViewStateComeBackOnReCreation() {
		// The controller is kept so saveInstanceState runs on this same instance.
		ActivityController<Custompage343303> first = Robolectric.buildActivity(Custompage343303.class).setup();
		shadowOf(first.get().webView).pushEntryToHistory(PAGE_03);
		shadowOf(first.get().webView).pushEntryToHistory("file:///android_asset/Custompage343303/second.html");
		Bundle saved = new Bundle();
		first.saveInstanceState(saved);

		// setup(saved) feeds the bundle to the new activity, which must rebuild both history
		// entries from it.
		Custompage343303 again = Robolectric.buildActivity(Custompage343303.class).setup(saved).get();
		assertEquals(2, again.webView.copyBackForwardList().getSize());
		assertTrue(again.webView.canGoBack());

		for (Class<? extends Activity> type : List.of(Custompage343303.class, Custompage343304.class, Custompage343307.class, Custompage343308.class)) {
			Bundle state = new Bundle();
			Robolectric.buildActivity(type).setup().saveInstanceState(state);
			// Activity writes this key when it saves the window's view hierarchy, so its presence
			// shows each page lets the default save run.
			assertTrue(state.containsKey("android:viewHierarchyState"));
		}
	}

	@Test
	public void downloadIsHandedOnAsView() {
		Custompage343303 page = Robolectric.setupActivity(Custompage343303.class);
		// Arguments are URL, user agent, content disposition, MIME type and length 10; only the
		// URL is checked on the resulting intent.
		shadowOf(page.webView).getDownloadListener().onDownloadStart("file:///sdcard/guide.pdf", "agent", "attachment", "application/pdf", 10);
		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("file:///sdcard/guide.pdf"), started.getData());
	}

	@Test
	public void loadErrorShowsTheErrorDialog() {
		Custompage343303 page = Robolectric.setupActivity(Custompage343303.class);
		// Any failure code reaches the same handler; host lookup is just one WebViewClient error
		// code.
		shadowOf(page.webView).getWebViewClient().onReceivedError(page.webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", PAGE_03);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The dialog text must be exactly the page_error string.
		assertEquals(page.getString(R.string.page_error), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void geolocationIsGrantedOnlyWhenEnabledElseDeniedAndQuotaDoubles() {
		Custompage343303 page = Robolectric.setupActivity(Custompage343303.class);
		WebChromeClient chrome = shadowOf(page.webView).getWebChromeClient();
		List<String> granted = new ArrayList<>();
		// Each answer is recorded as "origin allow retain", so both order and flags are checked.
		GeolocationPermissions.Callback callback = (origin, allow, retain) -> granted.add(origin + " " + allow + " " + retain);
		// geolocationEnabled is still false here, so this prompt is denied and not retained; after
		// the field is set the second is allowed, still not retained.
		chrome.onGeolocationPermissionsShowPrompt("first", callback);
		page.geolocationEnabled = true;
		chrome.onGeolocationPermissionsShowPrompt("second", callback);
		assertEquals(List.of("first false false", "second true false"), granted);

		long[] quota = new long[1];
		// Arguments are URL, database id, quota 100, estimated size 300, total quota 100 and the
		// updater; the expected 600 is twice the estimate of 300.
		chrome.onExceededDatabaseQuota(PAGE_03, "db", 100, 300, 100, newQuota -> quota[0] = newQuota);
		assertEquals(600, quota[0]);
	}
}
