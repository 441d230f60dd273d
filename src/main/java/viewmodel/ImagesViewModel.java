package viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.media.MediaFiles;
import app.model.ImageRecord;
import comparators.NameComparator;

/**
 * The backed-up WhatsApp images, read off the main thread. The list handed out at once is the one
 * that is filled and posted again when the folder has been read.
 */
public class ImagesViewModel extends ViewModel {
    private final ArrayList<ImageRecord> list = new ArrayList<>();
    private final MutableLiveData<ArrayList<ImageRecord>> items = new MutableLiveData<>(list);

    ImagesViewModel(File dir, int type) {
        new Thread(() -> {
            ArrayList<ImageRecord> loaded = new ArrayList<>();
            File[] files = dir.listFiles(File::isFile);
            if (files != null) {
                Arrays.sort(files, NameComparator.DEFAULT);
                for (File file : files) {
                    loaded.add(new ImageRecord(MediaFiles.contentUri(file), file.getName(), file.getPath(), file.lastModified(), type));
                }
            }
            items.postValue(refill(loaded));
        }).start();
    }

    private ArrayList<ImageRecord> refill(ArrayList<ImageRecord> loaded) {
        list.clear();
        list.addAll(loaded);
        return list;
    }

    public LiveData<ArrayList<ImageRecord>> getItems() {
        return items;
    }

    public static class Factory implements ViewModelProvider.Factory {
        public Factory(Context context) {
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ImagesViewModel(MediaFiles.deletedImagesDir, 1);
        }
    }
}
