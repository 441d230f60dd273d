/*
 * Concrete DrawableResource for any Drawable type, built through a factory that tolerates null and
 * sized for Glide's cache from the drawable's intrinsic pixel dimensions.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

final class SimpleDrawableResource extends DrawableResource<Drawable> {
  private SimpleDrawableResource(Drawable drawable) {
    super(drawable);
  }

  @Nullable
  static Resource<Drawable> create(@Nullable Drawable drawable) {
    return drawable != null ? new SimpleDrawableResource(drawable) : null;
  }

  @Override
  @NonNull
  public Class<Drawable> getResourceClass() {
    // Reports the runtime class of the wrapped drawable through an unchecked cast.
    return (Class<Drawable>) drawable.getClass();
  }

  /**
   * For example, a 100 by 50 drawable reports 20000. A drawable whose intrinsic sizes are both -1
   * reports 4. One -1 gives a negative product, which is raised to 1.
   */
  @Override
  public int getSize() {
    // 4 bytes per pixel for ARGB.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public void recycle() {
    // do nothing
  }
}
