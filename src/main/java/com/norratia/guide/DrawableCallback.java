/*
 * Receives a drawable when an icon load completes, on the loader's handler thread.
 */
package com.norratia.guide;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableLoaded(Drawable drawable);
}
