package com.br.mivedor.unseen.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.br.mivedor.unseen.R;
import com.lw.internalmarkiting.ui.activities.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.databinding.WhatsAppMediaBinding;


import app.ui.MediaFragment;
import app.ui.VoiceFragment;

import app.ui2.AudioFragment;
import app.ui2.ImageFragment;
import app.ui2.VideoFragment;

/**
 * Shows one media fragment picked by EXTRA_TYPE: 2 video, 3 audio, anything else images on Android
 * Q and later.
 */
public final class WhatsAppMediaActivity extends BaseActivity<WhatsAppMediaBinding> {
  public static final Companion Companion = new Companion();
  public Map<Integer, View> findViewCache = new LinkedHashMap<>();

  public static final void start(Context context, int type) {
    Companion.launch(context, type);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_whats_app_media;
  }

  @Override
  protected void afterBinding(Bundle bundle) {
    super.afterBinding(bundle);
    setSupportActionBar(((Toolbar) findViewCached(R.id.toolbar)));
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    }
    int intExtra = getIntent().getIntExtra("EXTRA_TYPE", 0);
    // On recreation the fragment manager restores the fragment, so adding one again would stack a
    // duplicate.
    if (bundle == null) {
      Fragment mediaFragment;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          if (intExtra != 1) {
              if (intExtra == 2) {
                  setTitle("Media");

                  mediaFragment = VideoFragment.newInstance();
              }
              else if (intExtra == 3) {
                  setTitle("Audios");

                  mediaFragment = AudioFragment.newInstance();
              }
              else
              {
                  setTitle("Media");

                  mediaFragment = ImageFragment.newInstance();
              }
          }
          else {
              setTitle("Media");

              mediaFragment = ImageFragment.newInstance();
          }

      }
      else {

          // Below Q, type 3 uses the voice list and every other type goes to MediaFragment with
          // the raw type.
          if (intExtra == 3) {
              mediaFragment = VoiceFragment.newInstance();
              setTitle("Audios");
          } else {
              mediaFragment = MediaFragment.newInstance(getIntent().getIntExtra("EXTRA_TYPE", 2));
              setTitle("Media");
          }
      }
      getSupportFragmentManager().beginTransaction().add(R.id.container, mediaFragment).commit();

    }

  }

  /**
   * Caches views by id; a missing view returns null and is not cached, so the lookup is tried
   * again next time.
   */
  public View findViewCached(int id) {
    View view = findViewCache.get(id);
    if (view == null) {
      View findViewById = findViewById(id);
      if (findViewById == null) {
        return null;
      }
      findViewCache.put(id, findViewById);
      return findViewById;
    }
    return view;
  }

  public static final class Companion {
    private Companion() {
    }

    public final void launch(Context context, int type) {
      Intent intent = new Intent(context, WhatsAppMediaActivity.class);
      intent.putExtra("EXTRA_TYPE", type);
      context.startActivity(intent);
    }
  }
}
