/*
 * Holds the game, developer and server IDs and the debug flag as mutable static fields.
 */
package com.obreren.game.shbd.uc;

public class UCSdkConfig {

	/**
	 * uc游戏ID
	 */
	public static int gameId = 516204;
	
	
	/**
	 * UC 公司ID
	 */
	public static int cpId = 33180;
	
	/**
	 * 服务器ID
	 */
	public static int serverId = 2087;
	
	/**
	 * 是否开启DEbug模式
	 */
	public static boolean debugMode = false;
	
}
