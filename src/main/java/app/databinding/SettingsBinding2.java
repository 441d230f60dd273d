/*
 * Concrete binding for the settings layout. mapBindings scans the inflated tree into a 21-slot
 * array using the id table, and the private constructor casts slots 1 to 20 into the twenty
 * inherited fields and keeps slot 0, a LinearLayout, as the root. Apart from wiring views, the
 * binding holds only a dirty flag: invalidateAll sets it and schedules a pass, executeBindings
 * clears it and hasPendingBindings reports it.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.br.mivedor.unseen.R;

@SuppressLint("RestrictedApi")
public class SettingsBinding2 extends SettingsBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each row's layout takes the slot just before its switch, for example layoutImages 8 and
        // switchImagesBackup 9. The count of 21 in mapBindings must stay one more than the highest
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tittle, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.layoutGalleryDuplication, 4);
        sViewsWithIds.put(R.id.switchGalleryDuplication, 5);
        sViewsWithIds.put(R.id.layoutHideData, 6);
        sViewsWithIds.put(R.id.switchHideData, 7);
        sViewsWithIds.put(R.id.layoutImages, 8);
        sViewsWithIds.put(R.id.switchImagesBackup, 9);
        sViewsWithIds.put(R.id.layoutVideos, 10);
        sViewsWithIds.put(R.id.switchVideosBackup, 11);
        sViewsWithIds.put(R.id.layoutVoiceNote, 12);
        sViewsWithIds.put(R.id.switchVoiceNotesBackup, 13);
        sViewsWithIds.put(R.id.layoutStatus, 14);
        sViewsWithIds.put(R.id.switchStatusBackUp, 15);
        sViewsWithIds.put(R.id.layoutAudio, 16);
        sViewsWithIds.put(R.id.switchAudioBackup, 17);
        sViewsWithIds.put(R.id.layoutDocuments, 18);
        sViewsWithIds.put(R.id.switchDocumentsBackup, 19);
        sViewsWithIds.put(R.id.clearMessages, 20);
    }

    @SuppressLint("RestrictedApi")
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;


    public SettingsBinding2(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes,
                sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private SettingsBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are reordered into the parent's parameter order. Layouts 16, 18, 4, 6, 8, 14, 10
        // and 12 give audio, documents, gallery, hide-data, images, status, videos and voice note,
        // and the switches follow the same pattern one slot higher.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (CardView) bindings[20]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[12]
                , (SwitchCompat) bindings[17]
                , (SwitchCompat) bindings[19]
                , (SwitchCompat) bindings[5]
                , (SwitchCompat) bindings[7]
                , (SwitchCompat) bindings[9]
                , (SwitchCompat) bindings[15]
                , (SwitchCompat) bindings[11]
                , (SwitchCompat) bindings[13]
                , (TextView) bindings[2]
                , (Toolbar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared only after mapBindings has used it to locate views; setRootTag then
        // attaches this binding to the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // batch finished
        invalidateAll();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so a change notification never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
