/*
 * Robolectric tests drive the Aadhaar services screen from the start screen. They check that each
 * link click starts the link screen with its URL, title and description extras, and that the link
 * screen shows those texts and starts an ACTION_VIEW intent for its URL. They also check how
 * clicks move the shared adsCount. A last test starts the link screen without extras and checks
 * that it shows empty texts and starts nothing.
 */
package com.obtalia.scanner2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.obtalia.scanner2020.Arthadaya_UpdateAdhar_AA.Arthadaya_AadharActivity_AA;
import com.obtalia.scanner2020.Arthadaya_UpdateAdhar_AA.Arthadaya_LastActivity_AA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adconfig.AdUnitIds;

/** The Aadhaar services and the link screen. */
@RunWith(RobolectricTestRunner.class)
public class AadhaarServicesTest {

    @Test
    public void eachLinkOpensTheLinkScreenWithItsOwnExtras() throws Exception {
        Akroora_Samuel_AA start = AppStart.startScreen();
        start.findViewById(R.id.updateadhar).performClick();
        Arthadaya_AadharActivity_AA services = AppStart.next(start);

        // The count is read after the services screen is built, so the rise of 2 checked below
        // comes only from the two link clicks, one each.
        int count = AdUnitIds.adsCount;
        services.findViewById(R.id.txt_aadhardownload).performClick();
        Intent download = shadowOf(services).getNextStartedActivity();
        assertEquals(Arthadaya_LastActivity_AA.class.getName(), download.getComponent().getClassName());
        assertEquals("https://eaadhaar.uidai.gov.in/", download.getStringExtra("URL"));
        assertEquals(services.getString(R.string.e_aadhardownload), download.getStringExtra("title"));
        assertEquals(services.getString(R.string.download), download.getStringExtra("desc"));

        // The second intent is checked only for its extras, not for its target class.
        services.findViewById(R.id.txt_updatestatus).performClick();
        Intent updateStatus = shadowOf(services).getNextStartedActivity();
        assertEquals("https://resident.uidai.gov.in/check-aadhaar", updateStatus.getStringExtra("URL"));
        assertEquals(services.getString(R.string.aadhar_update_status), updateStatus.getStringExtra("title"));
        assertEquals(services.getString(R.string.download), updateStatus.getStringExtra("desc"));
        assertEquals(count + 2, AdUnitIds.adsCount);

        services.findViewById(R.id.iv_back).performClick();
        assertTrue(services.isFinishing());
    }

    @Test
    public void linkScreenShowsItsExtrasAndOpensTheUrl() throws Exception {
        Akroora_Samuel_AA start = AppStart.startScreen();
        start.findViewById(R.id.updateadhar).performClick();
        Arthadaya_AadharActivity_AA services = AppStart.next(start);
        services.findViewById(R.id.txt_aadharbank).performClick();
        Arthadaya_LastActivity_AA link = AppStart.next(services);

        assertEquals(link.getString(R.string.aadhar_bank), link.titleView.getText().toString());
        assertEquals(link.getString(R.string.bank), link.descriptionView.getText().toString());
        // The link button hands the URL to the system as the data of a view intent.
        link.linkButton.performClick();
        Intent browser = shadowOf(link).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://resident.uidai.gov.in/bank-mapper", browser.getDataString());

        // The count is read after the link screen is opened and its button clicked, so the single
        // step checked below belongs to the back press alone.
        int count = AdUnitIds.adsCount;
        link.findViewById(R.id.iv_back).performClick();
        assertEquals(count + 1, AdUnitIds.adsCount);
        assertTrue(link.isFinishing());
    }

    @Test
    public void linkScreenWithoutExtrasKeepsItsTextsAndOpensNothing() {
        // The screen is built directly, with no intent extras, rather than through a link click.
        Arthadaya_LastActivity_AA link = Robolectric.buildActivity(Arthadaya_LastActivity_AA.class).setup().get();

        assertEquals("", ((TextView) link.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("", link.descriptionView.getText().toString());
        // With no URL the click starts nothing, and getNextStartedActivity returns null when no
        // activity was started.
        link.linkButton.performClick();
        assertNull(shadowOf(link).getNextStartedActivity());
    }
}
