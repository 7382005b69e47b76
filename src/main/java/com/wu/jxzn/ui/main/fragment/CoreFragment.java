/*
 * Shows the signed-in user's profile page and sends its taps to other screens. initData wires
 * every tappable view to onClick and then calls loginData. For a logged-in user, loginData starts
 * two requests, one for the profile and counters and one for the supplier application; for a guest
 * it resets the widgets to defaults. The two callbacks fill intRenZhengType and
 * applyCertification, which onClick reads later to decide where the expert and supplier rows lead,
 * so taps made before the replies arrive see null and false. A CertificationEvent on RxBus reruns
 * loginData. An avatar tap checks permissions and opens the image selector, and onActivityResult
 * uploads and draws each chosen picture.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.CertificationEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.engineer.authentication.IntroductionCertificationActivity;
import com.wu.jxzn.ui.engineer.model.WhetherAuthenticationModel;
import com.wu.jxzn.ui.main.model.HeadpicGetModel;
import com.wu.jxzn.ui.main.model.UserEnterinfoSetModel;
import com.wu.jxzn.ui.main.model.UserInformationModel;
import com.wu.jxzn.ui.main.ui.CertificationChoiceActivity;
import com.wu.jxzn.ui.main.ui.DynamicActivity;
import com.wu.jxzn.ui.main.ui.FollowActivity;
import com.wu.jxzn.ui.main.ui.LaboratoryAccreditationActivity;
import com.wu.jxzn.ui.main.ui.MyCollectionActivity;
import com.wu.jxzn.ui.main.ui.OrderActivity;
import com.wu.jxzn.ui.main.ui.PersonalInformation2Activity;
import com.wu.jxzn.ui.main.ui.PersonalInformation3Activity;
import com.wu.jxzn.ui.main.ui.PersonalInformationActivity;
import com.wu.jxzn.ui.main.ui.SetUpActivity;
import com.wu.jxzn.ui.main.ui.SupplierApplyActivity;
import com.wu.jxzn.ui.main.ui.SupplierApplyRecordActivity;
import com.wu.jxzn.ui.main.ui.model.SupplierApplyGetModel;
import com.wu.jxzn.utils.AppConfig;
import com.wu.jxzn.utils.CircleTransform;
import com.wu.jxzn.utils.GlideLoader;
import com.wu.jxzn.utils.ScreenUtil;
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoreFragment extends BaseFragment implements View.OnClickListener {
    /**
     * ButterKnife binds the fields below from core_fragment. The counter texts and order badges
     * are filled by getGetMyInfo, or reset by the guest branch of loginData.
     */
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tvlb)
    TextView tvlb;
    @BindView(R.id.ivsm)
    ImageView ivsm;
    @BindView(R.id.order1)
    LinearLayout order1;
    @BindView(R.id.order2)
    LinearLayout order2;
    @BindView(R.id.order3)
    LinearLayout order3;
    @BindView(R.id.order4)
    LinearLayout order4;
    @BindView(R.id.order5)
    LinearLayout order5;
    @BindView(R.id.llgz)
    LinearLayout llgz;
    @BindView(R.id.llWholeOr)
    LinearLayout llWholeOr;
    @BindView(R.id.lldt)
    LinearLayout lldt;
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ivgrzy)
    ImageView ivgrzy;
    @BindView(R.id.collection)
    LinearLayout collection;
    @BindView(R.id.llsmrz)
    LinearLayout llsmrz;
    @BindView(R.id.llzjrz)
    LinearLayout llzjrz;
    @BindView(R.id.llsysrz)
    LinearLayout llsysrz;
    @BindView(R.id.ll_cwgys)
    LinearLayout llCwgys;
    @BindView(R.id.ll_grxx)
    LinearLayout llGrxx;
    @BindView(R.id.ll_sz)
    LinearLayout llSz;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.tvwdgz)
    TextView tvwdgz;
    @BindView(R.id.tvwdzdd)
    TextView tvwdzdd;
    @BindView(R.id.tvwdsc)
    TextView tvwdsc;
    @BindView(R.id.tvddfwjs)
    TextView tvddfwjs;
    @BindView(R.id.tvddfwz)
    TextView tvddfwz;
    @BindView(R.id.tvddqsw)
    TextView tvddqsw;
    @BindView(R.id.tvddqsz)
    TextView tvddqsz;
    @BindView(R.id.tvddqtz)
    TextView tvddqtz;
    @BindView(R.id.tvwddt)
    TextView tvwddt;
    @BindView(R.id.tvwddt2)
    TextView tvwddt2;
    /**
     * Request code passed to the image selector in img(). onActivityResult only handles results
     * carrying this value, so the two must stay in sync.
     */
    public static final int REQUEST_CODE = 123;
    /**
     * Paths from the last accepted image selection. Each result replaces the list rather than
     * appending to it.
     */
    private ArrayList<String> path = new ArrayList<>();
    /**
     * Real-name status from the last profile reply: 0 none, 1 verified, 2 failed, 3 under review,
     * going by the badge icons and hint texts chosen for each value. It stays null until
     * getGetMyInfo succeeds, and onClick treats null as having no status.
     */
    private Integer intRenZhengType = null;
    /**
     * Becomes true once the supplier-application query returns a non-empty status. It decides
     * whether the supplier row opens the existing application record or a new application form,
     * and it stays false until that reply arrives.
     */
    private boolean applyCertification = false;

    @Override
    public void initData() {
        listener();
        loginData();
    }

    private void listener() {
        // Sizes the llBr spacer to the status-bar height, so the content below it starts under the
        // system bar.
        ViewGroup.LayoutParams linearParams = llBr.getLayoutParams(); //取控件llBr当前的布局参数
        linearParams.height = ScreenUtil.getStatusBarHeight(mActivity);// 控件的高设成状态栏高度
        llBr.setLayoutParams(linearParams);//使设置好的布局参数应用到控件llBr
        // Every view registered here funnels into the single onClick below, which dispatches on
        // view id. A newly added tappable view needs both a line here and a case there.
        llSz.setOnClickListener(this::onClick);
        ivImg.setOnClickListener(this::onClick);
        ivgrzy.setOnClickListener(this::onClick);
        llsmrz.setOnClickListener(this::onClick);
        llzjrz.setOnClickListener(this::onClick);
        llsysrz.setOnClickListener(this::onClick);
        llCwgys.setOnClickListener(this::onClick);
        llGrxx.setOnClickListener(this::onClick);
        order1.setOnClickListener(this::onClick);
        order2.setOnClickListener(this::onClick);
        order3.setOnClickListener(this::onClick);
        order4.setOnClickListener(this::onClick);
        order5.setOnClickListener(this::onClick);
        llgz.setOnClickListener(this::onClick);
        llWholeOr.setOnClickListener(this::onClick);
        collection.setOnClickListener(this::onClick);
        lldt.setOnClickListener(this::onClick);
    }

    /**
     * Subscribes to the event bus during view setup, so a certification change made on another
     * screen refreshes this page.
     */
    @Override
    protected void initView() {
        rxBusObservers();
    }

    @Override
    public void onClick(View v) {
        // Every tap goes through the login check first. A guest is sent to the login flow and no
        // id branch runs.
        if (!UserAuthentication.authentication(mActivity)) {
            UserAuthentication.authenticationLogin(mActivity);
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_img://头像
                // From API 23, runtime permissions apply, so both storage and camera must be
                // granted before the selector opens. Otherwise it requests both under code 1001
                // and shows a hint, and the selector is not opened on this tap.
                if (Build.VERSION.SDK_INT >= 23) {
                    // 判断权限是否被授权
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        img();
                    } else {
                        // 没有授权 去申请
                        ActivityCompat.requestPermissions(mActivity,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1001);
                        toastShow("没有权限 设置-应用管理-拍照/存储权限");
                    }
                } else {
                    img();
                }
                break;
            case R.id.ivgrzy://个人资源
                intent = new Intent(mActivity, DynamicActivity.class);
                startActivity(intent);
                break;
            case R.id.llsmrz://实名认证
                getIsRealnameAuthentication();
                break;
            case R.id.llzjrz://专家认证
                // Expert certification depends on the cached real-name status. Only 1 goes on to
                // the expert check; 0, 2 and 3 show a hint and fall back to the real-name check.
                // Null, meaning the profile is not loaded yet, maps to -1, which matches no case,
                // so the tap does nothing.
                switch (intRenZhengType == null ? -1 : intRenZhengType) {
                    case 0:
                        toastShow("先完成实名,后开通此功能");
                        getIsRealnameAuthentication();
                        break;
                    case 1:
                        getIsAuthentication();
                        break;
                    case 2:
                        toastShow("实名审核失败，完善实名开通此功能");
                        getIsRealnameAuthentication();
                        break;
                    case 3:
                        toastShow("实名审核中，实名通过后开通此功能");
                        getIsRealnameAuthentication();
                        break;
                }
                break;
            case R.id.llsysrz://实验认证
                getIsLaboratoryAuthInfo();
                break;
            case R.id.ll_cwgys://成为供应商
                // Supplier row: a missing status or 0 sends the user to pick a certification type
                // first and returns at once.
                if (intRenZhengType == null || intRenZhengType == 0) {
                    toastShow("请先去认证后,再成为供应商");
                    intent = new Intent(mActivity, CertificationChoiceActivity.class);
                    startActivity(intent);
                    return;
                }
                // For a verified user, applyCertification picks the screen: true opens the record
                // of the existing application, false opens the new application form. Status 3 only
                // shows the review-time hint, and 2 or any other value goes back to the
                // certification choice.
                if (intRenZhengType == 1) { // 1已实名
                    if (applyCertification) {
                        intent = new Intent(mActivity, SupplierApplyRecordActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(mActivity, SupplierApplyActivity.class);
                        startActivity(intent);
                    }
                } else if (intRenZhengType == 3) { // 3认证中
                    toastShow("账号认证中,审核时间1~3工作日");
                } else { // 其他状态 跳转认证页面
                    toastShow("请先去认证后,再成为供应商");
                    intent = new Intent(mActivity, CertificationChoiceActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.llgz://我的关注
                intent = new Intent(mActivity, FollowActivity.class);
                startActivity(intent);
                break;
            case R.id.llWholeOr://查看订单
                intent = new Intent(mActivity, OrderActivity.class);
                // The type extra selects which order list is shown: 0 here for all orders, while
                // order1 to order5 pass 1 to 5 in turn.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.order1:
                intent = new Intent(mActivity, OrderActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.order2:
                intent = new Intent(mActivity, OrderActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.order3:
                intent = new Intent(mActivity, OrderActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.order4:
                intent = new Intent(mActivity, OrderActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.order5:
                intent = new Intent(mActivity, OrderActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
                break;
            case R.id.lldt://我的动态
                intent = new Intent(mActivity, DynamicActivity.class);
                startActivity(intent);
                break;
            case R.id.collection://我的收藏
                intent = new Intent(mActivity, MyCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_sz://设置
                intent = new Intent(mActivity, SetUpActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Builds an image-selector config with single select, cropping, a camera entry and theme
     * colours, then opens it on the hosting activity. The chosen result comes back through
     * onActivityResult tagged with REQUEST_CODE.
     */
    public void img() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                //设置状态栏颜色
                .steepToolBarColor(getResources().getColor(R.color.background))
                //设置标题栏颜色
                .titleBgColor(getResources().getColor(R.color.background))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .crop()  // 裁剪
                .singleSelect()  // 开启单选
                // 开启拍照功能
                .showCamera()
                .filePath("/ImageSelector/Pictures")
                .requestCode(REQUEST_CODE)
                .build();
        ImageSelector.open(mActivity, imageConfig);
    }

    // 照片选择完成回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first, then acts only when the request code matches, the user confirmed, and
        // an Intent came back.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // 获取返回的图片列表
            List<String> pathList = data.getStringArrayListExtra("select_result");
            // Each returned path is uploaded through netata and also drawn at once from the local
            // file as a circle. The avatar therefore changes on screen before the server replies.
            for (String path : pathList) {
                netata(path);
                Picasso.with(mActivity).load("file://" +
                        path).placeholder(R.mipmap.ic_xin_wd_wtx)
                        .transform(new CircleTransform())
                        .into(ivImg);
            }
            // Replaces the stored selection with the paths from this result.
            path.clear();
            path.addAll(pathList);
        }
    }

    /**
     * @param partName 表单字段名
     * @param filePath 文件的路径
     */
    @NonNull
    public static MultipartBody.Part prepareFilePart(String partName, String filePath) {
        // Builds one multipart form part named partName, whose file name is the file's own name
        // and whose body is read from the file at filePath with the type in MULTIPART_FORM_DATA.
        // For example, prepareFilePart("file1", "/x/a.jpg") yields a part named file1 with
        // filename a.jpg.
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);// 创建 RequestBody，用于封装构建RequestBody
        return MultipartBody.Part.createFormData(partName, file.getName(), requestBody);// MultipartBody.Part  和后端约定好的Key为partName
    }

    /**
     * Content type given to each uploaded file. It is an image type; the multipart framing itself
     * comes from MultipartBody.Part.
     */
    public static final String MULTIPART_FORM_DATA = "image/jpg";

    /**
     * Uploads one image as the user's avatar under form field file1, tagged with the stored user
     * id. The progress dialog shown first is dismissed in both callbacks. The saved userID must
     * parse as an integer, because Integer.valueOf converts it before the request is built.
     */
    public void netata(String path) {
        showProgressDialog("上传头像 请稍等...");
        String UserID = SharedPreferencesUtils.getString(mActivity, "userID");

        RxHttp.getInstance().getSyncServer().getuploadFiles(prepareFilePart("file1", path), Integer.valueOf(UserID)).
                compose(RxSchedulers.observableIO2Main(mActivity)).
                subscribe(new ProgressObserver<HeadpicGetModel>(mActivity) {
                    @Override
                    public void onSuccess(HeadpicGetModel data) {
                        // Success only closes the dialog. The avatar was already drawn locally in
                        // onActivityResult, and the reply body is not used.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        toastShow(errorMsg);
                    }
                });
    }

    private void rxBusObservers() {
        // Receives every RxBus event on the main thread but reacts only to CertificationEvent. The
        // subscription is registered with addSubscription.
        addSubscription(RxBus.getInstance().toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only prints the stack trace. In RxJava an error ends the
                        // subscription, so later bus events would no longer reach this page.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object event) {
                        // On a certification change, reloads the page data, then copies the stored
                        // userID into AppConfig.userID.
                        if (event instanceof CertificationEvent) {
                            loginData();
                            AppConfig.userID = SharedPreferencesUtils.getString(mActivity, "userID");
                        }
                    }
                }));
    }

    /**
     * Chooses between live data and guest defaults using the same login check onClick uses. The
     * guest branch shows a circular placeholder avatar, a generic name and role, the unverified
     * badge, every counter at 0, and every order badge hidden.
     */
    public void loginData() {
        if (UserAuthentication.authentication(mActivity)) {
            // The two requests run independently and each callback writes its own field, so their
            // replies may arrive in either order.
            getGetMyInfo();
            getuserSupplierappliInfo();
        } else {
            Picasso.with(mActivity).load(R.mipmap.ic_xin_wd_wtx).placeholder(R.mipmap.ic_xin_wd_wtx).transform(new CircleTransform()).into(ivImg);
            tvName.setText("用户");
            tvlb.setText("/普通用户");
            ivsm.setImageResource(R.mipmap.ic_xin_wd_wrz);
            tvwdsc.setText("0");
            tvwdgz.setText("0");
            tvwddt.setText("0");
            tvwdzdd.setText("0");
            tvddqtz.setVisibility(View.GONE);
            tvddqsz.setVisibility(View.GONE);
            tvddfwz.setVisibility(View.GONE);
            tvddqsw.setVisibility(View.GONE);
            tvddfwjs.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the profile and fills the header: avatar, display name, role suffix, real-name
     * badge, four counters and five per-stage order badges.
     */
    private void getGetMyInfo() {
        RxNewHttp.getInstance().getSyncServer(mActivity).getGetMyInfo().
                compose(RxSchedulers.observableIO2Main(mActivity)).
                subscribe(new ProgressObserver<UserInformationModel>(mActivity) {
                    @Override
                    public void onSuccess(UserInformationModel data) {
                        Picasso.with(mActivity).load(data.getUserHeadPic()).placeholder(R.mipmap.ic_xin_wd_wtx)
                                .transform(new CircleTransform())
                                .into(ivImg);
                        tvName.setText(data.getRenZhengQiyeOrUName());
                        // Isspecialist 1 shows the expert role; any other value shows the
                        // ordinary-user label.
                        if (data.getIsspecialist() == 1) {
                            tvlb.setText("/专家");
                        } else {
                            tvlb.setText("/普通用户");
                        }
                        // The badge follows status values 0 to 3. Any value outside that range
                        // reuses the unverified icon.
                        if (data.getIntRenZhengStatic() == 0) {
                            ivsm.setImageResource(R.mipmap.ic_xin_wd_wrz);
                        } else if (data.getIntRenZhengStatic() == 1) {
                            ivsm.setImageResource(R.mipmap.ic_xin_ysm);
                        } else if (data.getIntRenZhengStatic() == 2) {
                            ivsm.setImageResource(R.mipmap.ic_xin_rzsb);
                        } else if (data.getIntRenZhengStatic() == 3) {
                            ivsm.setImageResource(R.mipmap.ic_xin_rzz);
                        } else {
                            ivsm.setImageResource(R.mipmap.ic_xin_wd_wrz);
                        }
                        // Cached for onClick, so the expert and supplier rows can branch without
                        // another request.
                        intRenZhengType = data.getIntRenZhengStatic();
                        // Appending an empty string turns each number into text. Calling setText
                        // with a plain int would instead be read as a string resource id.
                        tvwdsc.setText(data.getCollectionNum() + "");
                        tvwdgz.setText(data.getFocusNum() + "");
                        tvwddt.setText(data.getDynamicNum() + "");
                        tvwdzdd.setText(data.getOrderNum() + "");

                        // Each order badge is hidden at zero and otherwise shows its count. For
                        // example, an OrderTalkNum of 2 makes tvddqtz visible with the text 2.
                        if (data.getOrderTalkNum() == 0) {
                            tvddqtz.setVisibility(View.GONE);
                        } else {
                            tvddqtz.setVisibility(View.VISIBLE);
                            tvddqtz.setText(data.getOrderTalkNum() + "");
                        }
                        if (data.getOrdersignNum() == 0) {
                            tvddqsz.setVisibility(View.GONE);
                        } else {
                            tvddqsz.setVisibility(View.VISIBLE);
                            tvddqsz.setText(data.getOrdersignNum() + "");
                        }
                        if (data.getOrdersignedNum() == 0) {
                            tvddqsw.setVisibility(View.GONE);
                        } else {
                            tvddqsw.setVisibility(View.VISIBLE);
                            tvddqsw.setText(data.getOrdersignedNum() + "");
                        }
                        if (data.getOrderserviceNum() == 0) {
                            tvddfwz.setVisibility(View.GONE);
                        } else {
                            tvddfwz.setVisibility(View.VISIBLE);
                            tvddfwz.setText(data.getOrderserviceNum() + "");
                        }
                        if (data.getOrderendNum() == 0) {
                            tvddfwjs.setVisibility(View.GONE);
                        } else {
                            tvddfwjs.setVisibility(View.VISIBLE);
                            tvddfwjs.setText(data.getOrderendNum() + "");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * 获取供应商申请信息: an application with a status makes the supplier row open its record.
     */
    private void getuserSupplierappliInfo() {
        UserEnterinfoSetModel model = new UserEnterinfoSetModel();
        // The query is keyed by the userID stored in shared preferences.
        model.setQuserId(SharedPreferencesUtils.getString(mActivity, "userID"));
        RxHttp.getInstance().getSyncServer().getuserSupplierappliInfo(model)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<SupplierApplyGetModel>(mActivity) {
                    @Override
                    public void onSuccess(SupplierApplyGetModel data) {
                        // Any non-empty status string, whatever its value, counts as an existing
                        // application. A null or empty status leaves the flag false.
                        applyCertification = !TextUtils.isEmpty(data.getGongyingShangSQStatic());
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * 检察是否被后台设为 是否为专家
     */
    private void getIsAuthentication() {
        // Expert check: state 0 opens the expert certification introduction. Any other state opens
        // PersonalInformationActivity with the whole reply as the whetherAuthenticationModel
        // extra, which requires the model to be Serializable or Parcelable.
        showProgressDialog("专家认证检测中 请稍等...");
        RxNewHttp.getInstance().getSyncServer(mActivity).getIsAuthentication()
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<WhetherAuthenticationModel>(mActivity) {
                    @Override
                    public void onSuccess(WhetherAuthenticationModel data) {
                        dismissProgressDialog();
                        Intent intent;
                        if (data.getState() == 0) {
                            intent = new Intent(mActivity, IntroductionCertificationActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(mActivity, PersonalInformationActivity.class);
                            intent.putExtra("whetherAuthenticationModel", data);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * 检测是否实名
     */
    private void getIsRealnameAuthentication() {
        // Same pattern for real-name status: state 0 opens the certification choice, and any other
        // state passes the reply to PersonalInformation2Activity.
        showProgressDialog("用户实名检测中 请稍等...");
        RxNewHttp.getInstance().getSyncServer(mActivity).getIsRealnameAuthentication()
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<WhetherAuthenticationModel>(mActivity) {
                    @Override
                    public void onSuccess(WhetherAuthenticationModel data) {
                        dismissProgressDialog();
                        Intent intent;
                        if (data.getState() == 0) {
                            intent = new Intent(mActivity, CertificationChoiceActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(mActivity, PersonalInformation2Activity.class);
                            intent.putExtra("whetherAuthenticationModel", data);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * 检测 实验认证信息
     */
    private void getIsLaboratoryAuthInfo() {
        // Laboratory status: state 0 opens the accreditation form, and any other state passes the
        // reply to PersonalInformation3Activity. The dialog is closed in both callbacks.
        showProgressDialog("检查实验室信息 请稍等...");
        RxNewHttp.getInstance().getSyncServer(mActivity).getIsLaboratoryAuthInfo()
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<WhetherAuthenticationModel>(mActivity) {
                    @Override
                    public void onSuccess(WhetherAuthenticationModel data) {
                        dismissProgressDialog();
                        Intent intent;
                        if (data.getState() == 0) {
                            intent = new Intent(mActivity, LaboratoryAccreditationActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(mActivity, PersonalInformation3Activity.class);
                            intent.putExtra("whetherAuthenticationModel", data);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        toastShow(errorMsg);
                    }
                });
    }

    @Override
    protected int getLayoutResource() {
        // Layout for this page. It must contain every id bound by @BindView above.
        return R.layout.core_fragment;
    }
}
