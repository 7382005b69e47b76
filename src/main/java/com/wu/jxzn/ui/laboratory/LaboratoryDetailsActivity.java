/*
 * Shows one laboratory's detail page. It reads the lab id from a deep-link query parameter or an
 * intent extra, fetches the lab record once, and info then fills the banner, favourite icon, score
 * and notice texts, label tags and one ViewPager tab per service. The field laboratoryServiceList
 * keeps the fetched services. The filter dialog toggles a selection flag on those same objects and
 * rebuilds the tabs through setData, with either all services or only the selected ones. The
 * favourite and consult buttons first require a logged-in user, then call the server with the same
 * lab id; the consult call opens a conversation screen.
 */
package com.wu.jxzn.ui.laboratory;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.ReadCountMsgEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.laboratory.adapter.LaboratoryLabelAdapter;
import com.wu.jxzn.ui.laboratory.adapter.ServiceItemsAdapter;
import com.wu.jxzn.ui.laboratory.fragment.ExperimentFragment;
import com.wu.jxzn.ui.laboratory.model.LaboratoryGetInfo;
import com.wu.jxzn.ui.laboratory.model.LaboratoryGetInfo2;
import com.wu.jxzn.ui.main.adapter.BaseFragmentPagerAdapter;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;
import com.wu.jxzn.ui.session.model.InitiateSessionSetModel;
import com.wu.jxzn.utils.DensityUtil;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.UserAuthentication;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.utils.flow.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener and as the banner's adapter and delegate, so banner images are
 * loaded in fillBannerItem.
 */
public class LaboratoryDetailsActivity extends BaseActivity implements View.OnClickListener, BGABanner.Adapter<ImageView, String>, BGABanner.Delegate<ImageView, String> {

    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;
    @BindView(R.id.poitBanner)
    BGABanner poitBanner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jj)
    TextView tvJj;
    @BindView(R.id.tv_pf)
    TextView tvPf;
    @BindView(R.id.tv_pf_ms)
    TextView tvPfMs;
    @BindView(R.id.tv_kzxm)
    TextView tvKzxm;
    @BindView(R.id.tv_fwnx)
    TextView tvFwnx;
    @BindView(R.id.tv_gr)
    TextView tvGr;
    @BindView(R.id.tv_wcd)
    TextView tvWcd;
    @BindView(R.id.ll_xm_ls)
    LinearLayout llXmLs;
    @BindView(R.id.tv_kf)
    TextView tvKf;
    @BindView(R.id.tv_xz)
    TextView tvXz;
    @BindView(R.id.size_flow_layout)
    FlowTagLayout sizeFlowLayout;
    @BindView(R.id.tableLayout)
    TabLayout tableLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Lab id as text, taken from the lId query parameter or the id extra. It stays null when
     * neither is present, and is sent unchanged to the favourite and chat requests.
     */
    private String id;
    /**
     * Reset to -1 in setData, so the first page selection after a rebuild always resizes the
     * pager.
     */
    private int tabLayoutIdentification=-1;//记录上次切换的分类 -1不存在
    /**
     * Set from the server's isFcous value in info, and flipped optimistically on each tap.
     */
    private boolean sc = false; //收藏状态默认取消收藏
    /**
     * Full service list from the last successful fetch. While it is null, area skips the tag
     * setup, the reset button only dismisses, and the confirm button does nothing.
     */
    private List<LaboratoryGetInfo2> laboratoryServiceList = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laboratory_details);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (null != intent) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri data = intent.getData();
                if (null != data) {
                    // Deep-link path: a URI ending in ?lId=42 gives id "42".
                    id = data.getQueryParameter("lId");
                }
            } else {
                id = intent.getStringExtra("id");
            }
            // Integer.valueOf also throws NumberFormatException for a null id, so a missing id
            // ends in the same toast and no request is made.
            try {
                getchatPRoInfo(Integer.valueOf(id));
            } catch (NumberFormatException e) {
                toastShow("数据异常,稍后再试!");
            }
        } else {
            toastShow("数据异常,稍后再试!");
        }
        // Runs whatever the intent held, so the back button works even when loading failed.
        click();
    }

    /**
     * Sizes the top spacer to the status bar height, which the full-screen mode needs, and routes
     * the four clickable views to onClick.
     */
    private void click() {
        //修改状态栏高度
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);

        llFh.setOnClickListener(this::onClick);
        llSc.setOnClickListener(this::onClick);
        llXmLs.setOnClickListener(this::onClick);
        tvKf.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fh:
                finish();
                break;
            case R.id.ll_sc:
                // When the user is not logged in, this hands off to the login flow and leaves the
                // favourite state untouched.
                if (!UserAuthentication.authentication(mActivity)) {
                    UserAuthentication.authenticationLogin(mActivity);
                } else {
                    // sc true means currently favourited, so 0 is sent to remove it. The icon and
                    // flag switch at once, and a failed request switches them back.
                    if (sc) {
                        ivSc.setImageResource(R.mipmap.ic_xin_sc_wx);
                        getInstrumentList(0);
                    } else {
                        ivSc.setImageResource(R.mipmap.ic_xin_sc_xz);
                        getInstrumentList(1);
                    }
                    sc = !sc;
                }
                break;
            case R.id.ll_xm_ls:
                setDialog();
                break;
            case R.id.tv_kf:
                if (!UserAuthentication.authentication(mActivity)) {
                    UserAuthentication.authenticationLogin(mActivity);
                } else {
                    // Passes the lab id as the chat's product id.
                    getsaveNewChat(id);
                }
                break;
        }
    }
    //项目类型分类展示
    private void setData(List<LaboratoryGetInfo2> laboratoryServiceList) {
        // Rebuilds the tabs from scratch for the given list, which may be the full list or a
        // filtered subset. The listener below captures this parameter, not the field, so page
        // positions index the list actually shown.
        tabLayoutIdentification=-1;
        /*------------多个tab布局--------------*/
        List<CharSequence> titles = new ArrayList<>();//设置标题
        for (int i = 0; i < laboratoryServiceList.size(); i++) {
            titles.add(laboratoryServiceList.get(i).getServiceName());
        }

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // One fragment per service, handed that service's items and service id. Tab titles
            // come from the service names in the same order.
            ExperimentFragment experimentFragment = new ExperimentFragment();
            //用于传递数据给Fragment
            experimentFragment.setContent(laboratoryServiceList.get(i).getLaboratoryitemList(), laboratoryServiceList.get(i).getServiceId());
            fragments.add(experimentFragment);
        }

        //创建适配器进行绑定
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // Removes the listener added by an earlier setData call, so repeated filtering does not
        // stack listeners that resize with stale lists.
        vp.clearOnPageChangeListeners();
        vp.setAdapter(adapter);
        tableLayout.setupWithViewPager(vp);//把 ViewPager 添加到 TabLayout
        tableLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        ViewGroup.LayoutParams layoutParams = vp.getLayoutParams();

        //条目
        int count = 1;
        if (null != laboratoryServiceList) {
            if (laboratoryServiceList.size() != 0) {
                count = laboratoryServiceList.get(0).getLaboratoryitemList().size();
            }
        }
        if (count <= 0) {
            count = 1;
        }
        layoutParams.height = DensityUtil.dip2px(mActivity, 100*count + 310);
        vp.setLayoutParams(layoutParams);

        //滑动监听
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resizes only on an actual change of page. For a page whose service has 4 items,
                // the height becomes 100*4+320 = 720 dp.
                if (tabLayoutIdentification != position) {
                    ViewGroup.LayoutParams layoutParams = vp.getLayoutParams();
                    //条目
                    int count = laboratoryServiceList.get(position).getLaboratoryitemList().size();
                    if (count <= 0) {
                        count = 1;
                    }
                    layoutParams.height = DensityUtil.dip2px(mActivity, 100*count + 320);
                    vp.setLayoutParams(layoutParams);
                    tabLayoutIdentification = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setDialog() {
        // A new dialog is built on each open. The selection flags live on the service objects, so
        // earlier choices show again.
        Dialog mCameraDialog = new Dialog(this, R.style.ParameterDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.item_items_dialog, null);
        LinearLayout ll_cz = (LinearLayout) root.findViewById(R.id.ll_cz);//重置
        LinearLayout ll_qx = root.findViewById(R.id.ll_qx);//取消
        LinearLayout ll_qd = root.findViewById(R.id.ll_qd);//确定
        FlowTagLayout size_flow_layout = root.findViewById(R.id.size_flow_layout);
        // Fills the dialog's tags from the full service list, not the currently shown subset.
        area(size_flow_layout);
        ll_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        ll_cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every selection flag and shows all services again.
                if (laboratoryServiceList != null) {
                    for (int i = 0; i < laboratoryServiceList.size(); i++) {
                        LaboratoryGetInfo2 labinfo = laboratoryServiceList.get(i);
                        labinfo.setiSarea(false);
                    }
                    setData(laboratoryServiceList);
                }
                mCameraDialog.dismiss();
            }
        });
        ll_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (laboratoryServiceList != null) {
                    // With nothing selected, the dialog stays open and a toast asks for a choice.
                    // Otherwise the tabs are rebuilt from the selected services in list order.
                    List<LaboratoryGetInfo2> select = new ArrayList<>();
                    for (int i = 0; i < laboratoryServiceList.size(); i++) {
                        LaboratoryGetInfo2 labinfo = laboratoryServiceList.get(i);
                        if (labinfo.isiSarea()) {
                            select.add(labinfo);
                        }
                    }
                    if (select.size() > 0) {
                        setData(select);
                        mCameraDialog.dismiss();
                    } else {
                        toastShow("请选择筛选服务项目");
                    }
                }
            }
        });
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0;
        lp.y = 0;
        // The dialog spans the full screen width and is anchored to the bottom.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural height, which
        // becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    //设置标签
    private void area(FlowTagLayout selectFlowLayout) {
        if (laboratoryServiceList == null) {
            return;
        }
        ServiceItemsAdapter serviceAreaAdapter = new ServiceItemsAdapter(laboratoryServiceList, mActivity);
        selectFlowLayout.setAdapter(serviceAreaAdapter);
        serviceAreaAdapter.refresh(laboratoryServiceList);
        selectFlowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Toggles the tapped service's flag in place and refreshes, so the tag shows its
                // new state. These same objects are what the confirm button reads.
                LaboratoryGetInfo2 info = laboratoryServiceList.get(position);
                laboratoryServiceList.get(position).setiSarea(!info.isiSarea());
                serviceAreaAdapter.refresh(laboratoryServiceList);
            }
        });
    }

    private void getchatPRoInfo(Integer id) {
        // The progress dialog is dismissed in both callbacks. A null result leaves the page empty
        // without a message.
        showProgressDialog("加载实验室信息  请稍等...");
        RxNewHttp.getInstance().getSyncServer(mActivity).getLaboratoryInfo(id).compose(RxSchedulers.observableIO2Main(mActivity)).subscribe(new ProgressObserver<LaboratoryGetInfo>(mActivity) {
            @Override
            public void onSuccess(LaboratoryGetInfo result) {
                dismissProgressDialog();
                if (result != null) {
                    info(result);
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
     * 填充数据（根据返回的数据格式来定）
     */
    public void info(LaboratoryGetInfo result) {

        // Fills the page from one lab record. Each block is independent, so an empty picture or
        // label string just skips that block.
        String labdefaultPic = result.getLabdefaultPic();
        if (!TextUtils.isEmpty(labdefaultPic)) {
            //轮播图
            poitBanner.setAdapter(this);
            poitBanner.setDelegate(this);
            // Pictures arrive as one comma-separated string: "a.jpg,b.jpg" gives two banner pages
            // titled 图片1 and 图片2.
            String[] split = labdefaultPic.split(",");
            List<String> list = new ArrayList<>();
            List<String> listTitle = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
                listTitle.add("图片" + (i + 1));
            }
            poitBanner.setData(list, listTitle);
        }
        // Only an isFcous value of 1 counts as favourited. Null or any other value shows the other
        // icon with sc false.
        if (result.getIsFcous() != null && result.getIsFcous() == 1) {
            //是否收藏状态
            ivSc.setImageResource(R.mipmap.ic_xin_sc_xz);
            sc = true;
        } else {
            ivSc.setImageResource(R.mipmap.ic_xin_sc_wx);
            sc = false;
        }
        tvJj.setText(result.getLaboratorySolgan());
        tvPf.setText(result.getLabScore() + ""); //实验室评分
        tvPfMs.setText("“" + result.getLabScoreDesc() + "”"); //服务评语
        tvKzxm.setText(result.getLabServiceItems() + ""); //可做项目
        tvFwnx.setText(result.getLabServerYears() + ""); //服务年限
        tvGr.setText(result.getLabWorkers() + ""); //实验室员工
        // Shows a fixed value of 5 rather than a field of the result.
        tvWcd.setText("5"); //我的完成度
        if (TextUtils.isEmpty(result.getLabNoticeDesc())) {
            tvXz.setText("暂无信息");
        } else {
            // Notice text is rendered as HTML and made scrollable inside its view.
            tvXz.setText(Html.fromHtml(result.getLabNoticeDesc()));
            tvXz.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        tvName.setText(result.getLaboratoryName());
        //标签
        String labShowlabel = result.getLabShowlabel();
        if (!TextUtils.isEmpty(labShowlabel)) {
            String[] split = labShowlabel.split(",");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
            label(list);
        }
        //活动分类
        laboratoryServiceList = result.getLaboratoryServiceList();
        if (null != laboratoryServiceList) {
            setData(laboratoryServiceList);
        }
    }

    /**
     * Loads each banner URL with Glide, center-cropped, showing white if loading fails.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        //设置图片
        Glide.with(mActivity).
                load(model).
                apply(new RequestOptions().
                        error(R.color.white)
                        .dontAnimate()
                        .centerCrop())
                .into(itemView);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable String model, int position) {

    }

    //设置标签
    private void label(List<String> dataList) {
        // Shows the lab's comma-split labels as tags. Unlike the filter tags, these get no click
        // handling here.
        if (dataList == null) {
            return;
        }
        LaboratoryLabelAdapter serviceAreaAdapter = new LaboratoryLabelAdapter(dataList, mActivity);
        //给FlowTagLayout设置适配器
        sizeFlowLayout.setAdapter(serviceAreaAdapter);
        serviceAreaAdapter.refresh(dataList);
    }

    //收藏
    private void getInstrumentList(Integer isFocus) {
        // An isFocus of 1 adds the lab to the user's favourites and 0 removes it. The user id
        // comes from shared preferences.
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        RxNewHttp.getInstance().getSyncServer(mActivity).GetAddOrCancelFocus(isFocus, id, userId).compose(RxSchedulers.observableIO2Main(mActivity)).subscribe(new ProgressObserver<String>(mActivity) {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                dismissProgressDialog();
                // Restores the state from before the tap. A failed add (1) leaves sc false, a
                // failed remove (0) leaves it true, and the icon follows.
                sc = isFocus != 1;
                ivSc.setImageResource(sc ? R.mipmap.ic_xin_sc_xz : R.mipmap.ic_xin_sc_wx);
                toastShow(errorMsg);
            }
        });
    }

    //发起会话
    private void getsaveNewChat(String qProId) {
        showProgressDialog("发起会话 请稍等...");
        // Builds the chat request from the stored user id and account, the lab id as product id,
        // and chat type 1.
        InitiateSessionSetModel initiateSessionSetModel = new InitiateSessionSetModel();
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        String userEnterAccount = SharedPreferencesUtils.getString(mActivity, "userEnterAccount");
        initiateSessionSetModel.setQuserId(userId);
        initiateSessionSetModel.setqProId(qProId);
        initiateSessionSetModel.setqPronumber("12345");
        initiateSessionSetModel.setQchattype(1);
        initiateSessionSetModel.setqUserEnterAccount(userEnterAccount);
        RxHttp.getInstance().getSyncServer().getsaveNewChat(initiateSessionSetModel).compose(RxSchedulers.observableIO2Main(mActivity)).subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {
            @Override
            public void onSuccess(InitiateSessionGetModel model) {
                dismissProgressDialog();
                if (model != null) {
                    try {
                        Intent intent = new Intent(mActivity, ConversationActivity.class);
                        // The conversation screen receives the returned session and an initial
                        // flag of 1.
                        intent.putExtra("session", model);
                        intent.putExtra("initial", 1);
                        startActivity(intent);
                        // Posted only after startActivity returns, and skipped if it threw.
                        RxBus.getInstance().post(new ReadCountMsgEvent());///读取IM消息数量
                    } catch (Exception e) {
                        Log.e("---", "Exception:", e);
                    }
                } else {
                    toastShow("发起会话失败,请稍后再试");
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                toastShow(errorMsg);
                dismissProgressDialog();
            }
        });
    }

    // 是否需要设置黑色状态字体
    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        // Asks the base activity for dark status-bar text.
        return true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        // With full-screen mode on, the llBr spacer sized in click() keeps the content below the
        // status bar.
        return true;
    }


}
