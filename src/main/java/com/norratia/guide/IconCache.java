package com.norratia.guide;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Finds drawables by their resource name and keeps them in an LruDrawableCache.
 */
final class IconCache {

	// ============================================================================================
	// Private Fields
	// ============================================================================================

	/**
	 * Made on the first call, from the application's context, which is kept here since the cache
	 * holds it only weakly.
	 */
	private DrawableCache cache;
	private Context applicationContext;

	// ============================================================================================
	// Methods
	// ============================================================================================

	/**
	 * Null when the package has no drawable of that name.
	 */
	final Drawable getIcon(Context context, String name) {
		int drawableId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		if(drawableId == 0) { return null; }
		if(cache == null) {
			applicationContext = context.getApplicationContext();
			cache = new LruDrawableCache(applicationContext);
		}
		if(!cache.hasDrawable(drawableId)) { cache.putDrawable(drawableId, context.getResources().getDrawable(drawableId, null)); }
		return cache.getDrawable(drawableId);
	}

}
