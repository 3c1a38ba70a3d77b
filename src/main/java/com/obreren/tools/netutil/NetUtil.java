/*
 * Checks connectivity in two steps: there must be an active, connected network, and then the given
 * host name must resolve. Any lookup failure counts as offline. KillMeForNetBad shows a message,
 * finishes the activity and then kills the whole process.
 */
package com.obreren.tools.netutil;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.widget.Toast;

import com.obreren.libandroidtools.R;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetUtil {
	public static boolean isOnline(Context context, String host) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return false;
		}
		try {
			// Resolving the name is the only reachability test; no connection to the host is
			// opened.
			InetAddress.getByName(host);
			return true;
		} catch (UnknownHostException e) {
			return false;
		}
	}

	/** Needs a Looper on this thread, for the Toast. */
	public static void KillMeForNetBad(Activity activity) {
		Toast.makeText(activity, R.string.ldt_text_netbad, Toast.LENGTH_LONG).show();
		activity.finish();
		Process.killProcess(Process.myPid());
	}
}
