/*
 * Handles a click on a share menu item by asking ShareTargetModel, built from the provider's
 * context and share text, for the intent at the item's id, and starts that intent if one exists.
 */
package com.norratia.guide;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
	
	final ShareActionProvider provider;

	private ShareMenuItemClickListener(ShareActionProvider provider) { this.provider = provider; }

	ShareMenuItemClickListener(ShareActionProvider provider, byte ignored) { this(provider); }
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		Intent launchIntent =
		ShareTargetModel.get(provider.context, provider.shareText).getIntent(item.getItemId());
		if(launchIntent != null) { provider.context.startActivity(launchIntent); }
		// Reports the click as handled even when no intent was found.
		return true;
	}
	
}
