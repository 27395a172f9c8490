package com.solvatec.solvatec;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubserver.LocalServer;

/**
 * The test classes' common start: the local server on a free loopback port, and the app's one
 * host setting pointed at it.
 */
public abstract class ServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start(0);
        System.setProperty("music.server", LocalServer.url());
    }

    @AfterClass
    public static void stopServer() {
        LocalServer.stop();
        System.clearProperty("music.server");
    }
}
