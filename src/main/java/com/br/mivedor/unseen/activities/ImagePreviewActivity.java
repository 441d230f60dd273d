package com.br.mivedor.unseen.activities;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.br.mivedor.unseen.R;
import com.bumptech.glide.Glide;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.lw.internalmarkiting.ads.InterstitialManager;

import java.io.File;

import app.media.MediaFiles;
import app.media.Permissions;
import app.media.ShareUtils;
import app.model.ImageRecord;
import app.ui2.SpeedDialButtons;

/**
 * Shows one image of the media lists, with Share, Delete and (except for type 1) Save; the image
 * twin of VideoPreviewActivity, whose delete (confirm, content resolver, RESULT_OK) it shares.
 */
public class ImagePreviewActivity extends VideoPreviewActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void initViews() {
        mediaItem = getIntent().getParcelableExtra(MediaFiles.extraFileUriKey);
        int type = getIntent().getIntExtra(MediaFiles.typeKey, 1);
        Glide.with(this).load(mediaItem.getUri()).into((ImageView) findViewById(R.id.image));

        SpeedDialView speedDialView = findViewById(R.id.speedDial);
        speedDialView.setOnActionSelectedListener(this::onSpeedDialAction);
        speedDialView.addActionItem(SpeedDialButtons.createShareDial(context));
        speedDialView.addActionItem(SpeedDialButtons.createDeleteDial(context));
        if (type != 1) {
            speedDialView.addActionItem(SpeedDialButtons.createSaveDial(context));
        }
    }

    private boolean onSpeedDialAction(SpeedDialActionItem speedDialActionItem) {
        switch (speedDialActionItem.getId()) {
            case R.id.re_post:
                ShareUtils.shareImage(context, mediaItem.getUri());
                return true;
            case R.id.save:
                InterstitialManager.showAdThen(activity, this::saveImage);
                return true;
            case R.id.delete:
                showDeleteConfirm();
                return true;
            default:
                return false;
        }
    }

    private void saveImage() {
        if (MediaFiles.saveImageToGallery(context, mediaItem.getUri())) {
            Toast.makeText(context, "Image Saved!", Toast.LENGTH_SHORT).show();
        }
    }

    public static void start(Fragment fragment, int type, String path) {
        Uri uri = Permissions.isAndroidQOrLater() ? Uri.parse(path) : Uri.fromFile(new File(path));
        startPreviewItem(fragment, type, new ImageRecord(uri, "", "", 0L, 0));
    }

    public static void startPreviewItem(Fragment fragment, int type, ImageRecord mediaItem) {
        Intent intent = new Intent(fragment.requireContext(), ImagePreviewActivity.class);
        intent.putExtra(MediaFiles.typeKey, type);
        intent.putExtra(MediaFiles.extraFileUriKey, mediaItem);
        fragment.startActivityForResult(intent, 111);
    }
}
