/*
 * Declares a single callback that is handed an AppSession.
 */
package com.zalrodor.netty.session;

public interface SessionListener {
	void onSession(AppSession session);
}
