/*
 * Answers web storage quota requests and geolocation prompts for the web content of a
 * Custompage343300 page.
 */
package com.norratia.guide;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class PageChromeClient extends WebChromeClient {
    final Custompage343300 page;

    private PageChromeClient(final Custompage343300 page) {
        super();
        this.page = page;
    }

    PageChromeClient(final Custompage343300 page, final byte unused) {
        this(page);
    }

    @Override
    public final void onExceededDatabaseQuota(final String url, final String databaseIdentifier, final long currentQuota, final long estimatedSize, final long totalUsedQuota, final WebStorage.QuotaUpdater quotaUpdater) {
        // Grants twice the estimated size whatever the current quota is, so an estimate of 5 MB
        // yields a 10 MB quota.
        quotaUpdater.updateQuota(2 * estimatedSize);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // The answer follows the page's geolocationEnabled flag at the time of the prompt; because
        // the last argument is false, the decision is not retained.
        if (this.page.geolocationEnabled) {
            callback.invoke(origin, true, false);
        } else {
            callback.invoke(origin, false, false);
        }
    }
}
