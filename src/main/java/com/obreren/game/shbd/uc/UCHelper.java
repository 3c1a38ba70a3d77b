/*
 * Starts the UC game SDK with the ids and debug flag held in UCSdkConfig, and shuts the SDK down
 * on destroy.
 */
package com.obreren.game.shbd.uc;

import android.app.Activity;

import cn.uc.gamesdk.UCGameSDK;

public class UCHelper {
	public static void onCreate(Activity activity) {
		UCGameSDK.defaultSDK().initSDK(activity, UCSdkConfig.gameId, UCSdkConfig.cpId,
				UCSdkConfig.serverId, UCSdkConfig.debugMode);
	}

	public static void onDestroy() {
		UCGameSDK.defaultSDK().exitSDK();
	}
}
