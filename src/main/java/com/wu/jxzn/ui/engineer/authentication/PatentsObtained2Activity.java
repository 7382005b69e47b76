/*
 * Lets the user add a new patent or certificate entry, or edit one passed in through the intent,
 * and sends it to the server. onCreate fills the form when a HonorSetModel extra is present and
 * sets isChange, which later picks the update call over the save call. Picking an image opens a
 * picker activity, and the picked file is compressed and uploaded right away; only the URL the
 * server returns is stored in img, which isData requires before submitting. The hide choice comes
 * from a bottom picker popup. The patent-or-other type comes from a dialog shown after validation,
 * and that dialog's confirm button runs submitHonor.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.BecomeAnExpertEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.model.GetConfigReq;
import com.wu.jxzn.ui.engineer.model.HonorSetModel;
import com.wu.jxzn.ui.main.ui.model.CertificationUrl;
import com.wu.jxzn.utils.BitmapUtil;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.view.CommonPopWindow;
import com.wu.jxzn.view.PickerScrollView;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import wx.com.filepicker.activity.ImagePickActivity;
import wx.com.filepicker.filter.entity.ImageFile;

/**
 * 专利/证书
 */
public class PatentsObtained2Activity extends BaseActivity implements View.OnClickListener, CommonPopWindow.ViewClickListener
{

    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.ll_tj)
    LinearLayout llTj;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.ll_add_img)
    ImageView llAddImg;
    @BindView(R.id.tv_sf)
    TextView tvSf;


    /**
     * Extra key sent with the value true to the image picker in img2, next to MaxNumber.
     */
    public static final String IS_NEED_CAMERA = "IsNeedCamera";
    /**
     * Media type given to every multipart part built by prepareFilePart, whatever the picked
     * file's real format.
     */
    public static final String MULTIPART_FORM_DATA = "image/jpg";
    /**
     * Holds the server URL of the uploaded image, or the stored path when editing. isData refuses
     * to submit while it is empty, and onActivityResult clears it before each new upload.
     */
    private String img = null;
    /**
     * Local path of the last picked file, copied into the model as mPath in both submit branches.
     */
    private String mPath;
    /**
     * Changed only by the two rows in layDialog, or copied from the model when editing.
     */
    private Integer honor_type = 1;//展示类型 1 专利, 0 其他证书

    /**
     * onCreate replaces this with the intent extra, which leaves it null when there is no extra;
     * the save branch of submitHonor then creates a fresh model.
     */
    private HonorSetModel honorSetModel = new HonorSetModel();
    /**
     * Set only when a model arrives through the intent, and read in submitHonor to choose update
     * over save.
     */
    private boolean isChange = false;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_patents_obtained2);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent!=null){
            honorSetModel = (HonorSetModel) intent.getSerializableExtra("honorSetModel");
            if (honorSetModel!=null){
                isChange =true;
                etName.setText(honorSetModel.getHonor_name());
                etTime.setText(honorSetModel.getHonor_time());
                // Seeding img with the stored path lets an edit pass isData without uploading a
                // new image.
                img = honorSetModel.getHonor_path();
                Picasso.with(mActivity).load(honorSetModel.getHonor_path()).placeholder(R.mipmap.ic_xin_sczs_img).into(llAddImg);

                honor_type = honorSetModel.getHonor_type();
                // Any value other than 1 is shown as 否 and stored as "0", matching the picker's
                // two entries.
                if (honorSetModel.getHonor_ishide()==1){
                    tvSf.setText("是");
                    ishideId = "1";
                }else {
                    tvSf.setText("否");
                    ishideId = "0";
                }
            }
        }

        listener();
    }

    private void listener()
    {
        // Sizes llBr to the status bar height reported by ScreenUtil.
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        llFh.setOnClickListener(this);
        llTj.setOnClickListener(this);
        llAddImg.setOnClickListener(this);
        tvSf.setOnClickListener(this);

        //监听添加时间格式
        etTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when one character was just typed and the text is then four
                // characters long. For example, typing the final 4 of 1234 turns the text into
                // 1234-0 with the cursor at the end. The setText inside reports six inserted
                // characters, so it does not trigger itself again.
                if(count == 1 && s.length() == 4){
                    etTime.setText(etTime.getText().toString()+ "-0");
                    etTime.setSelection(etTime.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ll_fh:
                finish();
                break;
            case R.id.ll_tj:
                //不能为空的判断
                if (isData()){
                    // The type choice and the actual submission happen only through the dialog
                    // opened here.
                    layDialog();
                }
                break;
            case R.id.ll_add_img:
                // On API 23 and later, both storage write and camera must already be granted.
                // Otherwise both permissions are requested with code 1001, and this tap does not
                // open the picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    int status = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    int status2 = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA);
                    if (status == PackageManager.PERMISSION_GRANTED && status2 == PackageManager.PERMISSION_GRANTED)
                    {
                        img2();
                    }
                    else
                    {
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                        toastShow("没有权限 设置-应用管理-拍照/存储权限");
                    }
                }
                else
                {
                    img2();
                }
                break;

            case R.id.tv_sf:
                setAddressSelectorPopup(v);
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, so each tap shows at
     * most one toast. img counts as filled only after a successful upload or when editing.
     */
    private boolean isData() {
        if (TextUtils.isEmpty(etName.getText().toString())){
            toastShow("添加证书名称");
            return false;
        }
        if (TextUtils.isEmpty(etTime.getText().toString())){
            toastShow("获得时间");
            return false;
        }
        if (TextUtils.isEmpty(img)){
            toastShow("请上传专利/证书");
            return false;
        }
        if (TextUtils.isEmpty(tvSf.getText().toString())){
            toastShow("选择是否隐藏");
            return false;
        }

        return true;
    }


    //选择图片的方法
    public void img2()
    {
        // setVmPolicy receives a policy built from a fresh builder, which replaces whatever VM
        // policy was active; the later detectFileUriExposure call changes only the builder.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
        {
            builder.detectFileUriExposure();
        }
        // Request code 256 ties this launch to the handling in onActivityResult, and MaxNumber
        // limits the selection to one image.
        Intent intent = new Intent(this, ImagePickActivity.class);
        intent.putExtra(IS_NEED_CAMERA, true);
        intent.putExtra("MaxNumber", 1);
        this.startActivityForResult(intent, 256);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 256)
        {
            if (resultCode == RESULT_OK)
            {
                // The picker returns its selection under ResultPickImage. Each entry in the list
                // starts its own upload, so img ends up as the URL of the last upload to succeed.
                ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                for (ImageFile file : list)
                {

                    // mPath keeps the local file path. img is cleared and set again only when the
                    // upload of the compressed copy succeeds.
                    mPath = file.getPath();
                    img = null;
                    Picasso.with(mActivity).load("file://" + file.getPath()).placeholder(R.mipmap.ic_xin_sczs_img).into(llAddImg);
                    // The compressed copy made by BitmapUtil is uploaded, not the original file.
                    netata(BitmapUtil.compressImage(file.getPath()));
                }
            }
        }
    }

    @NonNull
    public static MultipartBody.Part prepareFilePart(String partName, String filePath)
    {
        // The name of the file at filePath becomes the part's file name in the form data.
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    public void netata(String path)
    {
        showProgressDialog("上传证件 请稍等...");
        // userID is stored as a string and converted with Integer.valueOf for the upload call.
        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        RxHttp.getInstance().getSyncServer().getsaveRenZhengImg(prepareFilePart("file1", path), Integer.valueOf(userID)).compose(RxSchedulers.<CertificationUrl>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<CertificationUrl>(mActivity)
                {
                    @Override
                    public void onSuccess(CertificationUrl certificationUrl)
                    {
                        dismissProgressDialog();
                        // An empty URL counts as a failure and leaves img null, so isData keeps
                        // blocking submission.
                        if (TextUtils.isEmpty(certificationUrl.getRenZhengPic()))
                        {
                            toastShow("图片上传失败");
                        }
                        else
                        {
                            // This is the only place where img receives a freshly uploaded URL,
                            // which is later saved as honor_path.
                            img = certificationUrl.getRenZhengPic();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg)
                    {
                        dismissProgressDialog();
                        toastShow(errorMsg);
                    }
                });

    }

    /**
     * Rebuilt each time the popup opens, then read by getChildView to fill the picker.
     */
    private List<GetConfigReq.DatasBean> datasBeanList;
    /**
     * ishideId holds "1" or "0" and is later parsed into the model's honor_ishide.
     */
    private String ishideName,ishideId;



    private void setAddressSelectorPopup(View view) {
        // The list must be filled before the popup is built, because getChildView reads it to fill
        // the picker.
        datasBeanList = new ArrayList<>();

        GetConfigReq.DatasBean datasBean = new GetConfigReq.DatasBean();
        datasBean.setCategoryName("是");
        datasBean.setID("1");
        datasBean.setState("1");
        datasBeanList.add(datasBean);

        GetConfigReq.DatasBean datasBean2 = new GetConfigReq.DatasBean();
        datasBean2.setCategoryName("否");
        datasBean2.setID("0");
        datasBean2.setState("0");
        datasBeanList.add(datasBean2);

        if(datasBeanList != null && datasBeanList.size() > 0)
        {
            // The popup height is 30% of the screen height; for example, 1920 px gives
            // Math.round(576.0) = 576 px.
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            CommonPopWindow.newBuilder()
                    .setView(R.layout.item_picker_view)
                    .setAnimationStyle(R.style.DialogAnimation)
                    .setBackgroundDrawable(new BitmapDrawable())
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(screenHeight* 0.3f))
                    .setViewOnClickListener(this)
                    .setBackgroundDarkEnable(true)
                    .setBackgroundAlpha(0.7f)
                    .setBackgroundDrawable(new ColorDrawable(999999))
                    .build(this).showAsBottom(view);
        }
        else
        {
            toastShow("学历没有找到，稍后再来或联系客服");
        }
    }


    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId)
    {
        if(layoutResId == R.layout.item_picker_view)
        {
            TextView tv_guanbi = (TextView)view.findViewById(R.id.img_guanbi);
            TextView tv_qx = (TextView)view.findViewById(R.id.img_qx);
            PickerScrollView pickerScrollView=(PickerScrollView) view.findViewById(R.id.address);

            pickerScrollView.setData(datasBeanList);
            pickerScrollView.setSelected(0);
            // A one-element array lets the listeners below change the pending choice while
            // capturing a final variable. It starts at the first entry, so confirming without
            // scrolling picks 是 with ID "1".
            final GetConfigReq.DatasBean[] picked = {datasBeanList.get(0)};
            pickerScrollView.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(GetConfigReq.DatasBean datasBean) {
                    // onSelect only records the pending entry. ishideName, ishideId and tvSf
                    // change only when tv_guanbi is tapped.
                    picked[0] = datasBean;
                }
            });
            tv_guanbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    ishideName = picked[0].getCategoryName();
                    ishideId = picked[0].getID();
                    tvSf.setText(ishideName);
                }
            });
            tv_qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel discards the pending choice, and the earlier ishideId and text stay
                    // as they were.
                    mPopupWindow.dismiss();
                }
            });
        }
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar()
    {
        // Both hooks return fixed values here, for BaseActivity to read.
        return true;
    }

    @Override
    protected boolean isUseFullScreenMode()
    {
        return true;
    }

    private void layDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.itme_honor_type, null, false);
        builder.setView(view);
        final Dialog dialog = new Dialog(mActivity, R.style.ParameterDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The dialog width is the display width less 100 px; for example, 1080 becomes 980.
        lp.width = (window.getWindowManager().getDefaultDisplay().getWidth()) - 100;
        window.setAttributes(lp);

        LinearLayout ll_zl = (LinearLayout) view.findViewById(R.id.ll_zl);
        ImageView iv_zl = (ImageView) view.findViewById(R.id.iv_zl);
        LinearLayout ll_qtzs = (LinearLayout) view.findViewById(R.id.ll_qtzs);
        ImageView iv_qtzs = (ImageView) view.findViewById(R.id.iv_qtzs);
        LinearLayout qx = (LinearLayout) view.findViewById(R.id.qx);
        LinearLayout qd = (LinearLayout) view.findViewById(R.id.qd);

        // If neither row is tapped, honor_type keeps its earlier value: 1 for a new entry, or the
        // model's type when editing.
        ll_zl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                honor_type = 1;
                iv_zl.setImageResource(R.mipmap.ic_xin_zs_yes);
                iv_qtzs.setImageResource(R.mipmap.ic_xin_zs_no);
            }
        });

        ll_qtzs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                honor_type = 0;
                iv_zl.setImageResource(R.mipmap.ic_xin_zs_no);
                iv_qtzs.setImageResource(R.mipmap.ic_xin_zs_yes);
            }
        });

        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submitHonor reads honor_type at this moment, so the row picked above is the type
                // that gets sent.
                submitHonor();
                dialog.dismiss();
            }
        });
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void submitHonor() {
      // Both branches fill the same model from the form. An edit sends that single model to the
      // update call, while a new entry is wrapped in a one-item list for the save call.
      if (isChange){
            //修改专利证书
          String   membercode = SharedPreferencesUtils.getString(mActivity, "userID");
          //将数据实体赋值到原实体进行上传

          honorSetModel.setHonor_name(etName.getText().toString());
          // Dashes become dots; for example, 1234-05 is sent as 1234.05.
          String string = etTime.getText().toString().replace("-", ".");
          honorSetModel.setHonor_time(string);
          honorSetModel.setHonor_path(img);
          // ishideId must hold "1" or "0" by this point. It is set in onCreate for edits or when
          // the picker popup is confirmed.
          honorSetModel.setHonor_ishide(Integer.valueOf(ishideId));
          honorSetModel.setHonor_type(honor_type);

          honorSetModel.setMembercode(membercode);

          honorSetModel.setmPath(mPath);

          showProgressDialog("变更专利证书 请稍等");
          RxNewHttp.getInstance().getSyncServer(mActivity).getupdateHonorInfor(honorSetModel)
                  .compose(RxSchedulers.<String>observableIO2Main(mActivity)).subscribe(new ProgressObserver<String>(mActivity) {
              @Override
              public void onSuccess(String s) {
                  dismissProgressDialog();
                  // Posts BecomeAnExpertEvent on RxBus before finishing, so subscribers hear of
                  // the change. On failure the screen stays open with the form intact.
                  RxBus.getInstance().post(new BecomeAnExpertEvent());
                  toastShow("变更成功");
                  finish();

              }

              @Override
              public void onFailure(Throwable e, String errorMsg) {
                  dismissProgressDialog();
                  toastShow(errorMsg);
              }
          });

      }else {

          //保存专利证书
          if (honorSetModel==null){
              honorSetModel = new HonorSetModel();
          }
          List<HonorSetModel> modelList = new ArrayList<>();

          String  membercode = SharedPreferencesUtils.getString(mActivity, "userID");
          honorSetModel.setHonor_name(etName.getText().toString());
          String string = etTime.getText().toString().replace("-", ".");
          honorSetModel.setHonor_time(string);
          honorSetModel.setHonor_path(img);
          honorSetModel.setHonor_ishide(Integer.valueOf(ishideId));
          honorSetModel.setHonor_type(honor_type);

          honorSetModel.setMembercode(membercode);

          honorSetModel.setmPath(mPath);

          modelList.add(honorSetModel);

          showProgressDialog("保存专利证书 请稍等");
          // Same success and failure handling as the update branch, with its own progress and
          // success messages.
          RxNewHttp.getInstance().getSyncServer(mActivity).getSaveEngineerHonor(modelList).compose(RxSchedulers.<String>observableIO2Main(mActivity)).subscribe(new ProgressObserver<String>(mActivity) {
              @Override
              public void onSuccess(String s) {
                  dismissProgressDialog();
                  RxBus.getInstance().post(new BecomeAnExpertEvent());
                  toastShow("专利证书保存成功");
                  finish();
              }

              @Override
              public void onFailure(Throwable e, String errorMsg) {
                  dismissProgressDialog();
                  toastShow(errorMsg);
              }
          });
      }


    }
}
