/*
 * Shows the certification introduction and, when it opens, asks the server for the current user's
 * certification status. The status string from UserEnterinfoGetModel is kept as an int in
 * intRenZhengStatic, and statuses "2" and "3" also show a message in tv_rz. Clicking llTz then
 * opens CertificationApply2Activity for status 0 or 2, or AcademicEducationActivity for status 1
 * or 3, and closes this screen.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.main.model.UserEnterinfoGetModel;
import com.wu.jxzn.ui.main.model.UserEnterinfoSetModel;
import com.wu.jxzn.ui.main.ui.CertificationApply2Activity;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;

//认证介绍
public class IntroductionCertificationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_tz)
    LinearLayout llTz;
    @BindView(R.id.tv_rz)
    TextView tv_rz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction_certification);
        ButterKnife.bind(this);
        // listener needs the bound views, so it runs after ButterKnife.bind.
        listener();
        //获取认证状态
        getUserEnterinfo();
    }

    private void listener() {
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);

        llTz.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tz://跳转
                // Until the status request succeeds the value stays -1, which matches no case, so
                // a click does nothing and the screen stays open.
                switch (intRenZhengStatic) {
                    case 0:
                    case 2://认证失败
                        startActivity(new Intent(mActivity, CertificationApply2Activity.class));
                        finish();
                        break;
                    case 1:
                    case 3://等待审核
                        startActivity(new Intent(mActivity, AcademicEducationActivity.class));
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * Certification status from the server; -1 means no answer has arrived yet.
     */
    private int intRenZhengStatic = -1;

    private void getUserEnterinfo() {
        //通过网络获取数据
        UserEnterinfoSetModel userEnterinfoSetModel = new UserEnterinfoSetModel();
        // The request is keyed by the user id stored in SharedPreferences under "userID".
        userEnterinfoSetModel.setQuserId(SharedPreferencesUtils.getString(mActivity, "userID"));
        RxHttp.getInstance().getSyncServer()
                .getUserEnterinfo(userEnterinfoSetModel)
                .compose(RxSchedulers.<UserEnterinfoGetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<UserEnterinfoGetModel>(mActivity) {
                    @Override
                    public void onSuccess(UserEnterinfoGetModel mModel) {
                        if (mModel != null) {
                            // The string status is parsed once for the click switch, while the
                            // string itself decides the message below.
                            intRenZhengStatic = Integer.valueOf(mModel.getIntRenZhengStatic());
                            // Statuses "0" and "1" show no message; only "2" and "3" make tv_rz
                            // visible with their text.
                            if (!"0".equals(mModel.getIntRenZhengStatic()) && !"1".equals(mModel.getIntRenZhengStatic())) {
                                if ("2".equals(mModel.getIntRenZhengStatic())) {
                                    tv_rz.setVisibility(View.VISIBLE);
                                    tv_rz.setText("认证失败,需要重新认证或联系客服");
                                } else if ("3".equals(mModel.getIntRenZhengStatic())) {
                                    tv_rz.setVisibility(View.VISIBLE);
                                    tv_rz.setText("待审核认证,可以继续成为工程师");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // On failure the status stays -1, so the llTz button remains inactive
                        // until the screen is opened again.
                        toastShow(msg);
                    }
                });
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
