/*
 * Slides the panel down out of its own place over half a second, and then SlidingPanelHideListener
 * hides it. The panel saves its visibility into a SavedState that wraps the LinearLayout's own
 * state, and restores it on re-creation, so a panel that was hidden stays hidden.
 */
package com.norratia.guide;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A panel that slides itself out downwards and keeps whether it is shown across re-creation.
 */
public class SlidingPanel extends LinearLayout {

	// ============================================================================================
	// Constructors / Lifecycle
	// ============================================================================================

	public SlidingPanel(Context context, AttributeSet attrs) { super(context, attrs); }

	// ============================================================================================
	// Methods
	// ============================================================================================

	/**
	 * SlidingPanelHideListener hides the panel once the slide ends.
	 */
	public void slideOut() {
		// All four values are relative to the panel's own size. x stays at 0 and y moves from 0 to
		// 1.0 of its height, so a 60 px high panel ends 60 px below its start.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		// A translate animation moves only where the panel is drawn, so the listener must hide the
		// panel once the slide ends; without it the panel would jump back.
		animation.setDuration(500);
		animation.setAnimationListener(new SlidingPanelHideListener(this));
		startAnimation(animation);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		// The parent's state is wrapped first, so the layout keeps saving what it saved before.
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.visibility = getVisibility();
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// Expects the SavedState made above. The parent must get the unwrapped super state, not
		// this object.
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		setVisibility(savedState.visibility);
	}

	// ============================================================================================
	// Saved State
	// ============================================================================================

	static final class SavedState extends BaseSavedState {

		public static final Parcelable.Creator CREATOR = new SlidingPanelStateCreator();

		int visibility;

		SavedState(Parcelable superState) { super(superState); }

		/**
		 * Reads the parent's fields first and the visibility last, in the order writeToParcel
		 * writes them; the byte only selects this constructor.
		 */
		SavedState(Parcel in, byte ignored) {
			super(in);
			visibility = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			// The parent's data must come before the int, or reading the parcel back would
			// misalign.
			super.writeToParcel(out, flags);
			out.writeInt(visibility);
		}

	}

}
