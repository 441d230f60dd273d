/*
 * Sizes and centers a single ad view, and passes ad listener, size and unit id through to the
 * adImpl object it holds. Measuring uses the first child when it exists and is not GONE. Otherwise
 * it reads the configured ad size and converts it to pixels. Layout then centers that child inside
 * the bounds it was given.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.internal.ads.lx;
import com.google.android.gms.internal.ads.pl0;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public final class AdContainerView extends ViewGroup {

  /**
   * Every getter and setter below delegates to this object, and nothing is cached in the view
   * itself.
   */
  @NotOnlyInitialized
  private lx adImpl;

  @RecentlyNonNull
  public AdListener getAdListener() {
    return adImpl.e();
  }

  @RecentlyNullable
  public AdSize getAdSize() {
    return adImpl.f();
  }

  @RecentlyNonNull
  public String getAdUnitId() {
    return adImpl.h();
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    View child = getChildAt(0);
    if (child != null && child.getVisibility() != View.GONE) {
      int width = child.getMeasuredWidth();
      int height = child.getMeasuredHeight();
      // Centers the child. With l 0, r 400 and a child 320 wide, childLeft is 40. A child wider
      // than the bounds gets a negative offset and overflows equally on both sides.
      int childLeft = (r - l - width) / 2;
      int childTop = (b - t - height) / 2;
      child.layout(childLeft, childTop, childLeft + width, childTop + height);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int desiredWidth = 0;
    int desiredHeight = 0;
    View child = getChildAt(0);
    if (child != null && child.getVisibility() != View.GONE) {
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      desiredWidth = child.getMeasuredWidth();
      desiredHeight = child.getMeasuredHeight();
    } else {
      // Without a visible child the size comes from the configured AdSize. A NullPointerException
      // while reading it is logged and leaves 0 by 0, so only the suggested minimums apply.
      AdSize adSize = null;
      try {
        adSize = getAdSize();
      } catch (NullPointerException e) {
        pl0.d("Unable to retrieve ad size.", e);
      }
      if (adSize != null) {
        Context context = getContext();
        desiredWidth = adSize.getWidthInPixels(context);
        desiredHeight = adSize.getHeightInPixels(context);
      }
    }
    desiredWidth = Math.max(desiredWidth, getSuggestedMinimumWidth());
    desiredHeight = Math.max(desiredHeight, getSuggestedMinimumHeight());
    // resolveSize uses the spec's size for EXACTLY and caps the desired size at it for AT_MOST.
    setMeasuredDimension(
        resolveSize(desiredWidth, widthMeasureSpec),
        resolveSize(desiredHeight, heightMeasureSpec));
  }

  public void setAdListener(@RecentlyNonNull AdListener adListener) {
    adImpl.m(adListener);
  }

  public void setAdSize(@RecentlyNonNull AdSize adSize) {
    adImpl.o(adSize);
  }

  public void setAdUnitId(@RecentlyNonNull String adUnitId) {
    adImpl.q(adUnitId);
  }

  protected AdContainerView() {
    super(null);
  }
}
