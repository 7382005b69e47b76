/*
 * Email-and-password login screen. onCreate binds the views with ButterKnife, sends every click
 * through the single onClick switch, and re-checks the login button background and the clear icon
 * after each edit of either field. A tap on the login button runs verification(), which stops at
 * the first failed check with a toast; dataLogin() is called only when every check passes. On
 * success dataLogin() stores the account, user ID and a timestamp in SharedPreferences, sets
 * AppConfig.userID, posts a MainEvent on RxBus and finishes the screen. The three boolean fields
 * carry the password-visibility, agreement and login-button states from one click to the next.
 */
package com.wu.jxzn.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.MainEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.login.model.VerificationEmailLoginSetModel;
import com.wu.jxzn.ui.login.model.VerificationLoginGetModel;
import com.wu.jxzn.ui.main.ui.WebViewUrlActivity;
import com.wu.jxzn.utils.AppConfig;
import com.wu.jxzn.utils.SharedPreferencesHttpUtils;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.Validator;

/**
 * ------------------------------
 * <p>
 * 描述   :   登录
 * ------------------------------
 * <p>
 * <p>
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ButterKnife fills these view fields in ButterKnife.bind(this) in onCreate, so they are null
     * until then.
     */
    @BindView(R.id.tv_zc)
    TextView tvZc;      //注册
    @BindView(R.id.et_yx)
    EditText etYx;      //邮箱
    @BindView(R.id.iv_sc)
    ImageView ivSc;     //删除
    @BindView(R.id.et_mm)
    EditText etMm;      //密码
    @BindView(R.id.iv_yc)
    ImageView ivYc;     //预览
    @BindView(R.id.tv_dhyzm_dl)
    TextView tvDhyzmDl; //电话验证码登录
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
     * True while the password is shown as plain text; the eye icon click flips it.
     */
    private boolean isChecked = false;
    /**
     * Starts false, so the user must tap the agreement area at least once before verification()
     * lets a login through.
     */
    private boolean isAgreement = false;    //判断用户协议
    /**
     * Only records which background the login button shows, so that setBackgroundResource runs on
     * a change; the button is never disabled, and taps still reach verification().
     */
    private boolean loginEnabled = false;    //判断登录状态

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
        setContentView(R.layout.activity_login);
        // Binding must come before listener() and addText(), because both dereference the bound
        // views.
        ButterKnife.bind(this);
        listener();
        // displayButton() is not called here, so the button and the clear icon keep their layout
        // state until the first edit.
        addText();
    }

    private void listener() {
        // Every listener points at the same onClick, which picks the action by view id.
        tvZc.setOnClickListener(this::onClick);
        ivSc.setOnClickListener(this::onClick);
        ivYc.setOnClickListener(this::onClick);
        tvDhyzmDl.setOnClickListener(this::onClick);
        tvWjma.setOnClickListener(this::onClick);
        btDl.setOnClickListener(this::onClick);
        flTy.setOnClickListener(this::onClick);
        tvYhfwxy.setOnClickListener(this::onClick);
        tvYszc.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        // An id that no case lists does nothing.
        switch (view.getId()) {
            case R.id.bt_dl:    //登录
                if (verification()) {
                    dataLogin();
                }
                break;
            case R.id.fl_ty:    //同意及用户协议
                // The image is picked from the old value and the flag is flipped afterwards: false
                // shows the yes image and then becomes true.
                if (isAgreement) {
                    ivTy.setImageResource(R.mipmap.ic_xy_no);
                } else {
                    ivTy.setImageResource(R.mipmap.ic_xy_yes);
                }
                isAgreement = !isAgreement;
                break;
            case R.id.iv_sc:    //删除
                // With an empty email field, tapping the clear icon shows a toast and does not
                // clear anything.
                if (TextUtils.isEmpty(etYx.getText().toString())) {
                    toastShow("\u6ca1\u6709\u5185\u5bb9\u5440!");
                } else {
                    etYx.setText(null);
                }
                break;
            case R.id.iv_yc:    //预览
                // isChecked true means the password is visible now, so this branch hides it again.
                if (isChecked) {
                    //隐藏密码
                    etMm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivYc.setImageResource(R.mipmap.ic_login_yj_no);
                } else {
                    //显示密码
                    etMm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivYc.setImageResource(R.mipmap.ic_login_yj);
                }
                isChecked = !isChecked;
                break;
            case R.id.tv_dhyzm_dl:  //电话验证码登录
                // finish() makes the phone login screen replace this one instead of stacking on
                // top; that screen starts LoginActivity again in the same way.
                startActivity(new Intent(mActivity, LoginNumberActivity.class));
                finish();
                break;
            case R.id.tv_wjma:       //忘记密码
                startActivity(new Intent(mActivity, ChangePasswordActivity.class));
                break;
            case R.id.tv_yhfwxy:
                // The agreement URL is read from SharedPreferencesHttpUtils under
                // "serviceagreement" and passed unchanged as the "url" extra.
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
        // Checks run in this order: email empty, email format, password empty, password under 6
        // characters, agreement not ticked. The first failure shows its toast and returns false,
        // so only one message appears per tap.
        if (TextUtils.isEmpty(etYx.getText().toString())) {
            toastShow("\u8bf7\u8f93\u5165\u767b\u5f55\u90ae\u7bb1!");
            return false;
        }
        if (!Validator.isEmail(etYx.getText().toString())) {
            toastShow("\u8bf7\u8f93\u5165\u6b63\u786e\u90ae\u7bb1\u5730\u5740!");
            return false;
        }
        if (TextUtils.isEmpty(etMm.getText().toString())) {
            toastShow("\u8bf7\u8f93\u5165\u5bc6\u7801!");
            return false;
        }
        // Counts characters: "12345" (5) is rejected and "123456" passes.
        if (etMm.getText().toString().length() < 6) {
            toastShow("\u5bc6\u7801\u81f3\u5c11\u516d\u4f4d!");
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
        // Only afterTextChanged does anything, so every edit in either field reruns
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
        // The clear icon is visible only while the email field holds text.
        if (TextUtils.isEmpty(etYx.getText().toString())) {
            ivSc.setVisibility(View.GONE);  //隐藏删除按钮
        } else {
            ivSc.setVisibility(View.VISIBLE);//显示删除按钮
        }
    }

    /**
     * 网络请求
     * 邮箱密码登录
     */
    private void dataLogin() {
        // The dialog is shown before the request, and each callback below dismisses it.
        showProgressDialog("\u767b\u5f55\u4e2d...");
        VerificationEmailLoginSetModel verificationEmailLoginSetModel = new VerificationEmailLoginSetModel();
        verificationEmailLoginSetModel.setUemail(etYx.getText().toString());
        verificationEmailLoginSetModel.setUpwd(etMm.getText().toString());
        // The request object carries the typed email and password, and the response is handled by
        // a ProgressObserver tied to this activity, whose callbacks update views and show toasts.
        RxHttp.getInstance().getSyncServer()
                .getEmailLoginSetModel(verificationEmailLoginSetModel)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<VerificationLoginGetModel>(this) {
                    @Override
                    public void onSuccess(VerificationLoginGetModel model) {
                        dismissProgressDialog();
                        // The account and user ID are stored before the MainEvent is posted, so
                        // whatever handles the event can already read them.
                        SharedPreferencesUtils.putString(mActivity, "userEnterAccount", model.getUserEnterAccount());
                        SharedPreferencesUtils.putString(mActivity, "userID", model.getUserID());
                        AppConfig.userID = model.getUserID();
                        SharedPreferencesUtils.putString(mActivity, "", etYx.getText().toString());//邮箱
                        // The current epoch milliseconds are stored as a decimal string under
                        // "time".
                        long now = System.currentTimeMillis();//保存时间
                        SharedPreferencesUtils.putString(mActivity, "time", now + "");
                        // Posts event code 1 when AppConfig.currentClass is null and code 2
                        // otherwise.
                        if (AppConfig.currentClass == null) {
                            RxBus.getInstance().post(new MainEvent(1));
                        } else {
                            RxBus.getInstance().post(new MainEvent(2));
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The server's error text is shown as a toast and the screen stays open
                        // for another try.
                        toastShow(errorMsg);
                        dismissProgressDialog();
                    }
                });
    }
}
