/*
 * Collects a list of patent and award certificate entries during engineer registration and hands
 * them to the next step. The user enters a name and a date, picks one image, and chooses whether
 * to hide the entry. The image is compressed and uploaded at once, and the returned URL is stored
 * in img. Pressing add validates the form and opens a type dialog. Confirming that dialog builds a
 * HonorSetModel, appends it to honorSetModels, rebinds the list and clears the form. Long-pressing
 * a row offers to delete it, and the next button stores the whole list in AppConfig.setModel
 * before opening WorkExperienceActivity.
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
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.adapter.Patentsobtained2Adapter;
import com.wu.jxzn.ui.engineer.model.GetConfigReq;
import com.wu.jxzn.ui.engineer.model.HonorSetModel;
import com.wu.jxzn.ui.main.ui.model.CertificationUrl;
import com.wu.jxzn.utils.AppConfig;
import com.wu.jxzn.utils.BitmapUtil;
import com.wu.jxzn.utils.CommonDialog;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.view.CommonPopWindow;
import com.wu.jxzn.view.NestedListView;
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
 * 专利证书
 * 获奖证书
 */
public class PatentsObtainedActivity extends BaseActivity implements View.OnClickListener, CommonPopWindow.ViewClickListener {

    /**
     * Intent extra key read by the image picker; img2 sets it to true so the picker also offers
     * the camera.
     */
    public static final String IS_NEED_CAMERA = "IsNeedCamera"; // 是否需要拍照 需要true 不需要 false;
    /**
     * Passed to MediaType.parse in prepareFilePart, so every uploaded part is labelled image/jpg
     * whatever the file really contains.
     */
    public static final String MULTIPART_FORM_DATA = "image/jpg";

    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.iv_bt)
    ImageView ivBt;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.ll_add_img)
    ImageView llAddImg;
    @BindView(R.id.tv_sf)
    TextView tvSf;
    @BindView(R.id.tv_xyb_tg)
    TextView tvXybTg;
    @BindView(R.id.ll_xyb)
    LinearLayout llXyb;
    @BindView(R.id.ll_tj)
    LinearLayout llTj;
    @BindView(R.id.lv_jxjl)
    NestedListView lvJxjl;

    /**
     * Replaced by a new instance on each confirmed entry in fuzhi and refreshed by the delete
     * dialog; it stays null until the first entry is added.
     */
    private Patentsobtained2Adapter patentsobtained2Adapter;
    /**
     * Server URL of the uploaded image. It is set only by a successful upload, and it is cleared
     * when a new image is picked and after each add. Because isData refuses an empty value, no
     * entry can be added while an upload is pending or after it failed.
     */
    private String img = null;
    /**
     * "1" or "0" from the hide picker, written on confirm; fuzhi parses it with Integer.valueOf.
     */
    private String ishideId;
    /**
     * Local path of the last picked image, stored on the entry next to the uploaded URL.
     */
    private String mPath;
    private String ishideName;
    /**
     * The two fixed hide options; they are rebuilt each time the popup opens and read by
     * getChildView.
     */
    private List<GetConfigReq.DatasBean> datasBeanList;
    /**
     * Entries added so far; the delete dialog removes from it and the next button publishes it.
     */
    private List<HonorSetModel> honorSetModels = new ArrayList<>();
    /**
     * Set to 1 by the ll_zl row and 0 by the ll_qtzs row of the type dialog; it starts at 1 and is
     * reset to 1 after each add.
     */
    private Integer honor_type = 1;//证书类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patents_obtained);
        // Binding must happen before listener, which reads the bound views.
        ButterKnife.bind(this);
        listener();
    }

    private void listener() {
        // Full-screen mode draws under the status bar, so llBr is made exactly that tall to push
        // the content below it.
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity); //状态栏高度
        llBr.setLayoutParams(layoutParams);
        llFh.setOnClickListener(this);
        llTj.setOnClickListener(this);
        llAddImg.setOnClickListener(this);
        tvSf.setOnClickListener(this);
        llXyb.setOnClickListener(this);

        etTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means a single character was inserted, so deletions and
                // multi-character pastes are ignored. Replacing the text with setText reports
                // count 6 for "2019-0", so the next line does not trigger itself again.
                if (count == 1) { //是增加，不是删减
                    if (s.length() == 4) {
                        // Example: typing "2019" reaches length 4 and becomes "2019-0"; typing "5"
                        // then gives "2019-05".
                        etTime.setText(etTime.getText().toString() + "-0");  //输入过程中自动添加-0
                        // Moves the cursor to the end so the next digit goes after the appended
                        // "-0".
                        etTime.setSelection(etTime.getText().length()); //将光标置于末尾
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fh:
                finish();
                break;
            // Validation comes first; an entry is created only when the type dialog that follows
            // is confirmed.
            case R.id.ll_tj:  //添加
                if (isData()) {
                    layDialog();
                }
                break;
            case R.id.ll_add_img:
                // On API 23 and later, camera and storage must both be granted at runtime. If
                // either one is missing, both are requested with code 1001 and the picker is not
                // opened; it opens only on a later tap, once both are granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //android 6.0以后需要提供动态权限
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(mActivity, new String[]{
                                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                        toastShow("没有权限 设置-应用管理-拍照/存储权限");
                    } else {
                        //具备权限直接进入相机页面
                        img2();
                    }
                } else {
                    img2();
                }
                break;
            case R.id.tv_sf: //是否隐藏
                setAddressSelectorPopup(v);
                break;
            case R.id.ll_xyb: //下一步
                // Publishes the list even when it is empty, which is the case when the button
                // reads "跳过".
                AppConfig.setModel.setHonorinfo(honorSetModels);
                Intent intent = new Intent(mActivity, WorkExperienceActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Checks name, then time, then uploaded URL, then hide choice. The first empty field shows its
     * toast and returns false. The time is checked only for being non-empty, not for its format.
     */
    private boolean isData() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            toastShow("添加证书名称");
            return false;
        }
        if (TextUtils.isEmpty(etTime.getText().toString())) {
            toastShow("获得时间");
            return false;
        }
        if (TextUtils.isEmpty(img)) {
            toastShow("请上传专利/证书");
            return false;
        }
        if (TextUtils.isEmpty(tvSf.getText().toString())) {
            toastShow("选择是否隐藏");
            return false;
        }

        return true;
    }

    /**
     * Opens the picker for at most one image, with the camera allowed; the result comes back under
     * request code 256. The process VM policy is first replaced by one built from a fresh builder.
     */
    public void img2() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
        // 启动Activity
        Intent selectImageIntent = new Intent(this, ImagePickActivity.class);
        selectImageIntent.putExtra(IS_NEED_CAMERA, true);
        selectImageIntent.putExtra("MaxNumber", 1);
        this.startActivityForResult(selectImageIntent, 256);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves the previous preview and URL
        // untouched.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
            // Each returned file is previewed and uploaded in turn, so with several files the last
            // upload to succeed sets img.
            for (ImageFile imageFile : list) {
                mPath = imageFile.getPath();
                // Clearing the URL blocks adding until the new upload succeeds, so an entry cannot
                // pair the new preview with the old image's URL.
                img = null;
                Picasso.with(mActivity).load("file://" + imageFile.getPath()).placeholder(R.mipmap.ic_xin_sczs_img).into(llAddImg);
                //压缩图片
                String compressImage = BitmapUtil.compressImage(imageFile.getPath());
                netata(compressImage);
            }
        }

    }

    @NonNull
    public static MultipartBody.Part prepareFilePart(String paramName, String fileUri) {
        File mFile = new File(fileUri);
        RequestBody requestFile = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), mFile);
        return MultipartBody.Part.createFormData(paramName, mFile.getName(), requestFile);
    }

    /**
     * Uploads the file as part "file1" together with the stored user ID. The ID is parsed with
     * Integer.valueOf, so a non-numeric stored value throws before any request is made.
     */
    public void netata(String fileUrl) {
        showProgressDialog("上传证件 请稍等...");
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        RxHttp.getInstance().getSyncServer().getsaveRenZhengImg(prepareFilePart("file1", fileUrl), Integer.valueOf(userId))
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<CertificationUrl>(mActivity) {
                    @Override
                    public void onSuccess(CertificationUrl data) {
                        PatentsObtainedActivity.this.dismissProgressDialog();
                        // An empty returned URL counts as a failure; img stays null, so isData
                        // keeps refusing to add.
                        if (TextUtils.isEmpty(data.getRenZhengPic())) {
                            PatentsObtainedActivity.this.toastShow("图片上传失败");
                        } else {
                            PatentsObtainedActivity.this.img = data.getRenZhengPic();
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure img stays null, and the user must pick the image again to
                        // retry.
                        PatentsObtainedActivity.this.dismissProgressDialog();
                        PatentsObtainedActivity.this.toastShow(errorMsg);
                    }
                });

    }


    /**
     * Offers the options "是" (ID "1") and "否" (ID "0") in a bottom popup whose height is 30% of
     * the screen, for example 576 px on a 1920 px tall display. CommonPopWindow inflates
     * item_picker_view and hands it to getChildView.
     */
    private void setAddressSelectorPopup(View view) {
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
//用测试数据就有值
        if (datasBeanList != null && datasBeanList.size() > 0) {
            int heightPixels = getResources().getDisplayMetrics().heightPixels;
            CommonPopWindow.newBuilder()
                    .setView(R.layout.item_picker_view)
                    .setAnimationStyle(R.style.DialogAnimation)
                    .setBackgroundDrawable(new BitmapDrawable())
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(heightPixels * 0.3f))
                    .setViewOnClickListener(this)
                    .setBackgroundDarkEnable(true)
                    .setBackgroundAlpha(0.7f)
                    .setBackgroundDrawable(new ColorDrawable(999999))
                    .build(this)
                    .showAsBottom(view);
        } else {
            toastShow("学历没有找到，稍后再来或联系客服");
        }

    }

    @Override
    public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
        if (layoutResId == R.layout.item_picker_view) {
            TextView img_qd = (TextView) view.findViewById(R.id.img_guanbi);
            TextView img_qx = (TextView) view.findViewById(R.id.img_qx);
            PickerScrollView pickerscrollview = (PickerScrollView) view.findViewById(R.id.address);
            pickerscrollview.setData(datasBeanList);
            pickerscrollview.setSelected(0);
            // Starts at the first option, so confirming without scrolling picks "是" with ID "1". A
            // final array lets the anonymous listeners below change the selection.
            final String[] picked = {datasBeanList.get(0).getCategoryName(), datasBeanList.get(0).getID()};
            //滚动监听
            pickerscrollview.setOnSelectListener(new PickerScrollView.onSelectListener() {

                @Override
                public void onSelect(GetConfigReq.DatasBean pickers) {
                    picked[0] = pickers.getCategoryName();
                    picked[1] = pickers.getID();
                }
            });

            img_qd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tvSf, ishideName and ishideId are written only here on confirm.
                    popupWindow.dismiss();
                    ishideName = picked[0];
                    ishideId = picked[1];
                    tvSf.setText(ishideName);
                }
            });

            img_qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }
    }


    /**
     * Shows a custom Dialog holding itme_honor_type. The two type rows set honor_type and swap the
     * check images. Confirm calls fuzhi and then dismisses; cancel dismisses without adding
     * anything.
     */
    private void layDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.itme_honor_type, null, false);
        builder.setView(view);//这里的view就是自定义弹框中的布局
        final Dialog dialog = new Dialog(mActivity, R.style.ParameterDialog);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // 获取屏幕分辨率，设置弹框宽度
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        // Example: on a 1080 px wide display the dialog is 980 px wide.
        lp.width = d.getWidth() - 100;//对话框宽度为屏幕宽度减100
        dialogWindow.setAttributes(lp);

        LinearLayout ll_zl = (LinearLayout) view.findViewById(R.id.ll_zl);
        ImageView iv_zl = (ImageView) view.findViewById(R.id.iv_zl);
        LinearLayout ll_qtzs = (LinearLayout) view.findViewById(R.id.ll_qtzs);
        ImageView iv_qtzs = (ImageView) view.findViewById(R.id.iv_qtzs);
        LinearLayout qx = (LinearLayout) view.findViewById(R.id.qx);
        LinearLayout qd = (LinearLayout) view.findViewById(R.id.qd);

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
                fuzhi();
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


    /**
     * Builds an entry from the current form and appends it. Every "-" in the time becomes ".", so
     * "2019-05" is stored as "2019.05". ishideId is never null here, because tvSf and ishideId are
     * set together on confirm and cleared together below, and isData requires tvSf.
     */
    private void fuzhi() {
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        HonorSetModel honorSetModel = new HonorSetModel();
        honorSetModel.setHonor_name(etName.getText().toString());
        honorSetModel.setHonor_time(etTime.getText().toString().replace("-", "."));
        honorSetModel.setHonor_path(img);
        honorSetModel.setHonor_ishide(Integer.valueOf(ishideId));
        honorSetModel.setHonor_type(honor_type);
        honorSetModel.setMembercode(userId);
        honorSetModel.setmPath(mPath);
        honorSetModels.add(honorSetModel);
        // A new adapter is built on every add; the delete dialog later refreshes whichever
        // instance was set last.
        patentsobtained2Adapter = new Patentsobtained2Adapter(honorSetModels, mActivity);
        lvJxjl.setAdapter(patentsobtained2Adapter);


        lvJxjl.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                initDialog(position);
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }
        });

        // Clears the form for the next entry; selecting the hide choice and uploading an image are
        // both required again.
        mPath = null;
        etName.setText(null);
        etTime.setText(null);
        img = null;
        ishideId = null;
        tvSf.setText(null);
        honor_type = 1;
        llAddImg.setImageResource(R.mipmap.ic_xin_sczs_img);
        // Once at least one entry exists, the next button shows the blue colour and the text
        // "下一步"; initDialog reverts this when the list empties.
        llXyb.setBackgroundColor(getResources().getColor(R.color.color0078ff));
        tvXybTg.setText("下一步");

    }

    /**
     * Asks before removing the entry at position, which is captured when the dialog opens; later
     * entries shift down by one after the removal.
     */
    private void initDialog(int position) {
        CommonDialog commonDialog1 = new CommonDialog(mActivity);
        commonDialog1.setMessage("确定删除该条数据")
                .setTitle("消息提示")
                .setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        honorSetModels.remove(position);
                        patentsobtained2Adapter.refresh(honorSetModels);
                        commonDialog1.dismiss();
                        // Mirrors fuzhi: when the last entry is gone, the button turns grey again
                        // and reads "跳过".
                        if (honorSetModels == null || honorSetModels.size() == 0) {
                            llXyb.setBackgroundColor(getResources().getColor(R.color.color50999999));
                            tvXybTg.setText("跳过");
                        }

                    }

                    @Override
                    public void onNegtiveClick() {
                        commonDialog1.dismiss();
                    }
                }).show();
    }

}
