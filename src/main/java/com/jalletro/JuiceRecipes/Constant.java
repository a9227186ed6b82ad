/*
 * Checks whether the device has an active network that is connected or connecting, and shows a
 * short toast when it does not.
 */
package com.jalletro.JuiceRecipes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class Constant {

	public static boolean isOnline(Context ctx) {
        boolean onlines = true;
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        // A null active network means no connection at all, so it takes the toast branch and
        // returns false.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {

            onlines = true;
        } else {
            onlines = false;
            Toast.makeText(ctx, "No Internet Connection.", Toast.LENGTH_SHORT)
                    .show();
        }
        return onlines;
    }
}
