package com.jalletro.JuiceRecipes;

import android.app.Application;

import com.parse.Parse;

/**
 * Starts Parse once for the process, before MainActivity records the app open.
 */
public class JuiceApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// Runs before any activity starts, so Parse is ready before MainActivity's first call.
		Parse.initialize(this, getString(R.string.parse_application_id),
				getString(R.string.parse_client_key));
	}
}
