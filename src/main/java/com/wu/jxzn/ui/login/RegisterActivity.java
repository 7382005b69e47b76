/*
 * Registration screen: the user enters a phone number, an SMS code, an email and a password twice,
 * accepts the agreements, and sends the data to the server. Every edit in the five text fields
 * calls displayButton, which swaps the submit and code-button backgrounds, makes the code button
 * clickable only for a valid mobile number, and shows or hides the clear icons. A code-button
 * click calls data(); when that succeeds, a 60-second CountTimer keeps the button locked. A submit
 * click runs verification() and calls registerData() only if every check passes. The timer is
 * cancelled in onDestroy.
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
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.login.model.VerificationRegSetModel;
import com.wu.jxzn.ui.login.model.VerificationSetModel;
import com.wu.jxzn.ui.main.ui.WebViewUrlActivity;
import com.wu.jxzn.utils.SharedPreferencesHttpUtils;
import com.wu.jxzn.utils.Validator;

/**
 * The view fields are assigned by RegisterActivity_ViewBinding and set back to null by its unbind;
 * listener() and addText() use them directly, so they must be bound before those run.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {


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

    /**
     * Both start false, matching password fields that begin hidden; each eye-icon click sets the
     * input type for the current state and then flips the flag.
     */
    private boolean isChecked = false;      //是否显示密码
    private boolean isChecked2 = false;      //是否显示密码
    /**
     * Starts unaccepted; verification() checks it last, so the agreement toast shows only when
     * every field is already valid.
     */
    private boolean isAgreement = false;      //是否同意协议

    /**
     * Hold the look last applied to btDl and btDjs, so displayButton changes backgrounds and
     * clickability only when the state actually changes.
     */
    private boolean button = false;
    private boolean button2 = false;

    /**
     * At most one timer is kept; a successful code request replaces it, and onDestroy cancels it.
     */
    private CountTimer countTimer;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // No displayButton call happens here, so the button backgrounds stay as the layout defines
        // them until the first edit.
        listener();
        addText();
    }

    /**
     * 监听
     */
    private void listener() {
        ivFh.setOnClickListener(this::onClick);
        tvZc.setOnClickListener(this::onClick);
        ivNo.setOnClickListener(this::onClick);
        ivYc.setOnClickListener(this::onClick);
        ivYc2.setOnClickListener(this::onClick);
        ivSc.setOnClickListener(this::onClick);
        btDjs.setOnClickListener(this::onClick);
        btDl.setOnClickListener(this::onClick);
        // setOnClickListener makes a view clickable, so this call must come after it; it keeps the
        // code button locked until displayButton sees a valid number.
        btDjs.setClickable(false);
        flTy.setOnClickListener(this::onClick);
        tvYhfwxy.setOnClickListener(this::onClick);
        tvYszc.setOnClickListener(this::onClick);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fh:        //返回

                finish();
                break;
            case R.id.tv_zc:        //返回

                finish();
                break;


            case R.id.iv_no:    //清空手机号

                // An empty field only gets a toast, and the method returns without clearing
                // anything.
                if (TextUtils.isEmpty(etNo.getText().toString())) {
                    toastShow("没有内容呀!");
                    return;
                }
                // Clearing the text fires the etNo watcher, so displayButton then hides ivNo and
                // locks the code button.
                etNo.setText(null);
                break;

            case R.id.iv_sc:                //清空邮箱

                if (TextUtils.isEmpty(etYx.getText().toString())) {
                    toastShow("没有内容呀!");
                    return;
                }
                etYx.setText(null);
                break;


            case R.id.iv_yc:        //密码隐藏密码

                // isChecked true means the password is currently visible, so this branch hides it
                // again and shows the closed-eye icon.
                if (isChecked) {
                    etMm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivYc.setImageResource(R.mipmap.ic_login_yj_no);
                } else {
                    etMm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivYc.setImageResource(R.mipmap.ic_login_yj);
                }

                isChecked = !isChecked;
                break;

            case R.id.iv_yc2:        //密码隐藏密码

                if (isChecked2) {
                    etMm2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivYc2.setImageResource(R.mipmap.ic_login_yj_no);
                } else {
                    etMm2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivYc2.setImageResource(R.mipmap.ic_login_yj);
                }

                isChecked2 = !isChecked2;
                break;


            case R.id.bt_djs:   //获取验证码


                // The number is checked again at click time; an invalid one only gets a toast and
                // sends no request.
                if (Validator.isMobile(etNo.getText().toString())) {

                    data();

                } else {
                    toastShow("请输入正确的手机号码!");
                }
                break;

            case R.id.bt_dl:   //注册

                // verification() shows its own toast for the first failed check, so nothing else
                // is needed when it returns false.
                if (verification()) {
                    registerData();
                }

                break;

            case R.id.fl_ty:    //是否同意协议

                // The icon shows the new state, which is the opposite of the current flag; the
                // flag is flipped after the image is set.
                if (isAgreement) {
                    ivTy.setImageResource(R.mipmap.ic_xy_no);
                } else {
                    ivTy.setImageResource(R.mipmap.ic_xy_yes);
                }

                isAgreement = !isAgreement;
                break;

            case R.id.tv_yhfwxy:   //用户服务协议

                // The URL is read from SharedPreferences under "serviceagreement" and passed to
                // WebViewUrlActivity as the "url" extra; tv_yszc works the same way with
                // "privacypolicy".
                String userurl = SharedPreferencesHttpUtils.getString(mActivity, "serviceagreement");
                Intent intent1 = new Intent(mActivity, WebViewUrlActivity.class);
                intent1.putExtra("url", userurl);
                startActivity(intent1);
                break;

            case R.id.tv_yszc:      //隐私政策

                String yszc = SharedPreferencesHttpUtils.getString(mActivity, "privacypolicy");
                Intent intent2 = new Intent(mActivity, WebViewUrlActivity.class);
                intent2.putExtra("url", yszc);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast: phone present
     * and valid, code present, email present and valid, password of at least six characters,
     * confirmation present and equal, agreement accepted. Returns true only when every check
     * passes.
     */
    public boolean verification() {
        if (TextUtils.isEmpty(etNo.getText().toString())) {
            toastShow("请输入手机号码!");
            return false;
        }

        if (!Validator.isMobile(etNo.getText().toString())) {
            toastShow("请输入正确手机号码!");
            return false;
        }

        if (TextUtils.isEmpty(etYzm.getText().toString())) {
            toastShow("请输入验证码!");
            return false;
        }

        if (TextUtils.isEmpty(etYzm.getText().toString())) {
            toastShow("请输入邮箱!");
            return false;
        }

        if (TextUtils.isEmpty(etYx.getText().toString())) {
            toastShow("请输入邮箱!");
            return false;
        }

        if (!Validator.isEmail(etYx.getText().toString())) {
            toastShow("请输入正确邮箱!");
            return false;
        }

        if (TextUtils.isEmpty(etMm.getText().toString())) {
            toastShow("请输入密码!");
            return false;
        }

        // Counts characters, so "abcdef" passes and "abcde" fails with the six-character message.
        if (etMm.getText().toString().length() < 6) {
            toastShow("请输入六位以上密码!");
            return false;
        }

        if (TextUtils.isEmpty(etMm2.getText().toString())) {
            toastShow("请输入再次密码!");
            return false;
        }

        // Compares the two strings exactly, case-sensitive and without trimming, so "abc123" and
        // "abc123 " count as different.
        if (!etMm.getText().toString().equals(etMm2.getText().toString())) {
            toastShow("两次密码不一致!");
            return false;
        }

        if (!isAgreement) {
            toastShow("请同意《用户服务协议》和《隐私协议》");
            return false;
        }

        return true;
    }


    /**
     * Attaches a watcher to each of the five input fields; only afterTextChanged does work, so the
     * button state is recomputed after every edit, including setText(null).
     */
    public void addText() {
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


    /**
     * An inner class, so its callbacks can reach the activity's btDjs directly; it runs on the
     * thread that started it, which here is the main thread.
     */
    public class CountTimer extends CountDownTimer {

        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,999 ms left shows "倒计时 59s".
            btDjs.setText("倒计时 " + millisUntilFinished / 1000 + "s");
            // Locked again on every tick because displayButton makes btDjs clickable whenever the
            // number goes from invalid to valid, and that can happen while the countdown runs.
            btDjs.setClickable(false);
        }

        @Override
        public void onFinish() {
            Log.e("Tag", "倒计时完成");
            // Restores the label and clickability when the countdown ends.
            btDjs.setText("获取验证码");
            btDjs.setClickable(true);
        }
    }

    /**
     * Three separate updates: the submit button's look, the code button's look and clickability,
     * and the visibility of the two clear icons.
     */
    public void displayButton() {
        // The submit background changes only when all five fields are non-empty; btDl is never
        // locked, so verification() still guards the actual submit.
        if (!TextUtils.isEmpty(etNo.getText().toString()) && !TextUtils.isEmpty(etYzm.getText().toString())
                && !TextUtils.isEmpty(etYx.getText().toString()) && !TextUtils.isEmpty(etMm.getText())
                && !TextUtils.isEmpty(etMm2.getText())) {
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


        // Example: typing the last digit of a valid number moves button2 from false to true, which
        // sets the active background and makes btDjs clickable; further edits that keep it valid
        // change nothing.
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


        // Each clear icon is shown only while its field has text, so a click on it normally finds
        // something to clear.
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

    /**
     * Sends the phone, code, email and first password; the confirmation field is only compared
     * locally. The progress dialog opened here is closed in both callbacks.
     */
    private void registerData() {
        showProgressDialog("注册中...");
        VerificationRegSetModel setModel = new VerificationRegSetModel();
        setModel.setqTelenum(etNo.getText().toString());
        setModel.setQcode(etYzm.getText().toString());
        setModel.setQemial(etYx.getText().toString());
        setModel.setQpwd(etMm.getText().toString());

        RxHttp.getInstance().getSyncServer().getuserReg(setModel)
                .compose(RxSchedulers.observableIO2Main(RegisterActivity.this))//在主线程
                .subscribe(new ProgressObserver<VerificationGetModel>(RegisterActivity.this) {

                    @Override
                    public void onSuccess(VerificationGetModel verificationGetModel) {
                        toastShow("注册成功,请登录!");
                        // Calls finishAllActivity on activityManagerUtil and then opens
                        // LoginActivity.
                        activityManagerUtil.finishAllActivity();
                        startActivity(new Intent(mActivity, LoginActivity.class));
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
     * Requests an SMS code for the current number. Only a success starts the countdown, so after a
     * failure the button stays usable.
     */
    private void data() {
        showProgressDialog("获取验证码中...");
        VerificationSetModel verificationSetModel = new VerificationSetModel();
        verificationSetModel.setUserTele(etNo.getText().toString());
        RxHttp.getInstance().getSyncServer().getVerifcation(verificationSetModel)
                .compose(RxSchedulers.observableIO2Main(RegisterActivity.this))//在主线程
                .subscribe(new ProgressObserver<VerificationGetModel>(RegisterActivity.this) {

                    @Override
                    public void onSuccess(VerificationGetModel verificationGetModel) {
                        // Cancels any earlier timer so two countdowns never write to btDjs at the
                        // same time.
                        if (countTimer != null) {
                            countTimer.cancel();
                        }
                        // Runs 60,000 ms with a tick every 1,000 ms, about sixty label updates
                        // before onFinish.
                        countTimer = new CountTimer(1000 * 60, 1000);
                        countTimer.start();
                        toastShow("验证已发出，请注意查收");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                        dismissProgressDialog();
                    }
                });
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
        // Cancelling here stops ticks from reaching the views of a destroyed activity; the field
        // is cleared afterwards.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
        super.onDestroy();
    }

}
