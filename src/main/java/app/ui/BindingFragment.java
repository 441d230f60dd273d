package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BindingFragment<T extends ViewDataBinding> extends Fragment {
    protected T binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        setupViews();
        initViews();
        return binding.getRoot();
    }

    /** Hook run once the layout is bound; subclasses set up their views here or in initViews. */
    protected void setupViews() {
    }

    protected void initViews() {
    }

    protected abstract int getLayoutId();
}
