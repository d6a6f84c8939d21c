/*
 * A Robolectric test that starts the local StewardServer and puts its base URL in the
 * steward.server system property. It then resolves the launcher activity of the app's own package,
 * runs that activity through setup and prints the texts visible on its screen. The static
 * visibleTexts walks the view tree depth first, and other tests use it to read a screen.
 */
package com.zaldelor.steward;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldelor.steward.server.StewardServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start in its host (README): the backend stand-in starts, Robolectric creates AssistantApplication and
 * the launcher activity that AndroidManifest.xml declares, and the screen's visible texts are printed.
 * Run with `mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The port comes from the steward.port property, or is 0 when that property is unset.
        StewardServer server = StewardServer.start(Integer.getInteger("steward.port", 0));
        // Set before the activity is built, so code that reads steward.server during startup
        // already sees this address.
        System.setProperty("steward.server", server.baseUrl());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first matching activity is taken; if none matches, get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class),
                main).setup().get();
        // Runs the work posted to the main thread so that the printed screen reflects it.
        ShadowLooper.idleMainLooper();
        System.out.println("== " + activity.getClass().getSimpleName() + " (stand-in server at " + server.baseUrl() + ")");
        System.out.println(visibleTexts(activity.getWindow().getDecorView()));
        server.stop();
    }

    /** The texts and hints of the shown views under root, one a line. */
    public static String visibleTexts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint, so an empty form field prints its hint.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
