/*
 * Launches the app as a launcher would, through AppStart, and checks the splash screen. With an
 * https answer, the splash copies the remote ad config into the static AdUnitIds fields. With a
 * partial or absent answer, it still hands over to Akroora_Samuel_AA. With the network marked
 * down, it shows a dialog whose OK finishes the splash. Answers come from one JVM-wide URL handler
 * factory that reads a system property on each request, and each test sets that property before
 * launching. The before and after hooks reset the shared statics and the property, so no test sees
 * another's state.
 */
package com.obtalia.scanner2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.obtalia.scanner2020.Dhirashuraya_ComBoLogics_DD.Dhirashuraya_ApplicationClass_DD;
import com.obtalia.scanner2020.Dhirashuraya_ComBoLogics_DD.Dhirashuraya_SplashScreen_DD;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.net.UnknownHostException;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.adconfig.AdUnitIds;

/** The app's start, the splash and the remote ad config. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Name of the system property that the https handler reads; while it is unset, every https
     * read fails as an unknown host.
     */
    static final String ANSWER = "appstarttest.answer";
    /**
     * A config holding every key the splash reads, each with a distinct value, so each assertion
     * shows which key fed which field; one test renames the Varapradaya_PNumber key to make a key
     * go missing.
     */
    static final String CONFIG = "{\"Varapradaya_FAppid\":\"fb-app\",\"Varapradaya_Fbanner\":\"fb-banner\","
            + "\"Varapradaya_Ffull\":\"fb-full\",\"Varapradaya_Fnative\":\"fb-native\","
            + "\"Varapradaya_SDeveloper\":\"sa-dev\",\"Varapradaya_SAppid\":\"sa-app\","
            + "\"Varapradaya_PNumber\":\"push-number\",\"Varapradaya_OS_ID\":\"push-id\","
            + "\"Varapradaya_AdsCount\":4,\"Varapradaya_AdsCountShow\":7,\"Varapradaya_AAppid\":\"am-app\","
            + "\"Varapradaya_ABanner\":\"am-banner\",\"Varapradaya_AFull\":\"am-full\"}";

    /** Answers every https request in-process with the system property's text, or fails as offline. */
    @BeforeClass
    public static void answerHttps() {
        // The factory can be installed only once per JVM, and a second call throws an Error. That
        // Error is caught below, which is harmless because the first factory reads the same
        // property.
        try {
            URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
                @Override
                public URLStreamHandler createURLStreamHandler(String protocol) {
                    // Returning null for any other protocol leaves that protocol to the default
                    // handlers.
                    return !"https".equals(protocol) ? null : new URLStreamHandler() {
                        @Override
                        protected URLConnection openConnection(URL url) {
                            return new HttpURLConnection(url) {
                                @Override
                                public InputStream getInputStream() throws IOException {
                                    // The property is read on every stream request rather than
                                    // when the handler is built, so a value set by a test just
                                    // before launch takes effect.
                                    String answer = System.getProperty(ANSWER);
                                    if (answer == null) {
                                        // With no answer set, the read fails the way a lookup
                                        // without network would.
                                        throw new UnknownHostException(url.getHost());
                                    }
                                    return new ByteArrayInputStream(answer.getBytes("UTF-8"));
                                }

                                // There is no socket behind the connection, so connect, disconnect
                                // and usingProxy only satisfy HttpURLConnection's abstract
                                // members.
                                @Override
                                public void connect() {
                                }

                                @Override
                                public void disconnect() {
                                }

                                @Override
                                public boolean usingProxy() {
                                    return false;
                                }
                            };
                        }
                    };
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier run in this JVM; it reads the same property
        }
    }

    @After
    public void noAnswer() {
        // Clearing the property after each test means a test that sets nothing runs against
        // failing requests, as noAnswerStillHandsOver expects.
        System.clearProperty(ANSWER);
    }

    @Before
    public void clearConfig() {
        // These are the fields the tests expect to be null or zero, so values left by an earlier
        // test in the same JVM could otherwise satisfy or break those assertions.
        AdUnitIds.fbAppId = AdUnitIds.fbBanner = AdUnitIds.phoneNumber = AdUnitIds.adFull = null;
        AdUnitIds.adsCount = AdUnitIds.adsCountShow = 0;
    }

    @Test
    public void onlineSplashReadsConfigAndHandsOverToStartScreen() throws Exception {
        // Confirms that the manifest's application class is the one the test host created.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Dhirashuraya_ApplicationClass_DD);
        System.setProperty(ANSWER, CONFIG);
        // handOver polls until the splash sets delayHandler, for up to 200 rounds of 25 ms, then
        // advances the main looper by 3 s so the scheduled hand-over runs before the fields are
        // read.
        Dhirashuraya_SplashScreen_DD splash = AppStart.handOver(AppStart.launch());

        assertEquals("fb-app", AdUnitIds.fbAppId);
        assertEquals("fb-banner", AdUnitIds.fbBanner);
        assertEquals("push-id", AdUnitIds.osId);
        assertEquals(4, AdUnitIds.adsCount);
        assertEquals(7, AdUnitIds.adsCountShow);
        assertEquals("am-full", AdUnitIds.adFull);
        assertEquals(f.e.k.c, "fb-app");
        // The hand-over target is read from the last intent the splash started, and isFinishing
        // shows that the splash closed itself after starting it.
        assertEquals(Akroora_Samuel_AA.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void configWithMissingKeyKeepsFieldsReadBeforeItAndHandsOver() throws Exception {
        // With Varapradaya_PNumber renamed, fbBanner, whose key comes earlier in the config, is
        // still set. phoneNumber and adFull, whose keys come at or after the missing one, stay at
        // the null set by clearConfig.
        System.setProperty(ANSWER, CONFIG.replace("Varapradaya_PNumber", "Other"));
        Dhirashuraya_SplashScreen_DD splash = AppStart.handOver(AppStart.launch());

        assertEquals("fb-banner", AdUnitIds.fbBanner);
        assertNull(AdUnitIds.phoneNumber);
        assertNull(AdUnitIds.adFull);
        assertEquals(Akroora_Samuel_AA.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noAnswerStillHandsOver() throws Exception {
        // No answer is set, so the config request fails; the ad fields keep their cleared values,
        // but the hand-over still happens.
        Dhirashuraya_SplashScreen_DD splash = AppStart.handOver(AppStart.launch());

        assertNull(AdUnitIds.fbBanner);
        assertEquals(Akroora_Samuel_AA.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsDialogWhoseOkClosesTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Marking the default network inactive before launch makes the splash show its dialog.
        // delayHandler stays null, so no hand-over is scheduled.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        Dhirashuraya_SplashScreen_DD splash = AppStart.launch();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Network Not Available! Please Check your Internet Connection!!",
                shadowOf(dialog).getMessage().toString());
        // A dialog that cannot be cancelled leaves its positive button as the only way out.
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(splash.delayHandler);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work queued by the click before the finishing state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
