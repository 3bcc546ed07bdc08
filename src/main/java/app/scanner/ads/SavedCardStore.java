package app.scanner.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the saved cards as one JSON array text in the app's private preferences.
 */
public class SavedCardStore {
    public final SharedPreferences preferences;

    public SavedCardStore(Context context) {
        // The preferences file and the key inside it are both named "savedCards".
        preferences = context.getSharedPreferences("savedCards", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored JSON array text, or "" when nothing is stored.
     */
    public String load() {
        return preferences.getString("savedCards", "");
    }

    public void save(String cards) {
        // commit() writes synchronously, blocking the caller, and its success flag is ignored.
        preferences.edit().putString("savedCards", cards).commit();
    }
}
