package pt.priretro.musicconverter;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Holds the "pref_delete_original" checkbox in the default shared preferences, which
 * ProgressActivity reads.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
