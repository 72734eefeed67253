package com.norratia.guide;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * The Share item's provider: its sub-menu lists the apps that take the shared text.
 */
public final class ShareActionProvider extends ActionProvider {

	// ============================================================================================
	// Fields
	// ============================================================================================

	final Context context;
	/**
	 * The text that is shared.
	 */
	final String shareText;
	/**
	 * The gate that the sub-menu is filled behind.
	 */
	AdGate adGate;

	// ============================================================================================
	// Constructors / Lifecycle
	// ============================================================================================

	public ShareActionProvider(Context context) {
		super(context);
		this.context = context;
		shareText = context.getString(R.string.share_text);
		adGate = new AdMobInterstitialConfig(0, context.getString(R.string.admob_interstitial_unit_id)).createHelper();
	}

	// ============================================================================================
	// Overridden methods
	// ============================================================================================

	@Override
	public final View onCreateActionView() { return null; }

	@Override
	public final boolean hasSubMenu() { return true; }

	/**
	 * One item per target, its id being the target's index in ShareTargetModel.
	 */
	@Override
	public final void onPrepareSubMenu(SubMenu subMenu) {
		subMenu.clear();
		if(!new ShareProviderVisibilityChecker(this, (byte) 0).isActionAllowed()) { return; }
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> targets = ShareTargetModel.get(context, shareText).targets;
		for(int index = 0; index < targets.size(); index++) {
			subMenu.add(0, index, index, targets.get(index).loadLabel(packageManager))
					.setOnMenuItemClickListener(new ShareMenuItemClickListener(this, (byte) 0));
		}
	}

}
