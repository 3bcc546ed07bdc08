/*
 * Drives the scanner screen's scan flow. A tap shows a wait dialog and, 3 s later, starts the QR
 * scan intent. The scan result then arrives through onActivityResult, and the screen fills its
 * card fields, shares them as text, or resets on cancel. Results are delivered straight to
 * onActivityResult with the same request code the screen uses, so no camera runs. The helpers
 * deliverScan and button are shared with SavedCardsTest.
 */
package com.obtalia.scanner2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.journeyapps.barcodescanner.CaptureActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Scanning an Aadhaar QR code, and the branches of reading its result. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    /**
     * A long-form scan carrying all nine attributes the screen shows; SavedCardsTest reuses it as
     * its first saved card.
     */
    static final String LONG_FORM = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrintLetterBarcodeData uid=\"123412341234\""
            + " name=\"Asha Devi\" gender=\"F\" yob=\"1990\" vtc=\"Kothrud\" po=\"Camp\" dist=\"Pune\""
            + " state=\"Maharashtra\" pc=\"411001\"/>";

    @Test
    public void scanShowsTheCardSharesItAndCancelGoesHome() throws Exception {
        Akroora_Samuel_AA start = AppStart.startScreen();
        start.findViewById(R.id.iv_Start).performClick();
        Akroora_Joseph_AA scanner = AppStart.next(start);

        // The first child of the main layout starts a scan. A wait dialog shows first, and the
        // scan intent is started only after the 3 s idle closes it.
        button(scanner, R.id.ll_main, 0).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertFalse(wait.isShowing());
        ShadowActivity.IntentForResult scan = shadowOf(scanner).getNextStartedActivityForResult();
        // This is the request code that deliverScan and the result tests below answer with.
        assertEquals(49374, scan.requestCode);
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals("QR_CODE", scan.intent.getStringExtra("SCAN_FORMATS"));
        assertEquals("Scan Aadhar Card QR Code", scan.intent.getStringExtra("PROMPT_MESSAGE"));
        assertEquals(0, scan.intent.getIntExtra("SCAN_CAMERA_ID", -1));

        deliverScan(scanner, LONG_FORM);
        assertEquals(View.VISIBLE, scanner.scannedDataWrapper.getVisibility());
        assertEquals(View.GONE, scanner.mainLayout.getVisibility());
        assertEquals("123412341234", scanner.uidView.getText().toString());
        assertEquals("Asha Devi", scanner.nameView.getText().toString());
        assertEquals("F", scanner.genderView.getText().toString());
        assertEquals("1990", scanner.yobView.getText().toString());
        assertEquals("Kothrud", scanner.cityView.getText().toString());
        assertEquals("Camp", scanner.postOfficeView.getText().toString());
        assertEquals("Pune", scanner.districtView.getText().toString());
        assertEquals("Maharashtra", scanner.stateView.getText().toString());
        assertEquals("411001", scanner.pinCodeView.getText().toString());

        // The first action button shares the card. The chooser wraps a text intent whose body
        // lists the fields with " : " separators and line breaks.
        button(scanner, R.id.ll_action_button_wrapper, 0).performClick();
        Intent chooser = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is passed as the failure message, so a mismatch prints the whole body.
        assertTrue(shared, shared.contains("UID : 123412341234 \n Name : Asha Devi\n Gender : F"));
        assertTrue(shared, shared.contains("District : Pune\n State : Maharashtra\n Pincode : 411001"));

        // Cancel restores the main layout and hides both the card data and the action buttons.
        scanner.findViewById(R.id.tv_cancel_action).performClick();
        assertEquals(View.VISIBLE, scanner.mainLayout.getVisibility());
        assertEquals(View.GONE, scanner.scannedDataWrapper.getVisibility());
        assertEquals(View.GONE, scanner.actionButtonWrapper.getVisibility());
    }

    @Test
    public void shortAttributesFillTheirFiveFieldsAndClearTheRest() {
        // The scanner screen is built directly, without the splash, since reading a result needs
        // only this screen.
        Akroora_Joseph_AA scanner = Robolectric.buildActivity(Akroora_Joseph_AA.class).setup().get();
        deliverScan(scanner, LONG_FORM);
        // Delivering the short form after the long one shows that fields it lacks are cleared, not
        // kept from the earlier scan. It also shows that d is shown as given, not cut down to a
        // year.
        deliverScan(scanner, "<QDA u=\"xxxxxxxx5678\" n=\"Ravi Kumar\" g=\"M\" d=\"01-01-1985\" a=\"Delhi\"/>");

        assertEquals(View.VISIBLE, scanner.scannedDataWrapper.getVisibility());
        assertEquals("xxxxxxxx5678", scanner.uidView.getText().toString());
        assertEquals("Ravi Kumar", scanner.nameView.getText().toString());
        assertEquals("M", scanner.genderView.getText().toString());
        assertEquals("01-01-1985", scanner.yobView.getText().toString());
        assertEquals("Delhi", scanner.cityView.getText().toString());
        assertEquals("", scanner.postOfficeView.getText().toString());
        assertEquals("", scanner.districtView.getText().toString());
        assertEquals("", scanner.stateView.getText().toString());
        assertEquals("", scanner.pinCodeView.getText().toString());
    }

    @Test
    public void aScanThatIsNotWellFormedShowsNoData() {
        Akroora_Joseph_AA scanner = Robolectric.buildActivity(Akroora_Joseph_AA.class).setup().get();
        // "a<b" is not well-formed XML, so the data wrapper stays hidden.
        deliverScan(scanner, "a<b");
        assertEquals(View.GONE, scanner.scannedDataWrapper.getVisibility());
    }

    @Test
    public void cancelledAndForeignResultsShowTheirToasts() {
        Akroora_Joseph_AA scanner = Robolectric.buildActivity(Akroora_Joseph_AA.class).setup().get();

        // A cancelled result with the scan request code shows "Scan Cancelled". A result under any
        // other code, here 1, shows "No scan data received!" and leaves the data hidden, even
        // though it carries data.
        shadowOf(scanner).callOnActivityResult(49374, Activity.RESULT_CANCELED, null);
        assertEquals("Scan Cancelled", ShadowToast.getTextOfLatestToast());
        shadowOf(scanner).callOnActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", LONG_FORM));
        assertEquals("No scan data received!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, scanner.scannedDataWrapper.getVisibility());
    }

    /** Plays the camera: the scanner screen answers with the scanned text. */
    static void deliverScan(Akroora_Joseph_AA scanner, String contents) {
        // RESULT_OK with the SCAN_RESULT extra is the shape of a successful scan reply.
        shadowOf(scanner).callOnActivityResult(49374, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents));
    }

    /** A button of the layout that carries no id of its own, found by its place in its parent. */
    static View button(Activity activity, int parent, int index) {
        // The parent must be a ViewGroup, or the cast throws. An index past its children returns
        // null from getChildAt.
        return ((ViewGroup) activity.findViewById(parent)).getChildAt(index);
    }
}
