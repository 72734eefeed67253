package com.norratia.guide;

import android.app.Activity;
import android.view.View;

/**
 * The ad network of this slot is not in this build: AdManager declares the slot but never fills it.
 */
public final class SlotEightNetwork extends BaseGuide {

	@Override
	protected final boolean canShow() { return false; }

	@Override
	protected final boolean canShowOn(Activity activity, View shownHolderLayout) { return false; }

	@Override
	protected final int getLayoutId() { return 0; }

}
