/*
 * Application subclass whose onCreate only runs the default startup.
 */
package com.soldafen.alguojian.appupdate;

import android.app.Application;

public class MyApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
