/*
 * Static helpers for media files: fixed folder locations on external storage, MIME checks by file
 * name, file copying, gallery insertion through MediaStore, media scanning, short view animations
 * and a brief vibration. copyToDirectory feeds copyFile, whose integer result tells a fresh copy
 * from a file already present or a failed copy. saveImageToGallery and saveVideoToGallery create a
 * MediaStore row and stream the source uri into it, giving the location as a relative path from
 * Android Q on and as an absolute file path before that. ShareUtils relies on getMimeType and
 * contentUri.
 */
package app.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.FileProvider;

import com.br.mivedor.unseen.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.channels.FileChannel;

import logging.Logger;
import marketing.AdsConfig;

public class MediaFiles {

    /**
     * Tag for the android.util.Log messages in this class.
     */
    private static final String tag = MediaFiles.class.getSimpleName();

    /**
     * Every folder constant here is built from the external storage root once, when the class
     * loads.
     */
    public static final File unseenStatusDir = new File(Environment.getExternalStorageDirectory() , "Unseen WhatsApp Status");

    /**
     * The ...Dir fields and the ...Folder fields below name the same paths pairwise, for images,
     * video, audio, voice notes, documents and the hidden .Statuses folder.
     */
    public static File whatsImagesDir =
            new File(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/WhatsApp Images");
    public static File whatsVideoDir =
            new File(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/WhatsApp Video");
    public static File whatsAudioDir =
            new File(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/WhatsApp Audio");
    public static File whatsVoiceDir =
            new File(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/WhatsApp Voice Notes");
    public static File whatsDocumentsDir =
            new File(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/WhatsApp Documents");
    public static File whatsStatusesDir = new File(
            Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/.Statuses");

    public static File whatsImagesFolder =
            new File(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/WhatsApp Images");
    public static File whatsVideoFolder =
            new File(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/WhatsApp Video");
    public static File whatsAudioFolder =
            new File(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/WhatsApp Audio");
    public static File whatsVoiceFolder =
            new File(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/WhatsApp Voice Notes");
    public static File whatsDocumentsFolder =
            new File(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/WhatsApp Documents");
    public static File whatsStatusesFolder = new File(
            Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/.Statuses");


    /**
     * Destination folders under "Whats Delete" for documents and statuses.
     */
    public static File deletedDocumentsDir =
            new File(Environment.getExternalStorageDirectory().getPath() + "/Whats Delete/Media/WhatsDelete Documents");
    public static File deletedStatusesDir =
            new File(Environment.getExternalStorageDirectory().getPath() + "/Whats Delete/Media/WhatsDelete Statuses");


    /**
     * The backup copies of the WhatsApp media folders, which FolderObserver mirrors into "Whats
     * Delete".
     */
    public static File deletedImagesDir =
            new File(Environment.getExternalStorageDirectory().getPath() + "/Whats Delete/Media/WhatsApp Images");
    public static File deletedVideoDir =
            new File(Environment.getExternalStorageDirectory().getPath() + "/Whats Delete/Media/WhatsApp Video");
    public static File deletedAudioDir =
            new File(Environment.getExternalStorageDirectory().getPath() + "/Whats Delete/Media/WhatsApp Audio");
    public static File deletedVoiceDir =
            new File(Environment.getExternalStorageDirectory().getPath() + "/Whats Delete/Media/WhatsApp Voice Notes");

    /**
     * Holds five entries: deletedImagesDir, deletedVideoDir, deletedAudioDir, then
     * whatsStatusesDir in the last two places.
     */
    public static File[] dirs = {deletedImagesDir, deletedVideoDir, deletedAudioDir, whatsStatusesDir,
            whatsStatusesDir};

    public static File onlineStatusDir =
            new File(Environment.getExternalStorageDirectory().getPath() + "/Unseen Online Status");

    public static String extraFileUriKey = "EXTRA_FILE_URI";

    public static String typeKey = "TYPE";

    public static String imageType = "IMAGE";

    public static String pathKey = "PATH";

    public static int defaultValue = -1;

    /**
     * Classifies by file name extension only, through URLConnection's name table; for example
     * "a.jpg" gives image/jpeg and so true, while a name with no known extension gives null and so
     * false.
     */
    public static boolean isImage(String filePath) {
        String mimetype = URLConnection.guessContentTypeFromName(filePath);
        return mimetype != null && mimetype.startsWith("image");
    }

    public static boolean isVideo(String filePath) {
        String mimetype = URLConnection.guessContentTypeFromName(filePath);
        return mimetype != null && mimetype.startsWith("video");
    }


    /**
     * Same lookup as isImage and isVideo; returns null for an unknown extension.
     */
    public static String getMimeType(String url ) {
        return URLConnection.guessContentTypeFromName(url);
    }

    /**
     * Creates every missing folder above file. mkdirs() returns false both when the folders
     * already exist and when creation fails, so the log line marks only a fresh creation.
     */
    public static void ensureParentDir( File file) {
        boolean success = file.getParentFile().mkdirs( );
        if (success) {
            Log.i(tag, "Folder created");
        }
    }

    /**
     * Copies file into destDir under the same name. ensureParentDir gets destDir itself, so it
     * creates the folders above destDir, and copyFile then creates destDir when missing. Returns
     * copyFile's 1, 2 or 0.
     */
    public static int copyToDirectory(  File file,  File destDir ) {
        ensureParentDir( destDir );
        return copyFile(file, new File(destDir, file.getName( )));
    }

    // Returns 1 after a copy, 2 when the destination already exists, 0 when the copy failed.
    private static int copyFile(  File src, File dst ) {
        // Channels are opened only on the copy path, so finally closes whichever of them were
        // opened.
        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {

            if (!dst.getParentFile().exists()) {
                dst.getParentFile().mkdirs();
            }
            // An existing destination is left untouched and reported as 2, whatever its size or
            // content; copying a.jpg into the same folder twice gives 1, then 2.
            if (!dst.exists()) {
                try {
                    dst.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // A failed first createNewFile is tried once more; if that also throws, the catch
                // below deletes dst and the result is 0.
                if (!dst.exists())
                    dst.createNewFile();

                inChannel = new FileInputStream(src).getChannel();
                outChannel = new FileOutputStream(dst).getChannel();
                // Copies the whole source in one call, from position 0 for inChannel.size() bytes.
                outChannel.transferFrom(inChannel, 0, inChannel.size());

                return 1;
            }

            return 2;
        } catch (Exception e) {
            // A failed copy leaves no partial file behind.
            e.printStackTrace();
            dst.delete();
        } finally {
            if (inChannel != null) {
                try {
                    inChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outChannel != null) {
                try {
                    outChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    /**
     * Plays the view_gone animation resource on the view; the method itself does not call
     * setVisibility.
     */
    public static void animateGone( View view )
    {
        Animation anim = AnimationUtils.loadAnimation( view.getContext(), R.anim.view_gone );
        view.startAnimation( anim );
    }

    /**
     * Plays the view_visible animation resource; as with animateGone, visibility is left to the
     * caller.
     */
    public static void animateVisible( View view )
    {
        Animation anim = AnimationUtils.loadAnimation( view.getContext(), R.anim.view_visible );
        view.startAnimation( anim );
    }


    /**
     * Asks the media scanner to index the file so galleries can list it. Scanning runs
     * asynchronously and onScanCompleted only logs the result; the null MIME argument lets the
     * scanner infer the type from the file extension.
     */
    public static void refreshGallery( Context context , File file )
    {
        MediaScannerConnection.scanFile( context,
                new String[]{ file.toString() }, null, (path, uri) -> MediaFiles.onScanCompleted( path, uri) );
        Logger.debug( "Refreshing gallery : %s", file.getPath());
    }

    /**
     * Uses the pre-O vibrate(long) call for 100 ms and skips the call when no vibrator service is
     * returned.
     */
    public static void vibrateDevice( Context context )
    {
        Vibrator v = (Vibrator) context.getSystemService( Context.VIBRATOR_SERVICE);
        if( v != null )
            v.vibrate( 100 );
    }

    /**
     * Copies the image at imageUri into the gallery as a new file named unseen_<current
     * millis>.jpg and returns whether the bytes were written.
     */
    public static boolean saveImageToGallery( Context context, Uri imageUri) {

        InputStream in;
        OutputStream out;
        String fileName = "unseen_" + System.currentTimeMillis() + ".jpg";
        // subPath means two things: from Q on a folder relative to shared storage, Pictures/Unseen
        // Images; before Q the absolute target file, such as <public Pictures>/Unseen
        // Images/unseen_<millis>.jpg.
        String subPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Environment.DIRECTORY_PICTURES +File.separator + "Unseen Images"
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "Unseen Images" + File.separator + fileName;

        // Before Q the empty target file and its folders are created first, so the path stored in
        // the DATA column exists; a failure is only logged and the insert still runs.
        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.Q) {
            try {
                File tempFile = new File(subPath);
                tempFile.getParentFile().mkdirs();
                tempFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        ContentValues values = new ContentValues();
        // The MIME type is recorded as image/jpeg whatever the source format is.
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        // The column is chosen to match the meaning of subPath: RELATIVE_PATH from Q on, DATA
        // before it.
        values.put(Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q ? MediaStore.MediaColumns.RELATIVE_PATH : MediaStore.MediaColumns.DATA, subPath);


        ContentResolver contentResolver = context.getContentResolver();
        // insert may return null; that case is turned into an IOException inside the try below, so
        // the method returns false.
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            in = contentResolver.openInputStream(imageUri);
            if (uri == null) {
                throw new IOException("Couldn't create MediaStore entry");
            }

            out = contentResolver.openOutputStream(uri);
            int read;
            byte[] buffer = new byte[1024];
            // Copies in 1 KB chunks until the source reports end of stream.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();
            // Reached only after every chunk is written and both streams are closed without error.
            return true;
        }catch (IOException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same flow as saveImageToGallery for video: a MediaStore Video row under Movies/Unseen Videos
     * from Q on, or a file created under the public Movies folder before Q.
     */
    public static boolean saveVideoToGallery( Context context, Uri videoUri) {

        InputStream in;
        OutputStream out = null;
        // The extension is taken from the file name at the end of the URI, ".mp4" when it has
        // none. The MIME type is always recorded as video/mp4.
        String name = new File(String.valueOf(videoUri.getLastPathSegment())).getName();
        // For a uri ending in "clip.3gp" the name becomes unseen_<millis>.3gp; for one ending in
        // "12345" it becomes unseen_<millis>.mp4. String.valueOf turns a missing last segment into
        // the text "null", which has no dot and so also gives .mp4.
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".mp4";
        String fileName = "unseen_" + System.currentTimeMillis() + extension;
        String subPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Environment.DIRECTORY_MOVIES + File.separator + "Unseen Videos"
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + File.separator + "Unseen Videos" + File.separator + fileName;

        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.Q) {
            try {
                File tempFile = new File(subPath);
                tempFile.getParentFile().mkdirs();
                tempFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q ? MediaStore.MediaColumns.RELATIVE_PATH : MediaStore.MediaColumns.DATA, subPath);


        ContentResolver contentResolver = context.getContentResolver();
        // As in saveImageToGallery, a null row uri becomes an IOException inside the try and the
        // result is false.
        Uri uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

        try {
            in = contentResolver.openInputStream(videoUri);
            if (uri == null) {
                throw new IOException("Couldn't create MediaStore entry");
            }

            out = contentResolver.openOutputStream(uri);

            int read;
            byte[] buffer = new byte[1024];
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();

            return  true;

        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Callback target of refreshGallery; it only logs the scanned path and the uri the scanner
     * assigned.
     */
    private static void onScanCompleted( String path, Uri uri ) {
        Logger.debug( "Scanned " + path + ":");
        Logger.debug("-> uri=%s", uri);
    }

    /** The app's content URI for a file: other apps can open it, and deleting it deletes the file. */
    public static Uri contentUri(File file) {
        // The authority must match the FileProvider declared for the app, and the file must lie in
        // a folder that provider exposes, or getUriForFile throws IllegalArgumentException.
        // ShareUtils.sendFile uses the same authority.
        return FileProvider.getUriForFile(AdsConfig.getContext(), "com.br.mivedor.unseen.provider", file);
    }
}
