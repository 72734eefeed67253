package com.norratia.guide;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item that travels in a Parcel; AudioItemCreator reads it back.
 */
public final class AudioItem implements Parcelable {

    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    private AudioItem() {
    }

    AudioItem(final byte unused) {
        this();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
    }
}
