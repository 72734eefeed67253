package com.norratia.guide;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the AdMob banner, which is not in this build: it shows a plain placeholder layout.
 */
public final class AdMobNetwork extends BaseGuide {

	// ============================================================================================
	// Overridden protected methods
	// ============================================================================================

	@Override
	protected final boolean canShow() { return true; }

	@Override
	protected final boolean canShowOn(Activity activity, View shownHolderLayout) { return true; }

	@Override
	protected final int getLayoutId() { return R.layout.admob_banner; }

}
