/*
 * Abstract binding for a dialog layout with a title, a description and two buttons. It only
 * exposes those views as public final fields, which a concrete subclass fills by passing them into
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores each view exactly as given; the subclass decides which mapped slot goes to which field.
   */
  protected ActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, AppCompatButton nextButton,
      AppCompatTextView descriptionText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.nextButton = nextButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }
}
