/*
 * Holds the one scheduler that every session's time-out task runs on; createSession is
 * package-private and SessionRegistry.addSession calls it.
 */
package com.zalrodor.netty.session;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Creates the app's sessions; one timer thread watches all their time-outs.
 */
public class AppSessionFactory {

	private static final AppSessionFactory instance = new AppSessionFactory();

	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

	public static AppSessionFactory getInstance() {
		return instance;
	}

	AppSession createSession(String id, long timeOut, SessionListener listener) {
		return new AppStandardSession(id, timeOut, timer, listener);
	}
}
