package com.zaldelor.steward;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zaldelor.steward.server.StewardServer;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.login.LoginActivity;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the app's tests: a fresh backend stand-in for each test, the app pointed at it, and the moves a user
 * makes (type, click, wait for the server's answer, follow the screen that opens).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StewardTest {
    public static final String COURIER = "13800000003";
    public static final String SHOP = "13800000010";
    public static final String PASSWORD = "123456";
    protected StewardServer server;

    @Before
    public void startServer() {
        server = StewardServer.start(0);
        System.setProperty("steward.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (where the answers of the io threads arrive) until value gives non-null or true. */
    public static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the view as a user would: it fails, naming the view, when the screen doesn't show it to tap. */
    public static void click(View view) {
        tappable(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Fails, naming the view, unless it is shown and laid out with a width and a height (looper idled first). */
    public static View tappable(View view) {
        ShadowLooper.idleMainLooper();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (!view.isShown()) {
            throw new AssertionError(name + " is not shown");
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " has no size (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        return view;
    }

    /** The row at this adapter position once the list holds it, scrolled into view as a user scrolls to it. */
    public static View rowAt(RecyclerView list, int position) {
        return waitFor(() -> scrolledTo(list, position));
    }

    /** Scrolls list to this adapter position and returns its row, or null while the list doesn't hold it. */
    public static View scrolledTo(RecyclerView list, int position) {
        if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
            return null;
        }
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String texts(Activity activity) {
        ShadowLooper.idleMainLooper();
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Builds and shows the activity that from started last, as the host would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Activity from) {
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            A shown = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return shown;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity as the system rebuilds it after a rotation: a new instance restored from a's saved state. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A recreated(A a) {
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        Bundle saved = new Bundle();
        host.callActivityOnPause(a);
        host.callActivityOnStop(a);
        host.callActivityOnSaveInstanceState(a, saved);
        host.callActivityOnDestroy(a);
        A again = (A) Robolectric.buildActivity(a.getClass(), a.getIntent()).setup(saved).get();
        ShadowLooper.idleMainLooper();
        return again;
    }

    /** Signs in on the launcher's form and returns the main screen that opens. */
    public static MainActivity signIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, phone);
        type(login, R.id.password, password);
        click(login.findViewById(R.id.signin_btn));
        MainActivity main = next(login);
        assertNotNull(main);
        return main;
    }

    /** The fragment of this type shown in the activity (at any depth), or null. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F showing(FragmentActivity a, Class<F> type) {
        return (F) in(a.getSupportFragmentManager(), type);
    }

    private static Fragment in(FragmentManager fm, Class<?> type) {
        Fragment found = null;
        for (Fragment f : fm.getFragments()) {
            if (f.getClass() == type && f.isAdded() && !f.isHidden()) {
                found = f;
            }
            Fragment child = f.isAdded() ? in(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                found = child;
            }
        }
        return found;
    }
}
