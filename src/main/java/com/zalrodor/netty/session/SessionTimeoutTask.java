/*
 * Expires an idle session, or reschedules itself on the session's timer for the time left.
 */
package com.zalrodor.netty.session;

import java.util.concurrent.TimeUnit;

final class SessionTimeoutTask implements Runnable {
	final AppStandardSession session;
	
	SessionTimeoutTask(AppStandardSession session) {
		this.session = session;
	}
	
	@Override
	public final void run() {
		if(!session.isValid) {
			return;
		}
		
		long nowTime = System.currentTimeMillis();
		
		// E.g. timeOut 80000 with the last update 30000 ms ago leaves 50000 ms before the next
		// check.
		long delayTime = session.timeOut - (nowTime - session.lastUpdateTime);
		
		if(delayTime <= 0) {
			session.doTimeOut();
			return ;
		}
		
		session.readerIdleTimeout = session.timer.schedule(this, delayTime, TimeUnit.MILLISECONDS);
	}
}
