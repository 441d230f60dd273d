/*
 * Base Glide resource that holds one non-null drawable, hands out copies of it and warms up its
 * bitmap. get builds a fresh drawable from the constant state when there is one. initialize
 * prepares the backing bitmap for drawing, for bitmap and GIF drawables only.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A resource wrapping the {@link Drawable} provided using the given {@link Drawable}.
 *
 * @param <T> The drawable type.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
  protected final T drawable;

  public DrawableResource(T drawable) {
    // Throws on null, so get and subclasses can rely on drawable being present.
    this.drawable = Preconditions.checkNotNull(drawable);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public final T get() {
    Drawable.ConstantState constantState = drawable.getConstantState();
    // Without a constant state every caller gets the same instance, so changes one caller makes to
    // it are seen by all.
    if (constantState == null) {
      return drawable;
    } else {
      // Each call returns a new drawable sharing the underlying state, so bounds and alpha can be
      // set per caller.
      return (T) constantState.newDrawable();
    }
  }

  @Override
  public void initialize() {
    Bitmap bitmap;
    if (drawable instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) drawable).getBitmap();
    } else if (drawable instanceof GifDrawable) {
      bitmap = ((GifDrawable) drawable).getFirstFrame();
    } else {
      // Other drawable types have no bitmap to prepare.
      return;
    }
    bitmap.prepareToDraw();
  }
}
