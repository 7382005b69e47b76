/*
 * Subclasses supply a layout id and two setup hooks. onCreateView inflates the layout and binds it
 * with ButterKnife, then onViewCreated calls initView before initData, so initData can rely on the
 * views being ready. The dialog and toast helpers forward to the host when it is a BaseActivity.
 * Subscriptions collect in one composite that onDestroyView clears, together with the view
 * bindings.
 */
package com.wu.jxzn.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.wu.jxzn.ui.BaseActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The base of every page: inflates the layout the page names, binds its views, then runs initView
 * and initData. The progress dialog is the host screen's; the RxBus subscriptions the page adds are
 * unsubscribed when its view is destroyed.
 */
public abstract class BaseFragment extends Fragment {

    protected AppCompatActivity mActivity;
    private Unbinder unbinder;
    private CompositeSubscription compositeSubscription;

    protected abstract int getLayoutResource();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws a ClassCastException if the host is not an AppCompatActivity, so every
        // host must be one.
        mActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false keeps the view detached; the fragment manager adds it to the container
        // itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public void toastShow(String message) {
        // Falls back to a plain short toast when the host is some other activity.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).toastShow(message);
        } else {
            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgressDialog(String message) {
        // On other hosts this does nothing, so no dialog appears.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showProgressDialog(message);
        }
    }

    public void dismissProgressDialog() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).dismissProgressDialog();
        }
    }

    /**
     * Keeps the subscription until the page's view is destroyed.
     */
    public void addSubscription(Subscription subscription) {
        // The composite is created lazily, and again after onDestroyView has nulled the old one,
        // so a page that comes back into view gets a fresh composite that is still open.
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    @Override
    public void onDestroyView() {
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
            compositeSubscription = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
