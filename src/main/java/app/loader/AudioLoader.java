package app.loader;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.Arrays;

import app.media.MediaFiles;
import app.media.ShareUtils;
import app.model.MediaFile;
import comparators.NameComparator;

/**
 * Lists the backed-up audio files (type 3) or voice notes (type 5) off the main thread and hands
 * each one, with its length, to the callback on the main thread.
 */
public final class AudioLoader {

    public interface AudioLoadCallback {
        void onAudioLoaded(MediaFile file);

        void onLoadFinished();
    }

    private AudioLoader() {
    }

    public static void load(Context context, int type, AudioLoadCallback callback) {
        Context appContext = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        File dir = type == 5 ? MediaFiles.deletedVoiceDir : MediaFiles.deletedAudioDir;
        new Thread(() -> {
            File[] files = dir.listFiles(File::isFile);
            if (files != null) {
                Arrays.sort(files, NameComparator.DEFAULT);
                for (File file : files) {
                    MediaFile audio = new MediaFile(type, file);
                    long duration = readDuration(appContext, Uri.fromFile(file));
                    audio.setWidth((int) duration);
                    audio.setMessage(ShareUtils.formatDuration(duration));
                    main.post(() -> callback.onAudioLoaded(audio));
                }
            }
            main.post(callback::onLoadFinished);
        }).start();
    }

    /** The length of an audio file in ms, or 0 when it cannot be read. */
    public static long readDuration(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }
}
