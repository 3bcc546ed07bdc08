/*
 * Walks into the loan guide: from the start screen through the guide screen to the card list, then
 * into a card's detail screen. It checks which texts each card opens and how taps and back presses
 * change counters kept in SharedPreferences. The counters and the static AdUnitIds.adsCount carry
 * over across screens, so each count is read just before the step that should change it.
 */
package com.obtalia.scanner2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;

import com.obtalia.scanner2020.Saptajihva_AdharCardPeLoan_SS.Saptajihva_Detail_SS;
import com.obtalia.scanner2020.Saptajihva_AdharCardPeLoan_SS.Saptajihva_MainActivity_SS;
import com.obtalia.scanner2020.Saptajihva_AdharCardPeLoan_SS.Saptajihva_StarActivity_SS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adconfig.AdUnitIds;

/** The loan guide's start screen, card list and detail. */
@RunWith(RobolectricTestRunner.class)
public class LoanGuideTest {

    @Test
    public void cardsOpenTheirOwnDetail() throws Exception {
        Saptajihva_MainActivity_SS list = openList();

        // The first and last cards are checked. re1 shows title and text with no suffix, and re14
        // shows title13 and text13, so each string suffix runs one behind its card's id.
        Saptajihva_Detail_SS first = detail(list, R.id.re1);
        assertEquals(list.getString(R.string.title), first.overviewView.getText().toString());
        assertEquals(list.getString(R.string.text), first.regInfoView.getText().toString());
        Saptajihva_Detail_SS last = detail(list, R.id.re14);
        assertEquals(list.getString(R.string.title13), last.overviewView.getText().toString());
        assertEquals(list.getString(R.string.text13), last.regInfoView.getText().toString());
    }

    @Test
    public void tapsAndBacksToggleTheirCountsAndExitsCountTowardAnAd() throws Exception {
        Saptajihva_MainActivity_SS list = openList();

        // Each card tap flips mainCount, so the first tap stores 1 and the second stores 0.
        detail(list, R.id.re2);
        assertEquals(1, stored(list, "mainCount"));
        Saptajihva_Detail_SS detail = detail(list, R.id.re3);
        assertEquals(0, stored(list, "mainCount"));

        // adsCount is read just before the back press because earlier screens have already raised
        // it; the press should add exactly one.
        int count = AdUnitIds.adsCount;
        detail.onBackPressed();
        assertEquals(1, stored(list, "idCount"));
        assertTrue(detail.isFinishing());
        assertEquals(count + 1, AdUnitIds.adsCount);
        // A second back from a detail screen flips idCount back to 0.
        detail(list, R.id.re4).onBackPressed();
        assertEquals(0, stored(list, "idCount"));

        count = AdUnitIds.adsCount;
        list.onBackPressed();
        assertTrue(list.isFinishing());
        assertEquals(count + 1, AdUnitIds.adsCount);
    }

    private static Saptajihva_MainActivity_SS openList() throws Exception {
        Akroora_Samuel_AA start = AppStart.startScreen();
        start.findViewById(R.id.peload).performClick();
        Saptajihva_StarActivity_SS guide = AppStart.next(start);
        // The guide screen's ad container is expected to hold three ad views before the test moves
        // on.
        assertEquals(3, ((ViewGroup) guide.findViewById(R.id.adView)).getChildCount());
        guide.findViewById(R.id.iv_Start).performClick();
        return AppStart.next(guide);
    }

    private static Saptajihva_Detail_SS detail(Saptajihva_MainActivity_SS list, int card) throws Exception {
        list.findViewById(card).performClick();
        return AppStart.next(list);
    }

    private static int stored(Context context, String name) {
        // Each counter lives in a preferences file named the same as its key. The default of -1
        // tells an absent key apart from a stored 0.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(name, -1);
    }
}
