package com.bratera.yemenMaps;

import android.content.Context;

/**
 * Exposed to page script as "Android"; it has no methods, so script can call nothing on it.
 */
public final class JsBridge {
	
    Context context;
    JsBridge (Context context) { this.context = context; }
}
