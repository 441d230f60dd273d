package viewmodel;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.loader.AudioLoader;
import app.media.MediaFiles;
import app.model.ImageEntry;
import comparators.NameComparator;

/**
 * The backed-up WhatsApp audio files with their lengths, read off the main thread into the list
 * handed out at once.
 */
public class AudiosViewModel extends ViewModel {
    private final ArrayList<ImageEntry> list = new ArrayList<>();
    private final MutableLiveData<ArrayList<ImageEntry>> items = new MutableLiveData<>(list);

    AudiosViewModel(Context context) {
        new Thread(() -> {
            ArrayList<ImageEntry> loaded = new ArrayList<>();
            File[] files = MediaFiles.deletedAudioDir.listFiles(File::isFile);
            if (files != null) {
                Arrays.sort(files, NameComparator.DEFAULT);
                for (File file : files) {
                    Uri uri = MediaFiles.contentUri(file);
                    loaded.add(new ImageEntry(uri, file.lastModified(), AudioLoader.readDuration(context, uri)));
                }
            }
            items.postValue(refill(loaded));
        }).start();
    }

    private ArrayList<ImageEntry> refill(ArrayList<ImageEntry> loaded) {
        list.clear();
        list.addAll(loaded);
        return list;
    }

    public LiveData<ArrayList<ImageEntry>> getItems() {
        return items;
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final Context context;

        public Factory(Context context) {
            this.context = context.getApplicationContext();
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new AudiosViewModel(context);
        }
    }
}
