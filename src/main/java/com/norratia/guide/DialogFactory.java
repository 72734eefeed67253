package com.norratia.guide;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the dialog that a page shows when its content fails to load.
 */
final class DialogFactory {

	static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setMessage(R.string.page_error)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}

}
