/*
 * Abstract binding for the menu content: it exposes an app bar, three icons, three cards, three
 * constraint layouts and three text rows as public final fields. The constructor only stores its
 * arguments, so the views reachable here are exactly those a subclass pulls from its bindings
 * array; NewMainScreenBinding reaches them through its contentLayout field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MenuContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView directChatIcon;

  @NonNull
  public final LinearLayout appBarLayout;

  @NonNull
  public final CardView chatCard;

  @NonNull
  public final AppCompatImageView clapIcon;

  @NonNull
  public final CardView constrainCard;

  @NonNull
  public final ConstraintLayout constrainLayout1;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final AppCompatImageView openDrawerIcon;

  @NonNull
  public final TextView rateUsText;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final TextView shareUsText;

  @NonNull
  public final CardView whatsappCard;

  /**
   * Three parameters share each of the card, image and constraint-layout types, so argument order
   * is the only thing tying a slot to a field.
   */
  protected MenuContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView directChatIcon, LinearLayout appBarLayout, CardView chatCard,
      AppCompatImageView clapIcon, CardView constrainCard, ConstraintLayout constrainLayout1,
      ConstraintLayout layout1, ConstraintLayout layout2, AppCompatImageView openDrawerIcon,
      TextView rateUsText, TextView settingText, TextView shareUsText, CardView whatsappCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.directChatIcon = directChatIcon;
    this.appBarLayout = appBarLayout;
    this.chatCard = chatCard;
    this.clapIcon = clapIcon;
    this.constrainCard = constrainCard;
    this.constrainLayout1 = constrainLayout1;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.openDrawerIcon = openDrawerIcon;
    this.rateUsText = rateUsText;
    this.settingText = settingText;
    this.shareUsText = shareUsText;
    this.whatsappCard = whatsappCard;
  }
}
