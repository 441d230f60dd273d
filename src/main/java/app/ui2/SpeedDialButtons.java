/*
 * Builds the speed-dial action items for save, share and delete. Each factory loads its icon
 * through AppCompatResources, tints it white, sets a fixed English label on a white background and
 * returns a new item per call.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.br.mivedor.unseen.R;
import com.leinardi.android.speeddial.SpeedDialActionItem;

import androidx.appcompat.content.res.AppCompatResources;

public class SpeedDialButtons {


    public static SpeedDialActionItem createSaveDial(Context context) {
        // AppCompatResources is used so vector drawables also load on older platform versions.
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_save);
        return new SpeedDialActionItem.Builder(R.id.save, drawable)
                    .setFabImageTintColor(Color.WHITE)
                    .setLabel("Save")
                    .setLabelBackgroundColor(Color.WHITE)
                    .create();


    }

    public static SpeedDialActionItem createShareDial(Context context){
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_share);
        // The item's id is R.id.re_post, so a click handler must compare against that id for the
        // share action.
        return new SpeedDialActionItem.Builder(R.id.re_post, drawable)
                .setFabImageTintColor(Color.WHITE)
                .setLabel("Share")
                .setLabelBackgroundColor(Color.WHITE)
                .create();
    }

    public static SpeedDialActionItem createDeleteDial(Context context) {
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_delete_pop);
        // The id R.id.delete identifies the delete action in the speed-dial click handler.
        return new SpeedDialActionItem.Builder(R.id.delete, drawable)
                .setFabImageTintColor(Color.WHITE)
                .setLabel("Delete")
                .setLabelBackgroundColor(Color.WHITE)
                .create();
    }
}
