/*
 * Lets a user fill in and publish a supply or demand post. The launching Intent's "type" extra
 * picks the labels shown and the publish and content type codes stored in demandSetModel. City and
 * detail lines are filled from RxBus events. Images are picked, compressed and uploaded one at a
 * time, and each server path is kept in imgSupplyModels. On submit, addData checks the form in a
 * fixed order, copies every field into demandSetModel and joins details and image paths into
 * single strings; getPublishSupply then sends the model and closes the screen on success.
 */
package com.wu.jxzn.ui.supplydemand;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.SpecificEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.adapter.SpecificAdapter;
import com.wu.jxzn.ui.engineer.adapter.SupplyImg2Adapter;
import com.wu.jxzn.ui.engineer.authentication.SelectRegionActivity;
import com.wu.jxzn.ui.engineer.model.ImgSupplyModel;
import com.wu.jxzn.ui.engineer.model.SelectRegionModel;
import com.wu.jxzn.ui.session.model.ConversationCurrmessImsModel;
import com.wu.jxzn.ui.supplydemand.model.DemandSetModel;
import com.wu.jxzn.utils.BitmapUtil;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.view.NestedListView;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import wx.com.filepicker.activity.ImagePickActivity;
import wx.com.filepicker.filter.entity.ImageFile;

/**
 * Implements OnClickListener itself; click() routes every bound clickable view to the single
 * onClick switch, keyed by view id.
 */
public class SupplyDemandAddActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.c_title_tv)
    TextView cTitleTv;
    @BindView(R.id.c_title_et)
    EditText cTitleEt;
    @BindView(R.id.c_city_tv2)
    TextView cCityTv2;
    @BindView(R.id.tv_c_city_tv)
    TextView tvCCityTv;
    @BindView(R.id.c_company_et)
    EditText cCompanyEt;
    @BindView(R.id.c_company_tv)
    TextView cCompanyTv;
    @BindView(R.id.c_contact_et)
    EditText cContactEt;
    @BindView(R.id.c_contact_tv)
    TextView cContactTv;
    @BindView(R.id.c_contact_phone_et)
    EditText cContactPhoneEt;
    @BindView(R.id.c_contact_phone_tv)
    TextView cContactPhoneTv;
    @BindView(R.id.c_begintime_tv2)
    TextView cBegintimeTv2;
    @BindView(R.id.c_begintime_tv)
    TextView cBegintimeTv;
    @BindView(R.id.c_endtime_tv3)
    TextView cEndtimeTv3;
    @BindView(R.id.c_cost_et)
    EditText cCostEt;
    @BindView(R.id.c_cost_tv)
    TextView cCostTv;
    @BindView(R.id.c_peopleNum_tv)
    TextView cPeopleNumTv;
    @BindView(R.id.c_peopleNum_et)
    EditText cPeopleNumEt;
    @BindView(R.id.c_detailDesc_add)
    LinearLayout cDetailDescAdd;
    @BindView(R.id.c_detailDesc_tv2)
    TextView cDetailDescTv2;
    @BindView(R.id.c_detailDesc_tv)
    TextView cDetailDescTv;
    @BindView(R.id.nl_xq)
    NestedListView nlXq;
    @BindView(R.id.fj)
    LinearLayout fj;
    @BindView(R.id.nl_tu)
    NestedListView nlTu;
    @BindView(R.id.v_rs)
    View vRs;
    @BindView(R.id.ll_rs)
    LinearLayout llRs;
    @BindView(R.id.vw)
    View vw;
    @BindView(R.id.tv_tj)
    TextView tvTj;
    @BindView(R.id.llBr)
    LinearLayout llBr;

    /**
     * Built up over the screen's life: onCreate sets the publish and content type codes, and
     * addData fills the rest just before getPublishSupply sends the whole object.
     */
    private DemandSetModel demandSetModel = new DemandSetModel();
    /**
     * Launch mode from the "type" extra; it stays 0 when the extra is absent, and then no labels
     * are changed and no type codes are set.
     */
    private Integer type = 0;
    /**
     * Detail lines in the order they were added; the same list is used by specificAdapter, by the
     * bus subscriber that appends, by the click callback that removes, and by addData, which joins
     * it.
     */
    private List<String> specificList = new ArrayList<>();
    private SpecificAdapter specificAdapter = null;
    private boolean aBoolean = true;
    private SupplyImg2Adapter supplyImgAdapter;
    /**
     * Uploaded images; each entry keeps the local compressed path and the path returned by the
     * server, and only the server path is sent on submit.
     */
    private List<ImgSupplyModel> imgSupplyModels = new ArrayList<>();
    public static final String MULTIPART_FORM_DATA = "image/jpg";
    public static final String IS_NEED_CAMERA = "IsNeedCamera";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_demand_add);
        // llBr is a spacer whose height is set to the status bar's height.
        ViewGroup.LayoutParams lp = llBr.getLayoutParams();
        lp.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(lp);
        ButterKnife.bind(this);
        click();
        Intent intent = getIntent();
        if(intent != null){
            // Type to codes: 1 gives publish type 2 and content type 1, 2 gives 2 and 2, 3 gives 1
            // and 1, 4 gives 1 and 2. So types 1 and 2 share publish type 2, and the odd types
            // share content type 1.
            type = intent.getIntExtra("type",0);
            switch (type){
                case 1:
                    tvTitle.setText("我要找人");
                    demandSetModel.setC_publish_type(2);
                    demandSetModel.setC_content_type(1);
                    break;
                case 2:
                    tvTitle.setText("我要解决事情");
                    cTitleTv.setText("需要解决事情的标题");
                    cTitleEt.setHint("如：需要解决什么问题");
                    // Only type 1 keeps the people-count row; addData reads cPeopleNumEt only for
                    // type 1, so the hidden field is never required for the other types.
                    vRs.setVisibility(View.GONE);
                    llRs.setVisibility(View.GONE);
                    demandSetModel.setC_publish_type(2);
                    demandSetModel.setC_content_type(2);
                    break;
                case 3:
                    tvTitle.setText("我能提供人力");
                    cTitleTv.setText("能够提供人力的标题");
                    cTitleEt.setHint("如：能提供xx人");
                    cBegintimeTv.setText("空档期");
                    vRs.setVisibility(View.GONE);
                    llRs.setVisibility(View.GONE);
                    demandSetModel.setC_publish_type(1);
                    demandSetModel.setC_content_type(1);
                    break;
                case 4:
                    tvTitle.setText("我能解决事情");
                    cTitleTv.setText("能够解决事情的标题");
                    cTitleEt.setHint("如：能解决什么事情");
                    cBegintimeTv.setText("供事有效期");
                    vRs.setVisibility(View.GONE);
                    llRs.setVisibility(View.GONE);
                    demandSetModel.setC_publish_type(1);
                    demandSetModel.setC_content_type(2);
                    break;
            }
        }
        // Runtime permissions exist from API 23; the camera is asked for here, and the attachment
        // click checks again before opening the picker.
        if (Build.VERSION.SDK_INT >= 23) {
            int check_phone = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA);
            if(check_phone != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, new String[]{ Manifest.permission.CAMERA }, 1001);
            }
        }
        // Two separate subscriptions on the same bus, each filtering for its own event class.
        rxBusMain();
        rxBusMain2();
    }

    /**
     * Wires the click listeners and both list adapters; the adapters hold the same list objects
     * the rest of the activity changes, so every change is followed by refresh.
     */
    private void click() {
        llFh.setOnClickListener(this::onClick);
        cCityTv2.setOnClickListener(this::onClick);
        cBegintimeTv2.setOnClickListener(this::onClick);
        cEndtimeTv3.setOnClickListener(this::onClick);
        cDetailDescAdd.setOnClickListener(this::onClick);
        tvTj.setOnClickListener(this::onClick);
        fj.setOnClickListener(this::onClick);
        specificAdapter = new SpecificAdapter(specificList, mActivity);
        nlXq.setAdapter(specificAdapter);
        specificAdapter.setRecyclerItemClickListener(new SpecificAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<String> combs) {
                // Removing the last detail hides the submit button again and shows the empty
                // placeholder, the same toggle rxBusMain2 applies after an add.
                specificList.remove(position);
                specificAdapter.refresh(specificList);
                if(specificList != null && specificList.size() > 0){
                    cDetailDescTv2.setVisibility(View.GONE);
                    vw.setVisibility(View.GONE);
                    tvTj.setVisibility(View.VISIBLE);
                }else{
                    cDetailDescTv2.setVisibility(View.VISIBLE);
                    vw.setVisibility(View.VISIBLE);
                    tvTj.setVisibility(View.GONE);
                }
            }
        });
        supplyImgAdapter = new SupplyImg2Adapter(imgSupplyModels,mActivity);
        nlTu.setAdapter(supplyImgAdapter);
        nlTu.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
                // A long press deletes the image; once the count is back to 5 or fewer the
                // add-attachment view reappears, matching netata, which hides it when the count
                // passes 5.
                imgSupplyModels.remove(position);
                supplyImgAdapter.refresh(imgSupplyModels);
                if(imgSupplyModels.size() <= 5){
                    fj.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_fh:
                finish();
                break;
            case R.id.c_begintime_tv2:
                // The current label text is passed in so the dialog opens on the date chosen
                // before; the picker's 0-based month is stored plus one, so month index 0 is
                // written as 1.
                showDatePickDialog(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year1, int month1, int dayOfMonth) {
                        cBegintimeTv2.setText(year1 +"."+(month1+1)+"."+dayOfMonth);
                    }
                }, cBegintimeTv2.getText().toString());
                break;
            case R.id.c_city_tv2:
                // No result is read back here; the city label changes only when a
                // SelectRegionModel reaches the subscriber in rxBusMain.
                startActivity(new Intent(mActivity, SelectRegionActivity.class));
                break;
            case R.id.c_endtime_tv3:
                showDatePickDialog(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year1, int month1, int dayOfMonth) {
                        cEndtimeTv3.setText(year1 +"."+(month1+1)+"."+dayOfMonth);
                    }
                }, cEndtimeTv3.getText().toString());
                break;
            case R.id.c_detailDesc_add:
                // Likewise, new detail lines are added only by SpecificEvent values handled in
                // rxBusMain2.
                startActivity(new Intent(mActivity, SpecificActivity.class));
                break;
            case R.id.tv_tj:
                addData();
                break;
            case R.id.fj://副件
                // Both camera and storage must be granted to open the picker; otherwise both are
                // requested and a toast says where to grant them.
                if (Build.VERSION.SDK_INT >= 23) {
                    int check_phone = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    int check_phone2 = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA);
                    if(check_phone == PackageManager.PERMISSION_GRANTED && check_phone2 == PackageManager.PERMISSION_GRANTED) {
                        img2();
                    }else{
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                        toastShow("没有权限 设置-应用管理-拍照/存储权限");
                    }
                }else{
                    // Below API 23 permissions are granted at install time, so the picker opens
                    // directly.
                    img2();
                }
                break;
        }
    }
    private void addData(){
        // Checks run in form order and stop at the first empty field with a toast, so each tap
        // shows at most one message. The title message reuses the title's hint, which onCreate
        // varies by type.
        if(TextUtils.isEmpty(cTitleEt.getText().toString())){
            toastShow("请输入"+cTitleEt.getHint().toString());
            return;
        }
        if(TextUtils.isEmpty(cCityTv2.getText().toString())){
            toastShow("选择所在地区");
            return;
        }
        if(TextUtils.isEmpty(cCompanyEt.getText())){
            toastShow("请输入所在公司");
            return;
        }
        if(TextUtils.isEmpty(cContactEt.getText().toString())){
            toastShow("请输入联系人");
            return;
        }
        if(TextUtils.isEmpty(cContactPhoneEt.getText().toString())){
            toastShow("请输入联系电话");
            return;
        }
        if(TextUtils.isEmpty(cBegintimeTv2.getText().toString())){
            toastShow("请输入开始时间");
            return;
        }
        if(TextUtils.isEmpty(cEndtimeTv3.getText().toString())){
            toastShow("请输入结束时间");
            return;
        }
        if(TextUtils.isEmpty(cCostEt.getText().toString())){
            toastShow("请输入薪资价格");
            return;
        }
        // At least one detail line is required, even though the submit button only becomes visible
        // after one is added.
        if(specificList == null || specificList.size() == 0){
            toastShow("请添加具体需求");
            return;
        }
        if(1 == type){
            if(TextUtils.isEmpty(cPeopleNumEt.getText().toString())){
                toastShow("请输入需要几个人");
                return;
            }
            demandSetModel.setC_peopleNum(cPeopleNumEt.getText().toString());
        }

        // userID is read from shared preferences and stored as the member code unchanged.
        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        demandSetModel.setC_membercode(userID);
        demandSetModel.setC_title(cTitleEt.getText().toString());
        demandSetModel.setC_city(cCityTv2.getText().toString());
        demandSetModel.setC_company(cCompanyEt.getText().toString());
        demandSetModel.setC_contact(cContactEt.getText().toString());
        demandSetModel.setC_contact_phone(cContactPhoneEt.getText().toString());
        demandSetModel.setC_begintime(cBegintimeTv2.getText().toString());
        demandSetModel.setC_endtime(cEndtimeTv3.getText().toString());
        demandSetModel.setC_cost(cCostEt.getText().toString());
        // Details are joined with "#&": the entries "a", "b", "c" become "a#&b#&c", and a single
        // entry is sent with no separator.
        String s = "";
        for (int i =0; i<specificList.size(); i++) {
            if(i == 0){
                s = specificList.get(i);
            }else{
                s = s+"#&"+ specificList.get(i);
            }
        }
        demandSetModel.setC_detailDesc(s);
        // Image server paths are joined with commas, so two uploads give "p1,p2"; with no images
        // the image path field is left as it was.
        if(imgSupplyModels != null && imgSupplyModels.size() > 0){
            String p = null;
            for (int i = 0; i < imgSupplyModels.size(); i++) {
                if(i == 0){
                    p = imgSupplyModels.get(i).getImgPath();
                }else{
                    p = p + ","+imgSupplyModels.get(i).getImgPath();
                }
            }
            demandSetModel.setC_imagePath(p);
        }
        // Reached only when every check above passed.
        getPublishSupply();
    }

    private void rxBusMain(){
        // Events are delivered on the main thread, so the subscriber can update views directly;
        // the subscription is passed to addSubscription.
        addSubscription(RxBus.getInstance().toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                    @Override
                    public void onNext(Object obj) {
                        // Other event types on the shared bus are ignored here. The region's city
                        // name replaces the city text, which addData then requires to be
                        // non-empty.
                        if(obj instanceof SelectRegionModel){
                            SelectRegionModel jobCurrentModel = (SelectRegionModel) obj;
                            cCityTv2.setText(jobCurrentModel.getCity());
                        }
                    }
                }));
    }
    private void rxBusMain2(){
        addSubscription(RxBus.getInstance().toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                    @Override
                    public void onNext(Object obj) {
                        if(obj instanceof SpecificEvent){
                            SpecificEvent specificEvent = (SpecificEvent) obj;
                            // Each event appends one line, duplicates included, then the adapter
                            // is refreshed and the placeholder and submit button are toggled.
                            // Right after an add the list is never empty, so the first branch is
                            // the one taken.
                            specificList.add(specificEvent.getSpecific());
                            specificAdapter.refresh(specificList);
                            if(specificList != null && specificList.size() > 0){
                                cDetailDescTv2.setVisibility(View.GONE);
                                vw.setVisibility(View.GONE);
                                tvTj.setVisibility(View.VISIBLE);
                            }else{
                                cDetailDescTv2.setVisibility(View.VISIBLE);
                                vw.setVisibility(View.VISIBLE);
                                tvTj.setVisibility(View.GONE);
                            }

                        }
                    }
                }));
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
    /**
     * Expects "year.month.day" separated by dots and converts the month back to 0-based for the
     * dialog. Any text that does not parse, including an empty one, falls back to today's date.
     */
    public void showDatePickDialog(DatePickerDialog.OnDateSetListener listener, String time) {
        int year;
        int month;
        int dayOfMonth;
        Calendar calendar = Calendar.getInstance();
        try {
            // The year is the text before the first dot, the month the text between the first and
            // last dot, and the day the text after the last dot. With fewer than two dots,
            // substring or parseInt throws and the catch uses today's date.
            year = Integer.parseInt(time.substring(0, time.indexOf(".")));
            month = Integer.parseInt(time.substring(time.indexOf(".")+1, time.lastIndexOf(".")))-1;
            dayOfMonth = Integer.parseInt(time.substring(time.lastIndexOf(".")+1, time.length()));
        } catch (Exception e) {
            e.printStackTrace();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // The listener fires only when the user confirms a date, so cancelling leaves the label
        // unchanged.
        DatePickerDialog dialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, listener, year, month, dayOfMonth);
        dialog.show();
    }
    private void getPublishSupply(){
        showProgressDialog("发布信息中 请稍等...");
        // Sends the whole demandSetModel and dismisses the progress dialog in both outcomes.
        // Success closes the screen; failure keeps it open with the form intact, so the user can
        // submit again.
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .getPublishSupply(demandSetModel)
                .compose(RxSchedulers.<String>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        dismissProgressDialog();
                        toastShow("发布成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        toastShow("发布失败");
                    }
                });
    }
    public void img2(){
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Replace the VM policy so file URIs can be handed to the picker
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
        // MaxNumber 1 limits each pick to one image; request code 256 is the one matched in
        // onActivityResult.
        Intent intent1 = new Intent(SupplyDemandAddActivity.this,ImagePickActivity.class);
        intent1.putExtra(IS_NEED_CAMERA, true);
        intent1.putExtra("MaxNumber", 1);
        startActivityForResult(intent1, 256);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 256 && resultCode == RESULT_OK){
            // Each picked image is compressed first, and the compressed file's path is uploaded.
            // Each entry starts its own upload and progress dialog.
            ArrayList<ImageFile> mArrayList = data.getParcelableArrayListExtra("ResultPickImage");
            for (ImageFile x : mArrayList) {
                String simageFile = BitmapUtil.compressImage(x.getPath());
                netata(simageFile);
            }
        }
    }
    public void netata(final String path){
        showProgressDialog("上传图片中 请稍等...");
        // userID must be numeric text, because Integer.valueOf throws on anything else before the
        // request is built.
        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        RxHttp.getInstance().getSyncServer().getsaveMesageImg(prepareFilePart("file1",path),Integer.valueOf(userID))
                .compose(RxSchedulers.<ConversationCurrmessImsModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ConversationCurrmessImsModel>(mActivity) {
                    @Override
                    public void onSuccess(ConversationCurrmessImsModel conversationCurrmessImsModel) {
                        dismissProgressDialog();
                        // A null body is treated as a failed send. Otherwise the image is listed
                        // with both its local path and the server's path, and the add view is
                        // hidden once there are 6 or more images.
                        if(conversationCurrmessImsModel != null){
                            ImgSupplyModel imgSupplyModel = new ImgSupplyModel();
                            imgSupplyModel.setmPath(path);
                            imgSupplyModel.setImgPath(conversationCurrmessImsModel.getCurrmessIMG());
                            imgSupplyModels.add(imgSupplyModel);
                            supplyImgAdapter.refresh(imgSupplyModels);
                            if(imgSupplyModels != null && imgSupplyModels.size() > 5){
                                fj.setVisibility(View.GONE);
                            }
                        }else{
                            toastShow("图片发送失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        // The error text from ProgressObserver is shown as it is.
                        toastShow(errorMsg);
                    }
                });
    }
    /**
     * Wraps the file at path as a multipart form part named partName; the part carries the file's
     * own name and media type image/jpg, whatever the file's real format.
     */
    @NonNull
    public static MultipartBody.Part prepareFilePart(String partName, String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }
}
