/*
 * Collects a post from form fields, one selected topic, uploaded pictures and an optional PDF
 * attachment, and submits it to the server. The topic tags come from a dictionary request made on
 * create. A tag click writes the topic into the shared KillerDiySetModel. Each picked image is
 * compressed and uploaded at once; the returned URL goes into listimg and unlocks the publish
 * button. The attachment upload stores its file URL and name in the same model. release()
 * validates the fields, copies the text into the model, joins the image URLs and sends the model.
 */
package com.wu.jxzn.ui.engineer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.adapter.ProductPicturesSetAdapter;
import com.wu.jxzn.ui.engineer.adapter.ServiceAreaAdapter;
import com.wu.jxzn.ui.engineer.model.KillerDiySetModel;
import com.wu.jxzn.ui.main.model.DictionaryDataGetModel;
import com.wu.jxzn.ui.session.model.ConversationCurrmessImsModel;
import com.wu.jxzn.ui.session.model.FileGetModel;
import com.wu.jxzn.utils.BitmapUtil;
import com.wu.jxzn.utils.FileSizeUtil;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.utils.flow.OnTagClickListener;
import com.wu.jxzn.view.ExpandableGridView;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import wx.com.filepicker.activity.ImagePickActivity;
import wx.com.filepicker.activity.NormalFilePickActivity;
import wx.com.filepicker.filter.entity.ImageFile;
import wx.com.filepicker.filter.entity.NormalFile;

/**
 * 杀手DIY发布
 */
public class KillerDiyReleaseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;

    /**
     * Displays the topic tags from dictionaryDataGetModels; only one tag is selected at a time.
     */
    @BindView(R.id.size_flow_layout)
    FlowTagLayout sizeFlowLayout;//话题

    @BindView(R.id.gv_tp)
    ExpandableGridView gvTp;//图片

    @BindView(R.id.fbxx)
    TextView fbxx;//发布

    @BindView(R.id.bt)
    EditText bt;//标题
    @BindView(R.id.ms)
    EditText ms;//描述
    @BindView(R.id.ly)
    EditText ly;//应用领域
    @BindView(R.id.jz)
    EditText jz;//价值

    @BindView(R.id.fujh)
    ImageView fujh;//附件logo
    @BindView(R.id.funame)
    TextView funame;//附件名称
    @BindView(R.id.fj)
    LinearLayout fj;//附件

    /**
     * Both adapters are built in onCreate (area() and img()) and refreshed in place whenever their
     * lists change.
     */
    private ServiceAreaAdapter serviceAreaAdapter = null;
    private ProductPicturesSetAdapter productPicturesAdapter = null;
    /**
     * Starts as an empty list and is replaced by the server list once GetDictionariesList succeeds
     * with at least one entry.
     */
    private List<DictionaryDataGetModel> dictionaryDataGetModels;//话题

    /**
     * Filled in steps: topic on tag click, file fields after the attachment upload, and the
     * remaining fields in release() just before submission.
     */
    private KillerDiySetModel killerDiySetModel = new KillerDiySetModel();//提交的数据

    private boolean enabled;

    public final static String MULTIPART_FORM_DATA = "image/jpg";
    public static final String IS_NEED_CAMERA = "IsNeedCamera";


    /**
     * Holds the server URLs returned by netata, one per successful upload; release() refuses to
     * submit while it is empty.
     */
    private List<String> listimg;//本贴图片地址
    /**
     * The sentinel "0" always stays last while shown, so the grid's final cell acts as the add
     * button.
     */
    private List<String> listfile;//本地图片路径，末尾 "0" 为添加按钮

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_killer_diy_release);
        ButterKnife.bind(this);

        enabled = true;
        listimg = new ArrayList<>();
        listfile = new ArrayList<>();

        // Sizes the llBr bar to the status bar height so content is not drawn under it in
        // full-screen mode.
        ViewGroup.LayoutParams layoutParams_status_2 = llBr.getLayoutParams();
        int statusBarHeight2 = ScreenUtil.getStatusBarHeight(mActivity);
        layoutParams_status_2.height = statusBarHeight2;
        llBr.setLayoutParams(layoutParams_status_2);

        // listener() and img() must run after ButterKnife.bind, because they use the bound views,
        // and img() seeds the "0" sentinel that the grid click handler relies on.
        listener();
        img();
        area();
        GetDictionariesList();

        // Request code 1001 is also used by the picture grid's permission request; no result
        // callback is handled here, so the request only prompts the user.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6.0以上
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA},
                        1001);
            }
        }

    }

    private void listener() {
        llFh.setOnClickListener(this);
        fbxx.setOnClickListener(this);
        // Publish stays unclickable until netata records the first uploaded image URL.
        fbxx.setClickable(false);
        fj.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fh:
                finish();
                break;
            case R.id.fbxx:
                release();
                break;
            // Opens the file picker for one file with the "pdf" suffix; the result comes back in
            // onActivityResult under request code 1024.
            case R.id.fj://附件
                Intent intent = new Intent(this, NormalFilePickActivity.class);
                intent.putExtra("MaxNumber", 1);
                intent.putExtra("Suffix", new String[]{"pdf"});
                startActivityForResult(intent, 1024);
                break;
            default:
                break;
        }
    }


    /**
     * Single selection: a click clears every entry's flag, sets the clicked one, and copies its
     * value and dickey into the model as topic and topic id.
     */
    private void area() {
        dictionaryDataGetModels = new ArrayList<>();
        serviceAreaAdapter = new ServiceAreaAdapter(dictionaryDataGetModels, mActivity);
        sizeFlowLayout.setAdapter(serviceAreaAdapter);
        sizeFlowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {

                for (int i = 0; i < dictionaryDataGetModels.size(); i++) {
                    dictionaryDataGetModels.get(i).setiSarea(false);
                }
                dictionaryDataGetModels.get(position).setiSarea(true);
                serviceAreaAdapter.refresh(dictionaryDataGetModels);

                // The listener reads the field at click time, so after GetDictionariesList
                // replaces the list, positions index the server list.
                DictionaryDataGetModel model = dictionaryDataGetModels.get(position);
                killerDiySetModel.setC_topic(model.getValue());
                killerDiySetModel.setC_topicid(model.getDickey());
            }
        });
    }

    /**
     * Only a click on the "0" cell reacts; clicks on picture cells do nothing.
     */
    private void img() {
        listfile.add("0");
        productPicturesAdapter = new ProductPicturesSetAdapter(listfile, mActivity);
        gvTp.setAdapter(productPicturesAdapter);
        gvTp.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gvTp.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,
                                    long id) {
                // 最后一张图片 -- 添加图片
                if (listfile.get(position).equals("0")) {
                    // On Android 6.0 and newer the picker opens only if both storage and camera
                    // are granted; otherwise it requests both under code 1001 and shows a hint,
                    // and the user must tap again after granting.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6.0以上
                        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            img2();
                        } else {
                            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    1001);
                            toastShow("没有权限 设置-应用管理-拍照/存储权限");
                        }

                    } else {
                        img2();
                    }
                }
            }
        });

    }

    public void img2() {
        // 重置 VM 策略，放开 file:// Uri 的限制
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }

        Intent intent = new Intent(this, ImagePickActivity.class);
        intent.putExtra(IS_NEED_CAMERA, true);
        intent.putExtra("MaxNumber", 1);
        startActivityForResult(intent, 256);
    }

    /**
     * Fetches the topic dictionary with argument 5; an empty or null reply keeps the current list
     * and the tags unchanged.
     */
    private void GetDictionariesList() {
        RxNewHttp.getInstance().getSyncServer(mActivity).GetDictionariesList(5)
                .compose(RxSchedulers.<List<DictionaryDataGetModel>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<DictionaryDataGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<DictionaryDataGetModel> model) {
                        if (model != null && model.size() > 0) {
                            dictionaryDataGetModels = model;
                            serviceAreaAdapter.refresh(dictionaryDataGetModels);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * Posts the filled model; on success it closes the dialog, shows a toast and finishes the
     * activity, and on failure it only shows the error, so the form stays editable for a retry.
     */
    private void getPublishArticle() {

        showProgressDialog("发布信息中 请稍等...");

        RxNewHttp.getInstance().getSyncServer(mActivity).getPublishArticle(killerDiySetModel)
                .compose(RxSchedulers.<String>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String model) {
                        dismissProgressDialog();
                        toastShow("发布成功");
                        KillerDiyReleaseActivity.this.finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * Checks run in order and stop at the first failure: title, topic text, topic id, description,
     * application field, value, then at least one uploaded image.
     */
    public void release() {

        if (TextUtils.isEmpty(bt.getText().toString())) {
            toastShow("请填本贴标题");
            return;
        }

        if (TextUtils.isEmpty(killerDiySetModel.getC_topic())) {
            toastShow("请选择话题");
            return;
        }
        if (killerDiySetModel.getC_topicid() == null) {
            toastShow("请选择话题");
            return;
        }

        if (TextUtils.isEmpty(ms.getText().toString())) {
            toastShow("请填写描述");
            return;
        }
        if (TextUtils.isEmpty(ly.getText().toString())) {
            toastShow("请填写应用领域");
            return;
        }
        if (TextUtils.isEmpty(jz.getText().toString())) {
            toastShow("请填写产品价值");
            return;
        }

        if (listimg == null || listimg.size() == 0) {
            toastShow("请添加图片");
            return;
        }

        // The stored userID becomes the member code on the model.
        String s = SharedPreferencesUtils.getString(mActivity, "userID");

        killerDiySetModel.setC_membercode(s);
        killerDiySetModel.setC_title(bt.getText().toString());
        killerDiySetModel.setC_function_desc(ms.getText().toString());
        killerDiySetModel.setC_apply_field(ly.getText().toString());
        killerDiySetModel.setC_product_value(jz.getText().toString());

        // Joins the URLs with commas and no trailing separator, e.g. ["a","b","c"] gives "a,b,c",
        // and a single URL "a" stays "a".
        String imgs = "";
        for (int i = 0; i < listimg.size(); i++) {

            if (i == 0) {
                imgs = listimg.get(i);
            } else {
                imgs += "," + listimg.get(i);
            }

        }
        killerDiySetModel.setC_pic(imgs);

        getPublishArticle();
    }


    /**
     * 256 returns picked images and 1024 returns the picked attachment; a cancelled pick gives a
     * result other than RESULT_OK and is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 256:
                if (resultCode == RESULT_OK) {
                    ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                    for (ImageFile f : list) {

                        // The compressed copy is uploaded, while the grid shows the original path.
                        String compressImage = BitmapUtil.compressImage(f.getPath());

                        netata(compressImage);

                        // Inserts before the trailing "0", e.g. ["p1","0"] becomes
                        // ["p1","p2","0"].
                        listfile.add(listfile.size() - 1, f.getPath());
                        // With 9 paths plus "0" the list holds 10 entries and remove(9) drops the
                        // sentinel, so the add cell disappears at 9 pictures; listimg is not
                        // trimmed.
                        if (listfile.size() > 9) {
                            listfile.remove(9);
                        }
                        productPicturesAdapter.refresh(listfile);


                    }
                }
                break;
            case 1024:
                if (resultCode == RESULT_OK) {
                    ArrayList<NormalFile> list = data.getParcelableArrayListExtra("ResultPickFILE");

                    for (NormalFile file : list) {

                        String fileName = file.getName();
                        String size = FileSizeUtil.FormetFileSize(file.getSize());

                        // The extension is sent with its leading dot, e.g. "pdf" becomes ".pdf",
                        // and the success handler appends it to the returned name for display.
                        String extension = "." + ScreenUtil.getExtensionName(file.getPath());//pdf

                        getsaveMessFiles(file.getPath(), extension, fileName, size);

                    }
                }
                break;

            default:
                break;
        }
    }

    //发送图片
    public void netata(String png) {

        // userID must parse as an integer, because Integer.valueOf throws NumberFormatException
        // for any other text, including a missing value.
        String s = SharedPreferencesUtils.getString(mActivity, "userID");

        MultipartBody.Part filePart = prepareFilePart("file1", png);

        // Each success appends one URL to listimg, so listimg follows upload order and not the
        // grid order.
        RxHttp.getInstance().getSyncServer().getsaveMesageImg(filePart, Integer.valueOf(s))
                .compose(RxSchedulers.<ConversationCurrmessImsModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ConversationCurrmessImsModel>(mActivity) {
                    @Override
                    public void onSuccess(ConversationCurrmessImsModel model) {
                        dismissProgressDialog();
                        if (model != null) {

                            // Any successful upload enables publishing; later failures do not
                            // disable it again.
                            listimg.add(model.getCurrmessIMG());

                            fbxx.setBackgroundResource(R.drawable.shape_fw_lyyj);
                            fbxx.setTextColor(mActivity.getResources().getColor(R.color.white));
                            fbxx.setClickable(true);
                        } else {
                            toastShow("图片发送失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });

    }

    /**
     * Uploads the picked attachment under part name "file1" with the user id, extension, name and
     * formatted size; a null reply gives a toast and leaves the model's file fields unchanged.
     */
    public void getsaveMessFiles(String path, String fileTypeName, String fileName, String fileSize) {

        String s = SharedPreferencesUtils.getString(mActivity, "userID");
        MultipartBody.Part filePart = prepareFilePart("file1", path);

        RxHttp.getInstance().getSyncServer().getsaveMessFiles(filePart, Integer.valueOf(s), fileTypeName, fileName, fileSize)
                .compose(RxSchedulers.<FileGetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<FileGetModel>(mActivity) {
                    @Override
                    public void onSuccess(FileGetModel model) {
                        if (model != null) {

                            // Shows the PDF icon and the full name, then stores the server file
                            // URL and name for release() to submit.
                            fujh.setBackgroundResource(R.mipmap.ic_xin_diy_pdf);
                            funame.setText(model.getStrfileName() + model.getStrFileTypename());

                            killerDiySetModel.setC_file(model.getCurrmessFILE());
                            killerDiySetModel.setC_filename(model.getStrfileName());

                        } else {
                            toastShow("附件发送失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });


    }

    /**
     * Wraps the file at the given path as a multipart form part named partName, using the file's
     * own name; every part gets the "image/jpg" media type from MULTIPART_FORM_DATA, including the
     * PDF attachment.
     */
    @NonNull
    public static MultipartBody.Part prepareFilePart(String partName, String fileUri) {


        // 创建 RequestBody，用于封装构建RequestBody
        File file = new File(fileUri);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);

        // MultipartBody.Part  和后端约定好Key，partName 即表单字段名
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }
}
