/*
 * Shows the signed-in user's profile page: avatar, name, role, verification badge, four activity
 * counts, a cover image and a paged list of the user's own posts. onCreate binds the views and
 * then fires separate requests for the profile, the counts, the first list page and the cover, and
 * each response updates only its own views. Paging state (pageIndex, refreshLoadmore,
 * diyListSetModels) is shared between the load-more listener and the list response handler, which
 * uses the flag to choose between replacing and appending. Tapping the cover area runs a chain:
 * permission check, image picker, compression, upload, and a final call that saves the uploaded
 * URL as the cover.
 */
package com.wu.jxzn.ui.main.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.ResponseList;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.KillerDiyReleaseActivity;
import com.wu.jxzn.ui.engineer.model.DiyListSetModel;
import com.wu.jxzn.ui.main.model.UserInformationModel;
import com.wu.jxzn.ui.main.ui.adapter.DynamicAdapter;
import com.wu.jxzn.ui.main.ui.model.CertificationUrl;
import com.wu.jxzn.ui.main.ui.model.DynamicGetModel;
import com.wu.jxzn.utils.BitmapUtil;
import com.wu.jxzn.utils.CircleTransform;
import com.wu.jxzn.utils.ObservableScrollView;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.UserAuthentication;
import com.wu.jxzn.view.NestedListView2;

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
 * Acts as the click handler for the back, publish and cover views; onClick dispatches on the view
 * id.
 */
public class DynamicActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Backs the post list; it is created in initView and given the same list object that the
     * response handler later replaces or extends.
     */
    private DynamicAdapter engineerAdapter = null;
    /**
     * Current list contents. A first-page response replaces this reference with the server's list,
     * and load-more pages are appended to whichever list it then holds.
     */
    private List<DiyListSetModel> diyListSetModels = new ArrayList<>();
    /**
     * Rows requested per page. The response handler compares against a literal 10 rather than this
     * field, so the two must stay equal for the end-of-list check to hold.
     */
    private Integer pageSize = 10;//页大小
    /**
     * 1-based page number sent to the server; reset to 1 on refresh and advanced by load-more.
     */
    private Integer pageIndex = 1;
    /**
     * True when the next response should replace the list (first page or refresh), false when it
     * should be appended (load-more); it also tells onFailure whether to step pageIndex back.
     */
    private boolean refreshLoadmore = true;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ivsm)
    ImageView ivsm;
    @BindView(R.id.tvpj)
    TextView tvpj;
    @BindView(R.id.tvdt)
    TextView tvdt;
    @BindView(R.id.tvdz)
    TextView tvdz;
    @BindView(R.id.tvpl)
    TextView tvpl;
    @BindView(R.id.tvfx)
    TextView tvfx;
    @BindView(R.id.rv)
    NestedListView2 rvClassA;
    @BindView(R.id.tvfb)
    TextView tvfb;
    @BindView(R.id.llzwdt)
    LinearLayout llzwdt;
    @BindView(R.id.ll_bj)
    LinearLayout llBj;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.llbjtp)
    LinearLayout llbjtp;
    @BindView(R.id.tvbt)
    TextView tvbt;
    @BindView(R.id.ivbj)
    ImageView ivbj;
    @BindView(R.id.ivfh)
    ImageView ivfh;
    @BindView(R.id.tvfm)
    ImageView tvfm;
    /**
     * Path of the last image picked in onActivityResult.
     */
    private String mPath;
    /**
     * Cover URL returned by the upload, kept after it is passed to setHomepageInfo.
     */
    private String img = null;
    /**
     * Opacity from 0 to 255 of the title bar background, derived from the scroll offset in
     * ObservableScroll.
     */
    int mAlpha =0;;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
        // Binding must happen before any access to the annotated view fields below.
        ButterKnife.bind(this);
        // Sizes the spacer llBr to exactly the status bar height so the title row starts below it.
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        // These requests are independent of each other; each updates only its own views, so their
        // responses may arrive in any order.
        getGetMyInfo();
        getMyArticleSumInfo();
        GetMyArticleList();
        listener();
        initView();
        ObservableScroll();
        GetHomepageInfo();
    }


    private void ObservableScroll(){
        scrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView_in, int x, int y, int oldx, int oldy) {
                // Maps the scroll offset to alpha linearly between 50 and 500 px: at or below 50
                // the alpha is 0, and above 500 it is 255. Example: scrollY 275 gives
                // (275-50)*255/450 = 57375/450 = 127 by integer division.
                if (scrollView_in.getScrollY()<=50){
                    mAlpha = 0;
                }else if (scrollView_in.getScrollY()>500){
                    mAlpha = 255;
                }else {
                    mAlpha =(scrollView_in.getScrollY()-50)*255/450;
                }

                // As the bar becomes opaque, the text and both icons fade from white to black. At
                // alpha 127 they are rgb(128,128,128) over white at alpha 127. An offset of 51
                // still rounds down to alpha 0 and takes the white branch.
                if (mAlpha<=0){
                    tvbt.setTextColor(Color.rgb(255, 255, 255));
                    iconColorFilter(Color.parseColor("#ffffff"));
                    iconColorFilter2(Color.parseColor("#ffffff"));
                    llbjtp.setBackgroundColor(Color.argb(0, 255, 255, 255));
                }else  if(mAlpha>=255){
                    tvbt.setTextColor(Color.rgb(0, 0, 0));
                    iconColorFilter(Color.parseColor("#000000"));
                    iconColorFilter2(Color.parseColor("#000000"));
                    llbjtp.setBackgroundColor(Color.argb(mAlpha, 255, 255, 255));
                }else {
                    tvbt.setTextColor(Color.rgb(255-mAlpha, 255-mAlpha, 255-mAlpha));
                    iconColorFilter(Color.rgb(255-mAlpha, 255-mAlpha,255-mAlpha));
                    iconColorFilter2(Color.rgb(255-mAlpha, 255-mAlpha,255-mAlpha));
                    llbjtp.setBackgroundColor(Color.argb(mAlpha, 255, 255, 255));
                }
            }
        });
    }

    private void iconColorFilter(int color) {
        // SRC_ATOP paints the color only over the icon's opaque pixels, so the icon keeps its
        // shape while its color follows the scroll.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        ivbj.setColorFilter(colorFilter);
    }
    private void iconColorFilter2(int color) {
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        ivfh.setColorFilter(colorFilter);
    }
    private void listener(){
        llFh.setOnClickListener(this);
        tvfb.setOnClickListener(this::onClick);
        llBj.setOnClickListener(this::onClick);
        // The list sits inside the scroll view. Asking the parent not to intercept lets the list
        // receive the whole gesture, and returning false leaves the event to the list's normal
        // handling.
        rvClassA.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rvClassA.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    private void getGetMyInfo() {
        RxNewHttp.getInstance().getSyncServer(mActivity).getGetMyInfo()
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<UserInformationModel>(mActivity) {
                    @Override
                    public void onSuccess(UserInformationModel userInformationModel) {
                        // Loads the avatar cropped by CircleTransform and shows the placeholder
                        // until it arrives.
                        Picasso.with(mActivity).load(userInformationModel.getUserHeadPic()).placeholder(R.mipmap.ic_xin_wd_wtx).transform(new CircleTransform()).into(ivImg);
                        tvName.setText(userInformationModel.getRenZhengQiyeOrUName());

                        // Only isspecialist == 1 counts as expert; every other value shows the
                        // ordinary-user label.
                        if (userInformationModel.getIsspecialist()==1){
                            tvpj.setText("专家");
                        }else {
                            tvpj.setText("普通用户");
                        }
                        // Statuses 0 to 3 each pick a badge; any other value falls back to the
                        // same badge as 0.
                        if (userInformationModel.getIntRenZhengStatic() == 0) {
                            ivsm.setImageResource(R.mipmap.ic_xin_wd_wrz);
                        } else if (userInformationModel.getIntRenZhengStatic() == 1) {
                            ivsm.setImageResource(R.mipmap.ic_xin_ysm);
                        } else if (userInformationModel.getIntRenZhengStatic() == 2) {
                            ivsm.setImageResource(R.mipmap.ic_xin_rzsb);
                        } else if (userInformationModel.getIntRenZhengStatic() == 3) {
                            ivsm.setImageResource(R.mipmap.ic_xin_rzz);
                        } else {
                            ivsm.setImageResource(R.mipmap.ic_xin_wd_wrz);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fh:
                finish();
                break;
            case R.id.ll_bj:
                // Camera and storage access are checked at runtime only from API 23; below that
                // level the picker opens directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    int Permission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    int Permission2 = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA);
                    if ((Permission == PackageManager.PERMISSION_GRANTED) && (Permission2 == PackageManager.PERMISSION_GRANTED)) {
                        img2();
                    } else {
                        // If either permission is missing, both are requested under code 1001 and
                        // the picker is not opened on this tap.
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                        toastShow("没有权限 设置-应用管理-拍照/存储权限");
                    }
                } else {
                    img2();
                }

                break;
            case R.id.tvfb:
                // Publishing requires an authenticated user; otherwise the login flow starts
                // instead.
                if (UserAuthentication.authentication(mActivity)) {
                    startActivity(new Intent(mActivity, KillerDiyReleaseActivity.class));
                } else {
                    UserAuthentication.authenticationLogin(mActivity);
                }
                break;
        }
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
    @Override
    protected boolean isUseFullScreenMode(){
        return true;
    }


    private void getMyArticleSumInfo() {
        RxNewHttp.getInstance().getSyncServer(mActivity).getMyArticleSumInfo()
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<DynamicGetModel>(mActivity) {
                    @Override
                    public void onSuccess(DynamicGetModel dynamicGetModel) {
                        if (dynamicGetModel != null) {
                            tvdt.setText(dynamicGetModel.getDynamicNum() + "");
                            tvdz.setText(dynamicGetModel.getC_up_count() + "");
                            tvpl.setText(dynamicGetModel.getCommentNum() + "");
                            tvfx.setText(dynamicGetModel.getC_share_count() + "");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    protected void initView() {
        engineerAdapter = new DynamicAdapter(mActivity, diyListSetModels);
        rvClassA.setAdapter(engineerAdapter);
        setPullRefresher();
    }


    private void setPullRefresher() {
        // The header is configured, but refresh is turned off just below, so a pull only triggers
        // load-more at the bottom of the list.
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        //下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reopens loading, returns to page 1 and switches the response handler
                // into replace mode.
                refreshLayout.setLoadmoreFinished(false);
                refreshLoadmore = true;
                pageIndex = 1;
                GetMyArticleList();
                // finishRefresh(2000) closes the header after a fixed 2000 ms delay, not when the
                // request answers.
                refreshlayout.finishRefresh(2000);
            }
        });

        //上拉加载监听
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageIndex is advanced before the request, and a failed request steps it back, so
                // the next load-more asks for the same page.
                pageIndex = pageIndex + 1;
                // Puts the response handler into append mode and tells onFailure to undo the page
                // increment.
                refreshLoadmore = false;
                GetMyArticleList();
                refreshlayout.finishLoadmore(2000);
            }
        });

    }

    private void GetMyArticleList() {
        RxNewHttp.getInstance().getSyncServer(mActivity).GetMyArticleList(this.pageIndex, this.pageSize)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ResponseList<List<DiyListSetModel>>>(mActivity) {
                    @Override
                    public void onSuccess(ResponseList<List<DiyListSetModel>> listResponseList) {
                        // Replace mode: a non-empty page replaces the list and hides the empty
                        // view llzwdt. An empty or missing page shows llzwdt, clears the list and
                        // stops further loading.
                        if (refreshLoadmore) {
                            if (listResponseList != null && listResponseList.getItems() != null && listResponseList.getItems().size() > 0) {
                                diyListSetModels = listResponseList.getItems();
                                engineerAdapter.refresh(diyListSetModels);
                                // A page shorter than 10 rows is taken as the last one; for
                                // example, 7 rows on page 1 switch load-more off at once.
                                if (listResponseList.getItems().size() < 10) {
                                    refreshLayout.setLoadmoreFinished(true);
                                }
                                llzwdt.setVisibility(View.GONE);
                            } else {
                                llzwdt.setVisibility(View.VISIBLE);
                                refreshLayout.setLoadmoreFinished(true);
                                // Clears the current list in place and then refreshes the adapter
                                // with it.
                                diyListSetModels.clear();
                                engineerAdapter.refresh(diyListSetModels);
                            }
                        } else {
                            // Append mode: rows are added to the existing list, and an empty page
                            // ends loading without changing the list.
                            if (listResponseList != null && listResponseList.getItems() != null && listResponseList.getItems().size() > 0) {
                                diyListSetModels.addAll(listResponseList.getItems());
                                engineerAdapter.refresh(diyListSetModels);
                                if (listResponseList.getItems().size() < 10) {
                                    refreshLayout.setLoadmoreFinished(true);
                                }
                            } else {
                                refreshLayout.setLoadmoreFinished(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Only a load-more failure steps pageIndex back; a first-page failure
                        // leaves it at 1.
                        if (!refreshLoadmore) {
                            pageIndex = pageIndex - 1;
                        }
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * Intent extra key that tells the picker to offer the camera.
     */
    public static final String IS_NEED_CAMERA = "IsNeedCamera";
    /**
     * 调用图片选择器
     */
    public void img2() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
        // Opens the picker for a single image; the result comes back to onActivityResult under
        // request code 256.
        Intent intent = new Intent(this, ImagePickActivity.class);
        intent.putExtra(IS_NEED_CAMERA, true);
        intent.putExtra("MaxNumber", 1);
        startActivityForResult(intent, 256);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 256 with RESULT_OK are handled.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
            // Each picked image is shown at once in tvfm from its local file, then the compressed
            // copy at the path BitmapUtil returns is uploaded.
            for (ImageFile imageFile : list) {
                mPath = imageFile.getPath();
                Picasso.with(mActivity).load("file://" + imageFile.getPath()).placeholder(R.color.colorGray).into(tvfm);
                netata(BitmapUtil.compressImage(imageFile.getPath()));
            }
        }
    }

    /**
     * Media type sent for every uploaded part, whatever the file's real format.
     */
    public static final String MULTIPART_FORM_DATA = "image/jpg";
    //根据文件路径 生成MultipartBody.Part类，后台需要 file
    @NonNull
    public static MultipartBody.Part prepareFilePart(String partName, String filePath) {
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestBody);
    }

    public void netata(String mPath) {
        // The stored userID must be a decimal integer string, because Integer.valueOf throws
        // NumberFormatException otherwise. The upload goes through RxHttp, while the cover save
        // goes through RxNewHttp.
        String userInfo = SharedPreferencesUtils.getString(mActivity, "userID");
        RxHttp.getInstance().getSyncServer().getsaveRenZhengImg(prepareFilePart("file1", mPath), Integer.valueOf(userInfo))
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<CertificationUrl>(mActivity) {
                    @Override
                    public void onSuccess(CertificationUrl certificationUrl) {
                        // An empty picture URL counts as failure. A non-empty one is kept in img
                        // and then saved as the cover, so the cover changes only after both calls
                        // succeed.
                        if (TextUtils.isEmpty(certificationUrl.getRenZhengPic())) {
                            toastShow("封面设置失败");
                        } else {
                            img = certificationUrl.getRenZhengPic();
                            setHomepageInfo(img);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    private void setHomepageInfo( String picUrl){
        // Saves picUrl as the cover; the response body is used only to choose which toast to show.
        RxNewHttp.getInstance().getSyncServer(mActivity).setHomepageInfo(picUrl)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String baseResult) {
                        toastShow("封面设置成功");

                    }
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow("封面设置失败");
                    }
                });
    }

    private void GetHomepageInfo(){
        RxNewHttp.getInstance().getSyncServer(mActivity).GetHomepageInfo()
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String baseResult) {
                        // A non-null URL is loaded with ic_dtxc as both placeholder and error
                        // image; a null body or a failed request shows ic_dtxc directly.
                        if (baseResult != null) {
                            Picasso.with(mActivity)
                                    .load(baseResult)
                                    .placeholder(R.drawable.ic_dtxc)
                                    .error(R.drawable.ic_dtxc)
                                    .into(tvfm);

                        } else {
                            Picasso.with(mActivity)
                                    .load(R.drawable.ic_dtxc)
                                    .placeholder(R.drawable.ic_dtxc)
                                    .into(tvfm);

                        }

                    }
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Picasso.with(mActivity)
                                .load(R.drawable.ic_dtxc)
                                .placeholder(R.drawable.ic_dtxc)
                                .into(tvfm);
                    }
                });
    }
}
