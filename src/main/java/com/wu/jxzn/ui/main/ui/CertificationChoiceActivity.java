/*
 * Lets the user choose between enterprise certification and personal real-name certification,
 * opening the matching apply screen. It also listens on RxBus and finishes when a
 * CertificationEvent arrives. CertificationApplyActivity posts that event after a successful
 * submission, so this chooser closes instead of staying behind the results screen.
 */
package com.wu.jxzn.ui.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wu.jxzn.R;
import com.wu.jxzn.event.CertificationEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.utils.UserAuthentication;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CertificationChoiceActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.fl_include_fh)
    FrameLayout flIncludeFh;
    @BindView(R.id.tv_include_name)
    TextView tvIncludeName;
    @BindView(R.id.ll_qy_rz)
    LinearLayout llQyRz;
    @BindView(R.id.ll_grsmrz)
    LinearLayout llGrsmrz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_choice);
        tvIncludeName.setText("实名认证");
        flIncludeFh.setOnClickListener(this);
        llQyRz.setOnClickListener(this);
        llGrsmrz.setOnClickListener(this);
        rxBusObservers();
    }

    @Override
    public void onClick(View view) {
        // Every click, back included, first needs a logged-in user; otherwise only the login flow
        // is started.
        if (!UserAuthentication.authentication(mActivity)) {
            UserAuthentication.authenticationLogin(mActivity);
            return;
        }
        switch (view.getId()) {
            case R.id.fl_include_fh:
                finish();
                break;
            case R.id.ll_qy_rz:
                // Enterprise entry opens CertificationApplyActivity; the personal entry below
                // opens CertificationApply2Activity.
                Intent intent = new Intent(mActivity, CertificationApplyActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_grsmrz:
                Intent intent2 = new Intent(mActivity, CertificationApply2Activity.class);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Subscribes when the screen is created and hands the subscription to addSubscription. Events
     * are delivered on the main thread, so finish runs on the UI thread.
     */
    private void rxBusObservers() {
        addSubscription(RxBus.getInstance()
                .toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object event) {
                        // The bus carries objects of any type; only CertificationEvent closes this
                        // screen, and everything else is ignored.
                        if (event instanceof CertificationEvent) {
                            finish();
                        }
                    }
                }));
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return false;
    }

}
