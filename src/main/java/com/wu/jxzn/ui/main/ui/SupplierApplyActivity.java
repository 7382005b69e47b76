/*
 * Shows a supplier application form with products, brand maker, contact name and phone, and sends
 * it to the server. onCreate binds the views, sets the title and calls listener(), which sizes the
 * top spacer and wires the back and submit taps to onClick. A submit tap runs data(), which checks
 * the fields in order and stops at the first failure, and only then calls getCertificationApply()
 * to build a new request model and send it. On a non-null success reply it posts a
 * CertificationEvent on RxBus and closes.
 */
package com.wu.jxzn.ui.main.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.CertificationEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.main.ui.model.SupplierApplySetModel;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.Validator;

public class SupplierApplyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.fl_include_fh)
    LinearLayout flIncludeFh;
    @BindView(R.id.tv_include_name)
    TextView tvIncludeName;
    @BindView(R.id.et_gycp)
    EditText etGycp;
    @BindView(R.id.et_ppzzs)
    EditText etPpzzs;
    @BindView(R.id.et_xm)
    EditText etXm;
    @BindView(R.id.et_dh)
    EditText etDh;
    @BindView(R.id.ic_tj)
    Button icTj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_apply);
        ButterKnife.bind(this);
        tvIncludeName.setText("申请供应商");
        listener();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    private void listener() {
        // Sets the spacer llBr to exactly the status bar height reported by ScreenUtil, so it
        // takes up the same vertical space as the status bar.
        ViewGroup.LayoutParams params = llBr.getLayoutParams();
        params.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(params);
        flIncludeFh.setOnClickListener(this::onClick);
        icTj.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // Only the back and submit views have this listener, so the empty default branch does
        // nothing.
        switch (v.getId()) {
            case R.id.fl_include_fh:
                //返回
                finish();
                break;
            case R.id.ic_tj:
                //提交
                data();
                break;
            default:
        }

    }

    /**
     * The fields are checked top to bottom, each with its own toast, so the user sees only the
     * first missing item; the phone must be non-empty and also pass Validator.isMobile.
     */
    private void data() {
        if (TextUtils.isEmpty(etGycp.getText().toString())) {
            toastShow("请输入您的供应产品有哪些");
            return;
        }

        if (TextUtils.isEmpty(etPpzzs.getText().toString())) {
            toastShow("请输入您的供货产品的品牌制造商");
            return;
        }

        if (TextUtils.isEmpty(etXm.getText().toString())) {
            toastShow("请输入联系人姓名");
            return;
        }

        if (TextUtils.isEmpty(etDh.getText().toString())) {
            toastShow("请输入联系人电话");
            return;
        }
        if (!Validator.isMobile(etDh.getText().toString())) {
            toastShow("请输入正确电话号码");
            return;
        }
        // getCertificationApply() is only reached once every check above has passed.
        getCertificationApply();
    }

    private void getCertificationApply() {
        showProgressDialog("提交申请信息...");
        // A new model is built for each submission from the current field text and the "userID"
        // preference, so nothing carries over from an earlier attempt.
        SupplierApplySetModel model = new SupplierApplySetModel();
        model.setAppliUserid(SharedPreferencesUtils.getString(mActivity, "userID"));
        model.setSupProDesc(etGycp.getText().toString());
        model.setSupProBrandDesc(etPpzzs.getText().toString());
        model.setSupcontactname(etXm.getText().toString());
        model.setSupcontactTele(etDh.getText().toString());
        RxHttp.getInstance().getSyncServer().getsaveUserSupplierappli(model)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<VerificationGetModel>(mActivity) {
                    @Override
                    public void onSuccess(VerificationGetModel model) {
                        // The dialog is dismissed first, so it closes even when the reply is null.
                        dismissProgressDialog();
                        // A null reply closes the dialog but posts no event, shows no message and
                        // keeps the activity open.
                        if (model != null) {
                            // The event is posted before finish(), so subscribers hear about the
                            // application as this screen closes.
                            RxBus.getInstance().post(new CertificationEvent());
                            toastShow("申请信息提交成功!");
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMsg) {
                        // On failure the form stays filled in and the observer's error message is
                        // shown.
                        dismissProgressDialog();
                        toastShow(errorMsg);
                    }
                });

    }

}
