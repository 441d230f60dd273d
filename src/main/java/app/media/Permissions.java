/*
 * Picks the storage permission to check by SDK level: read access from Android Q on, write access
 * before it.
 */
package app.media;

import android.Manifest;
import android.os.Build;

public class Permissions {

    public static final String storagePermission = isAndroidQOrLater() ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public static boolean isAndroidQOrLater() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

}
