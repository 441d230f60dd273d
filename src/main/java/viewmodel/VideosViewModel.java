package viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.media.MediaFiles;

/**
 * The backed-up WhatsApp videos, read like the images.
 */
public class VideosViewModel extends ImagesViewModel {

    VideosViewModel() {
        super(MediaFiles.deletedVideoDir, 2);
    }

    public static class Factory implements ViewModelProvider.Factory {
        public Factory(Context context) {
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new VideosViewModel();
        }
    }
}
