/*
 * Collects a person's real name, ID-card number and three identity photos, uploads each photo as
 * soon as it is picked, and then submits the certification request. Tapping one of the three image
 * slots records the slot number in type, checks camera and storage permissions and opens a
 * single-select image picker. onActivityResult previews the chosen file in that slot and hands it
 * to netata, which uploads it. When the server returns a non-empty reference, netata stores it in
 * img1, img2 or img3 and marks the slot's label and icon. The submit button runs applyData, whose
 * checks must all pass before getCertificationApply sends the text fields with img2 and img3.
 */
package com.wu.jxzn.ui.main.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.CertificationEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.main.ui.model.CertificationApplySetModel;
import com.wu.jxzn.ui.main.ui.model.CertificationUrl;
import com.wu.jxzn.utils.GlideLoader;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.UserAuthentication;
import com.wu.jxzn.utils.Validator;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//认证申请
public class CertificationApply2Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fl_include_fh)
    FrameLayout flIncludeFh;
    @BindView(R.id.tv_include_name)
    TextView tvIncludeName;
    @BindView(R.id.tv_mc)
    TextView tvMc;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.et_xy)
    EditText etXy;
    @BindView(R.id.ic_tj_rzxx)
    Button icTjRzxx;
    @BindView(R.id.tv_yyzz)
    TextView tvYyzz;
    @BindView(R.id.tv_sfzm)
    TextView tvSfzm;
    @BindView(R.id.tv_sffm)
    TextView tvSffm;
    @BindView(R.id.iv_zp1)
    ImageView ivZp1;
    @BindView(R.id.iv_jh1)
    ImageView ivJh1;
    @BindView(R.id.iv_zp2)
    ImageView ivZp2;
    @BindView(R.id.iv_jh2)
    ImageView ivJh2;
    @BindView(R.id.iv_zp3)
    ImageView ivZp3;
    @BindView(R.id.jh3)
    ImageView jh3;
    /**
     * Image slot (1, 2 or 3) that the next picker result and upload callback apply to. It is set
     * in onClick and read again in onActivityResult and in both upload callbacks, so it holds
     * whichever slot was tapped most recently when those run.
     */
    private Integer type = 1;
    /**
     * Replaced with the latest picker result list in onActivityResult.
     */
    private ArrayList<String> path = new ArrayList<>();     //图片信息集合

    /**
     * Server picture references per slot. Each stays null until netata receives a non-empty
     * reference for slot 1, 2 or 3. applyData requires img2 and img3, and getCertificationApply
     * sends those two.
     */
    private String img1 = null;
    private String img2 = null;
    private String img3 = null;
    /**
     * Media type set on each file part built by prepareFilePart.
     */
    public static final String MULTIPART_FORM_DATA = "image/jpg";
    /**
     * Same value as the literal 123 that img() passes to the picker and that onActivityResult
     * checks.
     */
    public static final int REQUEST_CODE = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_apply2);

        // Binding must run after setContentView so the annotated fields resolve against the
        // inflated layout; every later method relies on these fields being set.
        ButterKnife.bind(this);
        tvIncludeName.setText("个人认证");

        // On API 23 and above, camera permission is requested up front if it is not held; the
        // per-slot requests in onClick use the same request code 1001.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 1001);
            }
        }
        listener();
    }

    /**
     * Routes the back frame, the three photo slots and the submit button to onClick; no other
     * bound view gets a click handler here.
     */
    private void listener() {
        flIncludeFh.setOnClickListener(this::onClick);
        ivZp1.setOnClickListener(this::onClick);
        ivZp2.setOnClickListener(this::onClick);
        ivZp3.setOnClickListener(this::onClick);
        icTjRzxx.setOnClickListener(this::onClick);
    }

    /**
     * Hooks read by BaseActivity for this screen: full-screen mode is on and black status-bar font
     * is off.
     */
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
        // Every click, including back, is gated on authentication. Without it the user is sent to
        // login and the tapped action is skipped.
        if (!UserAuthentication.authentication(mActivity)) {
            UserAuthentication.authenticationLogin(mActivity);
            return;
        }
        switch (view.getId()) {
            case R.id.fl_include_fh:
                finish();
                break;
            case R.id.ic_tj_rzxx:
                applyData();
                break;
            case R.id.iv_zp1:
                // Each photo slot sets type first so the later picker result lands in the right
                // slot. Below API 23, or with both camera and storage granted, the picker opens at
                // once. Otherwise both permissions are requested and a toast is shown instead.
                type = 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //判断有没有存储和拍照权限
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        img();
                    } else {
                        //请求存储权限&&照相权限
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                        toastShow("没有权限 设置-应用管理-拍照/存储权限");
                    }
                } else {
                    img();
                }
                break;
            case R.id.iv_zp2:
                // Same flow as slot 1, for the slot labelled as the front of the ID card.
                type = 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //判断有没有存储和拍照权限
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        img();
                    } else {
                        //请求存储权限&&照相权限
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                        toastShow("没有权限 设置-应用管理-拍照/存储权限");
                    }
                } else {
                    img();
                }

                break;
            case R.id.iv_zp3:
                // Same flow again, for the slot labelled as the back of the ID card.
                type = 3;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //判断有没有存储和拍照权限
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        img();
                    } else {
                        //请求存储权限&&照相权限
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                        toastShow("没有权限 设置-应用管理-拍照/存储权限");
                    }
                } else {
                    img();
                }
                break;
        }
    }

    //信息验证
    private void applyData() {

        // Checks run in order and stop at the first failure with a toast: name present, ID number
        // present, ID number accepted by Validator.isIDCard, then uploaded front (img2) and back
        // (img3) references.
        if (TextUtils.isEmpty(etMc.getText().toString())) {
            toastShow("请输入真实名称");
            return;
        }
        if (TextUtils.isEmpty(etXy.getText().toString())) {
            toastShow("请输入身份证号");
            return;
        }
        if (!Validator.isIDCard(etXy.getText().toString())) {
            toastShow("请输入合法身份证");
            return;
        }
        if (TextUtils.isEmpty(img2)) {
            toastShow("请上传法人身份证正面");
            return;
        }
        if (TextUtils.isEmpty(img3)) {
            toastShow("请上传法人身份证反面");
            return;
        }
        getCertificationApply();
    }

    /**
     * Opens the single-select picker with a camera option; its request code 123 must match the
     * check in onActivityResult, or the result is ignored.
     */
    public void img() {
        // Installs a VM policy built from a fresh builder, replacing whatever StrictMode VM policy
        // was active before the picker opens.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
        ImageConfig imageConfig
                = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))// 状态栏的颜色
                .titleBgColor(getResources().getColor(R.color.colorPrimary))// 标题的背景颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()// 设置单选
                .showCamera()// 显示拍照
                .filePath("/ImageSelector/Pictures")// 图片保存路径
                .requestCode(123)//设置请求码
                .build();
        ImageSelector.open(mActivity, imageConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this picker's results with RESULT_OK and non-null data are handled; a cancel or any
        // other request leaves the slots unchanged.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK && data != null) {
            //拿到返回值，进行需要进行的操作
            List<String> paths = data.getStringArrayListExtra("select_result");
            for (String imagPath : paths) {
                if (type == 1) {
                    Picasso.with(mActivity)
                            .load("file://" + imagPath)
                            .placeholder(R.mipmap.ic_apply_sfsc)   // optional
                            .into(ivZp1);
                } else if (type == 2) {
                    Picasso.with(mActivity)
                            .load("file://" + imagPath)
                            .placeholder(R.mipmap.ic_apply_sfzm)   // optional
                            .into(ivZp2);
                } else if (type == 3) {
                    Picasso.with(mActivity)
                            .load("file://" + imagPath)
                            .placeholder(R.mipmap.ic_apply_sffm)   // optional
                            .into(ivZp3);
                }
                netata(imagPath);
            }
            path.clear();
            path.addAll(paths);
        }
    }

    //图片上传
    @NonNull
    public static MultipartBody.Part prepareFilePart(String partName, String filePath) {

        // Wraps the file at filePath as a multipart form part named partName, using the file's own
        // name as filename. OkHttp reads the file only when the request body is written, so a
        // missing file fails the upload rather than this call.
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);

        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Uploads one picked image under part name file1 together with the stored user ID, then
     * updates the slot chosen by type according to the response.
     */
    public void netata(String imgPath) {

        showProgressDialog("上传证件 请稍等...");
        // userID comes from shared preferences as a string; Integer.valueOf throws
        // NumberFormatException if it is absent or not numeric, before any request is made.
        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        RxHttp.getInstance().getSyncServer().getsaveRenZhengImg(prepareFilePart("file1", imgPath), Integer.valueOf(userID))
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<CertificationUrl>(mActivity) {
                    @Override
                    public void onSuccess(CertificationUrl bean) {
                        CertificationApply2Activity.this.dismissProgressDialog();
                        // A null or empty picture reference counts as failure: the slot label gets
                        // the failure text and error icon, and the stored imgN keeps its earlier
                        // value.
                        if (TextUtils.isEmpty(bean.getRenZhengPic())) {
                            if (type == 1) {
                                tvYyzz.setText("手持身份证照片(上传失败)");
                                ivJh1.setImageResource(R.mipmap.ic_apply_fj_cw);
                            } else if (type == 2) {
                                tvSfzm.setText("法人身份证正面(上传失败)");
                                ivJh2.setImageResource(R.mipmap.ic_apply_fj_cw);
                            } else if (type == 3) {
                                tvSffm.setText("法人身份证反面(上传失败)");
                                jh3.setImageResource(R.mipmap.ic_apply_fj_cw);
                            }
                        } else {
                            // A non-empty reference is stored in the field for the slot that type
                            // names at callback time, and that slot's label and icon switch to
                            // success.
                            if (type == 1) {
                                img1 = bean.getRenZhengPic();
                                tvYyzz.setText("手持身份证照片(上传成功)");
                                ivJh1.setImageResource(R.mipmap.ic_apply_fj_cg);
                            } else if (type == 2) {
                                img2 = bean.getRenZhengPic();
                                tvSfzm.setText("法人身份证正面(上传成功)");
                                ivJh2.setImageResource(R.mipmap.ic_apply_fj_cg);
                            } else if (type == 3) {
                                img3 = bean.getRenZhengPic();
                                tvSffm.setText("法人身份证反面(上传成功)");
                                jh3.setImageResource(R.mipmap.ic_apply_fj_cg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Request errors show the message and mark the current slot failed, the
                        // same way as an empty reference.
                        CertificationApply2Activity.this.dismissProgressDialog();
                        CertificationApply2Activity.this.toastShow(errorMsg);
                        if (type == 1) {
                            tvYyzz.setText("手持身份证照片(上传失败)");
                            ivJh1.setImageResource(R.mipmap.ic_apply_fj_cw);
                        } else if (type == 2) {
                            tvSfzm.setText("法人身份证正面(上传失败)");
                            ivJh2.setImageResource(R.mipmap.ic_apply_fj_cw);
                        } else if (type == 3) {
                            tvSffm.setText("法人身份证反面(上传失败)");
                            jh3.setImageResource(R.mipmap.ic_apply_fj_cw);
                        }
                    }
                });
    }

    //申请认证
    private void getCertificationApply() {
        showProgressDialog("提交认证信息...");
        // Builds the request from preferences and the text fields. The certification type is fixed
        // at "1", and the photos sent are img2 as front and img3 as back.
        CertificationApplySetModel model = new CertificationApplySetModel();
        model.setQuserId(SharedPreferencesUtils.getString(mActivity, "userID"));
        model.setqRenZhengType("1");
        model.setqRenzhengName(etMc.getText().toString());
        model.setqRenzhengNumber(etXy.getText().toString());
        model.setqRenzhengZhengPic(img2);
        model.setqRenzhengFanPic(img3);

        RxHttp.getInstance().getSyncServer().getSaveuserShenQingRenZheng(model)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<VerificationGetModel>(mActivity) {
                    @Override
                    public void onSuccess(VerificationGetModel bean) {
                        CertificationApply2Activity.this.dismissProgressDialog();
                        // Only a non-null response counts as success: it opens the results screen,
                        // posts a CertificationEvent on RxBus for any subscribers, and closes this
                        // screen. A null response only dismisses the dialog.
                        if (bean != null) {
                            Intent intent = new Intent(CertificationApply2Activity.this.mActivity,
                                    CertificationSubmissionResultsActivity.class);
                            CertificationApply2Activity.this.startActivity(intent);
                            //发送rxbus
                            RxBus.getInstance().post(new CertificationEvent());
                            CertificationApply2Activity.this.finish();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The screen stays open with its inputs intact, so the submission can be
                        // retried.
                        CertificationApply2Activity.this.toastShow(errorMsg);
                        CertificationApply2Activity.this.dismissProgressDialog();
                    }
                });
    }
}
