/*
 * Writes a message to the Android debug log under the tag "framework".
 */
package com.peltatra.framework;

import android.util.Log;

public class DEBUG {

	public static void debug(String msg) {
		Log.d("framework", msg);
	}

}
