/*
 * Closes the activity when the exit dialog's negative button is pressed, without opening the store
 * page.
 */
package com.bratera.yemenMaps;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	
	final YemenMapsActivity activity;
	
	CancelClickListener(YemenMapsActivity activity) {
		this.activity = activity; }
	
	@Override
	public final void onClick(DialogInterface dialog, int id) {
    	activity.finish(); }
	
}
