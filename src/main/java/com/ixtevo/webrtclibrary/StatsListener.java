/*
 * Receives sending-bandwidth statistics updates and a reset notice.
 */
package com.ixtevo.webrtclibrary;

public interface StatsListener {
	void onStatsUpdate(boolean bandWidth, long byteSent, long elapsedTime,
	                   long target, String contact);
	void onStatsReset();

}
