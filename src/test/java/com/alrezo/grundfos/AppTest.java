package com.alrezo.grundfos;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alrezo.grundfos.database.GrundfosDatabase;
import com.alrezo.grundfos.database.preferences.GrundfosPreferences;
import com.alrezo.grundfos.ui.agenda.model.AgendaData;
import com.alrezo.grundfos.ui.agenda.model.SessionDetail;
import com.alrezo.grundfos.ui.home.HomeActivity;
import com.alrezo.grundfos.ui.home.HomeModel;
import com.alrezo.grundfos.ui.signIn.SignInActivity;
import com.alrezo.grundfos.webservice.GrundfosApiInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import eventserver.EventServer;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Base of the app's tests: a fresh stand-in event server for every test, on a port that the app's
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
        // Opened now on this test's context: a late callback of the previous test must not reopen the old file.
        GrundfosDatabase.getDatabase(context());
    }

    /** Restarts the stand-in server answering for another event id, as that event's server would. */
    protected void serveEvent(int eventId) {
        server.stop();
        server = EventServer.start(port, eventId);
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

    /** The text of the TextView with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The screen HomeActivity shows in its content area. */
    protected static Fragment content(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.contentView);
    }

    /** Runs a query on the app's database off the main thread, as Room requires. */
    protected static <T> T room(Function<GrundfosDatabase, T> query) {
        return CompletableFuture.supplyAsync(() -> query.apply(GrundfosDatabase.getDatabase(context()))).join();
    }

    /** Makes one of the app's API calls off the main thread and returns its answer. */
    protected static <T> Response<T> call(Function<GrundfosApiInterface, Call<T>> request) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                return request.apply(((GrundfosApp) context()).getApiInterface()).execute();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }).join();
    }

    /** Waits until the repositories' AsyncTasks (the serial executor) have run. */
    protected static void settle() {
        AtomicBoolean done = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        waitFor("Room writes", done::get);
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

    /** Signs in as the app does and waits until the flow's Room writes (serial AsyncTasks) are done. */
    protected static void signIn(String email) {
        setOnline(true);
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.etEmailId);
        field.setText(email);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("sign-in", () -> prefs().getBooleanPreference("is_login"));
        // forget the Home start, so that tests see only the screens they start themselves
        while (shadowOf(activity).getNextStartedActivityForResult() != null) ;
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        settle();
    }

    /** The cached agenda's session with this id and its day, as the agenda screens hand it on. */
    protected static HomeModel cachedSession(int sessionId) {
        for (AgendaData day : room(db -> db.getAgendaDao().getAgendaResponse()).getData()) {
            for (SessionDetail session : day.getSessionDetails()) {
                if (session.getSessionId() == sessionId) return new HomeModel(session, day.getDate());
            }
        }
        throw new AssertionError("no session " + sessionId);
    }
}
