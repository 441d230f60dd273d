package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.br.mivedor.unseen.App;
import com.br.mivedor.unseen.R;
import com.br.mivedor.unseen.activities.ImagePreviewActivity;
import com.br.mivedor.unseen.activities.VideoPreviewActivity;
import com.br.mivedor.unseen.activities.WhatsAppMediaActivity;
import com.leinardi.android.speeddial.FabWithLabelView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.adapter2.MediaListAdapter;
import app.media.MediaFiles;
import app.media.ShareUtils;
import app.model.ImageRecord;
import app.model.MediaFile;
import app.ui2.AudioFragment;
import app.ui2.ImageFragment;
import app.ui2.VideoFragment;
import marketing.AdsConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The media lists and previews over files in the backup folder, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest {

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        AdsConfig.adsEnabled = true;
        // the folders stay for the whole run: the next test starts with them empty
        for (File dir : MediaFiles.dirs) {
            for (File file : dir.listFiles() == null ? new File[0] : dir.listFiles()) {
                file.delete();
            }
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes count small PNG (or other) files named f0.., f1.. into dir. */
    public static File[] files(File dir, String extension, int count) throws IOException {
        dir.mkdirs();
        File[] out = new File[count];
        for (int i = 0; i < count; i++) {
            out[i] = new File(dir, "f" + i + extension);
            try (FileOutputStream stream = new FileOutputStream(out[i])) {
                Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(0xFF112233 * (i + 1));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        }
        return out;
    }

    /** Lets the main looper run a frame: layout passes and posted work. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    static RecyclerView list(Activity activity) {
        return find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static AppCompatActivity openMedia(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WhatsAppMediaActivity.class).putExtra("EXTRA_TYPE", type);
        return Robolectric.buildActivity(WhatsAppMediaActivity.class, intent).setup().get();
    }

    static Fragment shownFragment(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void mediaScreenListsTheBackupFilesOfEachType() throws Exception {
        files(MediaFiles.deletedImagesDir, ".png", 2);
        files(MediaFiles.deletedVideoDir, ".mp4", 3);
        files(MediaFiles.deletedAudioDir, ".mp3", 2);
        Class<?>[] expected = {ImageFragment.class, VideoFragment.class, AudioFragment.class};
        int[] rows = {2, 3, 2};
        for (int type = 1; type <= 3; type++) {
            AppCompatActivity activity = openMedia(type);
            assertEquals(expected[type - 1], shownFragment(activity).getClass());
            int want = rows[type - 1];
            await(() -> list(activity) != null && list(activity).getAdapter().getItemCount() == want);
            assertEquals(want, list(activity).getAdapter().getItemCount());
        }
    }

    @Test
    public void emptyFolderShowsTheEmptyView() throws Exception {
        AppCompatActivity activity = openMedia(1);
        await(() -> activity.findViewById(R.id.viewNothing).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewNothing).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rvImages).getVisibility());
    }

    @Test
    public void tappingAnImageOpensItsPreviewWhoseDeleteDropsTheRow() throws Exception {
        File[] images = files(MediaFiles.deletedImagesDir, ".png", 2);
        AppCompatActivity activity = openMedia(1);
        await(() -> list(activity).getAdapter().getItemCount() == 2);
        RecyclerView list = list(activity);
        list.getChildAt(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImagePreviewActivity.class.getName(), started.getComponent().getClassName());
        ImageRecord item = started.getParcelableExtra(MediaFiles.extraFileUriKey);
        assertTrue(item.getUri().toString(), item.getUri().toString().endsWith("f1.png"));

        Activity preview = Robolectric.buildActivity(ImagePreviewActivity.class, started).setup().get();
        dial(preview, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(images[1].exists());
        assertTrue(preview.isFinishing());
        // the preview's own result goes back to the list that asked for it
        shadowOf(activity).receiveResult(started, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        frame();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void imagePreviewShowsTheImage() throws Exception {
        File[] images = files(MediaFiles.deletedImagesDir, ".png", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putExtra(MediaFiles.typeKey, 6)
                .putExtra(MediaFiles.extraFileUriKey, new ImageRecord(MediaFiles.contentUri(images[0]), "", "", 0, 6));
        Activity activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.image);
        await(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        assertNotNull(activity.findViewById(R.id.save));
        assertNotNull(activity.findViewById(R.id.re_post));
    }

    static void dial(Activity activity, int id) {
        ((FabWithLabelView) activity.findViewById(id)).getFab().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoPreviewSharesAndDeletesItsVideo() throws Exception {
        File[] videos = files(MediaFiles.deletedVideoDir, ".mp4", 1);
        Uri uri = MediaFiles.contentUri(videos[0]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity.class)
                .putExtra(MediaFiles.typeKey, 2)
                .putExtra(MediaFiles.extraFileUriKey, new ImageRecord(uri, "", "", 0, 2));
        Activity activity = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
        assertEquals(uri, shadowOf((android.widget.VideoView) activity.findViewById(R.id.videoView)).getVideoURIString() == null
                ? null : Uri.parse(shadowOf((android.widget.VideoView) activity.findViewById(R.id.videoView)).getVideoURIString()));
        assertEquals(null, activity.findViewById(R.id.save)); // type 2 offers no Save

        dial(activity, R.id.re_post);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));

        dial(activity, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(videos[0].exists());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    static boolean shows(ImageView view, int drawable) {
        return view.getDrawable().getConstantState().equals(view.getContext().getDrawable(drawable).getConstantState());
    }

    /** The device's media store as far as a gallery save uses it: rows whose files can be written. */
    public static class MediaStoreFiles extends android.content.ContentProvider {
        static final java.util.Map<Uri, File> saved = new java.util.HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            Uri row = Uri.withAppendedPath(uri, String.valueOf(saved.size() + 1));
            saved.put(row, new File(getContext().getCacheDir(), values.getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME)));
            return row;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(saved.get(uri), android.os.ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void videoPreviewSavesAStatusVideoToTheGallery() throws Exception {
        Robolectric.setupContentProvider(MediaStoreFiles.class, "media");
        // a status file with no extension in its name is saved as an .mp4 too
        for (File video : new File[]{files(MediaFiles.whatsStatusesDir, ".mp4", 1)[0], files(MediaFiles.whatsStatusesDir, "", 1)[0]}) {
            MediaStoreFiles.saved.clear();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity.class)
                    .putExtra(MediaFiles.typeKey, 7)
                    .putExtra(MediaFiles.extraFileUriKey, new ImageRecord(MediaFiles.contentUri(video), "", "", 0, 7));
            Activity activity = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
            dial(activity, R.id.save);
            assertEquals(1, MediaStoreFiles.saved.size());
            File copy = MediaStoreFiles.saved.values().iterator().next();
            assertTrue(copy.getName(), copy.getName().startsWith("unseen_") && copy.getName().endsWith(".mp4"));
            assertEquals(video.length(), copy.length());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void audioRowPlaysAndPauses() throws Exception {
        File[] audios = files(MediaFiles.deletedAudioDir, ".mp3", 2);
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(), MediaFiles.contentUri(audios[0])),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        AppCompatActivity activity = openMedia(3);
        await(() -> list(activity).getAdapter().getItemCount() == 2);
        ImageView play = list(activity).getChildAt(0).findViewById(R.id.ivPlay);
        play.performClick();
        await(() -> shows(play, R.drawable.ic_pause_audio));
        assertTrue(app.media.AudioPlayer.isPlaying());
        assertTrue(shows(play, R.drawable.ic_pause_audio));
        play.performClick();
        assertFalse(app.media.AudioPlayer.isPlaying());
        assertTrue(shows(play, R.drawable.ic_play_audio));
    }

    @Test
    public void audioShareBuildsAChooserWithTheContentUri() throws Exception {
        File[] audios = files(MediaFiles.deletedAudioDir, ".mp3", 1);
        AppCompatActivity activity = openMedia(3);
        await(() -> list(activity).getAdapter().getItemCount() == 1);
        list(activity).getChildAt(0).findViewById(R.id.ivMore).performClick();
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(activity.getString(R.string.share), popup.getMenu().getItem(0).getTitle().toString());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        Intent share = shadowOf(activity.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MediaFiles.contentUri(audios[0]), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getType().startsWith("audio"));
    }

    @Test
    public void preQListDeletesTheSelectedFilesOnly() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        File[] images = files(MediaFiles.deletedImagesDir, ".png", 3);
        AppCompatActivity activity = openMedia(1);
        assertTrue(shownFragment(activity) instanceof MediaFragment);
        await(() -> list(activity).getAdapter().getItemCount() == 3);
        RecyclerView list = list(activity);

        // nothing selected: confirming the dialog deletes nothing
        ((MediaFragment) shownFragment(activity)).showClearDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        frame();
        assertEquals(3, list.getAdapter().getItemCount());

        list.getChildAt(0).performLongClick();
        frame();
        list.getChildAt(2).performClick();
        frame();
        assertEquals(2, ((MediaListAdapter) list.getAdapter()).getSelectedCount());
        activity.findViewById(R.id.clearMessages).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(images[0].exists());
        assertTrue(images[1].exists());
        assertFalse(images[2].exists());
    }

    @Test
    public void preQVoiceListShowsDurations() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        File[] audios = files(MediaFiles.deletedAudioDir, ".mp3", 2);
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(
                org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(audios[1])),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        AppCompatActivity activity = openMedia(3);
        assertTrue(shownFragment(activity) instanceof VoiceFragment);
        await(() -> list(activity).getAdapter().getItemCount() == 2);
        MediaListAdapter adapter = (MediaListAdapter) list(activity).getAdapter();
        assertEquals("0:00", adapter.getFile(0).getMessage().toString());
        assertEquals("1:05", adapter.getFile(1).getMessage().toString());
    }

    @Test
    public void mediaTabsSwitchPagesWithTheirButtons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MediaTabsFragment()).commitNow();
        frame();
        ViewPager pager = activity.findViewById(R.id.container);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Images", pager.getAdapter().getPageTitle(0));
        assertEquals("Videos", pager.getAdapter().getPageTitle(1));
        assertEquals("Audios", pager.getAdapter().getPageTitle(2));
        activity.findViewById(R.id.btnAudios).performClick();
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.btnVideos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void adRowsTakeThePlaceholdersOfTheListsOnlyWhileAdsShow() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        files(MediaFiles.deletedImagesDir, ".png", 10);
        files(MediaFiles.deletedAudioDir, ".mp3", 10);
        // the image list puts a placeholder at the tenth place: the ad row, before the tenth image
        AppCompatActivity images = openMedia(1);
        await(() -> list(images).getAdapter().getItemCount() == 11);
        MediaListAdapter adapter = (MediaListAdapter) list(images).getAdapter();
        assertEquals(-1, adapter.getItemViewType(9));
        assertEquals(1, adapter.getItemViewType(10));
        // the voice list puts none: its tenth file is a row of its own
        AppCompatActivity voice = openMedia(3);
        await(() -> list(voice).getAdapter().getItemCount() == 10);
        assertNotEquals(-1, list(voice).getAdapter().getItemViewType(9));
        AdsConfig.adsEnabled = false;
        assertNotEquals(-1, adapter.getItemViewType(9));
    }

    @Test
    public void aDocumentOpensInAnotherAppThroughItsContentUri() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        File[] documents = files(MediaFiles.deletedImagesDir, ".pdf", 1);
        AppCompatActivity activity = openMedia(4);
        await(() -> list(activity).getAdapter().getItemCount() == 1);
        list(activity).getChildAt(0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(MediaFiles.contentUri(documents[0]), view.getData());
    }

    @Test
    public void aScrolledAwayTrackKeepsItsProgressOutOfOtherRows() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        File[] audios = files(MediaFiles.deletedAudioDir, ".mp3", 30);
        for (org.robolectric.shadows.util.DataSource source : new org.robolectric.shadows.util.DataSource[]{
                org.robolectric.shadows.util.DataSource.toDataSource(application, MediaFiles.contentUri(audios[0])),
                org.robolectric.shadows.util.DataSource.toDataSource(application, Uri.fromFile(audios[0])),
                org.robolectric.shadows.util.DataSource.toDataSource(audios[0].getPath())}) {
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(source, new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        // the audio list, and before Android 10 the voice list
        for (int sdk : new int[]{35, 28}) {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            AppCompatActivity activity = openMedia(3);
            await(() -> list(activity).getAdapter().getItemCount() == 30);
            RecyclerView list = list(activity);
            list.getChildAt(0).findViewById(R.id.ivPlay).performClick();
            await(app.media.AudioPlayer::isPlaying);
            for (int step = 0; step < 20; step++) {
                list.scrollBy(0, 100);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
            for (int i = 0; i < list.getChildCount(); i++) {
                assertNotEquals("0:01", ((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tvDuration)).getText().toString());
            }
            app.media.AudioPlayer.stopPlayback();
        }
    }

    @Test
    public void clearingTheSelectionStartsTheCountAgain() {
        MediaListAdapter adapter = new MediaListAdapter();
        adapter.addFile(new MediaFile(1, new File("a.png")));
        adapter.addFile(new MediaFile(1, new File("b.png")));
        adapter.setSelecting(true);
        adapter.toggleSelection(0);
        adapter.toggleSelection(1);
        assertEquals(2, adapter.getSelectedCount());
        adapter.clearSelection();
        assertEquals(0, adapter.getSelectedCount());
        adapter.setSelecting(true);
        adapter.toggleSelection(0);
        adapter.toggleSelection(0);
        assertEquals(0, adapter.getSelectedCount());
    }

    @Test
    public void durationTextPadsMinutesAndSeconds() {
        assertEquals("0:05", ShareUtils.formatDuration(5000));
        assertEquals("1:02:05", ShareUtils.formatDuration(3725000));
    }
}
