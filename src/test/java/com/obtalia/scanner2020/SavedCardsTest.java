/*
 * Saves two scanned cards from the scanner screen, one long-form and one short-form, then opens
 * the saved cards screen. It checks that the list shows both cards in save order and that deleting
 * one removes it from both the adapter and the stored JSON. A second test checks that with nothing
 * saved the list gets no adapter at all.
 */
package com.obtalia.scanner2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.ads.CardListAdapter;
import app.scanner.ads.SavedCardStore;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The saved cards, saved from the scanner screen. */
@RunWith(RobolectricTestRunner.class)
public class SavedCardsTest {

    @Test
    public void savedCardsAreListedAndADeletedOneLeavesStoreAndList() throws Exception {
        Akroora_Samuel_AA start = AppStart.startScreen();
        start.findViewById(R.id.iv_Start).performClick();
        Akroora_Joseph_AA scanner = AppStart.next(start);
        ScannerTest.deliverScan(scanner, ScannerTest.LONG_FORM);
        // The second child of the action button wrapper saves the shown card; the first shares it,
        // as ScannerTest shows.
        ScannerTest.button(scanner, R.id.ll_action_button_wrapper, 1).performClick();
        // Cancel brings the main layout back, so the next scan is shown on a fresh card view.
        scanner.findViewById(R.id.tv_cancel_action).performClick();
        // The short form has no pc attribute, so this card's pin code row shows an empty string
        // below.
        ScannerTest.deliverScan(scanner, "<QDA u=\"xxxxxxxx5678\" n=\"Ravi Kumar\" g=\"M\" d=\"1985\" a=\"Delhi\"/>");
        ScannerTest.button(scanner, R.id.ll_action_button_wrapper, 1).performClick();

        // The second child of the main layout opens the saved cards screen.
        ScannerTest.button(scanner, R.id.ll_main, 1).performClick();
        Akroora_Lawrence_AA saved = AppStart.next(scanner);
        ListView list = saved.findViewById(R.id.lv_saved_card_list);
        CardListAdapter adapter = (CardListAdapter) list.getAdapter();
        assertEquals(2, adapter.getCount());
        View first = adapter.getView(0, null, list);
        assertEquals("Asha Devi", text(first, R.id.tv_sd_name));
        assertEquals("411001", text(first, R.id.tv_sd_pc));
        View second = adapter.getView(1, null, list);
        assertEquals("Ravi Kumar", text(second, R.id.tv_sd_name));
        assertEquals("", text(second, R.id.tv_sd_pc));

        // The delete control on the first row removes that card. The one entry left in the store
        // has the second card's uid.
        first.findViewById(R.id.tv_delete_card).performClick();
        assertEquals(1, adapter.getCount());
        JSONArray stored = new JSONArray(new SavedCardStore(saved).load());
        assertEquals(1, stored.length());
        assertEquals("xxxxxxxx5678", stored.getJSONObject(0).getString("uid"));
    }

    @Test
    public void nothingSavedShowsNoList() throws Exception {
        Akroora_Samuel_AA start = AppStart.startScreen();
        start.findViewById(R.id.iv_Start).performClick();
        Akroora_Joseph_AA scanner = AppStart.next(start);
        ScannerTest.button(scanner, R.id.ll_main, 1).performClick();
        Akroora_Lawrence_AA saved = AppStart.next(scanner);

        // With nothing saved, the list has no adapter rather than an empty one.
        assertNull(((ListView) saved.findViewById(R.id.lv_saved_card_list)).getAdapter());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
