package com.br.mivedor.unseen.services;

import android.content.Context;
import android.os.FileObserver;
import android.util.Log;

import app.chat.ChatRepository;
import app.media.AppPrefs;
import app.media.MediaFiles;
import app.model.BackupFileModel;

import java.io.File;

import logging.Logger;

import tags.LogTags;

/**
 * Watches one directory, not its subfolders, and copies each file that is written and closed there,
 * or moved in, to a mirrored backup path.
 */
public class FolderObserver {
    private String folderName;
    private String path;
    private FileObserver observer;
    private int folderType;
    private FileCopyListener listener;
    private AppPrefs preferences;
    private String preferenceKey;
    private Context context;

    /**
     * Builder constructor; the listener is the one given to the builder.
     */
    private FolderObserver(Context context,String sdCardStatusesDir, int folderType,
                           AppPrefs preferences, String preferenceKey,
                           FileCopyListener onFileCopiedListener) {
        this.context = context;
        this.path = sdCardStatusesDir;
        this.folderType = folderType;
        this.preferences = preferences;
        this.preferenceKey = preferenceKey;
        this.listener = onFileCopiedListener;
        this.folderName = new File(sdCardStatusesDir).getName();
        Logger.log("New Observer for : %s",sdCardStatusesDir);
    }

    /**
     * Sets only path and listener; context, folder type and preferences stay unset.
     */
    public FolderObserver(String sdCardStatusesDir, FileCopyListener onFileCopiedListener) {
        this.path = sdCardStatusesDir;
        this.listener = onFileCopiedListener;
        Log.e(LogTags.TAG,"New Observer for : " + sdCardStatusesDir);
    }

    /**
     * Records the backup row and tells the listener only when the copy returned 1.
     */
    private void copyToBackup(String s){
        File source = new File(s);
        // Same relative path, mirrored under the backup folder
        File destination = new File(s.replaceFirst("WhatsApp","Whats Delete"));
        int r = MediaFiles.copyToDirectory(source,destination.getParentFile());
        Log.e(LogTags.TAG,"Copy " + r);
        // A result of 1 is a successful copy.
        if (r != 1) return;
        BackupFileModel model = new BackupFileModel();
        model.setPath(source.getPath());
        model.setName(source.getName());
        model.setSelected(true);
        ChatRepository.INSTANCE.saveBackupFile(model);
        if (listener != null){
            listener.onFileCopied(destination);
        }
    }

    /**
     * Replaces any earlier FileObserver without stopping it, so calling this twice leaves the
     * first one running.
     */
    public void startWatching() {
        observer = new FileObserver(path) {
            @Override
            public void onEvent(int event, String file) {
                // The event name is null for events on the watched directory itself.
                if (file == null) return;
                String fullPath = path + File.separator + file;
                // Exact equality means an event value combining several flags matches no case.
                switch (event) {
                    case FileObserver.CREATE: {
                        Log.d(LogTags.TAG,"CREATE:" + fullPath);
                        break;
                    }
                    // A new file is copied once its writer has closed it, not while it is empty.
                    case FileObserver.CLOSE_WRITE: {
                        copyToBackup(fullPath);
                        Log.d(LogTags.TAG,"CLOSE_WRITE:" + fullPath);
                        break;
                    }
                    case FileObserver.DELETE: {
                        Log.d(LogTags.TAG,"DELETE:" + fullPath);
                        break;
                    }
                    case FileObserver.DELETE_SELF: {
                        Log.d(LogTags.TAG,"DELETE_SELF:" + fullPath);
                        break;
                    }
                    case FileObserver.MOVED_FROM: {
                        Log.d(LogTags.TAG,"MOVED_FROM :" + fullPath);
                        break;
                    }
                    case FileObserver.MOVED_TO: {
                        copyToBackup(fullPath);
                        Log.d(LogTags.TAG,"MOVED_TO :" + fullPath);
                        break;
                    }
                }
            }
        };
        observer.startWatching();
    }


    /**
     * Throws if startWatching was never called, because observer is then null.
     */
    public void stopWatching() {
        observer.stopWatching();
    }

    /**
     * Called with the backup destination file after a successful copy.
     */
    public interface FileCopyListener {
        void onFileCopied(File file);
    }

    public static class Builder {
        private Context context;
        private String path;
        private AppPrefs preferences;
        private String preferenceKey;
        private int folderType;
        private FolderObserver.FileCopyListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder create(Context context) {
            return new Builder(context);
        }

        public FolderObserver build() {
            return new FolderObserver(context,path,folderType,
                    preferences,preferenceKey,listener);
        }

        public Builder setPath(String sdCardStatusesDir) {
            this.path = sdCardStatusesDir;
            return this;
        }

        public Builder setPreference(AppPrefs prefs, String key) {
            this.preferences = prefs;
            this.preferenceKey = key;
            return this;
        }

        public Builder setFolderType(int folderType) {
            this.folderType = folderType;
            return this;
        }

        public Builder setListener(FolderObserver.FileCopyListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
