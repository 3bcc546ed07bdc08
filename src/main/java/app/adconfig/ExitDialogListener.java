/*
 * Dialog click handler that finishes the splash activity it was built with, whichever button was
 * pressed, because the which argument and the dialog itself are never looked at.
 */
package app.adconfig;

import android.content.DialogInterface;

import com.obtalia.scanner2020.Dhirashuraya_ComBoLogics_DD.Dhirashuraya_SplashScreen_DD;

/**
 * Finishes the splash screen when the dialog button is clicked.
 */
public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final Dhirashuraya_SplashScreen_DD activity;

    public ExitDialogListener(Dhirashuraya_SplashScreen_DD activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
