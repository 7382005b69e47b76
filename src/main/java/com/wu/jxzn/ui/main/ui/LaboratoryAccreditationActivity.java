/*
 * Collects a laboratory certification request: contact name, phone, email, company name and an
 * optional certificate photo. Adding a photo goes through the permission check in onClick, then
 * img2, which opens ImagePickActivity with request code 256, then onActivityResult, which previews
 * the image and calls netata to upload a compressed copy. A successful upload stores the returned
 * picture value in img. projectData attaches img to the model when it is set, validates the
 * fields, posts them through RxNewHttp and closes the screen on success.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.main.ui.model.CertificationUrl;
import com.wu.jxzn.ui.main.ui.model.LaboratoryAccreditationSetModel;
import com.wu.jxzn.utils.BitmapUtil;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.Validator;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import wx.com.filepicker.activity.ImagePickActivity;
import wx.com.filepicker.filter.entity.ImageFile;

public class LaboratoryAccreditationActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.ll_tj)
    LinearLayout llTj;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.et_Email)
    EditText etEmail;
    @BindView(R.id.et_jj)
    EditText etJj;
    @BindView(R.id.ll_add_img)
    ImageView llAddImg;
    @BindView(R.id.tv_xyb_tg)
    TextView tvXybTg;
    @BindView(R.id.ll_xyb)
    LinearLayout llXyb;


    private String mPath;

    /**
     * Picture value returned by the upload. It stays null until an upload returns a non-empty
     * value, and only then is it sent with the form.
     */
    private String img=null;

    public static final String IS_NEED_CAMERA = "IsNeedCamera";
    /**
     * Media type given to each uploaded file part by prepareFilePart.
     */
    public static final String MULTIPART_FORM_DATA = "image/jpg";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laboratory_accreditation);
        ButterKnife.bind(this);

        listener();

        // setOnClickListener in listener() marks llXyb clickable. This line has to come after it
        // so the submit row stays disabled until a name is typed.
        llXyb.setClickable(false);

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {//设置输入监听
                // Only the name field gates the submit row. An empty name greys the row and
                // disables clicks, and any text restores the white background and clicks; the
                // other fields are checked in projectData.
                if (TextUtils.isEmpty(etName.getText().toString())){
                    tvXybTg.setTextColor(mActivity.getResources().getColor(R.color.login_f));
                    llXyb.setBackgroundColor(mActivity.getResources().getColor(R.color.colorFFF4F4F4));
                    llXyb.setClickable(false);
                }else {
                    tvXybTg.setTextColor(mActivity.getResources().getColor(R.color.colorTextView1));
                    llXyb.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                    llXyb.setClickable(true);
                }
            }
        });

    }

    private void listener() {
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);

        llFh.setOnClickListener(this::onClick);
        llAddImg.setOnClickListener(this::onClick);
        llXyb.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_fh:
                finish();
                break;
            case R.id.ll_add_img:
                // Runtime permission checks apply from Android 6.0 (API 23). Older versions grant
                // permissions at install, so the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // Both storage write and camera must be granted. If either is missing, both
                    // are requested with code 1001, and the picker does not open on this tap.
                    if (ContextCompat.checkSelfPermission(mActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED||ContextCompat.checkSelfPermission(mActivity,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED ) {

                        ActivityCompat.requestPermissions(mActivity,
                                new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1001);

                        toastShow("没有权限 设置-应用管理-拍照/存储权限");
                    } else {
                        // 权限已申请

                        img2();

                    }
                } else {
                    // 如果SDK版本小于 23（6.0），直接执行

                    img2();
                }
                break;
            case R.id.ll_xyb:
                projectData();
                break;
        }

    }

    public void img2(){
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }

        // 启动自定义相册
        Intent intent = new Intent(this, ImagePickActivity.class);
        intent.putExtra(IS_NEED_CAMERA, true);  // 是否需要相机
        intent.putExtra("MaxNumber", 1); // 选择最多照片数量
        // onActivityResult matches request code 256 to recognise the picker's result.
        startActivityForResult(intent, 256);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 256) {
            if (resultCode == RESULT_OK) {
                // The picker returns ImageFile entries under "ResultPickImage". Each entry in the
                // list is previewed and uploaded in turn.
                ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                for (ImageFile imageFile : list) {

                    // Each entry overwrites mPath, so after the loop it holds the last image's
                    // path.
                    mPath=imageFile.getPath();

                    Picasso.with(mActivity)
                            .load("file://"+imageFile.getPath())
                            .placeholder(R.mipmap.ic_xin_sczs_img)
                            .into(llAddImg);

                    // Uploads the path returned by BitmapUtil.compressImage rather than the
                    // original file.
                    netata(BitmapUtil.compressImage(imageFile.getPath()));
                }
            }
        }
    }

    @NonNull
    public static MultipartBody.Part prepareFilePart(String partName, String mPath) {

        // Wraps the file at mPath as a form-data part named partName with the image/jpg type. The
        // part's file name is the last path segment, so "/sdcard/a/b.jpg" gives "b.jpg".
        File file = new File(mPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * 上传认证图片
     * @param mPath 图片路径
     */
    public void netata(String mPath){
        showProgressDialog("上传证件 请稍等...");

        // Integer.valueOf below throws NumberFormatException if this stored value is null or not
        // numeric.
        String userId= SharedPreferencesUtils.getString(mActivity,"userID");


        // Sends the compressed file as part "file1" together with the numeric user id.
        RxHttp.getInstance().getSyncServer().getsaveRenZhengImg(prepareFilePart("file1",mPath),Integer.valueOf(userId))
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<CertificationUrl>(mActivity) {
                    @Override
                    public void onSuccess(CertificationUrl s) {
                        LaboratoryAccreditationActivity.this.dismissProgressDialog();
                        // An empty picture value counts as a failed upload: a toast is shown and
                        // img keeps its previous value.
                        if (TextUtils.isEmpty(s.getRenZhengPic())){
                            LaboratoryAccreditationActivity.this.toastShow("图片上传失败");
                        }else {
                            img=s.getRenZhengPic();
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LaboratoryAccreditationActivity.this.dismissProgressDialog();
                        LaboratoryAccreditationActivity.this.toastShow(errorMsg);
                    }

                });
    }

    private void projectData(){
        // Checks run in screen order and stop at the first failure with a toast: name, phone
        // present, phone format via Validator.isMobile, email present, email format via
        // Validator.isEmail, then company name.
        if (TextUtils.isEmpty(etName.getText().toString())){
            toastShow("请输入联系人名字");
            return;
        }

        if (TextUtils.isEmpty(etNo.getText().toString())){
            toastShow("请输入电话号码");
            return;
        }
        if (!Validator.isMobile(etNo.getText().toString())){
            toastShow("请输入正确电话号码");
            return;
        }

        if (TextUtils.isEmpty(etEmail.getText().toString())){
            toastShow("请输入工作邮箱");
            return;
        }
        if (!Validator.isEmail(etEmail.getText().toString())){
            toastShow("请输入正确工作邮箱");
            return;
        }
        if (TextUtils.isEmpty(etJj.getText().toString())){
            toastShow("请输入公司名称");
            return;
        }




        LaboratoryAccreditationSetModel model=new LaboratoryAccreditationSetModel();

        // membercode is sent as the stored userID string, while the image upload converts the same
        // value to an int.
        model.setMembercode(SharedPreferencesUtils.getString(mActivity,"userID"));

        model.setContactname(etName.getText().toString());
        model.setContactphone(etNo.getText().toString());

        model.setEmail(etEmail.getText().toString());
        // The company name entered in etJj goes into the mark field.
        model.setMark(etJj.getText().toString());

        // The photo is optional; without a successful upload, authpic is left unset.
        if (!TextUtils.isEmpty(img)){
            model.setAuthpic(img);
        }

        showProgressDialog("上传实验室认证 请稍等...");

        RxNewHttp.getInstance().getSyncServer(mActivity).getInsertLaboratoryAuthInfo(model)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String s) {
                       // The toast says the information was uploaded and that contact follows
                       // within 3 to 7 working days, then the activity finishes.
                       LaboratoryAccreditationActivity.this.dismissProgressDialog();

                        LaboratoryAccreditationActivity.this.toastShow("信息上传成功,3~7工作日与你联系");

                        LaboratoryAccreditationActivity.this.finish();

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Failure hides the dialog and leaves the form as entered, so the user can
                        // submit again.
                        LaboratoryAccreditationActivity.this.dismissProgressDialog();

                    }

                });
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        // Hook read by BaseActivity. It returns true here and in MyCollectionActivity, while
        // FollowActivity returns false.
        return  true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return  true;
    }
}
