// Stand-in for the scanner library's IntentResult (com.google.zxing.integration.android), an
// outside library whose served form keeps this member private: a scan's result.
package com.google.zxing.integration.android;

public class IntentResult {
    public final String contents;

    public IntentResult(String contents) {
        this.contents = contents;
    }
}
