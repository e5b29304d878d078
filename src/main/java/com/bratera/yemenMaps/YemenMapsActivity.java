/*
 * Shows a bundled HTML page in a full-window WebView with script and zoom controls enabled, and
 * makes the back key walk the page's history. Once no history is left, back raises a
 * non-cancelable dialog promoting another app. One button opens that app's store page and then
 * finishes; the other just finishes.
 */
package com.bratera.yemenMaps;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class YemenMapsActivity extends Activity {

	WebView webView;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new UrlOverrideWebViewClient(this));
        
        String html = "";
        try {
        	// The buffer is sized by available() and decoded with the platform default charset; on
        	// an IOException html stays empty.
        	InputStream is = getAssets().open("index.htm");
	    	byte[] buffer = new byte[is.available()];
	    	is.read(buffer);
	    	html = new String(buffer);
	    	is.close();
        } catch (IOException e) {
        	e.printStackTrace(); }
        // The asset base URL lets relative links in the page resolve to other bundled assets.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "file:///android_asset/index.htm");
        
        FrameLayout fl = getWindow().getDecorView().findViewById(android.R.id.content);
        // getZoomControls can return null, so the controls are added to the content frame only
        // when present.
        View zoom = webView.getZoomControls();
        if (zoom != null) {
        	fl.addView(zoom);
        	zoom.setVisibility(View.VISIBLE); }      
                      	
        webView.getSettings().setJavaScriptEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.addJavascriptInterface(new JsBridge(this), "Android"); }
    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Only the down action of the back key is consumed here; every other key goes to the
		// default handling.
		if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
	            case KeyEvent.KEYCODE_BACK:
	            	if (webView.canGoBack()) {
	            		webView.goBack(); }
	            	else {
	            		// Id 1 is the exit dialog built in onCreateDialog.
	            		showDialog(1); }	            	
	                return true; } }
        return super.onKeyDown(keyCode, keyEvent);
    }
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
	    switch(id) {
	    case 1:
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("جرب برنامج خرائط اليمن الحديث بدون إنترنت مع إستخدام تحديد موقعك عبر الأقمار الصناعية وإرساله عبر الرسائل القصيرة")
			       .setCancelable(false)
			       .setNegativeButton("cancel", new CancelClickListener(this))
			       .setPositiveButton("OK", new OkClickListener(this));
			dialog = builder.create();
	        break;
	    default:
	    	dialog = null; }
	    return dialog; }
	// Opens the store page, through the market app when one is installed, else through the web
	public final void openStorePage() {
		String url = "https://play.google.com/store/apps/details?id=com.bratera.yemengeocode";
		Context context = getBaseContext();
		// The market intent is resolved only to learn whether some installed activity handles the
		// market scheme; if one does, the market link replaces the web one.
		List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dummy")), 0);
		if (list != null && list.size() > 0) {
			url = "market://details?id=com.bratera.yemengeocode"; }
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))); }
	
}
