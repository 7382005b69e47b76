/*
 * Shows the signed-in user's certification details. onCreate binds the views, wires the back
 * button, then requests certification info for the user id stored in shared preferences. On
 * success, a status of "1" plus a type of "1" or "2" picks the title, icon, labels and the masking
 * helper applied to the name and number. Any other combination leaves the layout as inflated. On
 * failure it shows the error and closes the screen. Every masking helper returns "未知" for null or
 * empty input and returns short strings unmasked.
 */
package com.wu.jxzn.ui.main.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.wu.jxzn.utils.SharedPreferencesUtils;

public class DetailsCertificationActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.fl_include_fh)
    FrameLayout flIncludeFh;
    @BindView(R.id.tv_include_name)
    TextView tvIncludeName;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sfz)
    TextView tvSfz;
    @BindView(R.id.tv_zsxm)
    TextView tvZsxm;
    @BindView(R.id.tv_sfzh)
    TextView tvSfzh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_certification);
        // Binding must follow setContentView because the lookups search the window's content;
        // listener() and the request both rely on the fields being set.
        ButterKnife.bind(this);
        listener();
        getUserEnterinfo();
    }

    private void listener() {
        // Routes back-frame clicks to this activity's own onClick.
        flIncludeFh.setOnClickListener(this::onClick);
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return false;
    }



    @Override
    public void onClick(View view) {
          // Only the back frame is handled; any other id falls through with no effect.
          switch (view.getId()){
              case R.id.fl_include_fh:
                  finish();

                  break;

          }
    }

    // 获取个人认证信息
    private void getUserEnterinfo() {
        // Shown before the request starts; both the success and failure callbacks dismiss it.
        showProgressDialog("加载认证信息...");
        UserEnterinfoSetModel setModel = new UserEnterinfoSetModel();
        setModel.setQuserId(SharedPreferencesUtils.getString(mActivity, "userID"));
        RxHttp.getInstance().getSyncServer().getUserEnterinfo(setModel)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<UserEnterinfoGetModel>(mActivity) {
                    @Override
                    public void onSuccess(UserEnterinfoGetModel getModel) {
                        DetailsCertificationActivity.this.dismissProgressDialog();
                        // A null model, or a status other than "1", dismisses the dialog but
                        // leaves the default texts and icon in place.
                        if (getModel != null) {
                            if ("1".equals(getModel.getIntRenZhengStatic())) {
                                if ("1".equals(getModel.getShenQingRenZhengType())) {// 个人实名认证
                                    tvIncludeName.setText("个人实名认证");
                                    ivType.setImageResource(R.mipmap.ic_certification_rmrz);// 显示状态。
                                    tvName.setText(nameEncryption(getModel.getRenZhengQiyeOrUName()));
                                    tvSfz.setText(identityEncryption(getModel.getRenzhengQiyeOrNameNum()));
                                    tvZsxm.setText("真实姓名");
                                    tvSfzh.setText("身份证号");
                                } else if ("2".equals(getModel.getShenQingRenZhengType())) {// 企业认证
                                    tvIncludeName.setText("企业认证");
                                    ivType.setImageResource(R.mipmap.ic_certifcation_qyrz);// 显示状态。
                                    tvZsxm.setText("企业名称");
                                    tvSfzh.setText("营业执照");
                                    tvName.setText(enterpriseEncryption(getModel.getRenZhengQiyeOrUName()));
                                    tvSfz.setText(businessExecutive(getModel.getRenzhengQiyeOrNameNum()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The dialog is dismissed and the activity finished, so the screen never
                        // stays open without data.
                        DetailsCertificationActivity.this.toastShow(errorMsg);
                        DetailsCertificationActivity.this.dismissProgressDialog();
                        DetailsCertificationActivity.this.finish();
                    }
                });
    }

    // 姓名星号加密
    public String nameEncryption(String str) {
        // Keeps the first character and replaces every other one with '*', so "ABCD" becomes
        // "A***"; a one-character name is returned as is.
        String temp = "";
        if (TextUtils.isEmpty(str)) {
            return "未知";
        } else {
            if (str.length() > 1) {
                for (int j = 0; j < str.length() - 1; j++) {
                    temp += "*";
                }
                str = str.substring(0, 1) + temp;
            }
        }
        return str;
    }


    // 身份证加星号
    public String identityEncryption(String str) {
        // Above 7 characters it keeps the first 3 and the last 4 and puts length-7 stars between
        // them, so the output length matches the input; an 18-character number becomes 3
        // characters, 11 stars and 4 characters. Seven characters or fewer are returned unmasked.
        String temp = "";
        if (TextUtils.isEmpty(str)) {
            return "未知";
        } else {
            if (str.length() > 7) {
                for (int j = 0; j < str.length() - 7; j++) {
                    temp += "*";
                }
                str = str.substring(0, 3) + temp + str.substring(str.length() - 4, str.length());
            }
        }
        return str;
    }

    // 企业加星号
    public String enterpriseEncryption(String str) {
        // Above 3 characters it keeps the first character and the last two, with length-3 stars
        // between them, so "ABCDEF" becomes "A***EF"; three characters or fewer are returned
        // unmasked.
        String temp = "";
        if (TextUtils.isEmpty(str)) {
            return "未知";
        } else {
            if (str.length() > 3) {
                for (int j = 0; j < str.length() - 3; j++) {
                    temp += "*";
                }
                str = str.substring(0, 1) + temp + str.substring(str.length() - 2, str.length());
            }
        }
        return str;
    }

    // 营业执照加星号
    public String businessExecutive(String str) {
        // Above 3 characters it stars everything except the last three, so "12345678" becomes
        // "*****678"; three characters or fewer are returned unmasked.
        String temp = "";
        if (TextUtils.isEmpty(str)) {
            return "未知";
        } else {
            if (str.length() > 3) {
                for (int j = 0; j < str.length() - 3; j++) {
                    temp += "*";
                }
                str = temp + str.substring(str.length() - 3, str.length());
            }
        }
        return str;
    }
}
