/*
 * Hosts a three-page ViewPager of image, video and audio pages, with a TabLayout and separate tab
 * buttons. initViews binds the views and builds the pager once storage permission is held;
 * otherwise the permission result with code 213 builds it later. MediaPagerAdapter picks each
 * page's class by Android version, and TabClickHandler moves the pager when a button is tapped,
 * showing an interstitial before the videos page.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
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
public class MediaTabsFragment extends BindingFragment<MainBinding> {

    private TabLayout tabLayout;
    private TextView imagesLabel;
    private TextView videosLabel;
    private TextView audiosLabel;
    private ViewPager viewPager;
    private MediaPagerAdapter pagerAdapter;

    /**
     * Tabs and pager are linked both ways by listeners before setupWithViewPager runs; the tabs
     * are filled from getPageTitle once setAdapter attaches the adapter.
     */
    private void setupViewPager() {
        pagerAdapter = new MediaPagerAdapter(getChildFragmentManager());
        
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with 3 pages keeps every page alive once it has been created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 213) {
            // Only the first grant result is checked, matching the single permission requested in
            // checkPermissions.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupViewPager();
            } else {
                Toast.makeText(getActivity(), R.string.denied, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_holder;
    }

    @Override
    protected void initViews() {
        tabLayout = this.binding.tabs;
        imagesLabel = this.binding.button1;
        videosLabel = this.binding.button;
        audiosLabel = this.binding.button2;
        viewPager = this.binding.viewPager;
        this.binding.setHandler(new TabClickHandler(this));
        // When permission is missing, the call sends the request, and the pager is built later
        // from the permission result.
        if (checkPermissions()) {
            setupViewPager();
        }
    }

    public boolean checkPermissions() {
        // Below Android M, permissions are granted at install, so true is returned directly.
        // Otherwise a missing storage permission sends request 213 and returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(requireContext(), Permissions.storagePermission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Permissions.storagePermission}, 213);
                return false;
            }
            return true;
        }
        return true;
    }

    public class MediaPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fragmentManager;

        MediaPagerAdapter(FragmentManager fm) {
            // With this behaviour only the visible page reaches the resumed state; the other pages
            // stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 maps to type 1, position 1 to type 2, and any other position to type 3.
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
            // Looks up the tag that FragmentPagerAdapter uses, built from R.id.container and the
            // position. On Android Q and later the result is unused and a new ui2 page is made on
            // each call. Earlier versions reuse a found fragment, or else create StatusesFragment
            // for type 3 or MediaFragment for the type.
            Fragment frag = fragmentManager.findFragmentByTag("android:switcher:" + R.id.container + ":" + position);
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
                if (type == 3) {
                    return StatusesFragment.newInstance();
                }
                return MediaFragment.newInstance(type);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0: return MediaTabsFragment.this.getString(R.string.images);
                case 1: return MediaTabsFragment.this.getString(R.string.videos);
                case 2: return MediaTabsFragment.this.getString(R.string.audios);
                // Positions beyond 2 fall back to the superclass title.
                default: return super.getPageTitle(position);
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    public class TabClickHandler {

        private MediaTabsFragment owner;

        public TabClickHandler(MediaTabsFragment fragment) {
            this.owner = fragment;
        }

        public void onTabClick(View view) {
            // Unrecognised view ids keep position 0, which selects the images page.
            int position = 0;
            switch (view.getId()) {
                case R.id.btnAudios: position = 2; break;
                case R.id.btnImages: position = 0; break;
                case R.id.btnVideos:
                    // The interstitial is requested before the pager switches to the videos page.
                    InterstitialManager.showAd(requireActivity());
                    position = 1;
                    break;
            }
            owner.viewPager.setCurrentItem(position);
        }
    }

}
