/*
 * Phone-number and verification-code login screen that mirrors the email login: one onClick
 * switch, text watchers that restyle the login and code buttons, and verification() as a gate
 * before dataLogin(). The code button btDjs starts unclickable and becomes clickable once
 * displayButton() sees a number that Validator.isMobile accepts. Tapping it calls data(), whose
 * success starts a 60-second CountTimer that relabels the button every second and makes it
 * clickable again at the end. On success dataLogin() stores the same preferences as the email
 * login, sets AppConfig.userID, posts a MainEvent and finishes, and onDestroy cancels any running
 * timer.
 */
package com.wu.jxzn.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.MainEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.login.model.VerificationLoginGetModel;
import com.wu.jxzn.ui.login.model.VerificationLoginSetModel;
import com.wu.jxzn.ui.login.model.VerificationSetModel;
import com.wu.jxzn.ui.main.ui.WebViewUrlActivity;
import com.wu.jxzn.utils.AppConfig;
import com.wu.jxzn.utils.SharedPreferencesHttpUtils;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.Validator;

/**
 * 描述   :   电话登录
 */
public class LoginNumberActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_zc)
    TextView tvZc;      //注册
    @BindView(R.id.iv_fh)
    ImageView ivFh;     //返回
    @BindView(R.id.et_yx)
    EditText etYx;      //手机号
    @BindView(R.id.iv_sc)
    ImageView ivSc;     //删除
    @BindView(R.id.et_mm)
    EditText etMm;      //验证码
    @BindView(R.id.bt_djs)
    TextView btDjs;     //倒计时
    @BindView(R.id.tv_dhyzm_dl)
    TextView tvDhyzmDl; //邮箱登录
    @BindView(R.id.tv_wjma)
    TextView tvWjma;    //忘记密码
    @BindView(R.id.bt_dl)
    Button btDl;       //登录
    @BindView(R.id.iv_ty)
    ImageView ivTy;     //同意
    @BindView(R.id.fl_ty)
    FrameLayout flTy;
    @BindView(R.id.tv_yhfwxy)
    TextView tvYhfwxy;  //用户服务协议
    @BindView(R.id.tv_yszc)
    TextView tvYszc;    //隐私政策
    /**
     * Starts false, so the user must tap the agreement area before verification() lets a login
     * through.
     */
    private boolean isAgreement = false;    //判断用户协议
    /**
     * Only records which background the login button shows; taps still reach verification() either
     * way.
     */
    private boolean loginEnabled = false;    //判断登录状态
    /**
     * Records whether btDjs currently has the enabled background and is clickable, so both change
     * only on a transition.
     */
    private boolean codeEnabled = false;    //判断验证码按钮
    /**
     * Null until the first code request succeeds, and replaced on each later success.
     */
    private CountTimer countTimer;    //验证码倒计时

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_number);
        listener();
        addText();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to btDjs after the screen is gone.
        if (countTimer != null) {
            countTimer.cancel();
        }
        super.onDestroy();
    }

    private void listener() {
        tvZc.setOnClickListener(this::onClick);
        ivSc.setOnClickListener(this::onClick);
        btDjs.setOnClickListener(this::onClick);
        tvDhyzmDl.setOnClickListener(this::onClick);
        tvWjma.setOnClickListener(this::onClick);
        btDl.setOnClickListener(this::onClick);
        ivFh.setOnClickListener(this::onClick);
        // setOnClickListener makes a view clickable, so this line has to come after btDjs gets its
        // listener; otherwise the code button would start out clickable.
        btDjs.setClickable(false);
        flTy.setOnClickListener(this::onClick);
        tvYhfwxy.setOnClickListener(this::onClick);
        tvYszc.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_djs:   //验证码
                // The number is checked again because onFinish makes the button clickable whatever
                // the field holds.
                if (Validator.isMobile(etYx.getText().toString())) {
                    data();
                } else {
                    toastShow("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801!");
                }
                break;
            case R.id.bt_dl:    //登录
                if (verification()) {
                    dataLogin();
                }
                break;
            case R.id.fl_ty:        //同意及用户协议
                if (isAgreement) {
                    ivTy.setImageResource(R.mipmap.ic_xy_no);
                } else {
                    ivTy.setImageResource(R.mipmap.ic_xy_yes);
                }
                isAgreement = !isAgreement;
                break;
            case R.id.iv_fh:    //返回
                // The back icon and the email-login link both open LoginActivity and finish this
                // screen.
                startActivity(new Intent(mActivity, LoginActivity.class));
                finish();
                break;
            case R.id.iv_sc:    //删除
                // With an empty number field, tapping the clear icon shows a toast and does not
                // clear anything.
                if (TextUtils.isEmpty(etYx.getText().toString())) {
                    toastShow("\u6ca1\u6709\u5185\u5bb9\u5440!");
                } else {
                    etYx.setText(null);
                }
                break;
            case R.id.tv_dhyzm_dl:  //邮箱登录
                startActivity(new Intent(mActivity, LoginActivity.class));
                finish();
                break;
            case R.id.tv_wjma:       //忘记密码
                startActivity(new Intent(mActivity, ChangePasswordActivity.class));
                break;
            case R.id.tv_yhfwxy:
                String serviceAgreement = SharedPreferencesHttpUtils.getString(mActivity, "serviceagreement");
                Intent intent = new Intent(mActivity, WebViewUrlActivity.class);
                intent.putExtra("url", serviceAgreement);
                startActivity(intent);
                break;
            case R.id.tv_yszc:
                String privacypolicy = SharedPreferencesHttpUtils.getString(mActivity, "privacypolicy");
                Intent intent1 = new Intent(mActivity, WebViewUrlActivity.class);
                intent1.putExtra("url", privacypolicy);
                startActivity(intent1);
                break;
            case R.id.tv_zc:    //注册
                startActivity(new Intent(mActivity, RegisterActivity.class));
                break;
        }
    }

    /**
     * 用户登录校验
     */
    public boolean verification() {
        // Checks run in this order: number empty, number format, code empty, agreement. The first
        // failure shows its toast, and the code has no length check.
        if (TextUtils.isEmpty(etYx.getText().toString())) {
            toastShow("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801!");
            return false;
        }
        if (!Validator.isMobile(etYx.getText().toString())) {
            toastShow("\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7\u7801!");
            return false;
        }
        if (TextUtils.isEmpty(etMm.getText().toString())) {
            toastShow("\u8bf7\u8f93\u5165\u5bc6\u7801!");
            return false;
        }
        if (!isAgreement) {
            toastShow("\u8bf7\u540c\u610f\u300a\u7528\u6237\u670d\u52a1\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u534f\u8bae\u300b");
            return false;
        }
        return true;
    }

    //文本变化监听
    public void addText() {
        // Only afterTextChanged does anything, so every edit of the number or the code reruns
        // displayButton().
        etYx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                displayButton();
            }
        });

        etMm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                displayButton();
            }
        });
    }

    /**
     * 输入时，动态改变按钮背景色
     */
    public void displayButton() {
        //判断登录按钮是否可以点击
        if (TextUtils.isEmpty(etYx.getText().toString()) || TextUtils.isEmpty(etMm.getText())) {
            // The login button background changes only when the number or code goes between empty
            // and non-empty.
            if (loginEnabled) {
                btDl.setBackgroundResource(R.mipmap.ic_login_dl_no);
            }
            loginEnabled = false;
        } else {
            if (!loginEnabled) {
                btDl.setBackgroundResource(R.mipmap.ic_login_dl_yes);
            }
            loginEnabled = true;
        }
        //判断验证码按钮是否可以点击
        if (TextUtils.isEmpty(etYx.getText().toString()) || !Validator.isMobile(etYx.getText().toString())) {
            // Example: a valid number is typed, so codeEnabled becomes true and the button is
            // clickable; deleting one digit makes isMobile fail, and the button gets the no image
            // and is made unclickable once.
            if (codeEnabled) {
                btDjs.setBackgroundResource(R.mipmap.ic_button_djs_no);
                btDjs.setClickable(false);
            }
            codeEnabled = false;
        } else {
            if (Validator.isMobile(etYx.getText().toString())) {
                if (!codeEnabled) {
                    btDjs.setBackgroundResource(R.mipmap.ic_button_djs_yes);
                    // During a countdown this can make btDjs clickable again, but the next onTick,
                    // at most a second later, sets it back to unclickable.
                    btDjs.setClickable(true);
                }
                codeEnabled = true;
            }
        }
        // The clear icon is visible only while the number field holds text.
        if (TextUtils.isEmpty(etYx.getText().toString())) {
            ivSc.setVisibility(View.GONE);  //隐藏删除按钮
        } else {
            ivSc.setVisibility(View.VISIBLE);//显示删除按钮
        }
    }

    /**
     * 验证码倒计时
     */
    public class CountTimer extends CountDownTimer {
        /**
         * 计算时间
         *
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */
        public CountTimer(long millisInFuture, long countDownInterval) {
            // A CountDownTimer that drives the label and clickability of btDjs.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            // Integer division truncates: 59500 ms left gives 59.
            long djs = millisUntilFinished / 1000;//转化成秒
            Log.e("Tag", "\u5012\u8ba1\u65f6=" + djs);
            btDjs.setText("\u91cd\u65b0\u53d1\u9001" + djs + "s");
            // Runs on every tick, which undoes any clickable state that displayButton() restored
            // during the countdown.
            btDjs.setClickable(false); //防止重复点击
        }

        @Override
        public void onFinish() {//计时完毕时触发
            Log.e("Tag", "\u5012\u8ba1\u65f6\u5b8c\u6210");
            // Restores the label and makes the button clickable even if the number field is now
            // invalid; the check in onClick covers that case.
            btDjs.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
            btDjs.setClickable(true);//恢复可点击
        }
    }

    /**
     * 网络请求
     * 获取验证码
     */
    private void data() {
        // The request carries only the typed phone number.
        showProgressDialog("\u83b7\u53d6\u9a8c\u8bc1\u7801\u4e2d...");
        VerificationSetModel verificationSetModel = new VerificationSetModel();
        verificationSetModel.setUserTele(etYx.getText().toString());
        RxHttp.getInstance().getSyncServer()
                .getVerifcation(verificationSetModel)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<VerificationGetModel>(this) {
                    @Override
                    public void onSuccess(VerificationGetModel model) {
                        // The old timer is cancelled so that two timers never write to btDjs at
                        // once.
                        if (countTimer != null) {
                            countTimer.cancel();
                        }
                        // 60000 ms in total with a 1000 ms interval: the label counts down about
                        // once per second for a minute.
                        countTimer = new CountTimer(60000, 1000);//设置总时间为60000毫秒，间隔时间为1000毫秒
                        countTimer.start();
                        toastShow("\u9a8c\u8bc1\u5df2\u53d1\u51fa\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536");
                        // The dialog is dismissed in both callbacks, after the timer has started
                        // on success.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 网络请求
     * 手机验证码登录
     */
    private void dataLogin() {
        showProgressDialog("\u767b\u5f55\u4e2d...");
        // Sends the number as userTele and the typed code as qcode.
        VerificationLoginSetModel verificationLoginSetModel = new VerificationLoginSetModel();
        verificationLoginSetModel.setUserTele(etYx.getText().toString());
        verificationLoginSetModel.setQcode(etMm.getText().toString());
        RxHttp.getInstance().getSyncServer()
                .getuserTeleLoing(verificationLoginSetModel)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<VerificationLoginGetModel>(this) {
                    @Override
                    public void onSuccess(VerificationLoginGetModel model) {
                        dismissProgressDialog();
                        // The account and user ID are saved before the MainEvent is posted, in the
                        // same order as the email login.
                        SharedPreferencesUtils.putString(mActivity, "userEnterAccount", model.getUserEnterAccount());
                        SharedPreferencesUtils.putString(mActivity, "userID", model.getUserID());
                        AppConfig.userID = model.getUserID();
                        SharedPreferencesUtils.putString(mActivity, "", etYx.getText().toString());//手机号
                        long now = System.currentTimeMillis();//保存时间
                        SharedPreferencesUtils.putString(mActivity, "time", now + "");
                        // Posts event code 1 when AppConfig.currentClass is null and code 2
                        // otherwise, then finishes.
                        if (AppConfig.currentClass == null) {
                            RxBus.getInstance().post(new MainEvent(1));
                        } else {
                            RxBus.getInstance().post(new MainEvent(2));
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The server's error text is shown as a toast and the screen stays open.
                        toastShow(errorMsg);
                        dismissProgressDialog();
                    }
                });
    }
}
