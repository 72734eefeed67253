/*
 * Rebuilds SlidingPanel.SavedState objects from a Parcel and allocates arrays of them through the
 * raw Parcelable.Creator interface.
 */
package com.norratia.guide;

import android.os.Parcel;
import android.os.Parcelable;

final class SlidingPanelStateCreator implements Parcelable.Creator {
	
	@Override public final Object createFromParcel(Parcel in) { return new SlidingPanel.SavedState(in, (byte) 0); }
	
	@Override public final Object[] newArray(int size) { return new SlidingPanel.SavedState[size]; }

}
