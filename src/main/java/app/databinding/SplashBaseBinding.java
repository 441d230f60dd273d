/*
 * Abstract binding for a splash screen that exposes an icon, a name text, a next button and a
 * progress bar as public final fields, set once by a subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView nameText;

  /**
   * Argument order fixes which mapped view becomes which field.
   */
  protected SplashBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, Button nextButton, ProgressBar progressBar,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.nameText = nameText;
  }
}
