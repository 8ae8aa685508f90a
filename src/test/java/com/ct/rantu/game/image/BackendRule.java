/*
 * Wraps each test in a running seeded backend and restores the two system properties it changes
 * afterwards. before() records the old values first, so after() can restore them even if the test
 * has called signIn in between. It starts the server before reading its url. idleUntil is static
 * and independent of the rule, so any test that runs the main looper against io work can use it.
 */
package com.ct.rantu.game.image;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Test support: before each test starts the replacement backend (stubs/backend) on a free port with
 * the shipped seed, points the maso client at it (setting "maso.base.url") and signs nobody in
 * (setting "rantu.ucid" 0); after the test stops it and puts both settings back.
 * <p>
 * Use: {@code @Rule public final BackendRule backend = new BackendRule();}, then
 * {@code backend.signIn(1001)}; {@code backend.server} is the running server (stop it to test a
 * failure). Seed users: 1001 (pictures in games 101, 102, 103), 1002 (games 101, 102), 1003 (none).
 */
public class BackendRule extends ExternalResource {
    public static final File SEED = new File("stubs/backend/seed.json");

    public BackendServer server;
    private String oldBaseUrl;
    private String oldUcid;

    @Override
    protected void before() {
        oldBaseUrl = System.getProperty("maso.base.url");
        oldUcid = System.getProperty("rantu.ucid");
        // Port 0 lets the server take any free port, so the url must come from baseUrl() rather
        // than from a fixed value.
        server = BackendServer.start(0, SEED);
        System.setProperty("maso.base.url", server.baseUrl());
        signIn(0);
    }

    @Override
    protected void after() {
        server.stop();
        restore("maso.base.url", oldBaseUrl);
        restore("rantu.ucid", oldUcid);
    }

    /** Signs the user in (the setting RTLogin reads and the maso client sends); 0 signs out. */
    public void signIn(long ucid) {
        System.setProperty("rantu.ucid", String.valueOf(ucid));
    }

    /** Runs the main looper until done holds, as results of io work arrive there; fails after 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        // Polls against a 10 000 ms deadline. The condition is checked right after each idle, so a
        // condition met on the first pass returns without sleeping.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            try {
                // The short sleep gives background threads time to post their results before the
                // next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void restore(String key, String value) {
        // System.setProperty rejects a null value, so a property that was unset before the test is
        // cleared instead.
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }
}
