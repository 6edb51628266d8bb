/*
 * Checks session expiry in the singleton SessionRegistry: after AppSessionFactory is registered,
 * two sessions are added, and they differ only in whether they are refreshed.
 */
package com.zalrodor.netty.session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SessionRegistryTest {

    @Test
    public void aSessionNotRefreshedWithinItsTimeOutExpiresAndLeaves() throws Exception {
        SessionRegistry registry = SessionRegistry.getInstance();
        registry.register(AppSessionFactory.getInstance());
        AppSession idle = registry.addSession("idle", 200);
        AppSession kept = registry.addSession("kept", 300);
        // Fourteen 50 ms sleeps take about 700 ms, well past idle's 200 ms, while kept is
        // refreshed every 50 ms, well inside its 300 ms.
        for (int i = 0; i < 14; i++) {
            Thread.sleep(50);
            kept.refresh();
        }
        assertNull(registry.getSession("idle"));
        assertFalse(idle.isValid());
        assertSame(kept, registry.getSession("kept"));
    }
}
