/*
 * Collects an enterprise certification application made of a name, a credit code and three photos,
 * and uploads each photo as soon as it is picked. Tapping a photo view records its slot in type,
 * checks camera and storage permission, and opens the image selector. onActivityResult previews
 * the chosen file and passes it to netata, whose response stores the returned picture reference in
 * img1, img2 or img3 and marks that slot as succeeded or failed. The submit button runs applyData,
 * which calls getCertificationApply only once both text fields and all three references are
 * filled. A successful submission opens the results screen, posts a CertificationEvent on RxBus
 * and closes this screen.
 */
package com.wu.jxzn.ui.main.ui;

import android.Manifest;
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
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CertificationApplyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to the image selector and compared in onActivityResult, so only the selector's result
     * is handled there.
     */
    public static final int REQUEST_CODE = 123;
    /**
     * Media type that prepareFilePart gives each uploaded file; the multipart form-data wrapping
     * comes from MultipartBody.Part.createFormData.
     */
    public static final String MULTIPART_FORM_DATA = "image/jpg";

    /**
     * Photo slot that the current pick and upload belong to: 1 is the business licence, 2 the ID
     * card front, 3 the ID card back. onClick sets it, and onActivityResult and both upload
     * callbacks read it to choose which views and which img field to update.
     */
    private Integer type = 1;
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
    @BindView(R.id.iv_jh3)
    ImageView ivJh3;
    /**
     * Paths from the latest selector result; each result replaces the whole list.
     */
    private ArrayList<String> path = new ArrayList<>();
    /**
     * img1 to img3 hold the picture references the server returns, and each stays null until its
     * upload succeeds. applyData needs all three to be non-empty. A later failed upload for a slot
     * leaves its earlier reference in place.
     */
    private String img1 = null;
    private String img2 = null;
    private String img3 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_apply);
        tvIncludeName.setText("企业认证");
        listener();
        // On API 23 and above, asks for camera permission when the screen opens. The screen stays
        // usable if it is refused, because onClick checks again before it opens the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(mActivity,
                    Manifest.permission.CAMERA);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA},
                        1001);
            }
        }
    }

    private void listener() {
        flIncludeFh.setOnClickListener(this);
        ivZp1.setOnClickListener(this);
        ivZp2.setOnClickListener(this);
        ivZp3.setOnClickListener(this);
        icTjRzxx.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Runs before every click, the back button included: a user who is not logged in is sent
        // to the login flow and the click does nothing else.
        if (!UserAuthentication.authentication(mActivity)) {
            UserAuthentication.authenticationLogin(mActivity);
            return;
        }
        switch (view.getId()) {
            case R.id.fl_include_fh:
                finish();
                break;
            case R.id.iv_zp1:
                // type is set before the permission check, so a picture chosen after this tap is
                // attached to the business licence slot.
                type = 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The picker is opened only if both storage and camera are granted, because
                    // the selector is configured with a camera entry and reads files from storage.
                    boolean isAllGranted = ContextCompat.checkSelfPermission(mActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(mActivity,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                    if (isAllGranted) {
                        img();
                    } else {
                        // If either permission is missing, both are requested and a toast points
                        // to the app settings. The picker is not opened here, so the user has to
                        // tap again once permission is granted.
                        ActivityCompat.requestPermissions(
                                mActivity,
                                new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                },
                                1001
                        );
                        toastShow("没有权限 设置-应用管理-拍照/存储权限");
                    }
                } else {
                    img();
                }
                break;
            case R.id.iv_zp2:
                // Same flow as slot 1, but the result goes to the ID card front slot.
                type = 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean isAllGranted = ContextCompat.checkSelfPermission(mActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(mActivity,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                    if (isAllGranted) {
                        img();
                    } else {
                        ActivityCompat.requestPermissions(
                                mActivity,
                                new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                },
                                1001
                        );
                        toastShow("没有权限 设置-应用管理-拍照/存储权限");
                    }
                } else {
                    img();
                }
                break;
            case R.id.iv_zp3:
                // Same flow as slot 1, but the result goes to the ID card back slot.
                type = 3;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean isAllGranted = ContextCompat.checkSelfPermission(mActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(mActivity,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                    if (isAllGranted) {
                        img();
                    } else {
                        ActivityCompat.requestPermissions(
                                mActivity,
                                new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                },
                                1001
                        );
                        toastShow("没有权限 设置-应用管理-拍照/存储权限");
                    }
                } else {
                    img();
                }
                break;
            case R.id.ic_tj_rzxx:
                applyData();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and stops. For example,
     * with both fields filled, img1 set and img2 null, the user sees the ID-front prompt and the
     * img3 check is never reached.
     */
    private void applyData() {
        if (TextUtils.isEmpty(etMc.getText().toString())) {
            toastShow("请输入企业名称");
            return;
        }
        if (TextUtils.isEmpty(etXy.getText().toString())) {
            toastShow("请输入统一社会信用代码");
            return;
        }
        if (TextUtils.isEmpty(img1)) {
            toastShow("请上传公司营业执照");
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
     * 相机拍照
     */
    public void img() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
        // Single selection with a camera entry and themed title colours. Photos taken with the
        // camera go under filePath, and the result comes back to this activity tagged with
        // REQUEST_CODE.
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .showCamera()
                .filePath("/ImageSelector/Pictures")
                .requestCode(REQUEST_CODE)
                .build();
        ImageSelector.open(mActivity, imageConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A resultCode of -1 is Activity.RESULT_OK. A cancelled pick or a null Intent leaves the
        // previews and references unchanged.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == -1 && data != null) {
                //返回图片地址
                List<String> pathList = data.getStringArrayListExtra("select_result");
                for (String item : pathList) {
                    if (type == 1) {
                        Picasso.with(mActivity).load("file://" + item).placeholder(R.mipmap.ic_apply_yyzz).into(ivZp1);
                    } else if (type == 2) {
                        Picasso.with(mActivity).load("file://" + item).placeholder(R.mipmap.ic_apply_sfzm).into(ivZp2);
                    } else if (type == 3) {
                        Picasso.with(mActivity).load("file://" + item).placeholder(R.mipmap.ic_apply_sffm).into(ivZp3);
                    }
                    // Each picked file is uploaded right away, so a slot's state comes from its
                    // latest upload and not from the submit step.
                    netata(item);
                }
                path.clear();
                path.addAll(pathList);
            }
        }
    }

    @NonNull
    public static MultipartBody.Part prepareFilePart(String partName, String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Uploads one photo together with the stored user id and updates the slot chosen by type. The
     * stored userID has to be a decimal integer string, or Integer.valueOf throws before any
     * request is made.
     */
    public void netata(String filePath) {
        showProgressDialog("上传证件 请稍等...");
        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        RxHttp.getInstance()
                .getSyncServer()
                .getsaveRenZhengImg(prepareFilePart("file1", filePath), Integer.valueOf(userID))
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<CertificationUrl>(mActivity) {

                    @Override
                    public void onSuccess(CertificationUrl o) {
                        dismissProgressDialog();
                        // A response with an empty picture reference counts as a failure: the
                        // label and icon show the error state, and the slot's img field is not
                        // touched.
                        if (TextUtils.isEmpty(o.getRenZhengPic())) {
                            if (type == 1) {
                                tvYyzz.setText("公司营业执照(上传失败)");
                                ivJh1.setImageResource(R.mipmap.ic_apply_fj_cw);
                            } else if (type == 2) {
                                tvSfzm.setText("法人身份证正面(上传失败)");
                                ivJh2.setImageResource(R.mipmap.ic_apply_fj_cw);
                            } else if (type == 3) {
                                tvSffm.setText("法人身份证反面(上传失败)");
                                ivJh3.setImageResource(R.mipmap.ic_apply_fj_cw);
                            }
                            return;
                        }
                        // On success the slot's reference is kept for submission, and its label
                        // and icon switch to the uploaded state.
                        if (type == 1) {
                            img1 = o.getRenZhengPic();
                            tvYyzz.setText("公司营业执照(上传成功)");
                            ivJh1.setImageResource(R.mipmap.ic_apply_fj_cg);
                        } else if (type == 2) {
                            img2 = o.getRenZhengPic();
                            tvSfzm.setText("法人身份证正面(上传成功)");
                            ivJh2.setImageResource(R.mipmap.ic_apply_fj_cg);
                        } else if (type == 3) {
                            img3 = o.getRenZhengPic();
                            tvSffm.setText("法人身份证反面(上传成功)");
                            ivJh3.setImageResource(R.mipmap.ic_apply_fj_cg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Shows the error message and marks the current slot as failed. The
                        // reference from an earlier successful upload is kept.
                        dismissProgressDialog();
                        toastShow(errorMsg);
                        if (type == 1) {
                            tvYyzz.setText("公司营业执照(上传失败)");
                            ivJh1.setImageResource(R.mipmap.ic_apply_fj_cw);
                        } else if (type == 2) {
                            tvSfzm.setText("法人身份证正面(上传失败)");
                            ivJh2.setImageResource(R.mipmap.ic_apply_fj_cw);
                        } else if (type == 3) {
                            tvSffm.setText("法人身份证反面(上传失败)");
                            ivJh3.setImageResource(R.mipmap.ic_apply_fj_cw);
                        }
                    }
                });
    }


    /**
     * Builds the submission from the stored user id, a fixed certification type of "2", the two
     * text fields and the three uploaded picture references, then sends it.
     */
    private void getCertificationApply() {
        showProgressDialog("提交认证信息...");
        CertificationApplySetModel model = new CertificationApplySetModel();
        model.setQuserId(SharedPreferencesUtils.getString(mActivity, "userID"));
        model.setqRenZhengType("2");
        model.setqRenzhengName(etMc.getText().toString());
        model.setqRenzhengNumber(etXy.getText().toString());
        model.setqRenzhengZzScPic(img1);
        model.setqRenzhengZhengPic(img2);
        model.setqRenzhengFanPic(img3);
        RxHttp.getInstance()
                .getSyncServer()
                .getSaveuserShenQingRenZheng(model)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<VerificationGetModel>(mActivity) {

                    @Override
                    public void onSuccess(VerificationGetModel o) {
                        dismissProgressDialog();
                        // Moves on only for a non-null response. The posted CertificationEvent
                        // makes CertificationChoiceActivity finish, so going back from the results
                        // screen skips both certification screens.
                        if (o != null) {
                            Intent intent = new Intent(mActivity, CertificationSubmissionResultsActivity.class);
                            startActivity(intent);
                            RxBus.getInstance().post(new CertificationEvent());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The screen stays open with the entered data kept, so the user can submit
                        // again.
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
        return false;
    }

}
