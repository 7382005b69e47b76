/*
 * Drives a password-reset form. The user enters a phone number, requests a verification code, and
 * then supplies the code, an email and a new password twice before submitting. onCreate wires the
 * click handlers and text watchers, and every edit runs displayButton, which restyles the submit
 * and code buttons and shows or hides the clear icons. A code tap calls data, whose success starts
 * a 60-second CountTimer that keeps the code button unclickable; a submit tap runs verification
 * and, only if it passes, registerData. countTimer holds the running countdown so that a new
 * request or onDestroy can cancel it.
 */
package com.wu.jxzn.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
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
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.login.model.ChangePasswordGetModel;
import com.wu.jxzn.ui.login.model.ChangePasswordSetModel;
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.login.model.VerificationSetModel;
import com.wu.jxzn.ui.main.ui.WebViewUrlActivity;
import com.wu.jxzn.utils.SharedPreferencesHttpUtils;
import com.wu.jxzn.utils.Validator;

import java.util.List;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each flag is true while its password field shows plain text; the iv_yc and iv_yc2 clicks
     * read the flag and then flip it.
     */
    private boolean isChecked = false;
    private boolean isChecked2 = false;

    /**
     * Agreement state starts true, so verification passes this check without a tap; each fl_ty tap
     * flips it and swaps the icon.
     */
    private boolean isAgreement = true;
    /**
     * These hold the style last applied to the submit button and the code button, so displayButton
     * changes a background only when the state actually changes.
     */
    private boolean button = false;
    private boolean button2 = false;
    /**
     * Running countdown for the code button; null until the first successful code request.
     */
    private CountTimer countTimer;
    @BindView(R.id.iv_fh)
    ImageView ivFh;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.bt_djs)
    TextView btDjs;
    @BindView(R.id.et_yx)
    EditText etYx;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.et_mm)
    EditText etMm;
    @BindView(R.id.iv_yc)
    ImageView ivYc;
    @BindView(R.id.et_mm2)
    EditText etMm2;
    @BindView(R.id.iv_yc2)
    ImageView ivYc2;
    @BindView(R.id.bt_dl)
    Button btDl;
    @BindView(R.id.iv_ty)
    ImageView ivTy;
    @BindView(R.id.fl_ty)
    FrameLayout flTy;
    @BindView(R.id.tv_yhfwxy)
    TextView tvYhfwxy;
    @BindView(R.id.tv_yszc)
    TextView tvYszc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // displayButton runs only from the text watchers, so until the first edit the button looks
        // and the clear icons come from the layout.
        setContentView(R.layout.activity_change_password);
        /** 监听事件*/
        listener();
        /** 输入框响应*/
        addText();
    }


    /** 监听事件*/
    private void listener() {
        ivFh.setOnClickListener(this::onClick);
        tvZc.setOnClickListener(this::onClick);
        ivNo.setOnClickListener(this::onClick);
        ivYc.setOnClickListener(this::onClick);
        ivYc2.setOnClickListener(this::onClick);
        ivSc.setOnClickListener(this::onClick);
        btDjs.setOnClickListener(this::onClick);
        btDl.setOnClickListener(this::onClick);

        // The code button starts unclickable; displayButton enables it once etNo holds a valid
        // mobile number, and the countdown disables it again while running.
        btDjs.setClickable(false);

        flTy.setOnClickListener(this::onClick);
        tvYhfwxy.setOnClickListener(this::onClick);
        tvYszc.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id; ids not listed here have no effect, and iv_fh and tv_zc both just
        // close the screen.
        switch (v.getId()) {
            /** 返回*/
            case R.id.iv_fh:
                finish();
                break;
            /** 注册*/
            case R.id.tv_zc:
                finish();
                break;
            /** 删除手机*/
            case R.id.iv_no:
                // An empty field only gets a toast. Setting null text fires the watcher, so
                // displayButton then hides this icon again.
                if (TextUtils.isEmpty(etNo.getText().toString())) {
                    toastShow("没有内容呀!");
                } else {
                    etNo.setText(null);
                }
                break;
            /** 删除邮箱*/
            case R.id.iv_sc:
                if (TextUtils.isEmpty(etYx.getText().toString())) {
                    toastShow("没有内容呀!");
                } else {
                    etYx.setText(null);
                }
                break;
            /** 眼睛1*/
            case R.id.iv_yc:
                // When the text is visible (flag true), a masked text-password type is restored;
                // otherwise the field switches to visible-password input. The flag flips
                // afterwards, so the next tap reverses the change.
                if (isChecked) {
                    etMm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivYc.setImageResource(R.mipmap.ic_login_yj_no);
                } else {
                    etMm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivYc.setImageResource(R.mipmap.ic_login_yj);
                }
                isChecked = !isChecked;
                break;
            /** 眼睛2*/
            case R.id.iv_yc2:
                if (isChecked2) {
                    etMm2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivYc2.setImageResource(R.mipmap.ic_login_yj_no);
                } else {
                    etMm2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivYc2.setImageResource(R.mipmap.ic_login_yj);
                }
                isChecked2 = !isChecked2;
                break;
            case R.id.bt_djs:
                // The number is checked again at tap time before a code is requested.
                if (Validator.isMobile(etNo.getText().toString())) {
                    data();
                } else {
                    toastShow("请输入正确的手机号码!");
                }
                break;
            case R.id.bt_dl:
                // verification already shows a toast for the first rule that fails, so nothing
                // more is done when it returns false.
                if (verification()) {
                    registerData();
                }
                break;
            case R.id.fl_ty://同意协议和隐私
                // true means currently agreed, so a tap shows the unchecked icon and clears the
                // flag.
                if (isAgreement) {
                    ivTy.setImageResource(R.mipmap.ic_xy_no);
                } else {
                    ivTy.setImageResource(R.mipmap.ic_xy_yes);
                }
                isAgreement = !isAgreement;
                break;
            case R.id.tv_yhfwxy://用户服务协议
                // The page URL is read from a saved preference under "serviceagreement" and handed
                // to WebViewUrlActivity as the "url" extra; the privacy case below does the same
                // with "privacypolicy".
                String yhfwxy = SharedPreferencesHttpUtils.getString(mActivity, "serviceagreement");
                Intent intent = new Intent(mActivity, WebViewUrlActivity.class);
                intent.putExtra("url", yhfwxy);
                startActivity(intent);
                break;
            case R.id.tv_yszc://隐私政策
                String ysjk = SharedPreferencesHttpUtils.getString(mActivity, "privacypolicy");
                Intent intent2 = new Intent(mActivity, WebViewUrlActivity.class);
                intent2.putExtra("url", ysjk);
                startActivity(intent2);
                break;
        }
    }


    /** 输入框验证*/
    public boolean verification() {
        // Rules run in a fixed order and stop at the first failure. For example, with a valid
        // number, code and email, the password "abcde" (length 5) fails the minimum-length rule,
        // while "abcdef" (length 6) passes it.
        if (TextUtils.isEmpty(etNo.getText().toString())) {
            toastShow("请输入手机号码!");
            return false;
        } else if (!Validator.isMobile(etNo.getText().toString())) {
            toastShow("请输入正确手机号码!");
            return false;
        } else if (TextUtils.isEmpty(etYzm.getText().toString())) {
            toastShow("请输入验证码!");
            return false;
        } else if (TextUtils.isEmpty(etYzm.getText().toString())) {
            toastShow("请输入邮箱!");
            return false;
        } else if (TextUtils.isEmpty(etYx.getText().toString())) {
            toastShow("请输入邮箱!");
            return false;
        } else if (!Validator.isEmail(etYx.getText().toString())) {
            toastShow("请输入正确邮箱!");
            return false;
        } else if (TextUtils.isEmpty(etMm.getText().toString())) {
            toastShow("请输入密码!");
            return false;
        } else if (etMm.getText().toString().length() < 6) {
            toastShow("请输入六位以上密码!");
            return false;
        } else if (TextUtils.isEmpty(etMm2.getText().toString())) {
            toastShow("请输入再次密码!");
            return false;
        } else if (!etMm.getText().toString().equals(etMm2.getText().toString())) {
            toastShow("两次密码不一致!");
            return false;
        } else if (!isAgreement) {
            toastShow("请同意《用户服务协议》和《隐私协议》");
            return false;
        }
        return true;
    }


    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown stops its ticks from writing to btDjs after the screen is
        // destroyed.
        if (countTimer != null) {
            countTimer.cancel();
        }
        super.onDestroy();
    }

    /** 输入框响应*/
    public void addText() {

        // All five inputs call displayButton after every change, so the button state follows the
        // current text; only afterTextChanged does anything.
        etNo.addTextChangedListener(new TextWatcher() {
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

        etYzm.addTextChangedListener(new TextWatcher() {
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

        etMm2.addTextChangedListener(new TextWatcher() {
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


    /** 输入框响应*/
    public void displayButton() {

        // The submit button looks active when all five fields are non-empty; whether the values
        // are valid is left to verification at tap time.
        if (!TextUtils.isEmpty(etNo.getText().toString()) && !TextUtils.isEmpty(etYzm.getText().toString()) &&
                !TextUtils.isEmpty(etYx.getText().toString()) && !TextUtils.isEmpty(etMm.getText()) && !TextUtils.isEmpty(etMm2.getText())
        ) {
            if (!button) {
                btDl.setBackgroundResource(R.mipmap.ic_login_dl_yes);
            }
            button = true;
        } else {
            if (button) {
                btDl.setBackgroundResource(R.mipmap.ic_login_dl_no);
            }
            button = false;
        }

        // The code button is enabled only for a valid mobile number. During a countdown, onTick
        // sets it unclickable again each second.
        if (!TextUtils.isEmpty(etNo.getText().toString()) && Validator.isMobile(etNo.getText().toString())) {
            if (Validator.isMobile(etNo.getText().toString())) {
                if (!button2) {
                    btDjs.setBackgroundResource(R.mipmap.ic_button_djs_yes);
                    btDjs.setClickable(true);
                }
                button2 = true;
            }
        } else {
            if (button2) {
                btDjs.setBackgroundResource(R.mipmap.ic_button_djs_no);
                btDjs.setClickable(false);
            }

            button2 = false;
        }

        // Each clear icon is visible only while its field has text.
        if (TextUtils.isEmpty(etNo.getText().toString())) {
            ivNo.setVisibility(View.GONE);
        } else {
            ivNo.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(etYx.getText().toString())) {
            ivSc.setVisibility(View.GONE);
        } else {
            ivSc.setVisibility(View.VISIBLE);
        }
    }

    /** 重置密码*/
    private void registerData() {
        // Both callbacks dismiss this dialog, whatever the result.
        showProgressDialog("找回登录密码 请稍等...");

        // The request carries the number, code, email and first password; the second password copy
        // is used only for the match check.
        ChangePasswordSetModel changePasswordSetModel = new ChangePasswordSetModel();
        changePasswordSetModel.setqTelenum(etNo.getText().toString());
        changePasswordSetModel.setQcode(etYzm.getText().toString());
        changePasswordSetModel.setQemial(etYx.getText().toString());
        changePasswordSetModel.setQpwd(etMm.getText().toString());

        RxHttp.getInstance().getSyncServer().getfindpwd(changePasswordSetModel)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<List<ChangePasswordGetModel>>(this) {
                    @Override
                    public void onSuccess(List<ChangePasswordGetModel> changePasswordGetModels) {
                        toastShow("重置密码成功");
                        // The returned list is not read, so success alone counts.
                        // activityManagerUtil is asked to finish activities before LoginActivity
                        // is started.
                        activityManagerUtil.finishAllActivity();
                        startActivity(new Intent(mActivity, LoginActivity.class));

                        dismissProgressDialog();
                    }


                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // The failure message msg is shown as received.
                        toastShow(msg);
                        dismissProgressDialog();
                    }
                });

    }

    /** 获取验证码*/
    private void data() {
        showProgressDialog("获取验证码中...");
        VerificationSetModel verificationSetModel = new VerificationSetModel();
        // Only the phone number is sent; the request goes out only after the mobile check in
        // onClick passes.
        verificationSetModel.setUserTele(etNo.getText().toString());
        RxHttp.getInstance().getSyncServer().getVerifcation(verificationSetModel)
                .compose(RxSchedulers.observableIO2Main(ChangePasswordActivity.this))
                .subscribe(new ProgressObserver<VerificationGetModel>(ChangePasswordActivity.this) {

                    @Override
                    public void onSuccess(VerificationGetModel verificationGetModel) {
                        // Cancelling any earlier timer keeps two countdowns from writing the
                        // button text at once.
                        if (countTimer != null) {
                            countTimer.cancel();
                        }
                        // 60,000 ms in total with ticks every 1,000 ms, so the label counts down
                        // about sixty times before onFinish.
                        countTimer = new CountTimer(60 * 1000, 1000);
                        countTimer.start();
                        toastShow("验证已发出，请注意查收");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        toastShow(msg);
                        dismissProgressDialog();
                    }
                });

    }


    /** 倒计时*/
    public class CountTimer extends CountDownTimer {
        public CountTimer(long millisInFuture, long countDownInterval) {
            // 总共多少时间，间隔时间
            super(millisInFuture, countDownInterval);

        }

        // 这个方法会自动调用，从start开始每次减去countDownInterval,直到减到0
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds come from integer division: 59,400 ms left shows "倒计时 59s".
            // Clickability is reset to false on every tick.
            btDjs.setText("倒计时 " + millisUntilFinished / 1000 + "s");
            btDjs.setClickable(false);
        }

        // 计时完成会调用这个方法
        @Override
        public void onFinish() {
            Log.e("Tag", "倒计时完成");
            // Restores the label and lets the user request a new code.
            btDjs.setText("获取验证码");
            btDjs.setClickable(true);
        }
    }
}
