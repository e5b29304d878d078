/*
 * Opens the store page, then finishes the activity, when the exit dialog's positive button is
 * pressed.
 */
package com.bratera.yemenMaps;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {
	
	final YemenMapsActivity activity;
	
	OkClickListener(YemenMapsActivity activity) {
		this.activity = activity; }
	
	@Override
	public final void onClick(DialogInterface dialog, int id) {
    	activity.openStorePage();
    	activity.finish(); }
	
}
