package com.norratia.guide;

import android.content.res.Resources;
import android.view.View;

public final class ViewUtils {

	/**
	 * The view in the tree that was inflated from the layout: its root carries the id of the
	 * layout's own name. Null for layout 0 or when the tree holds no such view.
	 */
	static View findLayout(View view, int layoutId) {
		if(layoutId == 0) { return null; }
		Resources resources = view.getResources();
		int viewId = resources.getIdentifier(resources.getResourceEntryName(layoutId), "id", resources.getResourcePackageName(layoutId));
		return viewId == 0 ? null : view.findViewById(viewId);
	}

}
