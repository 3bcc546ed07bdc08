package app.adconfig;

/**
 * Task that does nothing when run.
 */
public class SplashIdleTaskB implements Runnable {
    /**
     * The task argument is accepted but never stored.
     */
    public SplashIdleTaskB(com.obtalia.scanner2020.Dhirashuraya_ComBoLogics_DD.Dhirashuraya_SplashScreen_DD.ConfigFetchTask configFetchTask) {}

    @Override
    public void run() {
    }
}
