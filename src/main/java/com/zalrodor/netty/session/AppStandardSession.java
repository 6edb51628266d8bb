/*
 * Session whose time-out is a single task scheduled on the shared timer at construction;
 * invalidate marks it invalid, cancels that task and hands the session to its listener, which for
 * registry sessions removes it from the map.
 */
package com.zalrodor.netty.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A session that expires when it is not refreshed within its time-out. Once invalidated, its
 * listener is told, which takes it out of the registry.
 */
public class AppStandardSession implements AppSession {

	private static final long serialVersionUID = 1L;

	final String id;
	final long createTime = System.currentTimeMillis();
	final long timeOut;
	volatile long lastUpdateTime = createTime;
	volatile boolean isValid = true;
	/**
	 * ConcurrentHashMap, so attribute calls may come from any thread; it rejects null names and
	 * values with NullPointerException.
	 */
	final Map<String, Object> attributes = new ConcurrentHashMap<>();
	final transient ScheduledExecutorService timer;
	transient volatile ScheduledFuture<?> readerIdleTimeout;
	final transient SessionListener listener;

	AppStandardSession(String id, long timeOut, ScheduledExecutorService timer, SessionListener listener) {
		this.id = id;
		this.timeOut = timeOut;
		this.timer = timer;
		this.listener = listener;
		// With the 80000 ms time-out seen in ClientJobsTest, the task is due 80 s after creation.
		this.readerIdleTimeout = timer.schedule(new SessionTimeoutTask(this), timeOut, TimeUnit.MILLISECONDS);
	}

	void doTimeOut() {
		invalidate();
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	@Override
	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	@Override
	public void removeAttribute(String name) {
		attributes.remove(name);
	}

	@Override
	public long getCreateTime() {
		return createTime;
	}

	@Override
	public long getTimeOut() {
		return timeOut;
	}

	@Override
	public void invalidate() {
		isValid = false;
		// cancel(false) does not interrupt a task that is running; on a task that already ran it
		// has no effect.
		readerIdleTimeout.cancel(false);
		listener.onSession(this);
	}

	@Override
	public boolean isValid() {
		return isValid;
	}

	@Override
	public void refresh() {
		lastUpdateTime = System.currentTimeMillis();
	}
}
