/*
 * Stores drawables keyed by resource id; the icon worker checks, reads and fills it.
 */
package com.norratia.guide;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
    boolean hasDrawable(int resourceId);

    Drawable getDrawable(int resourceId);

    void putDrawable(int resourceId, Drawable drawable);
}
