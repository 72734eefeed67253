/*
 * When a WebView reports a download, this listener opens the download's URL from the page with an
 * ACTION_VIEW intent. The user agent, disposition, MIME type and length go unused.
 */
package com.norratia.guide;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

final class PageDownloadListener implements DownloadListener {
    final Custompage343300 page;

    PageDownloadListener(final Custompage343300 page) {
        this.page = page;
    }

    @Override
    public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
        this.page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
