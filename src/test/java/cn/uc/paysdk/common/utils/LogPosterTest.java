/*
 * Robolectric tests of LogPoster.postSignedLog against a local LogServer, which records each
 * accepted log text in its logs list. A signed package is expected to post and have its text
 * recorded. With no certificate the call returns false and nothing is recorded. Empty content
 * returns true without sending, and a path the server does not serve returns false.
 */
package cn.uc.paysdk.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import cn.uc.paysdk.common.SdkConfig;
import cn.uc.paysdk.common.http.LogServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LogPosterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LogServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; getPort then reads the bound port into url.
        server = new LogServer(0);
        server.start();
        url = "http://127.0.0.1:" + server.getPort() + LogServer.PATH;
        // Assigned before each test because the field is static state shared across tests.
        SdkConfig.context = app;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void giveCertificate() {
        // Installs one signature on the test app's package info; tests that skip this run with no
        // certificate set here.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("30820122")};
    }

    @Test
    public void postsSignedLogThatTheServerAccepts() throws Throwable {
        giveCertificate();
        // The text includes non-ASCII characters, so the expected list also checks that the text
        // arrives intact.
        assertTrue(LogPoster.postSignedLog(url, "pay log 支付"));
        assertEquals(Collections.singletonList("pay log 支付"), server.logs);
    }

    @Test
    public void noCertificateSendsNothing() throws Throwable {
        assertFalse(LogPoster.postSignedLog(url, "pay log"));
        assertTrue(server.logs.isEmpty());
    }

    @Test
    public void emptyContentSucceedsWithoutSendingAndUnservedPathFails() throws Throwable {
        giveCertificate();
        assertTrue(LogPoster.postSignedLog(url, ""));
        assertTrue(server.logs.isEmpty());

        // Same server but a path with no handler, so the post is expected to fail.
        assertFalse(LogPoster.postSignedLog("http://127.0.0.1:" + server.getPort() + "/psdk/other.htm", "pay log"));
    }
}
