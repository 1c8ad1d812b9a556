package com.evdeto.qkjz.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for pager pages: inflates the layout, binds it with ButterKnife and reports when the page
 * becomes visible. It relies on BaseViewPagerAdapter resuming only the current page, so onResume
 * means "shown to the user".
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The activity this page is attached to; every host is a BaseActivity.
     */
    protected BaseActivity mActivity;

    private Unbinder unbinder;

    /**
     * True once onLazyLoadOnce ran for the current view.
     */
    private boolean isLoaded = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BaseActivity.
        mActivity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(provideContentViewId(), container, false);
        // Bound before initView, so subclasses can use their bound views there.
        unbinder = ButterKnife.bind(this, root);
        initView(root);
        return root;
    }

    protected abstract int provideContentViewId();

    public void initView(View rootView) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden page is not counted as shown, and isLoaded stays false until it is.
        if (!isHidden()) {
            if (!isLoaded) {
                isLoaded = true;
                // isLoaded is already true here, so a later onResume never repeats the load.
                onLazyLoadOnce();
            }
            onVisibleToUser();
        }
    }

    /**
     * Runs once, the first time the page is shown.
     */
    protected void onLazyLoadOnce() {
    }

    /**
     * Runs every time the page is shown, after onLazyLoadOnce on the first time.
     */
    protected void onVisibleToUser() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view must load its data again.
        isLoaded = false;
        // Guards against unbinding twice, since ButterKnife throws on a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
