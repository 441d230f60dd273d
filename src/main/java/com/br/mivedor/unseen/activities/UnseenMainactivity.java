package com.br.mivedor.unseen.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.br.mivedor.unseen.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.lw.internalmarkiting.ui.activities.BaseActivity;
import com.sg.mivedor.unseen.view.UnderlinePageIndicator;

import app.ui.StatusesFragment;

import java.io.File;

import app.databinding.DialogStatusFolderPermissionBinding;
import app.databinding.TabbedMainBinding;

import dialogs.MessageDialog;
import dialogs.MessageDialogBuilder;

import app.media.AppPrefs;
import app.media.Permissions;

import app.ui.ChatListFragment2;
import app.ui.MediaTabsFragment;

import update.InAppUpdater;

/**
 * Hosts three tabs (chats, media, statuses) once storage permission is held; on Android Q and
 * later the status tab also needs a folder grant picked through the system document tree picker.
 */
public class UnseenMainactivity extends BaseActivity<TabbedMainBinding> {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;

    AppPrefs prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unseen_mainactivity;
    }

    private void setupTabs() {
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps the tab strip in step when the pager is swiped, not only when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The status tab needs access to the WhatsApp media folder on Android Q and later
                if (tab.getPosition() == 2) {
                    // The dialog appears each time the tab is selected until the folder grant has
                    // been stored in prefs.
                    if (!prefs.isStatusPermissionGranted() && Permissions.isAndroidQOrLater()) {
                        showFolderDialog();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        UnderlinePageIndicator pageIndicator = findViewById(R.id.tabIndicator);
        pageIndicator.setup(tabLayout, viewPager);
    }

    @Override
    public void initViews() {
        prefs = new AppPrefs(context);
        binding.backgroundImage.setOnClickListener(this::closeActivity);
        tabLayout = findViewById(R.id.tabs);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Runtime permission checks only exist from Android M; below that the permission is
        // granted at install, so the tabs are built at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the permission the tabs are not set up here, so the pager stays empty while
            // the dialog is shown.
            if (ContextCompat.checkSelfPermission(this, Permissions.storagePermission) != PackageManager.PERMISSION_GRANTED) {
                new MessageDialogBuilder(this)
                        .setTitle(getString(R.string.storage_permission_required))
                        .setMessage(getString(R.string.storage_permission_required_details))
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(false)
                        .setPositiveButton(getString(R.string.allow), this::requestStoragePermission)
                        .setNegativeButton(getString(R.string.dismiss), MessageDialog::dismiss)
                        .build()
                        .show();
            } else {
                setupTabs();
            }
        } else {
            setupTabs();
        }
        InAppUpdater.checkForUpdate(
                context,
                this::showUpdateSnackbarOnDownload);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The tabs wait for the storage permission asked for with request 100.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setupTabs();
        }
    }

    private void closeActivity(View view) {
        finish();
    }

    private void requestStoragePermission(MessageDialog dialog) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Permissions.storagePermission},
                100
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 555 matches the request code used in openFolderPicker.
        if (requestCode == 555 && resultCode == RESULT_OK && data != null) {
            Uri parse = data.getData();
            // Only the WhatsApp "Media" folder is accepted
            if (parse.getPath().endsWith("Media")) {
                // Persisting the read grant keeps access to the tree after a restart.
                getContentResolver().takePersistableUriPermission(parse, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                prefs.setStatusPermission(true);
                // The tree URI is kept as a string so status loading can reopen it later.
                prefs.setStatusesFolderPath(parse.toString());
            } else {
                Toast.makeText(context, "Please give right path!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void openFolderPicker() {
        // Does nothing below Android Q, where the status tab never shows the folder dialog.
        if (Permissions.isAndroidQOrLater()) {
            String MAIN_DIR_PATH = Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media";
            String PATH;
            // Prefers the newer location under Android/media when it exists, otherwise falls back
            // to the top-level WhatsApp folder.
            if (new File(MAIN_DIR_PATH).exists()) {
                // Slashes are written as %2F because the path becomes one encoded segment of a
                // document id.
                PATH = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia";
            } else {
                PATH = "WhatsApp%2FMedia";
            }
            StorageManager storageManager = (StorageManager) getSystemService(STORAGE_SERVICE);
            StorageVolume volume = storageManager.getPrimaryStorageVolume();
            Intent intent = volume.createOpenDocumentTreeIntent();
            // Start the folder picker inside the WhatsApp media folder
            Uri uri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
            String uriString = uri.toString();
            // Turns the picker's root URI into a document URI so the picker opens at a folder
            // instead of the volume root.
            String replaced = uriString.replace("/root/", "/document/");
            // %3A is an encoded colon, separating the volume id from the relative path, for
            // example ".../document/primary%3AWhatsApp%2FMedia".
            replaced += "%3A" + PATH;
            uri = Uri.parse(replaced);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
            try {
                startActivityForResult(intent, 555);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private static void restartApp(View view) {
        InAppUpdater.completeUpdate();
    }

    private void showUpdateSnackbar() {
        // Indefinite length keeps the snackbar visible until the user taps RESTART.
        Snackbar snackbar = Snackbar.make(
                findViewById(R.id.main_content),
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", UnseenMainactivity::restartApp);
        snackbar.setActionTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }

    private void showUpdateSnackbarOnDownload() {
        InAppUpdater.startUpdate(
                activity,
                this::showUpdateSnackbar);
    }

    private void onAllowFolderClicked(Dialog dialog, View view) {
        openFolderPicker();
        dialog.dismiss();
    }

    private static void onDismissDialogClicked(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void showFolderDialog() {
        Dialog dialog = new Dialog(context);
        DialogStatusFolderPermissionBinding binding = DialogStatusFolderPermissionBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.allowButton.setOnClickListener(allowButtonClick -> onAllowFolderClicked(dialog, allowButtonClick));
        binding.dismissButton.setOnClickListener(dismissButtonClick -> onDismissDialogClicked(dialog, dismissButtonClick));
        dialog.setCancelable(true);
        // Example: on a 1080 px wide screen the dialog is 864 px wide.
        int maxWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.8f); // 80% of screen width
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        params.width = maxWidth;
        params.gravity = Gravity.CENTER;
        // Showing a dialog for an activity that is finishing can fail, so it is skipped then.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        binding.getRoot().setLayoutParams(params);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the rounded layout show without the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The three fragments are created once with the adapter and reused for every request of their
     * position.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        private final ChatListFragment2 chatsFragment = ChatListFragment2.newInstance();
        private final MediaTabsFragment mediaFragment = new MediaTabsFragment();
        private final StatusesFragment statusFragment = new StatusesFragment();

        TabPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return mediaFragment;
                case 2:
                    return statusFragment;
                default:
                    return chatsFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 1:
                    return "     " + getString(R.string.media) + "     ";
                case 2:
                    return "    " + getString(R.string.status) + "    ";
                default:
                    return "     " + getString(R.string.chat) + "     ";
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
