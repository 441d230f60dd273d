package base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.media.AppPrefs;

/**
 * Base of every screen: the activity itself under the names the screens use, the initViews hook
 * and the app's night mode.
 */
public class CoreActivity extends AppCompatActivity {
    protected final AppCompatActivity activity = this;
    protected final Context context = this;

    /** Runs once the layout is bound; screens set up their views here. */
    protected void initViews() {
    }

    protected boolean isDarkModeEnabled() {
        return new AppPrefs(this).isDarkModeEnabled();
    }

    /** Applies the night mode that the dark-mode setting holds. */
    protected void applyTheme() {
        AppCompatDelegate.setDefaultNightMode(isDarkModeEnabled() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
