/*
 * Shows the signed-in user's profile page: a masked account name, an avatar and a
 * certification-status badge, plus rows that open order lists, favourites, settings, certification
 * and supplier-application screens. initData fills the header from local login state and wires the
 * click handlers. It then starts two server requests whose results set intRenZhengType and
 * applyCertification, the state onClick reads to decide where the certification and supplier rows
 * lead. Tapping the avatar, once logged in and permitted, opens an image picker; its result
 * arrives in onActivityResult, is uploaded as a multipart part and is drawn as a circle. A
 * CertificationEvent on the RxBus reruns the header update and both requests.
 */
package com.wu.jxzn.ui.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.CertificationEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.MainActivity;
import com.wu.jxzn.ui.main.model.HeadpicGetModel;
import com.wu.jxzn.ui.main.model.UserEnterinfoGetModel;
import com.wu.jxzn.ui.main.model.UserEnterinfoSetModel;
import com.wu.jxzn.ui.main.ui.CertificationChoiceActivity;
import com.wu.jxzn.ui.main.ui.CollectionActivity;
import com.wu.jxzn.ui.main.ui.DetailsCertificationActivity;
import com.wu.jxzn.ui.main.ui.PurchaseOrderActivity;
import com.wu.jxzn.ui.main.ui.SetUpActivity;
import com.wu.jxzn.ui.main.ui.SupplierApplyActivity;
import com.wu.jxzn.ui.main.ui.SupplierApplyRecordActivity;
import com.wu.jxzn.ui.main.ui.model.SupplierApplyGetModel;
import com.wu.jxzn.utils.CircleTransform;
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.ll_lz)
    LinearLayout llLz;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.iv_zt)
    ImageView ivZt;
    @BindView(R.id.ll_rz)
    LinearLayout llRz;
    @BindView(R.id.ll_gd)
    LinearLayout llGd;
    @BindView(R.id.ll_cgdjz)
    LinearLayout llCgdjz;
    @BindView(R.id.ll_jyywc)
    LinearLayout llJyywc;
    @BindView(R.id.ll_jyyqx)
    LinearLayout llJyyqx;
    @BindView(R.id.ll_sq)
    LinearLayout llSq;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;
    @BindView(R.id.ll_sz)
    LinearLayout llSz;
    @BindView(R.id.ll_no_rz)
    LinearLayout llNoRz;

    /**
     * Paths of the most recently picked images. They are replaced as a whole on each accepted
     * picker result, and nothing else in this class reads them.
     */
    private ArrayList<String> path = new ArrayList<>();

    /**
     * Request code passed to the image picker and matched in onActivityResult to recognise its
     * result.
     */
    public static final int REQUEST_CODE = 123;
    /**
     * Media type attached to each uploaded avatar file part by prepareFilePart.
     */
    public static final String MULTIPART_FORM_DATA = "image/jpg";

    /**
     * Certification status string from the server: "0" not certified, "1" certified, "2" failed,
     * "3" in progress. It stays null until getUserEnterinfo succeeds, and onClick treats empty the
     * same as not certified.
     */
    private String intRenZhengType = null;
    /**
     * True once the supplier-application lookup returns a non-empty status, meaning an application
     * already exists. For certified users it chooses between the application record screen and a
     * new application.
     */
    private boolean applyCertification = false;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {

    }



    @Override
    public void initData(){
        // Order matters: loginData and listener run before the requests, so the rows already have
        // their logged-in or logged-out visibility and their initial clickability before any
        // response can change them.
        loginData();
        listener();
        getUserEnterinfo();
        getuserSupplierappliInfo();

        rxBusObservers();
    }

    private void listener() {
        llLz.setOnClickListener(this::onClick);
        ivImg.setOnClickListener(this::onClick);
        llGd.setOnClickListener(this::onClick);
        llCgdjz.setOnClickListener(this::onClick);
        llJyywc.setOnClickListener(this::onClick);
        llJyyqx.setOnClickListener(this::onClick);
        llSq.setOnClickListener(this::onClick);
        // This must follow setOnClickListener, because that call makes the view clickable again.
        // The row stays inert until getuserSupplierappliInfo answers, so applyCertification is
        // known before a tap can act on it.
        llSq.setClickable(false);
        llSc.setOnClickListener(this::onClick);
        llSz.setOnClickListener(this::onClick);
        llNoRz.setOnClickListener(this::onClick);
        // Likewise disabled until getUserEnterinfo reports status 1 or 2, the only statuses for
        // which this row has a destination.
        llNoRz.setClickable(false);
        llRz.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        // Most rows follow one pattern. When not logged in, they record a forward target with
        // recordForwardData (return screen, destination, extra) and open login; otherwise they
        // start the destination directly.
        switch (view.getId()){
            case R.id.iv_img:

                if(!UserAuthentication.authentication(mActivity)){//未登录
                    UserAuthentication.recordForwardData(MainActivity.class,null,0);
                    UserAuthentication.authenticationLogin(mActivity);
                }else{//登录
                    // On API 23 and above, camera and storage permissions must be granted at
                    // runtime. If either is missing, both are requested with code 1001 and the
                    // picker is not opened on this tap, so the user taps again after granting.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                        if(ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions(mActivity,new String[]{ Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1001);
                            toastShow("没有权限 " +
                                    "设置-应用管理-拍照/存储权限");
                        }else{
                            img();
                        }
                    }else {
                        img();
                    }
                }
                break;
            case R.id.ll_lz:
                if(!UserAuthentication.authentication(mActivity)){//未登录
                    UserAuthentication.recordForwardData(MainActivity.class,null,0);
                    UserAuthentication.authenticationLogin(mActivity);
                }
                break;
            case R.id.ll_gd:
                if(!UserAuthentication.authentication(mActivity)){//未登录
                    UserAuthentication.recordForwardData(MainActivity.class,PurchaseOrderActivity.class,0);
                    UserAuthentication.authenticationLogin(mActivity);
                }else{
                    Intent intent = new Intent(mActivity,PurchaseOrderActivity.class);
                    // The type extra (0 here, 1 to 3 for the next three rows) goes to
                    // PurchaseOrderActivity. The same number is recorded as the forward extra used
                    // for the login redirect.
                    intent.putExtra("type",0);
                    startActivity(intent);
                }
                break;
            case R.id.ll_cgdjz:
                if(!UserAuthentication.authentication(mActivity)){//未登录
                    UserAuthentication.recordForwardData(MainActivity.class,PurchaseOrderActivity.class,1);
                    UserAuthentication.authenticationLogin(mActivity);
                }else{
                    Intent intent = new Intent(mActivity,PurchaseOrderActivity.class);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
                break;
            case R.id.ll_jyywc:
                if(!UserAuthentication.authentication(mActivity)){//未登录
                    UserAuthentication.recordForwardData(MainActivity.class,PurchaseOrderActivity.class,2);
                    UserAuthentication.authenticationLogin(mActivity);
                }else{
                    Intent intent = new Intent(mActivity,PurchaseOrderActivity.class);
                    intent.putExtra("type",2);
                    startActivity(intent);
                }
                break;
            case R.id.ll_jyyqx:
                if(!UserAuthentication.authentication(mActivity)){//未登录
                    UserAuthentication.recordForwardData(MainActivity.class,PurchaseOrderActivity.class,3);
                    UserAuthentication.authenticationLogin(mActivity);
                }else{
                    Intent intent = new Intent(mActivity,PurchaseOrderActivity.class);
                    intent.putExtra("type",3);
                    startActivity(intent);
                }
                break;
            case R.id.ll_sq:
                // Unlike the order rows, no forward data is recorded here before opening login.
                if(!UserAuthentication.authentication(mActivity)){//未登录
                    UserAuthentication.authenticationLogin(mActivity);
                }else{
                    // An empty status means getUserEnterinfo has not supplied one yet, and it is
                    // handled like not certified.
                    if (TextUtils.isEmpty(intRenZhengType)){
                        toastShow("请先去认证");
                        startActivity(new Intent(mActivity,CertificationChoiceActivity.class));
                        return;
                    }
                    // Only certified accounts reach the supplier screens: an existing application
                    // opens its record, and otherwise a new application starts. Status 3 only
                    // shows a notice, while 0, 2 or any other value sends the user to
                    // certification.
                    if ("1".equals(intRenZhengType)){//认证状态： 0未认证   1认证成功   2认证失败  3认证中
                        if (applyCertification){
                            //启动供应商申请记录
                            startActivity(new Intent(mActivity,SupplierApplyRecordActivity.class));
                        }else {
                            //启动供应商申请界面
                            startActivity(new Intent(mActivity,SupplierApplyActivity.class));
                        }
                    }else if ("3".equals(intRenZhengType)){
                        toastShow("账号认证中");
                    }else {
                        toastShow("请先去认证");
                        startActivity(new Intent(mActivity,CertificationChoiceActivity.class));
                    }
                }
                break;
            case R.id.ll_sc:
                if(!UserAuthentication.authentication(mActivity)){//未登录
                    UserAuthentication.recordForwardData(MainActivity.class,CollectionActivity.class,0);
                    UserAuthentication.authenticationLogin(mActivity);
                }else {
                    startActivity(new Intent(mActivity,CollectionActivity.class));
                }
                break;
            case R.id.ll_sz:
                if(!UserAuthentication.authentication(mActivity)){//未登录
                    UserAuthentication.recordForwardData(MainActivity.class, SetUpActivity.class,0);
                    UserAuthentication.authenticationLogin(mActivity);
                }else {
                    startActivity(new Intent(mActivity, SetUpActivity.class));
                }
               break;
            case R.id.ll_no_rz:
                if(!UserAuthentication.authentication(mActivity)){//未登录
                    UserAuthentication.authenticationLogin(mActivity);
                }else {
                    if (TextUtils.isEmpty(intRenZhengType)){
                        toastShow("不可操作");
                        return;
                    }
                    // Status 1 opens the certification details and 2 reopens the certification
                    // choice. Statuses 0, 3 and any other value do nothing here.
                    if ("1".equals(intRenZhengType)){//认证成功
                        startActivity(new Intent(mActivity,DetailsCertificationActivity.class));
                    }else if ("2".equals(intRenZhengType)){//认证失败
                        startActivity(new Intent(mActivity,CertificationChoiceActivity.class));
                    }
                }
                break;
            case R.id.ll_rz:
                // There is no login check. loginData hides this row for logged-out users, and
                // getUserEnterinfo shows it only for status 0.
                startActivity(new Intent(mActivity,CertificationChoiceActivity.class));
               break;
            default:break;
        }
    }

    public void loginData(){
        // Only the header and row visibility come from local login state. Logged-in users see the
        // masked account, and logged-out users see the login row with both certification rows
        // hidden. For logged-in users, the visibility of llRz is left to getUserEnterinfo.
        if(UserAuthentication.authentication(mActivity)){//登录
            llLz.setVisibility(View.GONE);
            llNoRz.setVisibility(View.VISIBLE);
            String acount = SharedPreferencesUtils.getString(mActivity,"");

            // Mobile example: 12345678901 matches groups of three, four and four digits; the
            // middle four are dropped, giving 123****8901.
            if (Validator.isMobile(acount)){
                String regex = "(\\d{3})\\d{4}(\\d{4})";
                String replacement = "$1****$2";
                String phoneNumber = acount.replaceAll(regex, replacement);
                tvNo.setText(phoneNumber);
            }else {
                String email = acount;

                // 使用正则表达式将邮箱用户名首尾字符之间的部分替换为****
                String regex = "(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)";
                String replacement = "$1****$3$4";
                String maskedEmail = email.replaceAll(regex, replacement);
                tvNo.setText(maskedEmail);
            }


        }else{//未登录
            llLz.setVisibility(View.VISIBLE);
            llNoRz.setVisibility(View.GONE);
            llRz.setVisibility(View.GONE);
        }
    }

    /**
     * 拍照 跳转
     */
    public void img(){

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18)
            builder.detectFileUriExposure();
        // 自由配置选项
        final ImageConfig imageConfig
                = new ImageConfig.Builder(
                new GlideLoader())
                // 状态栏颜色
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                // 标题栏背景颜色
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 标题的颜色
                .titleTextColor(getResources().getColor(R.color.white))
                // 开启裁剪功能
                .crop()
                // 单选模式
                .singleSelect()
                // 显示拍摄图片
                .showCamera()
                // 拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                // 指定requestCode
                .requestCode(REQUEST_CODE)
                // 构造
                .build();

        // The picker reports its selection under REQUEST_CODE, with the chosen paths in the
        // select_result extra that onActivityResult reads.
        ImageSelector.open(mActivity, imageConfig);   // 开启图片选择器


    }

    /**
     * 拍照返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Other request codes, cancelled picks and null data are ignored.
        if (requestCode == REQUEST_CODE  && resultCode == Activity.RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            // Each picked path is uploaded and also drawn at once from the local file as a 500x500
            // circular avatar, without waiting for the upload to finish.
            for (String itemPath : pathList) {

                netata(itemPath);

                Picasso.with(mActivity).load("file://" + itemPath)
                        .placeholder(R.mipmap.ic_tx)
                        .resize(500, 500)
                        .transform(new CircleTransform())
                        .into(ivImg);
            }
            path.clear();
            // The stored list is swapped only after every path has been handled.
            path.addAll(pathList);

        }
    }



    /**
     *上传图片
     * @param partName
     * @param filePath
     */
    @NonNull
    public static MultipartBody.Part prepareFilePart(String partName, String filePath) {
        // The file at filePath becomes a form-data part named partName, with its on-disk name as
        // the filename and MULTIPART_FORM_DATA as the content type. OkHttp reads the file when the
        // request body is written, not at this point.
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(
                MediaType.parse(MULTIPART_FORM_DATA),  file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    public void netata( String path) {

        // Both callbacks below dismiss this dialog.
        showProgressDialog("上传头像 请稍等...");

        String usuId = SharedPreferencesUtils.getString(mActivity,"userID");



        // The stored user id must parse as an integer; otherwise Integer.valueOf throws before any
        // request is sent.
        RxHttp.getInstance().getSyncServer().getuploadFiles(prepareFilePart("file1",path),Integer.valueOf(usuId))
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<HeadpicGetModel>(mActivity) {
                    @Override
                    public void onSuccess(HeadpicGetModel model) {
                       // The returned model is not used, because the avatar was already drawn from
                       // the local file.
                       MyFragment.this.dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        MyFragment.this.dismissProgressDialog();
                        MyFragment.this.toastShow(msg);
                    }
                });

    }

   
    /**
     * 获取会员信息 UserEnterinfoSetModel
     */
    private void getUserEnterinfo(){
        // The request carries the stored user id as the queried user.
        UserEnterinfoSetModel model = new UserEnterinfoSetModel();
        model.setQuserId(SharedPreferencesUtils.getString(mActivity,"userID"));

        RxHttp.getInstance().getSyncServer().getUserEnterinfo(model)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<UserEnterinfoGetModel>(mActivity) {
                    @Override
                    public void onSuccess(UserEnterinfoGetModel model) {
                        if (model !=null){
                            // With no head picture, the bundled default image is drawn with the
                            // same size, placeholder and circle transform, so the avatar always
                            // looks the same.
                            if (TextUtils.isEmpty(model.getUserHeadPic())){
                                Picasso.with(MyFragment.this.mActivity).load(R.mipmap.ic_tx)
                                        .placeholder(R.mipmap.ic_tx)
                                        .resize(500, 500)
                                        .transform(new CircleTransform())
                                        .into(ivImg);
                            }else {
                                Picasso.with(MyFragment.this.mActivity).load(model.getUserHeadPic())
                                        .placeholder(R.mipmap.ic_tx)
                                        .resize(500, 500)
                                        .transform(new CircleTransform())
                                        .into(ivImg);
                            }

                            // The status is stored before the badge is chosen, so onClick sees the
                            // latest value even when it matches none of the branches below.
                            intRenZhengType = model.getIntRenZhengStatic();

                        // Status 0 shows the unverified badge and the certify row. Status 1 and
                        // status 3 pick a personal or enterprise badge from the application type
                        // (1 personal, 2 enterprise), and keep the previous badge for any other
                        // type.
                        if ("0".equals(model.getIntRenZhengStatic())){//  0未认证   1认证成功   2认证失败  3认证中
                            ivZt.setImageResource(R.mipmap.ic_my_yh_wrz);
                            llRz.setVisibility(View.VISIBLE);
                        }else if ("1".equals(model.getIntRenZhengStatic())){//认证成功
                            llRz.setVisibility(View.GONE);
                            // Unlocks the account row that listener disabled, so its tap can open
                            // the certification details.
                            llNoRz.setClickable(true);
                            if ("1".equals(model.getShenQingRenZhengType())){//认证类型：1个人 2企业
                                ivZt.setImageResource(R.mipmap.ic_my_smyrz);
                            }else if ("2".equals(model.getShenQingRenZhengType())){
                                ivZt.setImageResource(R.mipmap.ic_my_qyyrz);
                            }
                        }else if ("2".equals(model.getIntRenZhengStatic())){//认证失败
                            // Status 2 also unlocks the account row, so a tap there returns the
                            // user to the certification choice.
                            llNoRz.setClickable(true);
                            llRz.setVisibility(View.GONE);
                            ivZt.setImageResource(R.mipmap.ic_my_rzsb);
                        }else if ("3".equals(model.getIntRenZhengStatic())){// 3认证中
                            llRz.setVisibility(View.GONE);
                            if ("1".equals(model.getShenQingRenZhengType())){//认证类型  1个人  2企业
                                ivZt.setImageResource(R.mipmap.ic_my_sm_rzz);
                            }else if ("2".equals(model.getShenQingRenZhengType())){
                                ivZt.setImageResource(R.mipmap.ic_my_qy_rzz);
                            }
                        }else {
                            // An unrecognised status hides the certify row and falls back to the
                            // unverified badge.
                            llRz.setVisibility(View.GONE);
                            ivZt.setImageResource(R.mipmap.ic_my_yh_wrz);
                        }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                       // On failure only a message is shown: the badge, the rows and
                       // intRenZhengType keep their previous values.
                       MyFragment.this.toastShow(msg);

                    }
                });
    }

    /**
     * 获取供应商申请信息 UserEnterinfoSetModel
     */
    private void getuserSupplierappliInfo(){
        UserEnterinfoSetModel model = new UserEnterinfoSetModel();
        model.setQuserId(SharedPreferencesUtils.getString(mActivity,"userID"));
        RxHttp.getInstance().getSyncServer().getuserSupplierappliInfo(model)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<SupplierApplyGetModel>(mActivity) {
                    @Override
                    public void onSuccess(SupplierApplyGetModel model) {
                        // Enabling the row here and in onFailure is what unlocks it after the
                        // setClickable(false) in listener.
                        llSq.setClickable(true);
                        MyFragment.this.dismissProgressDialog();
                        // Any non-empty application status, whatever its value, counts as an
                        // existing application.
                        if (TextUtils.isEmpty(model.getGongyingShangSQStatic())){
                            applyCertification = false;
                        }else {
                            applyCertification = true;
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        MyFragment.this.toastShow(msg);
                        // On failure applyCertification keeps its previous value, false at first,
                        // so a certified user who taps is sent to a new application.
                        llSq.setClickable(true);
                    }
                });
    }

    /**
     * 通知
     */
    private void rxBusObservers(){
        // Events are delivered on the main thread because the handler touches views.
        addSubscription(RxBus.getInstance().toObserverable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object object) {
                        // Only CertificationEvent is acted on; other objects posted on the bus are
                        // ignored.
                        if (object instanceof CertificationEvent){
                            // Repeats the initData refresh without rewiring listeners. The two
                            // requests recompute the badge, the status and the application flag,
                            // and re-enable the rows.
                            loginData();
                            getUserEnterinfo();
                            getuserSupplierappliInfo();
                        }
                    }
                }));
    }


}
