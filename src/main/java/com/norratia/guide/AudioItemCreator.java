package com.norratia.guide;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <code>AudioItemCreator</code> creates the necessary data structure for this Parcelable item.
 * 
 */
final class AudioItemCreator implements Parcelable.Creator {

    /**
     * Creates a new, empty AudioItem; the parcel's contents are not read.
     * 
     * @param source the source parcel.
     * @return the new AudioItem.
     */
    @Override
    public final Object createFromParcel(Parcel source) {
        return new AudioItem((byte) 0);
    }

    /**
     * Creates and returns a new array.
     * 
     * @param size size of the array.
     * 
     * @return the array that is created.
     */
    @Override
    public final Object[] newArray(int size) {
        return new AudioItem[size];
    }
}
