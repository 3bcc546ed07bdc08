/*
 * Runnable that leaves the splash screen: it starts the Akroora_Samuel_AA activity from the splash
 * screen held by the owning ConfigFetchTask, then finishes that splash screen.
 */
package app.adconfig;

import android.content.Intent;

import com.obtalia.scanner2020.Akroora_Samuel_AA;
import com.obtalia.scanner2020.Dhirashuraya_ComBoLogics_DD.Dhirashuraya_SplashScreen_DD;

/**
 * Opens the next screen and finishes the splash screen.
 */
public class SplashOpenMainTask implements Runnable {
    public final Dhirashuraya_SplashScreen_DD.ConfigFetchTask owner;

    public SplashOpenMainTask(Dhirashuraya_SplashScreen_DD.ConfigFetchTask configFetchTask) {
        this.owner = configFetchTask;
    }

    @Override
    public void run() {
        Intent intent = new Intent(owner.splashScreen, Akroora_Samuel_AA.class);
        owner.splashScreen.startActivity(intent);
        // Finishing after startActivity takes the splash off the back stack, so pressing Back on
        // the new screen does not return to it.
        owner.splashScreen.finish();
    }
}
