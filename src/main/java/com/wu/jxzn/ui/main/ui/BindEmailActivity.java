/*
 * Screen where the user enters an email and a password twice, checks the input on the device, and
 * sends it to bind the email to the stored user id. Back and submit clicks both go through
 * onClick. Submit runs data(), which stops at the first failed check with a toast and calls
 * getbindinguserEmail() only when every check passes. A non-null server reply posts a
 * BindEmailEvent on the RxBus for other screens and then closes this one.
 */
package com.wu.jxzn.ui.main.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.BindEmailEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.main.ui.model.BindEmailSetModel;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.Validator;

public class BindEmailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fl_include_fh)
    FrameLayout flIncludeFh;
    @BindView(R.id.tv_include_name)
    TextView tvIncludeName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_mm)
    EditText etMm;
    @BindView(R.id.et_mm2)
    EditText etMm2;
    @BindView(R.id.ic_tj)
    Button icTj;
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_email);
        tvIncludeName.setText("绑定邮箱");
        listener();


    }

    private void listener() {
        // Both views share onClick, which dispatches on the clicked view's id. Clicks from any
        // other id are ignored.
        flIncludeFh.setOnClickListener(this::onClick);
        icTj.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fl_include_fh:
                finish();
                break;
            case R.id.ic_tj:
                data();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure. For example, "abc12" passes the
     * empty check but fails the six-character minimum, so the confirm field is never examined.
     * Only the password's length is checked, not its content.
     */
    private void data() {
        if (TextUtils.isEmpty(etEmail.getText().toString())){
            toastShow("请输入登录邮箱地址");
            return;
        }else if (!Validator.isEmail(etEmail.getText().toString())){
            toastShow("请输入正确登录邮箱地址");
            return;
        }else if (TextUtils.isEmpty(etMm.getText().toString())){
            toastShow("请设置邮箱登录密码");
            return;
        }else if (etMm.getText().toString().length() < 6){
            toastShow("邮箱登录密码不得少于6位");
            return;
        }else  if (TextUtils.isEmpty(etMm2.getText().toString())){
            toastShow("请输入确认密码");
            return;
        }else if (!etMm.getText().toString().equals(etMm2.getText().toString())){
            toastShow("两次密码不一致");
            return;
        }
        getbindinguserEmail();
    }

    private void getbindinguserEmail() {
        showProgressDialog("提交绑定邮箱信息...");
        BindEmailSetModel bindEmailSetModel = new BindEmailSetModel();
        // The user id is read from shared preferences under the key "userID", and the request goes
        // out with whatever value is stored there.
        bindEmailSetModel.setPongoUserid(SharedPreferencesUtils.getString(mActivity,"userID"));
        bindEmailSetModel.setEnterEmail(etEmail.getText().toString());
        bindEmailSetModel.setEnterEmailPwd(etMm.getText().toString());
        // The reply arrives through a ProgressObserver tied to this activity, on the schedulers
        // composed with mActivity.
        RxHttp.getInstance().getSyncServer().getbindinguserEmail(bindEmailSetModel)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<VerificationGetModel>(mActivity){
                    @Override
                    public void onSuccess(VerificationGetModel s) {
                        dismissProgressDialog();
                        // A null reply only closes the progress dialog. The screen stays open and
                        // no message is shown.
                        if(s != null){
                            RxBus.getInstance().post(new BindEmailEvent());
                            toastShow("绑定邮箱成功!");
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The observer's error text is shown as it is, and the dialog is closed so
                        // the user can edit the fields and submit again.
                        toastShow(errorMsg);
                        dismissProgressDialog();
                    }
                });
    }
}
