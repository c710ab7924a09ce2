/*
 * Runs the app inside Robolectric as a viewer that prints what screens show and checks nothing.
 * start() starts BackendStub, makes its address the app's base URL, picks the activity class names
 * to open and always stops the backend in finally. show() builds each activity with the
 * start.extras pairs, lets the main looper run for about a second, then prints what collect()
 * gathers from the view tree. A failure while opening one screen is printed, and the next name is
 * still opened.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStub;

/**
 * The program's start, hosted by Robolectric (not a test: it asserts nothing). Starts the backend
 * stand-in, points the app at it, opens the launcher activity (or -Dstart.activity=class with
 * -Dstart.extras=key=value,key=value) and prints the texts that the screen shows, top to bottom.
 * With -Dstart.activity=all, or with no launcher and no activity named, it opens every registered
 * activity in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        BackendStub backend = new BackendStub();
        app.doctor.core.AppConfig.setBaseUrl(backend.start());
        try {
            String name = System.getProperty("start.activity", "");
            List<String> names = new ArrayList<>();
            if (!name.isEmpty() && !name.equals("all")) {
                names.add(name);
            } else {
                android.content.Context context = RuntimeEnvironment.getApplication();
                Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // name is empty here only when no activity was named; "all" skips the launcher and
                // falls through to every registered activity.
                if (name.isEmpty() && launcher != null && launcher.getComponent() != null) {
                    names.add(launcher.getComponent().getClassName());
                } else {
                    ActivityInfo[] activities = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                    // With no activities registered there is nothing to open, so a note is printed
                    // and the method returns; finally still stops the backend.
                    if (activities == null || activities.length == 0) {
                        System.out.println("No registered screen compiles yet.");
                        return;
                    }
                    for (ActivityInfo info : activities) names.add(info.name);
                }
            }
            for (String each : names) show(each);
        } finally {
            backend.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static void show(String className) throws Exception {
        // Class.forName runs outside the try below, so an unknown class name throws
        // ClassNotFoundException out of start() and ends the whole run.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(className));
        String extras = System.getProperty("start.extras", "");
        // Every pair becomes a String extra, split at its first '='; a pair with no '=' or
        // starting with one is skipped, so an empty start.extras adds nothing. For example
        // "id=7,mode=a=b" gives id → "7" and mode → "a=b".
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        System.out.println("== " + className);
        try {
            // setup() takes the activity through create, start, resume and visible; any Throwable
            // from this is printed as "could not open".
            Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(className), intent).setup().get();
            // Twenty rounds of idling with 50 ms sleeps give about one second for backend answers
            // on other threads to post back and render before the texts are read.
            for (int i = 0; i < 20; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            List<String> texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
            for (String text : texts) System.out.println(text);
        } catch (Throwable t) {
            System.out.println("could not open: " + t);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped together with everything under it, so only what a user would
        // see is printed.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            // An empty EditText prints its hint in brackets, so empty fields still appear in the
            // output: a hint of "Phone" prints "[Phone]".
            if (text.length() == 0 && view instanceof EditText && textView.getHint() != null) {
                text = "[" + textView.getHint() + "]";
            }
            if (text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, depth first, which gives the output its
            // top-to-bottom order.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
