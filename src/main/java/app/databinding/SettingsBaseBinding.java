/*
 * Abstract binding for a settings screen built from rows that each pair a linear layout with a
 * switch, for gallery duplication, hidden data, images, videos, voice notes, status, audio and
 * documents. It also exposes a toolbar with a title and an image, and a clear card. The
 * constructor only stores its arguments in public final fields, and the subclass's argument order
 * fixes which view lands in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView clearCard;

  /**
   * The eight row layouts come before the eight switches; a row and its switch are matched only by
   * name and are not linked in code.
   */
  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final LinearLayout documentsLayout;

  @NonNull
  public final LinearLayout galleryLayout;

  @NonNull
  public final LinearLayout hideDataLayout;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final LinearLayout videosLayout;

  @NonNull
  public final LinearLayout voiceNoteLayout;

  @NonNull
  public final SwitchCompat switchAudio;

  @NonNull
  public final SwitchCompat switchDocuments;

  @NonNull
  public final SwitchCompat switchGalleryDuplication;

  @NonNull
  public final SwitchCompat switchHideData;

  @NonNull
  public final SwitchCompat switchImages;

  @NonNull
  public final SwitchCompat switchStatus;

  @NonNull
  public final SwitchCompat switchVideos;

  @NonNull
  public final SwitchCompat switchVoiceNotes;

  /**
   * Title view of the toolbar; the subclass fills it from the view with id tittle.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes twenty views. Eight LinearLayouts and eight SwitchCompats are passed back to back, so a
   * shifted argument still compiles and silently swaps rows.
   */
  protected SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, CardView clearCard, LinearLayout audioLayout,
      LinearLayout documentsLayout, LinearLayout galleryLayout, LinearLayout hideDataLayout,
      LinearLayout imagesLayout, LinearLayout statusLayout, LinearLayout videosLayout,
      LinearLayout voiceNoteLayout, SwitchCompat switchAudio, SwitchCompat switchDocuments,
      SwitchCompat switchGalleryDuplication, SwitchCompat switchHideData,
      SwitchCompat switchImages, SwitchCompat switchStatus, SwitchCompat switchVideos,
      SwitchCompat switchVoiceNotes, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.clearCard = clearCard;
    this.audioLayout = audioLayout;
    this.documentsLayout = documentsLayout;
    this.galleryLayout = galleryLayout;
    this.hideDataLayout = hideDataLayout;
    this.imagesLayout = imagesLayout;
    this.statusLayout = statusLayout;
    this.videosLayout = videosLayout;
    this.voiceNoteLayout = voiceNoteLayout;
    this.switchAudio = switchAudio;
    this.switchDocuments = switchDocuments;
    this.switchGalleryDuplication = switchGalleryDuplication;
    this.switchHideData = switchHideData;
    this.switchImages = switchImages;
    this.switchStatus = switchStatus;
    this.switchVideos = switchVideos;
    this.switchVoiceNotes = switchVoiceNotes;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
