// Stand-in for UC's game SDK (sign-in and billing, not rebuilt): keeps what it is given.
package cn.uc.gamesdk;

import android.app.Activity;

public class UCGameSDK {
	private static final UCGameSDK sdk = new UCGameSDK();
	public int gameId, cpId, serverId;
	public boolean debugMode, initialized;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	public void initSDK(Activity activity, int gameId, int cpId, int serverId, boolean debugMode) {
		this.gameId = gameId;
		this.cpId = cpId;
		this.serverId = serverId;
		this.debugMode = debugMode;
		initialized = true;
	}

	public void exitSDK() {
		initialized = false;
	}
}
