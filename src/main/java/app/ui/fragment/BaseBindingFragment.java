/*
 * Inflates the subclass's layout, taken from getLayoutId, through data binding, and keeps the
 * binding in a field only while the fragment's view exists.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dagger.android.support.DaggerFragment;

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends DaggerFragment {

    public T binding;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold on to the destroyed view tree.
        binding = null;
    }

    public abstract int getLayoutId();
}
