/*
 * Resolves a drawable resource id, first through AppCompatResources and then through
 * ResourcesCompat. Both public methods route into getDrawableCompat. getDrawableWithContext reads
 * the id from a second context, which can belong to another package, and passes no theme. The
 * first NoClassDefFoundError switches the AppCompat route off for the rest of the process through
 * a shared static flag.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.view.ContextThemeWrapper;

/**
 * This loads the drawables in a backwards compatible way.
 */
public final class DrawableLoader {

  /**
   * Volatile so that once one thread turns the AppCompat route off, other threads see it and skip
   * that route.
   */
  private static volatile boolean vectorSupported = true;

  public static Drawable getDrawable(Context context, @DrawableRes int resourceId, @Nullable Resources.Theme theme) {
    return getDrawableCompat(context, context, resourceId, theme);
  }

  @SuppressWarnings("WeakerAccess")
  public static Drawable getDrawableWithContext(Context ourContext, Context foreignapp, @DrawableRes int resourceId) {
    return getDrawableCompat(ourContext, foreignapp, resourceId, null);
  }

  private static Drawable getDrawableCompat(Context ourContext,
      Context foreignapp, @DrawableRes int resourceId, @Nullable Resources.Theme theme) {
    try {
      if (vectorSupported) {
        return getDrawableSupport(foreignapp, resourceId, theme);
      }
    } catch (NoClassDefFoundError e) {
      vectorSupported = false;
    } catch (IllegalStateException e) {
      // The exception is rethrown when both contexts share a package. Because getDrawable passes
      // the same context twice, it always propagates there. For another package the load is
      // retried with ContextCompat on that package's context.
      if (ourContext.getPackageName().equals(foreignapp.getPackageName())) {
        throw e;
      }
      return ContextCompat.getDrawable(foreignapp, resourceId);
    } catch (Resources.NotFoundException e) {
      // fall through to the fallback loader
    }
    // Reached after NoClassDefFoundError or NotFoundException, or when the flag is already off. A
    // missing theme is replaced by the foreign context's own theme.
    return getDrawableFallback(foreignapp, resourceId, theme != null ? theme : foreignapp.getTheme());
  }

  private static Drawable getDrawableFallback(Context context, int resourceId, Resources.Theme theme) {
    return ResourcesCompat.getDrawable(context.getResources(), resourceId, theme);
  }

  private static Drawable getDrawableSupport(Context context, int resourceId, @Nullable Resources.Theme theme) {
    // Wrapping the context applies the given theme, so theme attributes inside the drawable
    // resolve against it.
    if (theme != null) {
      context = new ContextThemeWrapper(context, theme);
    }
    return AppCompatResources.getDrawable(context, resourceId);
  }
}
