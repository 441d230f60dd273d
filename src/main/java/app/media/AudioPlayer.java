/*
 * Plays one audio source at a time through a single shared MediaPlayer, held in static fields
 * together with the current uri, start offset and callback. play stores those values and calls
 * prepare, which resets the player, sets the data source and prepares it asynchronously; the
 * prepared listener then calls startPlayback, which seeks, starts the progress loop and starts the
 * player. While a callback is set, the loop reports the position every 50 ms until completion or
 * stopPlayback removes it. A new play call replaces the previous source and callback.
 */
package app.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

import marketing.AdsConfig;
import logging.Logger;

public class AudioPlayer {

    private static MediaPlayer player;
    private static Uri uri;
    private static int startPosition;
    private static PlaybackCallback listener;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that first
     * loads this class.
     */
    private static Handler handler = new Handler();
    /**
     * Reads the position in milliseconds, reports it and reposts itself 50 ms later; with no
     * callback set it neither reports nor reposts, so the loop ends.
     */
    private static Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                int progress = player.getCurrentPosition();
                Logger.debug( "Current progress : %s", progress);
                listener.onProgress(progress);
                handler.postDelayed(progressRunnable, 50L);
            }
        }
    };

    public static void play(Uri uri, int startPosition, PlaybackCallback listener) {
        AudioPlayer.uri = uri;
        AudioPlayer.listener = listener;
        AudioPlayer.startPosition = startPosition;
        prepare();
    }

    private static void prepare() {
        // Created on first use and reused afterwards; reset() below returns it to the idle state
        // so a new data source can be set while one is loaded or playing.
        if (player == null) player = new MediaPlayer();

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(progressRunnable);
                if (listener != null) {
                    listener.onCompletion();
                }
            }
        });
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                startPlayback();
            }
        });
        player.reset();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            player.setDataSource(AdsConfig.getContext(), uri);
        } catch (IOException e) {
            // Without a data source there is nothing to prepare.
            e.printStackTrace();
            return;
        }
        // Returns at once; playback begins from the prepared listener, which reads the start
        // position and callback from the static fields at that moment.
        player.prepareAsync();
    }

    public static void playFile(File file, int startPosition, PlaybackCallback listener) {
        play(Uri.fromFile(file), startPosition, listener);
    }

    public static boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * Does nothing if the player is already playing. startPosition is in milliseconds, the unit
     * seekTo takes.
     */
    private static void startPlayback() {
        if (!player.isPlaying()) {
            if (listener != null) {
                listener.onStart();
            }
            player.seekTo(startPosition);
            // One progress loop at a time: an earlier play's loop is dropped before this one starts.
            handler.removeCallbacks(progressRunnable);
            handler.post(progressRunnable);
            player.start();
        }
    }

    /**
     * Returns without action before the first play or when nothing is playing. Removing the
     * progress loop means no onProgress follows a stop, and onCompletion is not called.
     */
    public static void stopPlayback() {
        if (player == null) return;

        if (player.isPlaying()) {
            handler.removeCallbacks(progressRunnable);
            player.stop();
        }
    }

    public interface PlaybackCallback {
        void onStart();

        void onCompletion();

        void onProgress(int progress);
    }
}
