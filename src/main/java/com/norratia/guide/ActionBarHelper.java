package com.norratia.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action-bar work that every page shares: its look, its common items and the home button.
 */
final class ActionBarHelper {

	// ============================================================================================
	// Static Methods
	// ============================================================================================

	/**
	 * The action-bar style of the activity's theme, 0 when the theme names none.
	 */
	static int getActionBarTheme(Activity activity) {
		TypedValue value = new TypedValue();
		activity.getTheme().resolveAttribute(android.R.attr.actionBarStyle, value, true);
		return value.resourceId;
	}

	/**
	 * Sets the bar's background from the action-bar style.
	 */
	static void applyTheme(Context context, ActionBar actionBar, int actionBarTheme) {
		if(actionBarTheme == 0) { return; }
		TypedArray style = context.obtainStyledAttributes(actionBarTheme, new int[] { android.R.attr.background });
		Drawable background = style.getDrawable(0);
		style.recycle();
		if(background != null) { actionBar.setBackgroundDrawable(background); }
	}

	static void refreshTheme(ActionBar actionBar, int actionBarTheme) {
		if(actionBar != null) { applyTheme(actionBar.getThemedContext(), actionBar, actionBarTheme); }
	}

	/**
	 * The icon shows on an enabled home button; the up arrow only when homeAsUp is true.
	 */
	static void configureActionBar(ActionBar actionBar, boolean homeAsUp, Drawable icon) {
		actionBar.setIcon(icon);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
	}

	static void inflateCommonItems(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.common_menu, menu);
	}

	/**
	 * Home goes up to the page's parent; any other item, or home with no parent, is left to the
	 * caller.
	 */
	static boolean handleOptionsItem(Activity activity, MenuItem item) {
		String upTarget = getUpTarget(activity);
		if(item.getItemId() != android.R.id.home || upTarget == null) { return false; }
		ActivityLauncher.launchByName(activity, upTarget, "up");
		return true;
	}

	/**
	 * The parent page that the manifest names for this activity, relative to the package, or null.
	 */
	static String getUpTarget(Activity activity) {
		Intent parent = activity.getParentActivityIntent();
		if(parent == null) { return null; }
		return parent.getComponent().getClassName().substring(activity.getPackageName().length() + 1);
	}

}
