package com.obtalia.scanner2020;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtalia.scanner2020.Dhirashuraya_ComBoLogics_DD.Dhirashuraya_SplashScreen_DD;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, as a launcher does (README: mvn -q test -Dtest=AppStart).
 * Its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Prints the text of each screen on the way and asserts nothing.
     */
    @Test
    public void start() throws Exception {
        Dhirashuraya_SplashScreen_DD splash = launch();
        show(splash);
        show(next(handOver(splash)));
    }

    /** Starts the activity that the manifest names as launcher, as the host does. */
    static Dhirashuraya_SplashScreen_DD launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return (Dhirashuraya_SplashScreen_DD) start(
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Lets the splash's config fetch end and its 3 s hand-over run. */
    static Dhirashuraya_SplashScreen_DD handOver(Dhirashuraya_SplashScreen_DD splash) throws InterruptedException {
        // Waits at most 200 × 25 ms, about 5 s, for delayHandler to be set. The real sleep gives
        // work off the main thread time to finish, and idle() then runs whatever that work posted
        // to the main looper. Offline, delayHandler stays null, so the loop runs out and the
        // method goes on anyway.
        for (int i = 0; i < 200 && splash.delayHandler == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Advances the main looper's clock by 3 s, so the delayed hand-over runs without waiting
        // for real.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        return splash;
    }

    /** The start screen, reached from the launcher through the splash. */
    static Akroora_Samuel_AA startScreen() throws Exception {
        return next(handOver(launch()));
    }

    /** Starts the screen that the given one started last, as the host does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        return (T) start(shadowOf(from).getNextStartedActivity());
    }

    static Activity start(Intent intent) throws Exception {
        // Only explicit intents work here: an intent without a component makes getComponent()
        // return null.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, and makes it visible, as a
        // launch does.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(Activity activity) {
        System.out.println("screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
