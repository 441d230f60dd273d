/*
 * Lets the data binding library create binding objects for this module's layouts. A static table
 * turns each layout id into a case number, and getDataBinder checks the view's tag against the
 * expected layout name before constructing the binding class listed for that case. Unknown ids
 * yield null, and tag-less views or mismatched tags raise exceptions. The multi-view lookup only
 * validates tags, the tag-to-id lookup returns 0, and the id-to-name lookup returns null.
 */
package com.br.mivedor.unseen;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActionDialogImplBinding;
import app.databinding.AudiosBindingImpl;
import app.databinding.ChatBindingImpl;
import app.databinding.DialogMessageBinding;
import app.databinding.DialogStatusFolderPermissionBinding;
import app.databinding.GalleryBindingImpl;
import app.databinding.ImagesListBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.MenuBinding;
import app.databinding.NewMainScreenBinding;
import app.databinding.PermissionBindingImpl;
import app.databinding.SettingsBinding2;
import app.databinding.SettingsBindingImpl;
import app.databinding.SplashBinding;
import app.databinding.ToolbarBindingImpl;
import app.databinding.ToolbarGoBackBinding;
import app.databinding.UnseenMainActivityBinding;
import app.databinding.VideosBinding;
import app.databinding.WhatsAppMediaBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout ids and values are the case numbers 1 to 19 used by getDataBinder's switch.
     * SparseIntArray returns 0 for an absent key, which is why 0 is never used as a case number.
     */
    private static final SparseIntArray layoutIds;

    static {
        // The initial capacity of 19 matches the number of entries put below, so the array does
        // not need to grow.
        SparseIntArray sparseIntArray = new SparseIntArray(19);
        layoutIds = sparseIntArray;
        // Case numbers must stay in step with the switch in getDataBinder; adding a layout means a
        // new entry here and a matching case there.
        sparseIntArray.put(R.layout.activity_allow_permission, 1);
        layoutIds.put(R.layout.activity_chat, 2);
        layoutIds.put(R.layout.activity_exit_activaty, 3);
        layoutIds.put(R.layout.activity_main_screen, 4);
        layoutIds.put(R.layout.activity_media, 5);
        layoutIds.put(R.layout.activity_new_main_screen, 6);
        layoutIds.put(R.layout.activity_setting, 7);
        layoutIds.put(R.layout.activity_splash, 8);
        layoutIds.put(R.layout.activity_unseen_mainactivity, 9);
        layoutIds.put(R.layout.activity_whats_app_media, 10);
        layoutIds.put(R.layout.delectbox, 11);
        layoutIds.put(R.layout.dialog_status_folder_permission, 12);
        layoutIds.put(R.layout.fragment_audios, 13);
        layoutIds.put(R.layout.fragment_images, 14);
        layoutIds.put(R.layout.fragment_media_holder, 15);
        layoutIds.put(R.layout.fragment_statuses, 16);
        layoutIds.put(R.layout.fragment_videos, 17);
        layoutIds.put(R.layout.main_screen_drawer, 18);
        layoutIds.put(R.layout.proceesdilog, 19);
    }

    /**
     * Lists two further mappers for the data binding library to consult alongside this one: the
     * base adapters mapper and one from an imported package.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        List<DataBinderMapper> dependencies = new ArrayList<>(2);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.lw.internalmarkiting.DataBinderMapperImpl());
        return dependencies;
    }

    /**
     * Resolves a single root view. An unknown id gives null, and a known id with a null tag throws
     * RuntimeException. A wrong tag throws IllegalArgumentException, and a matching tag builds the
     * binding named in its case.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id missing from the table reads as 0, so the check below filters it out.
        int layoutIndex = layoutIds.get(layoutId);
        if (layoutIndex > 0) {
            // The tag is compared as a string of the form layout/<name>_0, where name is the
            // layout file name.
            Object tag = view.getTag();
            if (tag != null) {
                // Every index the table can produce, 1 to 19, has a case, and each case either
                // returns or throws, so control never falls out of this switch.
                switch (layoutIndex) {
                    case 1:
                        if ("layout/activity_allow_permission_0".equals(tag)) {
                            return new SettingsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_allow_permission is invalid. Received: " + tag);
                    case 2:
                        // For example, a view carrying the tag layout/activity_chat_0 reaches
                        // index 2 and yields ChatBindingImpl, while any other tag throws an
                        // exception naming activity_chat.
                        if ("layout/activity_chat_0".equals(tag)) {
                            return new ChatBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
                    case 3:
                        if ("layout/activity_exit_activaty_0".equals(tag)) {
                            return new PermissionBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_exit_activaty is invalid. Received: " + tag);
                    case 4:
                        if ("layout/activity_main_screen_0".equals(tag)) {
                            return new ToolbarBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_main_screen is invalid. Received: " + tag);
                    case 5:
                        if ("layout/activity_media_0".equals(tag)) {
                            return new ToolbarGoBackBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_media is invalid. Received: " + tag);
                    case 6:
                        if ("layout/activity_new_main_screen_0".equals(tag)) {
                            return new MenuBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_new_main_screen is invalid. Received: " + tag);
                    case 7:
                        if ("layout/activity_setting_0".equals(tag)) {
                            return new SettingsBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                    case 8:
                        if ("layout/activity_splash_0".equals(tag)) {
                            return new SplashBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                    case 9:
                        if ("layout/activity_unseen_mainactivity_0".equals(tag)) {
                            return new UnseenMainActivityBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_unseen_mainactivity is invalid. Received: " + tag);
                    case 10:
                        if ("layout/activity_whats_app_media_0".equals(tag)) {
                            return new WhatsAppMediaBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_whats_app_media is invalid. Received: " + tag);
                    case 11:
                        if ("layout/delectbox_0".equals(tag)) {
                            return new DialogMessageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for delectbox is invalid. Received: " + tag);
                    case 12:
                        if ("layout/dialog_status_folder_permission_0".equals(tag)) {
                            return new DialogStatusFolderPermissionBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_status_folder_permission is invalid. Received: " + tag);
                    case 13:
                        if ("layout/fragment_audios_0".equals(tag)) {
                            return new AudiosBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_audios is invalid. Received: " + tag);
                    case 14:
                        if ("layout/fragment_images_0".equals(tag)) {
                            return new ImagesListBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_images is invalid. Received: " + tag);
                    case 15:
                        if ("layout/fragment_media_holder_0".equals(tag)) {
                            return new MainBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_media_holder is invalid. Received: " + tag);
                    case 16:
                        if ("layout/fragment_statuses_0".equals(tag)) {
                            return new GalleryBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_statuses is invalid. Received: " + tag);
                    case 17:
                        if ("layout/fragment_videos_0".equals(tag)) {
                            return new VideosBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
                    case 18:
                        if ("layout/main_screen_drawer_0".equals(tag)) {
                            return new NewMainScreenBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for main_screen_drawer is invalid. Received: " + tag);
                    case 19:
                        if ("layout/proceesdilog_0".equals(tag)) {
                            return new ActionDialogImplBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for proceesdilog is invalid. Received: " + tag);
                }
            }
            // Reached only when the tag is null, because every switch case returns or throws.
            throw new RuntimeException("view must have a tag");
        }
        // Null tells the caller this mapper does not know the id.
        return null;
    }

    /**
     * Checks only the first view's tag and never builds a binding. It returns null for a null or
     * empty array, an unknown id, or a tagged first view. It throws only when the id is known but
     * the first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            // For example, a known id whose first view is tagged layout/activity_chat_0 returns
            // null rather than a ChatBindingImpl.
            if (layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
                return null;
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Returns 0 for every tag, so no tag string is mapped back to an id here.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Returns null for every id; no id-to-name table is kept.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
