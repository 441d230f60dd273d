package com.br.mivedor.unseen.activities;

import android.app.RecoverableSecurityException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.br.mivedor.unseen.R;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.lw.internalmarkiting.ads.InterstitialManager;

import java.io.File;

import com.lw.internalmarkiting.ui.activities.BaseActivity;

import app.ui2.SpeedDialButtons;

import app.model.ImageRecord;

import app.media.MediaFiles;
import app.media.Permissions;
import app.media.ShareUtils;

public class VideoPreviewActivity extends BaseActivity {
    VideoView videoView;

    ImageRecord mediaItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    private static final int DELETE_REQUEST_CODE = 12;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled confirmation does nothing.
        if (resultCode == RESULT_OK) {
            // The user's consent carries no data: the delete of the previewed item is retried.
            if (requestCode == DELETE_REQUEST_CODE) {
                deleteMedia(mediaItem.getUri());
            }
        }
    }

    /**
     * On success the caller gets RESULT_OK and this screen closes; on Android Q and later a
     * recoverable failure asks the user to confirm and retries from onActivityResult.
     */
    private void deleteMedia(Uri uri) {
        try {
            context.getContentResolver().delete(uri, null, null);
            setResult(RESULT_OK);
            finish();
        } catch (SecurityException e) {
            int si = Build.VERSION.SDK_INT;
            if (si >= 29) {
                // On Android Q and later the user has to confirm the deletion
                if (e instanceof RecoverableSecurityException) {
                    IntentSender sender = ((RecoverableSecurityException) e).getUserAction().getActionIntent().getIntentSender();
                    try {
                        startIntentSenderForResult(sender, DELETE_REQUEST_CODE, null, 0, 0, 0, null);
                    } catch (IntentSender.SendIntentException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Any other security failure on Q and later is rethrown and ends the app.
                    throw new RuntimeException(e.getMessage(), e);
                }
            } else {
                // Before Q there is no user confirmation route, so only a message is shown.
                showToast("Cannot delete this image");
            }
        }
    }

    void showDeleteConfirm() {
        AlertDialog.Builder builder;
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setTitle(R.string.delete_entry)
                .setMessage(R.string.delete_entry_message)
                .setPositiveButton(android.R.string.yes, this::onDeleteConfirmed)
                .setNegativeButton(android.R.string.no, VideoPreviewActivity::onDeleteCancelled)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    private void onDeleteConfirmed(DialogInterface dialogInterface, int i) {
        deleteMedia(mediaItem.getUri());
    }

    private static void onDeleteCancelled(DialogInterface dialogInterface, int i) {
    }

    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        // When playback ends an interstitial is offered before the screen closes.
        InterstitialManager.showAdThen(
                activity,
                this::finish);
    }

    private boolean onSpeedDialAction(SpeedDialActionItem speedDialActionItem) {
        switch (speedDialActionItem.getId()) {
            case R.id.re_post:
                ShareUtils.shareVideo(context, mediaItem.getUri());
                break;
            case R.id.save:
                InterstitialManager.showAdThen(
                        activity,
                        this::saveVideo);
                break;
            case R.id.delete:
                showDeleteConfirm();

                break;
            default:
                return false;
        }
        return true;
    }

    private void saveVideo() {
        // On Q and later the screen closes after a successful save; older versions stay open and
        // rescan the gallery instead.
        if (Permissions.isAndroidQOrLater()) {
            boolean isSaved = MediaFiles.saveVideoToGallery(context, mediaItem.getUri());
            if (isSaved) {
                Toast.makeText(context, "Video Saved!", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            // The gallery folder the copy went to, used only to report it and rescan it; the copy
            // itself is done from the URI.
            File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Unseen Videos");
            boolean isSaved = MediaFiles.saveVideoToGallery(context, mediaItem.getUri());
            if (isSaved) {
                Toast.makeText(context, "Video Saved : " + destinationFile.getPath(), Toast.LENGTH_SHORT).show();
                MediaFiles.refreshGallery(context, destinationFile);
            }
        }
    }

    @Override
    public void initViews() {
        videoView = findViewById(R.id.videoView);
        mediaItem = getIntent().getParcelableExtra(MediaFiles.extraFileUriKey);
        // Type 2 hides the save action, and 1 is the default when no type is given.
        int type = getIntent().getIntExtra(MediaFiles.typeKey, 1);
        videoView.setVideoURI(mediaItem.getUri());
        videoView.setOnCompletionListener(this::onPlaybackCompleted);
        videoView.requestFocus();
        videoView.setMediaController(new MediaController(context));
        videoView.start();

        SpeedDialView speedDialView = findViewById(R.id.speedDial);
        speedDialView.setOnActionSelectedListener(this::onSpeedDialAction);
        speedDialView.addActionItem(SpeedDialButtons.createShareDial(context));
        speedDialView.addActionItem(SpeedDialButtons.createDeleteDial(context));
        if (type != 2) {
            speedDialView.addActionItem(SpeedDialButtons.createSaveDial(context));
        }
    }

    public static void startFromPath(Fragment fragment, int type, String path) {
        Uri uri;
        // On Q and later the path is already a content URI string; before that it is a plain file
        // path.
        if (Permissions.isAndroidQOrLater()) {
            uri = Uri.parse(path);
        } else {
            uri = Uri.fromFile(new File(path));
        }
        // Only the URI is filled in; the other fields are empty or zero.
        ImageRecord imageRecord = new ImageRecord(uri, "", "", 0L, 0);
        start(fragment, type, imageRecord);
    }

    public static void start(Fragment fragment, int type, ImageRecord mediaItem) {
        Intent intent = new Intent(fragment.requireContext(), VideoPreviewActivity.class);
        intent.putExtra(MediaFiles.typeKey, type);
        intent.putExtra(MediaFiles.extraFileUriKey, mediaItem);
        // Request code 111 lets the calling fragment notice when the video was deleted.
        fragment.startActivityForResult(intent, 111);
    }
}
