/*
 * Ties a WebView's loads to its page. The page's action progress shows when a load starts and
 * hides when it finishes, and a load error asks the page to show dialog 0.
 */
package com.norratia.guide;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageViewClient extends WebViewClient {
    final Custompage343300 page;

    private PageViewClient(final Custompage343300 page) {
        super();
        this.page = page;
    }

    /**
     * The byte argument is never read; it only gives this package-visible constructor a signature
     * that differs from the private one.
     */
    PageViewClient(final Custompage343300 page, final byte unused) {
        this(page);
    }

    @Override
    public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        this.page.showActionProgress();
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        this.page.hideActionProgress();
    }

    @Override
    public final void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        this.page.showDialog(0);
    }
}
