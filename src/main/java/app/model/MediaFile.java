package app.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

import app.media.MediaFiles;
import app.media.ShareUtils;
import marketing.AdsConfig;

/**
 * One row of the media lists: a file of the backup or status folders, or on Android Q and later a
 * status held by its content URI. Type codes: 1 image, 2 video, 3 audio, 4 document, 5 voice note,
 * 6 status image, 7 status video. A MediaFile made with no file is also the placeholder of an ad row.
 */
public class MediaFile {
    private int type;
    private File file;
    private String uri;
    /** The selection mark of the lists. */
    private boolean saved;
    private boolean available;
    /** Audio: the play position in ms. */
    private int sequence;
    /** Audio: the length in ms. */
    private int width;
    /** Audio: the length as text. */
    private CharSequence message;

    public MediaFile() {
    }

    public MediaFile(int type, File file) {
        this.type = type;
        this.file = file;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public File getFile() {
        return file;
    }

    /** The file's path, or the content URI of a status that has no file. */
    public String getFilePath() {
        return file != null ? file.getPath() : uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /** Saves a status: a copy in the app's status folder, or in the gallery for a content URI. */
    public void saveMedia() {
        if (file != null) {
            MediaFiles.copyToDirectory(file, MediaFiles.unseenStatusDir);
            available = true;
        } else if (type == 7) {
            available = MediaFiles.saveVideoToGallery(AdsConfig.getContext(), Uri.parse(uri));
        } else {
            available = MediaFiles.saveImageToGallery(AdsConfig.getContext(), Uri.parse(uri));
        }
    }

    /** Whether this status has been saved. */
    public boolean isAvailable() {
        return available || (file != null && new File(MediaFiles.unseenStatusDir, file.getName()).exists());
    }

    /** Opens the file in another app. */
    public void openMedia(Context context) {
        if (file != null) {
            ShareUtils.INSTANCE.openFile(context, file);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.parse(uri), type == 7 ? "video/*" : "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "Open File"));
        }
    }

    /** Deletes the file (or the document behind the URI); false when it could not be deleted. */
    public boolean deleteFile() {
        if (file != null) {
            return file.delete();
        }
        DocumentFile document = DocumentFile.fromSingleUri(AdsConfig.getContext(), Uri.parse(uri));
        return document != null && document.delete();
    }
}
