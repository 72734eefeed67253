/*
 * Round-trip tests for two Parcelable classes and a check that a sliding panel ends up hidden.
 * throughParcel writes an object into a fresh Parcel, rewinds it and reads it back through the
 * given creator, much as the system does on save and restore.
 */
package com.norratia.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

	static Object throughParcel(Parcelable written, Parcelable.Creator<?> creator) {
		Parcel parcel = Parcel.obtain();
		written.writeToParcel(parcel, 0);
		// After writing, the position sits at the end of the data; without rewinding, the read
		// would start past it.
		parcel.setDataPosition(0);
		return creator.createFromParcel(parcel);
	}

	@Test
	public void slidingPanelIsGoneOnceItSlidOutAndComesBackHidden() {
		Custompage343303 page = Robolectric.setupActivity(Custompage343303.class);
		SlidingPanel panel = new SlidingPanel(page, null);
		((LinearLayout) page.findViewById(R.id.contentLayout)).addView(panel, 100, 100);
		panel.slideOut();
		// Advancing the main looper by one second lets the slide-out finish, after which the panel
		// must be GONE.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, panel.getVisibility());

		SlidingPanel restored = new SlidingPanel(page, null);
		// The state goes through a real Parcel, so the hidden state must survive writeToParcel and
		// CREATOR, not just be held in memory.
		restored.onRestoreInstanceState((Parcelable) throughParcel(panel.onSaveInstanceState(), SlidingPanel.SavedState.CREATOR));
		assertEquals(View.GONE, restored.getVisibility());
	}

	@Test
	public void audioItemReadBackIsANewAudioItem() {
		AudioItem item = new AudioItem((byte) 0);
		Object read = throughParcel(item, AudioItem.CREATOR);
		assertTrue(read instanceof AudioItem);
		// A different reference shows CREATOR builds a new object instead of handing back the
		// written one.
		assertTrue(read != item);
	}
}
