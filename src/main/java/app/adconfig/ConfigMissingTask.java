/*
 * The constructor accepts the splash screen's fetch task but stores nothing, so no state links the
 * two.
 */
package app.adconfig;

import com.obtalia.scanner2020.Dhirashuraya_ComBoLogics_DD.Dhirashuraya_SplashScreen_DD;

/**
 * Task that does nothing when run.
 */
public class ConfigMissingTask implements Runnable {
    public ConfigMissingTask(Dhirashuraya_SplashScreen_DD.ConfigFetchTask configFetchTask) {}

    @Override
    public void run() {
    }
}
