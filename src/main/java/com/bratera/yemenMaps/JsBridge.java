package com.bratera.yemenMaps;

import android.content.Context;

/**
 * Exposed to page script as "Android" from API 17 on, where script reaches only @JavascriptInterface
 * methods (below it, every public method, getClass() included); it has none, so script can call nothing on it.
 */
public final class JsBridge {
	
    Context context;
    JsBridge (Context context) { this.context = context; }
}
