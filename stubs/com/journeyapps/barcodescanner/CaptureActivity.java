// Stand-in for the scanner library's camera screen (com.journeyapps.barcodescanner), an outside
// library driving a device: there is no camera here, so it is a plain screen that scans nothing.
package com.journeyapps.barcodescanner;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
