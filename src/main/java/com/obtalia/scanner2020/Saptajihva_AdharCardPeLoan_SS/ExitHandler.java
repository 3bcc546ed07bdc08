package com.obtalia.scanner2020.Saptajihva_AdharCardPeLoan_SS;

import app.adconfig.AdUnitIds;

/**
 * Exit path of the loan guide's screens.
 */
public class ExitHandler {

    /**
     * With no screen left to show an ad on, the exit counts toward the next interstitial.
     */
    public static void onExit() {
        // Each exit adds exactly one, so two exits raise it by 2.
        AdUnitIds.adsCount++;
    }
}
