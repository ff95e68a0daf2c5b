/*
 * Builds its view through subclass hooks and defers data loading until the fragment is both
 * visible and has a view. onViewCreated and setUserVisibleHint both call tryLazyLoad, which runs
 * lazyLoad at most once per instance because isLoaded is never cleared.
 */
package com.brilario.enterprisetrain.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public boolean isViewCreated;
    public boolean isLoaded;

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView(View rootView);

    public abstract void initListener();

    public abstract void lazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order is fixed: the subclass creates the view, then initView and initListener run on
        // it before it is returned to the framework.
        View view = createView(inflater, container, savedInstanceState);
        initView(view);
        initListener();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only isViewCreated is reset here; isLoaded stays true, so a recreated view does not
        // trigger lazyLoad again.
        isViewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; tryLazyLoad then does nothing and
        // onViewCreated tries again later.
        tryLazyLoad();
    }

    // 每个实例只加载一次：页面可见且视图已创建时
    private void tryLazyLoad() {
        if (isViewCreated && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }
}
