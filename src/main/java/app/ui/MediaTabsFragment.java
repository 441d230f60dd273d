package app.ui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.br.mivedor.unseen.R;
import com.google.android.material.tabs.TabLayout;

import app.databinding.MainBinding;
import app.media.Permissions;
import app.ui2.AudioFragment;
import app.ui2.ImageFragment;
import app.ui2.VideoFragment;
import com.lw.internalmarkiting.ads.InterstitialManager;

/**
 * Holds the view pager that shows the image, video and audio pages.
 */
public class MediaTabsFragment extends BaseFragment<MainBinding> {

    private TabLayout tabLayout;
    private TextView imagesLabel;
    private TextView videosLabel;
    private TextView audiosLabel;
    private ViewPager viewPager;
    private MediaPagerAdapter pagerAdapter;

    private void setupViewPager() {
        pagerAdapter = new MediaPagerAdapter(B());
        
        viewPager.c(new TabLayout.h_2(tabLayout) {
            @Override
            public void c(int i) {
                super.c(i);
            }
        });
        tabLayout.d(new TabLayout.j_2(viewPager));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit of 3 covers all three pages, so none of them is torn down while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
    }


    @Override
    public void X0(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 213 matches the request made in checkPermissions. The pager is set up only
        // when the first permission is granted.
        if (requestCode == 213) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                setupViewPager();
            } else {
                Toast.makeText(v(), R.string.denied, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_holder;
    }

    @Override
    protected void initViews() {
        tabLayout = ((MainBinding) this.binding).tabs;
        imagesLabel = ((MainBinding) this.binding).imagesText;
        videosLabel = ((MainBinding) this.binding).button;
        audiosLabel = ((MainBinding) this.binding).audiosText;
        viewPager = ((MainBinding) this.binding).viewPager;
        ((MainBinding) this.binding).setHandler(new TabClickHandler(this));
        // When permission is missing, the first call already sends the request, and the second
        // call sends it again. The pager is built later from the permission result.
        if (checkPermissions()) {
            setupViewPager();
        } else {
            checkPermissions();
        }
    }

    public boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Permission is checked at runtime only on Android M and later; earlier versions treat
            // it as granted.
            if (androidx.core.content.a_2.a(D1(), Permissions.storagePermission) != PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.a_2.o(C1(), new String[]{Permissions.storagePermission}, 213);
                return false;
            }
            return true;
        }
        return true;
    }

    public class MediaPagerAdapter extends androidx.fragment.app.r_2 {

        private androidx.fragment.app.m_2 fragmentManager;

        MediaPagerAdapter(androidx.fragment.app.m_2 fm) {
            super(fm, 1);
            this.fragmentManager = fm;
        }

        @Override
        public Fragment p(int position) {
            switch (position) {
                case 0: // Images
                    return createFragment(1, position);
                case 1: // Videos
                    return createFragment(2, position);
                default: // Audios
                    return createFragment(3, position);
            }
        }

        private Fragment createFragment(int type, int position) {
            Fragment frag;
            // The tag follows ViewPager's "android:switcher:<id>:<position>" pattern, which finds
            // a fragment that was already attached at this position.
            frag = fragmentManager.h0("android:switcher:" + R.id.viewPager + ":" + position);
            // On Android Q and later a new fragment is always returned and any existing tagged
            // fragment is ignored. Before Q, the existing fragment is reused when one is found.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                switch (type) {
                    case 2: return VideoFragment.newInstance();
                    case 3: return AudioFragment.newInstance();
                    default: return ImageFragment.newInstance();
                }
            } else {
                if (frag != null) {
                    return frag;
                }
                // Before Q, the audio page uses StatusesFragment and the other pages use
                // MediaFragment with the given type.
                if (type == 3) {
                    return StatusesFragment.newInstance();
                }
                return MediaFragment.newInstance(type);
            }
        }

        @Override
        public CharSequence e(int position) {
            // Titles are looked up for positions 1 to 3, while the pages sit at positions 0 to 2.
            // Position 0 therefore falls through to the default.
            switch (position) {
                case 1: return MediaTabsFragment.this.d0(R.string.images);
                case 2: return MediaTabsFragment.this.d0(R.string.videos);
                case 3: return MediaTabsFragment.this.d0(R.string.audios);
                default: return super.e(position);
            }
        }

        @Override
        public int c() {
            return 3;
        }
    }

    public class TabClickHandler {

        private MediaTabsFragment owner;

        public TabClickHandler(MediaTabsFragment fragment) {
            this.owner = fragment;
        }

        public void onTabClick(View view) {
            int position = 0;
            switch (view.getId()) {
                // An unknown view id leaves the position at 0, which selects the Images page.
                case R.id.btnAudios: position = 2; break;
                case R.id.btnImages: position = 0; break;
                case R.id.btnVideos:
                    // Only the Videos button shows an interstitial before it switches page.
                    InterstitialManager.showAd(C1());
                    position = 1;
                    break;
            }
            owner.viewPager.setCurrentItem(position);
        }
    }

}
