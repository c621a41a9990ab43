// Framework replacement: reads the application's manifest meta-data.
package com.common.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {
	/** The value of a meta-data key of the application, or null. */
	public static String getMetaData(Context context, String key) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
