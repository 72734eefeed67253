package com.norratia.guide;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * The activities that take a shared text, in the order the package manager lists them.
 */
final class ShareTargetModel {

	// ============================================================================================
	// Fields
	// ============================================================================================

	final Intent sendIntent;
	final List<ResolveInfo> targets;

	// ============================================================================================
	// Constructors / Lifecycle
	// ============================================================================================

	private ShareTargetModel(Context context, String text) {
		sendIntent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
		targets = context.getPackageManager().queryIntentActivities(sendIntent, 0);
	}

	static ShareTargetModel get(Context context, String text) { return new ShareTargetModel(context, text); }

	// ============================================================================================
	// Methods
	// ============================================================================================

	/**
	 * The send intent aimed at the target of that index; null for an index the model does not hold.
	 */
	final Intent getIntent(int index) {
		if(index < 0 || index >= targets.size()) { return null; }
		ActivityInfo target = targets.get(index).activityInfo;
		return new Intent(sendIntent).setComponent(new ComponentName(target.packageName, target.name));
	}

}
