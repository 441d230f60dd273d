/*
 * Declares the settings screen's views: the language label, the notification, storage and
 * status-folder rows with their switches, the next button and two guidelines. The protected
 * constructor passes the binding component, root and field count to ViewDataBinding. It then
 * assigns each argument to its same-named public final field, so the fields never change after
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton btnNext;
    public final androidx.appcompat.widget.SwitchCompat cbStatusFolder;
    public final androidx.constraintlayout.widget.Guideline glEnd;
    public final androidx.constraintlayout.widget.Guideline glStart;
    /**
     * overlaySwitch and storageSwitch come from the overlay_switch and storage_switch ids, in
     * slots 5 and 7 of the implementation's array.
     */
    public final SwitchCompat overlaySwitch;
    /**
     * Filled from slot 0 of the implementation's bindings array, so this is the layout root
     * itself.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final SwitchCompat storageSwitch;
    public final androidx.appcompat.widget.AppCompatTextView tvLanguage;
    public final LinearLayout viewNotification;
    public final LinearLayout viewStatusFolder;
    public final LinearLayout viewStorage;
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnNext, SwitchCompat cbStatusFolder
        , Guideline glEnd, Guideline glStart, SwitchCompat overlaySwitch
        , ConstraintLayout root, SwitchCompat storageSwitch
        , AppCompatTextView tvLanguage, LinearLayout viewNotification, LinearLayout viewStatusFolder
        , LinearLayout viewStorage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.cbStatusFolder = cbStatusFolder;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.overlaySwitch = overlaySwitch;
        this.root = root;
        this.storageSwitch = storageSwitch;
        this.tvLanguage = tvLanguage;
        this.viewNotification = viewNotification;
        this.viewStatusFolder = viewStatusFolder;
        this.viewStorage = viewStorage;
    }
}
