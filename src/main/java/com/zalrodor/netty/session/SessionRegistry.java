/*
 * Map of live sessions by id, built through the registered factory; register must be called before
 * addSession.
 */
package com.zalrodor.netty.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the live sessions by id. An invalidated session leaves it through its SessionListener.
 */
public class SessionRegistry {

	private static final SessionRegistry instance = new SessionRegistry();

	private final Map<String, AppSession> sessions = new ConcurrentHashMap<>();
	private AppSessionFactory factory;

	public static SessionRegistry getInstance() {
		return instance;
	}

	public void register(AppSessionFactory factory) {
		this.factory = factory;
	}

	public AppSession addSession(String id, long timeOut) {
		// remove(id, s) deletes only while the id still maps to this very session, so when
		// addSession replaces a session under the same id, the old one's later invalidation leaves
		// the new one in place.
		AppSession session = factory.createSession(id, timeOut, s -> sessions.remove(s.getId(), s));
		sessions.put(id, session);
		return session;
	}

	public AppSession getSession(String id) {
		return sessions.get(id);
	}
}
