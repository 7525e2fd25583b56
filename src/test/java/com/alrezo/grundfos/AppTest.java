package com.alrezo.grundfos;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.alrezo.grundfos.database.GrundfosDatabase;
import com.alrezo.grundfos.database.preferences.GrundfosPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import eventserver.EventServer;

/**
 * Base of the job tests: a fresh stand-in event server for every test, on a port that the app's
 * grundfos.server setting points at, and waiting for the app's background work and main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static int port;
    protected EventServer server;

    @BeforeClass
    public static void pointAppAtServer() throws IOException {
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            System.setProperty("grundfos.server", "http://127.0.0.1:" + port);
        }
    }

    @Before
    public void startServer() throws ReflectiveOperationException {
        server = EventServer.start(port);
        // Room's singleton outlives the test's Application; a fresh test starts with an empty database.
        Field database = GrundfosDatabase.class.getDeclaredField("INSTANCE");
        database.setAccessible(true);
        if (database.get(null) != null) ((GrundfosDatabase) database.get(null)).close();
        database.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static GrundfosPreferences prefs() {
        return new GrundfosPreferences(context());
    }

    /** Switches what ConnectivityManager reports, which the app's DeviceUtils reads. */
    protected static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper and waits for the app's threads (HTTP, Room, AsyncTask) until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
