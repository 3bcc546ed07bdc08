// Stand-in for the scanner library's IntentIntegrator (com.google.zxing.integration.android), an
// outside library whose served form keeps these members private: the scan request's settings and
// the reading of its result.
package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.Intent;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class IntentIntegrator {
    public static final int REQUEST_CODE = 49374;
    public static final Collection<String> QR_CODE_TYPES = Collections.singleton("QR_CODE");

    public final Activity activity;
    public final Map<String, Object> moreExtras = new HashMap<String, Object>();
    public Collection<String> desiredBarcodeFormats;
    public Class<?> captureActivity;

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    /**
     * Null for a result of another request; else the scanned text, which is null when the scan did
     * not end with RESULT_OK.
     */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new IntentResult(null);
        }
        // Reads only the text; the library's result also carries format and raw bytes.
        return new IntentResult(intent.getStringExtra("SCAN_RESULT"));
    }
}
