/*
 * Declares the chat screen's view fields, which a subclass fills once through the protected
 * constructor and which stay fixed afterwards as public finals. The constructor forwards the
 * binding component, root and observed-field count to ViewDataBinding. It then stores each view
 * argument in the field of the same name, so callers must pass views in the parameter order shown.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lw.internalmarkiting.ui.view.CustomNativeAdView;

public abstract class ChatBinding extends ViewDataBinding {
    /**
     * Null if the layout has no view with the mapped id, since every field takes whatever the
     * implementation casts from its bindings array.
     */
    public final com.lw.internalmarkiting.ui.view.CustomNativeAdView adView;
    public final com.google.android.material.appbar.AppBarLayout appbar;
    public final AppCompatImageView deleteButton;
    public final AppCompatImageView imageBack;
    public final LinearLayout messageBodies;
    public final EditText messageBody;
    public final AppCompatTextView message;
    public final RecyclerView recyclerChat;
    public final AppCompatButton reply;
    public final LinearLayout rlText;
    /**
     * The layout's own root container; the implementation passes slot 0 of its bindings array here
     * and clears its tag afterwards.
     */
    public final RelativeLayout root;
    public final TextView textViewName;
    public final RelativeLayout viewContent;
    public final ScrollView viewWelcome;
    protected ChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout root, CustomNativeAdView adView, AppBarLayout appbar
        , AppCompatImageView deleteButton, AppCompatImageView imageBack, AppCompatTextView message
        , LinearLayout messageBodies, EditText messageBody, RecyclerView recyclerChat
        , AppCompatButton reply, LinearLayout rlText, TextView textViewName
        , RelativeLayout viewContent, ScrollView viewWelcome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.adView = adView;
        this.appbar = appbar;
        this.deleteButton = deleteButton;
        this.imageBack = imageBack;
        this.message = message;
        this.messageBodies = messageBodies;
        this.messageBody = messageBody;
        this.recyclerChat = recyclerChat;
        this.reply = reply;
        this.rlText = rlText;
        this.textViewName = textViewName;
        this.viewContent = viewContent;
        this.viewWelcome = viewWelcome;
    }
}
