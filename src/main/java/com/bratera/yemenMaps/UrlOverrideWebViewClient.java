/*
 * Keeps navigation inside the app's WebView by loading each requested URL there.
 */
package com.bratera.yemenMaps;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class UrlOverrideWebViewClient extends WebViewClient {

	final YemenMapsActivity activity;
	
	UrlOverrideWebViewClient(YemenMapsActivity activity) {
		
		this.activity = activity; }
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		
		view.loadUrl(url);
		// Returning true marks the URL as handled here, so no other app is asked to open it.
		return true; }
	
}
