/*
 * Settings screen: it shows the masked phone number, either the bound email or an entry to bind
 * one, the installed version and an update badge, and it handles logout and the update download.
 * onCreate binds the views, sends every tap to onClick, sizes the status-bar spacer, then starts
 * the user-info request, the RxBus listener and a silent version check. A BindEmailEvent on the
 * bus runs the user-info request again, so the email row refreshes after binding. getappnewFix
 * decides whether initDialog2 runs, and initDialog2 shares the isForcibly field with its own click
 * handler.
 */
package com.wu.jxzn.ui.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.BindEmailEvent;
import com.wu.jxzn.event.MainEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.main.model.UserEnterinfoGetModel;
import com.wu.jxzn.ui.main.model.UserEnterinfoSetModel;
import com.wu.jxzn.ui.main.ui.model.VersionUpdateGetModel;
import com.wu.jxzn.utils.CommonDialog;
import com.wu.jxzn.utils.CommonUpdateDialog;
import com.wu.jxzn.utils.FileSizeUtil;
import com.wu.jxzn.utils.PackageUtils;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesHttpUtils;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.UserAuthentication;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置界面
 */

public class SetUpActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.fl_include_fh)
    LinearLayout flIncludeFh;
    @BindView(R.id.tv_include_name)
    TextView tvIncludeName;//顶部标题
    @BindView(R.id.ll_qy_rz)
    LinearLayout llQyRz;
    @BindView(R.id.ll_grsmrz)
    LinearLayout llGrsmrz;
    @BindView(R.id.bt_tc)
    Button btTc;
    @BindView(R.id.tv_no)
    TextView tvNo;

    @BindView(R.id.ll_emil_bd)
    LinearLayout llEmilBd;

    @BindView(R.id.tv_emil)
    TextView tvEmil;

    @BindView(R.id.tv_versionUpdate)
    TextView tvVersionUpdate;
    @BindView(R.id.ll_versionUpdate)
    LinearLayout llVersionUpdate;
    @BindView(R.id.tv_gxbs)
    TextView tvGxbs;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.llBr)
    LinearLayout llBr;



    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        // This must come after setContentView, because the binding searches the window's decor
        // view for each id.
        ButterKnife.bind(this);

        tvIncludeName.setText("设置");

        // All listeners route into onClick, which tells the taps apart by view id.
        flIncludeFh.setOnClickListener(this::onClick);
        llQyRz.setOnClickListener(this::onClick);
        llGrsmrz.setOnClickListener(this::onClick);
        btTc.setOnClickListener(this::onClick);
        llEmilBd.setOnClickListener(this::onClick);
        llVersionUpdate.setOnClickListener(this::onClick);
        llFeedback.setOnClickListener(this::onClick);

        //沉浸式
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        // The spacer takes the status-bar height so the content below it sits under the status
        // bar; the params are set back so the changed height is laid out again.
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);

        //获取用户信息
        getUserEnterinfo();

        //消息监听
        rxBusObservers();

        //获取版本信息
        tvVersionUpdate.setText("v" + PackageUtils.getVersionName(mActivity));

        // false makes this a silent check: it only shows or hides the badge, with no dialog and no
        // "up to date" toast.
        getappnewFix(false);

    }

    @Override
    public void onClick(View view) {
        // Ids not listed here fall through and do nothing.
        switch (view.getId()) {
            //注销
            case R.id.bt_tc:
                // Logout does not happen here; it happens only on the dialog's positive button.
                initDialog();
                break;

            case R.id.fl_include_fh:
                finish();
                break;
            case R.id.ll_emil_bd:
                startActivity(new Intent(mActivity, BindEmailActivity.class));

                break;
            case R.id.ll_versionUpdate:
                //版本更新
                getappnewFix(true);
                break;

            case R.id.ll_feedback:
                startActivity(new Intent(mActivity, SuggestionFeedbackActivity.class));

                break;
            case R.id.ll_qy_rz:
                //用户服务协议
                startActivity(new Intent(mActivity, WebViewUrlActivity.class)
                        .putExtra("url", SharedPreferencesHttpUtils.getString(mActivity, "serviceagreement")));
                break;
            case R.id.ll_grsmrz:
                //隐私政策
                startActivity(new Intent(mActivity, WebViewUrlActivity.class)
                        .putExtra("url", SharedPreferencesHttpUtils.getString(mActivity, "privacypolicy")));
                break;
        }
    }

    /**
     * 获取用户个人信息
     */
    private void getUserEnterinfo() {

        // Both callbacks dismiss this dialog, on success and on failure.
        showProgressDialog("加载用户信息...");
        UserEnterinfoSetModel userEnterinfoSetModel = new UserEnterinfoSetModel();
        // After logout this stored id is "-1", because initDialog writes that value.
        userEnterinfoSetModel.setQuserId(SharedPreferencesUtils.getString(mActivity, "userID"));

        RxHttp.getInstance().getSyncServer().getUserEnterinfo(userEnterinfoSetModel)
                .compose(RxSchedulers.observableIO2Main(mActivity)).subscribe(new ProgressObserver<UserEnterinfoGetModel>

                (mActivity) {
            @Override
            public void onSuccess(UserEnterinfoGetModel model) {
                dismissProgressDialog();
                if (model != null) {

                    /**
                     * 加载手机号
                     */
                    if (TextUtils.isEmpty(model.getUserTelenumber())) {
                        tvNo.setText("加载失败");
                    } else {
                        // The regex keeps the first 3 and last 4 of 11 consecutive digits, e.g.
                        // "12345678901" becomes "123****8901"; a number with fewer than 11 digits
                        // is shown unchanged.
                        String no = model.getUserTelenumber().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                        tvNo.setText(no);

                    }

                    /**
                     * 加载邮箱
                     */
                    if (TextUtils.isEmpty(model.getUserEmail())) {
                        // Exactly one of the two rows is visible: the bind entry when there is no
                        // email, the email text otherwise.
                        llEmilBd.setVisibility(View.VISIBLE);
                        tvEmil.setVisibility(View.GONE);

                    } else {
                        llEmilBd.setVisibility(View.GONE);
                        tvEmil.setVisibility(View.VISIBLE);
                        tvEmil.setText(model.getUserEmail());

                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                toastShow(errorMsg);
                dismissProgressDialog();
                // On failure the screen closes, so settings are never left open without user data.
                finish();
            }
        });
    }

    /**
     * RxBus 消息监听
     */
    private void rxBusObservers() {
        addSubscription(RxBus.getInstance().toObserverable()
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
                    public void onNext(Object o) {
                        // Only BindEmailEvent triggers a refetch; every other bus event, including
                        // the MainEvent posted on logout, is ignored here.
                        if (o instanceof BindEmailEvent) {
                            getUserEnterinfo();
                        }
                    }
                }));
    }

    /**
     * 退出登陆提示
     */
    private void initDialog() {
        CommonDialog dialog = new CommonDialog(mActivity);
        dialog
                .setMessage("确认要账号注销吗?")
                .setTitle("消息提示")
                .setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        //退出成功
                        toastShow("退出成功");

                        // The clear must come before the put, or it would wipe the "-1" user id
                        // just written.
                        SharedPreferencesUtils.clear(mActivity);
                        SharedPreferencesUtils.putString(mActivity, "userID", "-1");
                        RxBus.getInstance().post(new MainEvent(1));

                        finish();
                        // finish() does not destroy the activity at once, so mActivity can still
                        // be used to start login when authentication fails.
                        if (!UserAuthentication.authentication(mActivity)) {
                            //登陆
                            UserAuthentication.authenticationLogin(mActivity);
                        }

                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * 获取版本信息
     */
    private void getappnewFix(boolean automatic) {

        RxHttp.getInstance().getSyncServer().getappnewFix()
                .compose(RxSchedulers.observableIO2Main(mActivity)).subscribe(new ProgressObserver<VersionUpdateGetModel>

                (mActivity) {
            @Override
            public void onSuccess(VersionUpdateGetModel model) {
                if (model != null) {
                    // appCompare must be a decimal integer string, or Integer.valueOf throws. E.g.
                    // local code 12 and server "13" shows the badge and, when automatic is true,
                    // the dialog; server "12" hides the badge.
                    Integer local = PackageUtils.getVersionCode(mActivity);
                    Integer Update = Integer.valueOf(model.getAppCompare());
                    if (Update > local) {

                        tvGxbs.setVisibility(View.VISIBLE);
                        if (automatic) {
                            initDialog2(model);
                        }
                    } else {
                        if (automatic) {
                            toastShow("已经是最新版本");
                        }
                        tvGxbs.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                toastShow(errorMsg);
            }
        });
    }

    /**
     * This is a field rather than a local so the listener in initDialog2 can read it; each call to
     * initDialog2 sets it again.
     */
    Boolean isForcibly = false;

    /**
     * 版本更新
     */
    private void initDialog2(final VersionUpdateGetModel result) {

        // Only the exact string "0" marks an optional update; any other value, null included,
        // makes it forced.
        if ("0".equals(result.getAppQingzhiFix())) {
            //                非强制
            isForcibly = false;
        } else {

            //                强制
            isForcibly = true;
        }

        CommonUpdateDialog dialog = new CommonUpdateDialog(mActivity);
        // A forced update cannot be cancelled with back or an outside tap, and its positive button
        // leaves the dialog open.
        dialog.setCancelable(!isForcibly);
        dialog
                .setMessage(result.getAppFixintroduce())
                .setTitle("发现新版本" + result.getAppEditionShow())
                .setSingle(isForcibly)
                .setOnClickBottomListener(new CommonUpdateDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        FileSizeUtil fileSizeUtil = new FileSizeUtil();

                        // The download is named "行老板App" followed by the edition string, which is
                        // also shown in the title.
                        fileSizeUtil.downloadAPK(mActivity, result.getAppDownloadAdress(), "行老板App" + result.getAppEditionShow());
                        if (!isForcibly) {
                            dialog.dismiss();
                        }

                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
