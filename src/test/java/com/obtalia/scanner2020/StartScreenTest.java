/*
 * Checks the start screen the splash hands over to. Its buttons start the scanner, the loan guide,
 * the update screen and a store page, and back asks before exiting. The ad overlay and banners
 * depend on the static AdUnitIds counters, which create raises by one. The screen also requests
 * permissions and registers a connectivity receiver only while resumed. Some tests build the
 * screen directly and set the counters first, so creation sees chosen values.
 */
package com.obtalia.scanner2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.obtalia.scanner2020.Arthadaya_UpdateAdhar_AA.Arthadaya_AadharActivity_AA;
import com.obtalia.scanner2020.Saptajihva_AdharCardPeLoan_SS.Saptajihva_StarActivity_SS;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.adconfig.AdUnitIds;
import app.ads.ConnectivityReceiver;
import app.ads.MainInterstitialAdListener;

/** The start screen that the splash hands over to. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void buttonsOpenTheirScreensAndBackAsksBeforeExit() throws Exception {
        Akroora_Samuel_AA start = AppStart.startScreen();
        // Idling lets layout finish before the button is measured.
        shadowOf(Looper.getMainLooper()).idle();
        View button = start.findViewById(R.id.iv_Start);
        // getLocationInWindow fills x and y. The button must have a height, and its bottom edge
        // must lie within the decor view, so it is fully on screen.
        int[] at = new int[2];
        button.getLocationInWindow(at);
        assertTrue(button.getHeight() > 0
                && at[1] + button.getHeight() <= start.getWindow().getDecorView().getHeight());

        // clicked returns the intent started by the click it just made, so each button is checked
        // against its own target.
        assertEquals(Akroora_Joseph_AA.class.getName(), clicked(start, R.id.iv_Start).getComponent().getClassName());
        assertEquals(Saptajihva_StarActivity_SS.class.getName(), clicked(start, R.id.peload).getComponent().getClassName());
        assertEquals(Arthadaya_AadharActivity_AA.class.getName(),
                clicked(start, R.id.updateadhar).getComponent().getClassName());
        // Rate us opens the store page for the app's package through a VIEW intent.
        Intent store = clicked(start, R.id.iv_rateus);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.obtalia.scanner2020", store.getDataString());

        start.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Exit?", shadowOf(dialog).getMessage().toString());
        // The negative button dismisses the dialog and leaves the screen open; a second back press
        // followed by the positive button finishes it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(start.isFinishing());
        start.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
    }

    @Test
    public void adsFallBackInOrderAndOverlayShowsPastTheThreshold() {
        // With adsCount 3 and a threshold of 2, create raises the count to 4 and shows the
        // overlay. The looper is paused first so work posted during create does not hide the
        // overlay before it is checked.
        AdUnitIds.adsCount = 3;
        AdUnitIds.adsCountShow = 2;
        ActivityController<Akroora_Samuel_AA> controller = Robolectric.buildActivity(Akroora_Samuel_AA.class);
        shadowOf(Looper.getMainLooper()).pause();
        Akroora_Samuel_AA start = controller.create().get();
        assertEquals(View.VISIBLE, start.progressOverlay.getVisibility());
        assertEquals(4, AdUnitIds.adsCount);
        controller.start().resume();
        // After resume and idle, the container holds the three banners in fallback order: the
        // com.facebook.ads view, gmsAdView, then the Banner. The overlay is hidden and starApp is
        // shown.
        shadowOf(Looper.getMainLooper()).idle();

        RelativeLayout container = start.findViewById(R.id.adView);
        assertEquals(3, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(container.getChildAt(1) == start.gmsAdView);
        assertTrue(container.getChildAt(2) instanceof Banner);
        assertEquals(View.INVISIBLE, start.progressOverlay.getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(R.id.starApp).getVisibility());
    }

    @Test
    public void underTheThresholdNoOverlayAndLoadedInterstitialHidesIt() throws Exception {
        // With adsCount 0 under the threshold of 2, create raises it to 1 and the overlay stays
        // invisible.
        AdUnitIds.adsCount = 0;
        AdUnitIds.adsCountShow = 2;
        Akroora_Samuel_AA start = Robolectric.buildActivity(Akroora_Samuel_AA.class).create().get();
        assertEquals(View.INVISIBLE, start.progressOverlay.getVisibility());
        assertEquals(1, AdUnitIds.adsCount);

        // The overlay is forced visible so that the listener's effect can be seen. onAdLoaded,
        // called directly with an ad that never loaded, hides the overlay.
        start.progressOverlay.setVisibility(View.VISIBLE);
        com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(start, "");
        new MainInterstitialAdListener(start, ad).onAdLoaded(ad);
        assertEquals(View.INVISIBLE, start.progressOverlay.getVisibility());
    }

    @Test
    public void asksForPermissionsAndListensForConnectivityWhileResumed() throws Exception {
        ActivityController<Akroora_Samuel_AA> controller = Robolectric.buildActivity(Akroora_Samuel_AA.class).setup();
        // The three permissions are requested in one call, in this order.
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions));
        assertTrue(receiverRegistered());
        // Pausing unregisters the ConnectivityReceiver that resuming registered.
        controller.pause();
        assertFalse(receiverRegistered());
    }

    private static boolean receiverRegistered() {
        // The receiver is matched by type among all receivers the application has registered.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.getBroadcastReceiver() instanceof ConnectivityReceiver);
    }

    private static Intent clicked(Akroora_Samuel_AA start, int id) {
        start.findViewById(id).performClick();
        return shadowOf(start).getNextStartedActivity();
    }
}
