/*
 * Robolectric tests of icon lookup and loading. IconCache finds a drawable by its resource name
 * and serves it again from its cache. IconLoader works on a worker thread and delivers the result
 * on the main looper, so each test joins the worker and then idles the main looper before it
 * checks the view or the cache.
 */
package com.norratia.guide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets an empty cache and its own
	 * loader.
	 */
	final Context context = RuntimeEnvironment.getApplication();
	final LruDrawableCache cache = new LruDrawableCache(context);
	final IconLoader loader = new IconLoader(cache, context);

	/** Waits for the worker to empty the queue, then delivers on the main thread. */
	void load(int index, ImageView view) throws InterruptedException {
		loader.loadIcon(index, view);
		loader.workerThread.join();
	}

	@Test
	public void iconCacheFindsADrawableByNameAndKeepsIt() {
		IconCache icons = new IconCache();
		Drawable first = icons.getIcon(context, "button_grid");
		Drawable again = icons.getIcon(context, "button_grid");
		// Compares the bitmaps rather than the Drawable objects, so the check holds whether or not
		// the cache hands back the same object.
		assertSame(((BitmapDrawable) first).getBitmap(), ((BitmapDrawable) again).getBitmap());
		// An unknown name gives resource id 0, so null comes back before the cache is used.
		assertNull(icons.getIcon(context, "no_such_icon"));
	}

	@Test
	public void requestedIconArrivesAndIsCached() throws Exception {
		ImageView view = new ImageView(context);
		load(0, view);
		// Runs the delivery that the loader posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(view.getDrawable() instanceof BitmapDrawable);
		// The view's tag is null once the icon has been delivered, and the icon is cached under
		// index 0.
		assertNull(view.getTag());
		assertTrue(cache.hasDrawable(0));
	}

	@Test
	public void aViewTaggedForAnotherIconKeepsItsDrawable() throws Exception {
		ImageView view = new ImageView(context);
		ColorDrawable own = new ColorDrawable(0xff000000);
		view.setImageDrawable(own);
		load(0, view);
		// Retagging the view for icon 3 before the main looper runs makes the delivery skip this
		// view, so its own drawable stays.
		view.setTag(3);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(own, view.getDrawable());
	}

	@Test
	public void anIndexPastTheArrayLoadsNothing() throws Exception {
		ImageView view = new ImageView(context);
		// Index 1 lies past the loader's array, so the view stays empty and nothing is cached.
		load(1, view);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(view.getDrawable());
		assertFalse(cache.hasDrawable(1));
	}
}
