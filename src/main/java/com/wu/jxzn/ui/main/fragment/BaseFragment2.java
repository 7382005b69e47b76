package com.wu.jxzn.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A BaseFragment whose page gets the saved state (for views such as a map that keep their own)
 * after its views are bound and before initView.
 */
public abstract class BaseFragment2 extends BaseFragment {

    protected abstract void initSavedInstanceState(Bundle savedInstanceState);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initSavedInstanceState(savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
    }
}
