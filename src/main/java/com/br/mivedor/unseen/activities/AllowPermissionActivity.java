/*
 * Permission setup screen that gathers notification listener access, storage permission and, from
 * Android Q on, a persisted read grant on a WhatsApp media document tree, then moves on to
 * newMainScreen once ShareUtils.hasRequiredAccess holds. Each row click opens its system request
 * only while that access is missing, and onResume reads all three states back into the switches so
 * they show what the user granted in settings or dialogs. The folder grant comes back in
 * onActivityResult under request code 555, and the tree URI is saved in AppPrefs; request code 93
 * moves on once the listener is enabled.
 */
package com.br.mivedor.unseen.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;

import com.br.mivedor.unseen.R;
import com.lw.internalmarkiting.ui.activities.BaseActivity;

import java.io.File;

import app.databinding.DialogStatusFolderPermissionBinding;
import logging.Logger;
import app.media.AppPrefs;
import app.media.Permissions;
import app.media.ShareUtils;

public class AllowPermissionActivity  extends BaseActivity implements View.OnClickListener {
    SwitchCompat statusFolderSwitch;
    LinearLayout statusFolderView;
    /**
     * Holds the folder-grant flag and the saved tree URI; created in setupViews.
     */
    AppPrefs storageHelper;
    private SwitchCompat overlaySwitch;
    private SwitchCompat storageSwitch;
    boolean dialogSkipped = false;

    public static void start(Context context) {
        Logger.log("Starting PermissionActivity from %s", context.getClass().getSimpleName());
        context.startActivity(new Intent(context, AllowPermissionActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allow_permission;
    }

    @Override
    protected void setupViews() {
        statusFolderSwitch = findViewById(R.id.cbStatusFolder);
        statusFolderView = findViewById(R.id.viewStatusFolder);
        storageHelper = new AppPrefs(context);
        overlaySwitch = findViewById(R.id.overlay_switch);
        storageSwitch = findViewById(R.id.storage_switch);
        View notificationView = findViewById(R.id.viewNotification);
        View storageView = findViewById(R.id.viewStorage);
        Button nextButton = findViewById(R.id.btnNext);
        notificationView.setOnClickListener(this::onNotificationClick);
        storageView.setOnClickListener(this::onStorageClick);
        statusFolderView.setOnClickListener(this::onStatusFolderClick);
        nextButton.setOnClickListener(this);
        // The folder row is hidden below Android Q, where requestFolderAccess returns early
        // anyway.
        if (!Permissions.isAndroidQOrLater()) statusFolderView.setVisibility(View.GONE);
        // With access already complete, the screen starts newMainScreen and finishes during setup.
        if (hasAllPermissions()) {
            newMainScreen.start(context);
            finish();
        }
        Log.i("Name", activity.getClass().getSimpleName());
    }

    private void onNotificationClick(View view) {
        if (!ShareUtils.isNotificationListenerEnabled(context)) {
            ShareUtils.INSTANCE.openNotificationSettings(activity);
        }
    }

    private void onStorageClick(View view) {
        if (!ShareUtils.hasStoragePermission(context)) {
            // Request code 100 is not handled in this class; the storage switch catches up in
            // onResume, which runs again after the permission dialog closes.
            ActivityCompat.requestPermissions(activity, new String[]{Permissions.storagePermission}, 100);
        }
    }

    private void onStatusFolderClick(View view) {
        // Only asks when the stored flag says the folder is not yet granted.
        if (!storageHelper.isStatusPermissionGranted()) showPermissionDialog();
    }

    private void onPermissionDialogConfirm(Dialog dialog, View view) {
        requestFolderAccess();
        dialog.dismiss();
    }

    private void onPermissionDialogSkip(Dialog dialog, View view) {
        dialog.dismiss();
        dialogSkipped = true;
    }

    private boolean hasAllPermissions() {
        return ShareUtils.hasRequiredAccess(context);
    }

    /**
     * The secure setting is a colon-separated list of flattened component names such as
     * "pkg/pkg.Service:other/.X"; the result is true if any entry belongs to this package. A null
     * or empty setting gives false, and entries that fail to parse are skipped.
     */
    private boolean isNotificationListenerEnabled() {
        String pkgName = this.getPackageName();
        String flat = Settings.Secure.getString(this.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (String name : names) {
                final ComponentName cn = ComponentName.unflattenFromString(name);
                if (cn != null && TextUtils.equals(pkgName, cn.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Moves on to newMainScreen with the slide transition once listener access is on, whatever
        // the resultCode.
        if (requestCode == 93 && this.isNotificationListenerEnabled()) {
            startActivity(new Intent(this, newMainScreen.class));
            this.applySlideTransition();
            finish();
        }
        if (requestCode == 555 && resultCode == Activity.RESULT_OK && data != null) {
            Uri treeUri = data.getData();
            // Only trees whose path ends in "Media" are kept; the read grant is taken as
            // persistable so it outlasts restarts, and the tree URI string is stored for later
            // reads.
            if (treeUri.getPath().endsWith("Media")) {
                getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                storageHelper.setStatusPermission(true);
                storageHelper.setStatusesFolderPath(treeUri.toString());
                statusFolderSwitch.setChecked(true);
            } else
                Toast.makeText(context, "Please give right path!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Without full access only a toast appears; with it, newMainScreen starts and this screen
        // finishes on every path, whatever the Android version or folder grant.
        if (v.getId() == R.id.btnNext) {
            if (!hasAllPermissions()) {
                Toast.makeText(activity, "Please allow permissions!", Toast.LENGTH_SHORT).show();
            } else {
                if (!Permissions.isAndroidQOrLater() || !storageHelper.isStatusPermissionGranted()) {
                    newMainScreen.start(context);
                } else {
                    newMainScreen.start(context);
                    finish();
                }
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        overlaySwitch.setChecked(ShareUtils.isNotificationListenerEnabled(context));
        storageSwitch.setChecked(ShareUtils.hasStoragePermission(context));
        statusFolderSwitch.setChecked(storageHelper.isStatusPermissionGranted());
    }

    private void showPermissionDialog() {
        Dialog dialog = new Dialog(context);
        DialogStatusFolderPermissionBinding binding = DialogStatusFolderPermissionBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.allowButton.setOnClickListener(v -> {
            onPermissionDialogConfirm(dialog, v);
        });
        binding.dismissButton.setOnClickListener(v -> {
            onPermissionDialogSkip(dialog, v);
        });
        dialog.setCancelable(true);
        // 80% of the screen width: a 720-pixel-wide screen gives 576 pixels.
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.8F);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.width = width;
        layoutParams.gravity = Gravity.CENTER;
        if (!((Activity) context).isFinishing()) dialog.show();
        binding.getRoot().setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    // Opens the document tree picker pointed at the WhatsApp media folder.
    public void requestFolderAccess() {
        // The initial URI is built from the primary volume's tree root: "/root/" becomes
        // "/document/", then "%3A" (an encoded colon) and the encoded relative path are appended.
        // The path is Android/media/com.whatsapp/WhatsApp/Media when that directory exists on
        // external storage, otherwise WhatsApp/Media. The picker only opens at this location; the
        // user can still pick another tree, which onActivityResult checks. The Q check also covers
        // createOpenDocumentTreeIntent, which is only available from Android Q.
        if (!Permissions.isAndroidQOrLater()) return;
        String path = Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media";
        File file = new File(path);
        String pathName = (file.exists()) ? "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia" : "WhatsApp%2FMedia";
        StorageManager storageManager = (StorageManager) this.getSystemService(STORAGE_SERVICE);
        StorageVolume storageVolume = storageManager.getPrimaryStorageVolume();
        Intent intent = storageVolume.createOpenDocumentTreeIntent();
        Uri rootUri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
        String uriString = rootUri.toString();
        uriString = uriString.replace("/root/", "/document/");
        String documentUri = uriString + "%3A" + pathName;
        Uri initialUri = Uri.parse(documentUri);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);
        try {
            startActivityForResult(intent, 555);
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
        }
    }

    protected void applySlideTransition() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

}
