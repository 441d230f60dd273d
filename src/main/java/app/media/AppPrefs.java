/*
 * Keeps app flags in one private SharedPreferences store, opened under the name "PRIVATE" in the
 * constructor, and offers typed getters and setters for them: dark mode, notifications, welcome
 * message, first launch, status permission and a saved statuses folder path. Every setter writes
 * with apply(), so later reads of the same store see the new value at once while the disk write
 * runs in the background. The public key strings can be passed to the generic
 * getBoolean/setBoolean pair to keep per-category backup flags in the same store.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
   /**
    * Created once in the constructor and reused by setStatusPermission and setStatusesFolderPath;
    * the other setters open a fresh editor on each call.
    */
   private final SharedPreferences.Editor prefsEditor;

    /**
     * Key names for the per-category backup flags. Each Alt field below holds the same text as the
     * field of the same name without Alt, so both address the same stored value.
     */
    public static String imageBackupKey = ("ImageBackupAllowed");
    public static String docBackupKey = ("DocBackupAllowed");
    public static String videoBackupKey = ("VideoBackupAllowed");
    public static String audioBackupKey = ("AudioBackupAllowed");
    public static String statusBackupKey = ("StatusBackupAllowed");
    public static String galleryDuplicationKey = ("GalleryDuplication");

    public static String imageBackupKeyAlt = ("ImageBackupAllowed");
    public static String docBackupKeyAlt = ("DocBackupAllowed");
    public static String voiceBackupKey = ("VoiceBackupAllowed");
    public static String videoBackupKeyAlt = ("VideoBackupAllowed");
    public static String audioBackupKeyAlt = ("AudioBackupAllowed");
    public static String statusBackupKeyAlt = ("StatusBackupAllowed");
    public static String galleryDuplicationKeyAlt = ("GalleryDuplication");

    private SharedPreferences prefs;
    private Context context;

    public AppPrefs(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the store to this app.
        prefs = context.getSharedPreferences("PRIVATE", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    public void setDarkMode(boolean isDarkMode){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("KEY_DARK_MODE", isDarkMode);
        editor.apply();
    }

    public void setStatusPermission(boolean status){
        prefsEditor.putBoolean("status_permission",status).apply();
    }

    public void clearWelcomeMessage(){
        prefs.edit().putBoolean("KEY_WELCOME_MESSAGE", false).apply();
    }

    /**
     * Defaults to true, so the welcome message counts as pending until clearWelcomeMessage stores
     * false.
     */
    public boolean isWelcomeMessageShown(){
        return prefs.getBoolean("KEY_WELCOME_MESSAGE",true);
    }

    /**
     * Returns an empty string when no path has been saved yet.
     */
    public String getStatusesFolderPath() {
        return prefs.getString("statuses_folder_path","");
    }

    public void setStatusesFolderPath(String  path){
         prefsEditor.putString("statuses_folder_path",path).apply();
    }

    /**
     * Defaults to false until setStatusPermission(true) has been called.
     */
    public boolean isStatusPermissionGranted() {
        return  prefs.getBoolean("status_permission", false);
    }


    public void setNotificationEnabled(boolean isEnabled){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("KEY_NOTIFICATION", isEnabled);
        editor.apply();
    }


    /**
     * Both dark mode and notifications default to false when never set.
     */
    public boolean isDarkModeEnabled(){
        return prefs.getBoolean("KEY_DARK_MODE",false);
    }

    public boolean isNotificationEnabled(){
        return prefs.getBoolean("KEY_NOTIFICATION",false);
    }

    /**
     * Takes any key, such as the backup key names above; the default comes back when the key was
     * never written.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /** True until setFirstLaunchDone() has been called once. */
    public boolean isFirstLaunch() {
        return prefs.getBoolean("KEY_FIRST_LAUNCH", true);
    }

    /**
     * Goes through setBoolean, so it is written with apply() like the other setters.
     */
    public void setFirstLaunchDone() {
        setBoolean("KEY_FIRST_LAUNCH", false);
    }
}
