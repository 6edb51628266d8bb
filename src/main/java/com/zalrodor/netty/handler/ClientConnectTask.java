/*
 * Runnable that connects the given AppClient, building a new Netty Bootstrap on every run so runs
 * never reuse one.
 */
package com.zalrodor.netty.handler;

import com.zalrodor.netty.AppClient;

import io.netty.bootstrap.Bootstrap;

final class ClientConnectTask implements Runnable {
	final ClientStarter owner;
	final AppClient client;

	ClientConnectTask(final ClientStarter owner, final AppClient client) {
		this.owner = owner;
		this.client = client;
	}

	@Override
	public final void run() {
		this.client.connect(new Bootstrap());
	}
}
