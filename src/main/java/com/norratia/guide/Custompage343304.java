/*
 * Hosts one WebView whose page is chosen when the activity is created: an asset file named by the
 * launching intent, else the history restored from saved state, else a URL held in a string
 * resource. onCreate sets up the action bar, then the WebView's clients and settings, then loads
 * content. The other lifecycle callbacks report each stage to ActivityLifecycleHelper and keep the
 * WebView and cookie sync paused or running with the activity. The refresh item captured in
 * onCreateOptionsMenu is shared with showActionProgress and hideActionProgress, which do nothing
 * until the menu exists. The back key walks the web history before leaving.
 */
package com.norratia.guide;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage343304 extends Custompage343300  {
	/**
	 * Static, so one IconCache serves every instance of this activity; onCreate asks it for the
	 * button_grid icon.
	 */
	private static IconCache buttonGridProvider = new IconCache();

	WebView webView;
	/**
	 * -1 means the theme has not been read yet; onCreate fills it once and onStart reapplies it.
	 */
	int actionBarTheme = -1;

	private int unusedPageIndex = -1;

	// page-specific properties
	boolean keepScreenOn = true;
	/**
	 * Read by onCreateOptionsMenu: when true, the refresh item starts out showing the progress
	 * view.
	 */
	boolean showProgress = false;
	
	/**
	 * One flag drives built-in zoom controls, zoom support, overview mode and wide viewport
	 * together.
	 */
	private boolean zoomEnabled = true;



	// invokes a no-argument WebView method by name, ignoring any failure
		private void invokeWebViewMethod(String name) {
			// Does nothing before onCreate has set webView. Looking the method up by name means a
			// WebView without it leaves the call a no-op, and an exception thrown inside it
			// arrives wrapped as InvocationTargetException.
			if (webView != null) {
				try {
					Method  m = WebView.class.getMethod(name);
					m.invoke(webView);
				} catch (NoSuchMethodException err) {

				} catch (IllegalAccessException e) {

				} catch (InvocationTargetException e) {

				}
			}
		}

	/**
	 * Null until onCreateOptionsMenu runs, or if the inflated menu has no refresh item; both
	 * progress methods check for that.
	 */
	private MenuItem refreshItem;
		protected final void showActionProgress() {
			if (refreshItem != null) {
				// The indeterminate progress layout replaces the item's normal look until the
				// action view is set back to null.
				refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
			}
		}
		protected final void hideActionProgress() {
			if (refreshItem != null) {
				refreshItem.setActionView(null);
			}
		}



	@Override
	public void onBackPressed() { 
		ActivityLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed(); 
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.custompage343304);

		if (actionBarTheme == -1) { // extract current theme for the ActionBar
			actionBarTheme = ActionBarHelper.getActionBarTheme(this);
		}

		// configure the action-bar
		final ActionBar actionBar = getSupportActionBar();
		// getSupportActionBar can return null when the theme has no action bar; bar setup is then
		// skipped but the page still loads.
		if (actionBar != null) {
			ActionBarHelper.configureActionBar(actionBar, false, buttonGridProvider.getIcon(this, "button_grid"));
			ActionBarHelper.applyTheme(this, actionBar, actionBarTheme);
		}

		// This instance must exist before onPause and onResume call
		// CookieSyncManager.getInstance().
		CookieSyncManager.createInstance(this); //Create a singleton CookieSyncManager within a context

		webView = 
			(WebView)findViewById(R.id.webView1);

		webView.setWebChromeClient(new PageChromeClient(this, (byte) 0));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new PageViewClient(this, (byte) 0));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		// HTML5 API flags.
		{
			webView.getSettings().setDatabaseEnabled(true);
			// For a package named a.b this gives /data/data/a.b/databases/.
			String databasePath = "/data/data/" + getPackageName() + "/databases/";
			webView.getSettings().setDatabasePath(databasePath);
			webView.getSettings().setDomStorageEnabled(true);
		}

		// SDK_INT above 7 means API level 8 or later, where WebSettings.PluginState exists.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(android.webkit.WebSettings.PluginState.ON);
		}

		// Zoom control
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new PageDownloadListener(this));

		// check for the optional navigation-page parameter
		String intentPageParam = "";
		{
			Intent intent = getIntent();
			// getStringExtra gives null when the extra is absent; the check below treats that the
			// same as an empty string.
			if (intent != null) intentPageParam = intent.getStringExtra("com.norratia.guide.NAVIGATION_PAGE");
		}
		if (intentPageParam != null && !intentPageParam.equals("")) {
			String fullLocalPath = "file:///android_asset/Custompage343304" + intentPageParam;
			webView.loadUrl(fullLocalPath);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Custompage343304_webview_content));
		}

		ActivityLifecycleHelper.setupContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout), TransitionType.NONE);
		AnalyticsTracker.onActivityCreated(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Only id 0 is built here; any other id goes to the superclass.
		switch(id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		break;
		}
		return dialog;

	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateCommonItems(inflater, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgress) {
			showActionProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onActivityDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the WebView's history; only when there is none does the
		// activity's default back handling run.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.refresh:
			// Returns true even when webView is null, so a refresh click is always consumed here.
			if (webView != null) webView.reload();
			return true;
		default: 
			// ActionBarHelper sees other items first; the superclass gets only those it does not
			// handle.
			return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause() {
		ActivityLifecycleHelper.onActivityPause(this);
		super.onPause();

		// The WebView is paused after the activity itself and cookie sync stops last; onResume
		// restarts both.
		invokeWebViewMethod("onPause");

		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onResume() {
		super.onResume();

		invokeWebViewMethod("onResume");

		CookieSyncManager.getInstance().startSync();

		ActivityLifecycleHelper.onActivityResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle save)
	{
		// Stores the WebView's back/forward list in the bundle that onCreate restores when no
		// intent page is given.
		super.onSaveInstanceState(save);
		webView.saveState(save);
	}

	@Override  
	protected void onStart() {
		super.onStart();

		ActivityLifecycleHelper.onActivityStart(this);

		// Reapplies the theme read in onCreate each time the activity becomes visible again.
		ActionBarHelper.refreshTheme(getSupportActionBar(), actionBarTheme);
	}

	@Override
	protected void onStop() { 
		super.onStop();
		ActivityLifecycleHelper.onActivityStop(this);
	}



}
