package com.norratia.guide;

import android.app.Activity;
import android.view.View;

/**
 * What a guide reports back to: the host that steps through the fallback networks.
 */
public interface GuideHost {

	public void resetFallbackIndex();

	public void loadNextFallbackNetwork(Activity activity, View mutableView);

}
