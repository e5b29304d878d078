/*
 * Robolectric tests for YemenMapsActivity that check its WebView setup and the back-key flow.
 * JUnit makes a new instance for each test, so the field initializers build a fresh, fully set-up
 * activity and its WebView shadow every time. The back key first walks WebView history, then shows
 * a dialog whose buttons finish the activity and may launch a store intent.
 */
package com.bratera.yemenMaps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class YemenMapsActivityTest {
	
	final YemenMapsActivity activity = Robolectric.buildActivity(YemenMapsActivity.class).setup().get();
	final ShadowWebView webView = shadowOf(activity.webView);
	
	@Test
	public void launchShowsBundledPage() {
		assertEquals("file:///android_asset/", webView.getLastLoadDataWithBaseURL().baseUrl);
		assertTrue(webView.getLastLoadDataWithBaseURL().data.contains("خرائط اليمن"));
		assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
		assertTrue(webView.getJavascriptInterface("Android") instanceof JsBridge); }
	
	@Test
	public void noBridgeBeforeApi17() {
		int sdk = Build.VERSION.SDK_INT;
		// The SDK level is global static state, so it is restored in finally to keep later tests
		// on the default level.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 16);
		try {
			YemenMapsActivity old = Robolectric.buildActivity(YemenMapsActivity.class).setup().get();
			assertNull(shadowOf(old.webView).getJavascriptInterface("Android")); }
		finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk); } }
	
	@Test
	public void linkLoadsInWebView() {
		WebView view = activity.webView;
		// A true result means the activity's client loaded the link into its own WebView rather
		// than handing it to another app.
		assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(view, "file:///android_asset/sanaa.htm"));
		assertEquals("file:///android_asset/sanaa.htm", webView.getLastLoadedUrl()); }
	
	AlertDialog pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Returns null when the key press showed no dialog.
		return ShadowAlertDialog.getLatestAlertDialog(); }
	
	@Test
	public void backWalksHistoryThenAsks() {
		// With history available, back should only call goBack and raise no dialog.
		webView.setCanGoBack(true);
		assertNull(pressBack());
		assertEquals(1, webView.getGoBackInvocations());
		webView.setCanGoBack(false);
		AlertDialog dialog = pressBack();
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelable());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("جرب برنامج خرائط اليمن"));
		assertEquals("cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()); }
	
	Intent click(int button) {
		pressBack().getButton(button).performClick();
		// Idling the main looper runs any work the button's handler posted before finishing and
		// the started intent are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		// Null here means the click started no activity.
		return shadowOf(activity).getNextStartedActivity(); }
	
	@Test
	public void okOpensStoreOnTheWebWithoutMarketApp() {
		// No handler is registered for market links here, so the activity should fall back to the
		// Play Store web page.
		Intent intent = click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.bratera.yemengeocode", intent.getDataString()); }
	
	@Test
	public void okOpensMarketAppWhenOneHandlesIt() {
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dummy"));
		// The registered resolve entry makes the package manager report a market app, so the
		// market link is expected.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
		assertEquals("market://details?id=com.bratera.yemengeocode", click(AlertDialog.BUTTON_POSITIVE).getDataString()); }
	
	@Test
	public void cancelFinishesAndStartsNothing() {
		assertNull(click(AlertDialog.BUTTON_NEGATIVE)); }
	
}
