/*
 * Static methods take a tag and a message at verbose, debug, info and error levels.
 */
package com.cq.mgs.util;

public class LogUtil {

	public static void logVerbose(String tag, String content) {

	}

	public static void logDebug(String tag, String content) {

	}

	public static void logInfo(String tag, String content) {

	}

	public static void logError(String tag, String content) {

	}
	
}
