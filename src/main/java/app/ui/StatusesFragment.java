package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.br.mivedor.unseen.R;
import com.br.mivedor.unseen.activities.UnseenMainactivity;

import app.databinding.GalleryBinding;
import app.media.AppPrefs;
import app.media.Permissions;

/**
 * The WhatsApp statuses: status images and status videos, each a MediaFragment, in a pager that
 * the tabs and the two buttons switch.
 */
public class StatusesFragment extends BindingFragment<GalleryBinding> {

    public static Fragment newInstance() {
        return new StatusesFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statuses;
    }

    @Override
    protected void setupViews() {
        binding.viewPager.setAdapter(new StatusPagerAdapter(getChildFragmentManager()));
        binding.tabs.setupWithViewPager(binding.viewPager);
        binding.btnImages.setOnClickListener(v -> binding.viewPager.setCurrentItem(0));
        binding.button.setOnClickListener(v -> binding.viewPager.setCurrentItem(1));
        // the activity asks for the folder and keeps the grant
        binding.allowPermission.setOnClickListener(v -> ((UnseenMainactivity) requireActivity()).openFolderPicker());
    }

    @Override
    public void onResume() {
        super.onResume();
        // the notice and Allow show only while the folder grant is needed, and go once it is kept
        boolean needsGrant = Permissions.isAndroidQOrLater() && !new AppPrefs(requireContext()).isStatusPermissionGranted();
        binding.title.setVisibility(needsGrant ? View.VISIBLE : View.GONE);
        binding.allowPermission.setVisibility(needsGrant ? View.VISIBLE : View.GONE);
    }

    private class StatusPagerAdapter extends FragmentPagerAdapter {
        StatusPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return MediaFragment.newInstance(position == 0 ? 6 : 7);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.images : R.string.videos);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
