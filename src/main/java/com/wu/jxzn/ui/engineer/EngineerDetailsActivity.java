/*
 * Shows one engineer's profile screen, taking the engineer id from the deep-link query parameter
 * "eId" on a VIEW intent or from the "id" extra otherwise. onCreate stores that id in userId and
 * calls getSaveEngineer, whose success path hands the response to data(). data() fills the text
 * fields, the service tags, three collapsible lists and the avatar images. The follow buttons call
 * getAddOrCancelFocusEng, which reloads the whole profile after the server stores the change. The
 * chat icon calls getsaveNewChat to open a conversation, and a scroll listener fades the title bar
 * in as the page scrolls.
 */
package com.wu.jxzn.ui.engineer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.ReadCountMsgEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.adapter.CharacteristicAdapter;
import com.wu.jxzn.ui.engineer.adapter.ProjectInfoAdapter;
import com.wu.jxzn.ui.engineer.adapter.TeachingExperience3Adapter;
import com.wu.jxzn.ui.engineer.model.EduinfoSetModel;
import com.wu.jxzn.ui.engineer.model.EngineerInformationInfoModel;
import com.wu.jxzn.ui.engineer.model.EngineerListItemBean;
import com.wu.jxzn.ui.engineer.model.ExperienceSetModel;
import com.wu.jxzn.ui.engineer.model.HonorSetModel;
import com.wu.jxzn.ui.engineer.model.ServiceAreaDoesBestGetModel;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;
import com.wu.jxzn.ui.session.model.InitiateSessionSetModel;
import com.wu.jxzn.utils.CircleTransform;
import com.wu.jxzn.utils.ObservableScrollView2;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.UserAuthentication;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.view.NestedListView;

import java.util.ArrayList;
import java.util.List;

public class EngineerDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Returns true so that BaseActivity lays the screen out in full-screen mode; listener() then
     * pads the top with a status-bar-high spacer.
     */
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @BindView(R.id.rl_tx2)
    RelativeLayout rlTx2;
    @BindView(R.id.ivfh)
    ImageView ivfh;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.tvbt)
    TextView tvbt;
    @BindView(R.id.scrollView)
    ObservableScrollView2 scrollView;
    @BindView(R.id.iv_bg_img)
    ImageView ivBgImg;
    @BindView(R.id.rl_tx1)
    RelativeLayout rlTx1;
    @BindView(R.id.llbjtp)
    LinearLayout llbjtp;
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.edu_max_desc)
    TextView eduMaxDesc;
    @BindView(R.id.istop)
    TextView istop;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.tv_ygz)
    TextView tvYgz;
    @BindView(R.id.size_flow_layout)
    FlowTagLayout sizeFlowLayout;
    @BindView(R.id.consult_begintime)
    TextView consultBegintime;
    @BindView(R.id.consult_beginweek)
    TextView consultBeginweek;
    @BindView(R.id.consult_endtime)
    TextView consultEndtime;
    @BindView(R.id.consult_endweek)
    TextView consultEndweek;
    @BindView(R.id.iv_tx)
    ImageView ivTx;
    @BindView(R.id.consult_cost_isface)
    TextView consultCostIsface;
    @BindView(R.id.consult_cost_isface2)
    TextView consultCostIsface2;
    @BindView(R.id.iv_gcs)
    ImageView ivGcs;
    @BindView(R.id.lv_shzl)
    NestedListView lvShzl;
    @BindView(R.id.ll_ry)
    LinearLayout llRy;
    @BindView(R.id.tv_yan)
    TextView tvYan;
    @BindView(R.id.lv_jxjl)
    NestedListView lvJxjl;
    @BindView(R.id.lv_jl)
    NestedListView lvJl;
    @BindView(R.id.xmjy)
    LinearLayout xmjy;
    @BindView(R.id.jyjl)
    LinearLayout jyjl;
    @BindView(R.id.ll_zlry)
    LinearLayout llZlry;

    /**
     * Holds the slice of project entries the adapter currently shows: the first three, or all of
     * them once expanded.
     */
    private List<ExperienceSetModel> projectExperienceGetModels;
    private List<HonorSetModel> patents0btainedGetModels2;
    private List<EduinfoSetModel> teachingExperienceGetModels;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engineer_details);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri uri = intent.getData( );
                if (uri != null) {
                    userId = uri.getQueryParameter("eId");
                }
            } else {
                userId = intent.getStringExtra("id");
            }
            getSaveEngineer();
        }

        listener();
    }
    /**
     * Base profile from the last successful load; it stays null until data() runs. The follow
     * handlers check it so a tap before loading sends no request.
     */
    private EngineerListItemBean engineerListItemBean;

    /**
     * Id of the engineer being shown. It is used both to load the profile and as the target of
     * follow and chat requests.
     */
    private String userId =null;
    private boolean isBoolean =false;//项目经验
    private boolean isBoolean2 =false;//教学经历
    /**
     * Expanded state of the honor list, with the same meaning as the two flags above.
     */
    private boolean isBoolean3 =false;
    /**
     * Sizes llBr to the status bar height so content starts below the status bar, wires the four
     * click targets and installs the header fade listener.
     */
    private void listener() {
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        llFh.setOnClickListener(this::onClick);
        llGz.setOnClickListener(this::onClick);
        tvYgz.setOnClickListener(this::onClick);
        ivGcs.setOnClickListener(this::onClick);
        ObservableScroll();
    }
    /**
     * Current header opacity from 0 to 255, recomputed on every scroll event.
     */
    int mAlpha = 0;
    /**
     * Parses the service JSON array and flattens it into one tag list: each area's own value
     * followed by the values in its fieldList. For example, [{A, fields [B, C]}, {D, no fields}]
     * yields [A, B, C, D]. An empty or null string leaves the flow layout untouched.
     */
    public void brand(String service) {
        if (!TextUtils.isEmpty(service)) {
            List<ServiceAreaDoesBestGetModel> list = new Gson().fromJson(service, new TypeToken<List<ServiceAreaDoesBestGetModel>>() {
            }.getType());
            List<String> ss = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ss.add(list.get(i).getValue());
                if (list.get(i).getFieldList() != null) {
                    for (int j = 0; j < list.get(i).getFieldList().size(); j++) {
                        ss.add(list.get(i).getFieldList().get(j).getValue());
                    }
                }
            }
            // A new adapter is built on every load, so a reload after a follow change replaces the
            // old tags instead of appending to them.
            CharacteristicAdapter skuSizeAdapter = new CharacteristicAdapter(ss,mActivity);
            sizeFlowLayout.setAdapter(skuSizeAdapter);
            skuSizeAdapter.refresh(ss);
        }

    }
    /**
     * Shows at most three project entries. The "more" toggle xmjy appears only when there are more
     * than three. Resetting isBoolean on each call makes a reload start collapsed. The list must
     * be non-null, since size() is called on it directly.
     */
    private void getProjectExperience(List<ExperienceSetModel> projectExperienceGetModels) {
        this.projectExperienceGetModels = new ArrayList<>();
        isBoolean = false;
        if (projectExperienceGetModels.size() <= 3) {
            this.projectExperienceGetModels = projectExperienceGetModels;
            xmjy.setVisibility(View.GONE);
        } else {
            this.projectExperienceGetModels = projectExperienceGetModels.subList(0, 3);
            xmjy.setVisibility(View.VISIBLE);
        }
        // The adapter is created with the truncated list; the click handler later swaps in the
        // full list or the three-item view through refresh().
        ProjectInfoAdapter projectInfoAdapter2 = new ProjectInfoAdapter(this.projectExperienceGetModels, mActivity);
        lvJl.setAdapter(projectInfoAdapter2);
        xmjy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isBoolean starts false, so the first tap expands to the full list and the next
                // tap collapses it again. subList(0, 3) is a view of the list passed in, not a
                // copy. The toggle is only reachable when the list has more than three items, so
                // the slice is always in range.
                if (isBoolean) {
                    EngineerDetailsActivity.this.projectExperienceGetModels = projectExperienceGetModels.subList(0, 3);
                } else {
                    EngineerDetailsActivity.this.projectExperienceGetModels = projectExperienceGetModels;
                }
                projectInfoAdapter2.refresh(EngineerDetailsActivity.this.projectExperienceGetModels);
                isBoolean = !isBoolean;
            }
        });
    }
    /**
     * Same show-three-then-expand pattern as the project list, applied to teaching experience with
     * toggle jyjl and flag isBoolean2.
     */
    private void getTeachingExperience(List<EduinfoSetModel> teachingExperienceGetModels) {
        this.teachingExperienceGetModels = new ArrayList<>();
        isBoolean2 = false;
        if (teachingExperienceGetModels.size() <= 3) {
            this.teachingExperienceGetModels = teachingExperienceGetModels;
            jyjl.setVisibility(View.GONE);
        } else {
            this.teachingExperienceGetModels = teachingExperienceGetModels.subList(0, 3);
            jyjl.setVisibility(View.VISIBLE);
        }

        TeachingExperience3Adapter teachingExperienceAdapter = new TeachingExperience3Adapter(this.teachingExperienceGetModels, mActivity);
        lvJxjl.setAdapter(teachingExperienceAdapter);
        jyjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isBoolean2) {
                    EngineerDetailsActivity.this.teachingExperienceGetModels = teachingExperienceGetModels.subList(0, 3);
                } else {
                    EngineerDetailsActivity.this.teachingExperienceGetModels = teachingExperienceGetModels;
                }
                teachingExperienceAdapter.refresh(EngineerDetailsActivity.this.teachingExperienceGetModels);
                isBoolean2 = !isBoolean2;
            }
        });
    }
    /**
     * Hides the whole honor section llRy when the list is empty. Otherwise it applies the same
     * three-item collapse, using toggle llZlry and flag isBoolean3.
     */
    private void getPatentsObtained(List<HonorSetModel> patents0btainedGetModels) {
        this.patents0btainedGetModels2 = new ArrayList<>();
        isBoolean3 = false;
        if (patents0btainedGetModels.size() == 0) {
            llRy.setVisibility(View.GONE);
        } else {
            llRy.setVisibility(View.VISIBLE);
        }

        // With zero to three entries the expand toggle is hidden. With four or more, only the
        // first three show until the toggle is tapped.
        if (patents0btainedGetModels.size() <= 3) {
            this.patents0btainedGetModels2 = patents0btainedGetModels;
            llZlry.setVisibility(View.GONE);
        } else {
            this.patents0btainedGetModels2 = patents0btainedGetModels.subList(0, 3);
            llZlry.setVisibility(View.VISIBLE);
        }
        PatentsObtained2Adapter patentsObtained2Adapter = new PatentsObtained2Adapter(this.patents0btainedGetModels2, mActivity);
        lvShzl.setAdapter(patentsObtained2Adapter);
        llZlry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isBoolean3) {
                    EngineerDetailsActivity.this.patents0btainedGetModels2 = patents0btainedGetModels.subList(0, 3);
                } else {
                    EngineerDetailsActivity.this.patents0btainedGetModels2 = patents0btainedGetModels;
                }
                patentsObtained2Adapter.refresh(EngineerDetailsActivity.this.patents0btainedGetModels2);
                isBoolean3 = !isBoolean3;
            }
        });
    }

    /**
     * The two follow controls are mutually exclusive on screen, as data() decides from isfocus.
     * tv_ygz, shown when already followed, sends 0; ll_gz sends 1. Each requires login first,
     * otherwise the login flow opens.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_ygz:
                if (UserAuthentication.authentication(mActivity)) {
                    if (engineerListItemBean != null) {
                        getAddOrCancelFocusEng(0);
                    }
                } else {
                    UserAuthentication.authenticationLogin(mActivity);
                }
                break;
            // Starting a chat requires login; when logged in, the displayed engineer's id is
            // passed as the chat target.
            case R.id.iv_gcs:
               if (!UserAuthentication.authentication(mActivity)){
                   UserAuthentication.authenticationLogin(mActivity);
               }else
                   getsaveNewChat(userId);
                break;
            case R.id.ll_gz:
                if (UserAuthentication.authentication(mActivity)) {
                    if (engineerListItemBean != null) {
                        getAddOrCancelFocusEng(1);
                    }
                } else {
                    UserAuthentication.authenticationLogin(mActivity);
                };
                break;
            case R.id.ll_fh:
                finish();
                break;
        }

    }



    /**
     * Loads the full profile for userId through the RxNewHttp server. The call runs on IO and
     * delivers the result on the main thread. A null body only dismisses the dialog, while a
     * failure also shows the server's error message.
     */
    private void getSaveEngineer() {
        showProgressDialog("专家信息 请稍等...");
        RxNewHttp.getInstance().getSyncServer(mActivity).getSaveEngineer(userId).compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<EngineerInformationInfoModel>(mActivity) {

                    @Override
                    public void onSuccess(EngineerInformationInfoModel bean) {
                        dismissProgressDialog();
                        if (bean != null) {

                            data(bean);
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
     * Fills the screen from the response: base info fields, service tags, the three lists, then
     * the avatar. The base info must be non-null, because its getters are called without a check.
     */
    private void data(EngineerInformationInfoModel engineerInformationInfoModel) {
        this.engineerListItemBean = engineerInformationInfoModel.getBaseInfo();
        name.setText(this.engineerListItemBean.getName());
        // The top badge shows only when istop is exactly the string "1"; any other value,
        // including null, hides it.
        if ("1".equals(this.engineerListItemBean.getIstop())) {
            istop.setVisibility(View.VISIBLE);
        }else
            istop.setVisibility(View.GONE);
        // The begin and end consult times are shown with fixed " AM" and " PM" suffixes, whatever
        // the times are.
        eduMaxDesc.setText(this.engineerListItemBean.getEdu_max_desc()+"毕业");
        mark.setText(this.engineerListItemBean.getMark());
        brand(this.engineerListItemBean.getService());
        consultBegintime.setText(this.engineerListItemBean.getConsult_begintime()+" AM");
        consultBeginweek.setText(this.engineerListItemBean.getConsult_beginweek());
        consultEndtime.setText(this.engineerListItemBean.getConsult_endtime()+" PM");
        consultEndweek.setText(this.engineerListItemBean.getConsult_endweek());
        // INVISIBLE rather than GONE keeps the second cost label's space, so the row layout does
        // not shift between the two cases.
        if (this.engineerListItemBean.getConsult_cost_isface() ==1){
            consultCostIsface.setText("面议");//0非面议 1 面议
            consultCostIsface2.setVisibility(View.INVISIBLE);
        }else {
            consultCostIsface.setText(this.engineerListItemBean.getConsult_cost()+"");//收费标准
            consultCostIsface2.setVisibility(View.VISIBLE);
        }
        // isfocus 1 shows the followed label tv_ygz. Any other value shows the follow button
        // ll_gz, so exactly one of them is visible.
        if (this.engineerListItemBean.getIsfocus() ==1){
            llGz.setVisibility(View.GONE);
            tvYgz.setVisibility(View.VISIBLE);
        }else {
            llGz.setVisibility(View.VISIBLE);
            tvYgz.setVisibility(View.GONE);
        }
        tvYan.setText(this.engineerListItemBean.getLanguage());
        // The experience, education and honor lists are passed straight to methods that call
        // size() on them, so a null list from the server would stop data() here.
        getProjectExperience(engineerInformationInfoModel.getExpinfo());//项目经验
        getTeachingExperience(engineerInformationInfoModel.getEduinfo());//教学经历
        getPatentsObtained(engineerInformationInfoModel.getHonorinfo());
        // Without an image URL, the default avatar drawable goes into both the avatar and the
        // background views. With a URL, both load the same image, cropped by CircleTransform, and
        // use the default as placeholder.
        if (TextUtils.isEmpty(this.engineerListItemBean.getImage())) {
            Picasso.with(mActivity).load(R.mipmap.ic_xin_wd_wtx).into(ivTx);
            Picasso.with(mActivity).load(R.mipmap.ic_xin_wd_wtx).into(ivBgImg);
        } else {
            Picasso.with(mActivity).load( this.engineerListItemBean.getImage()).placeholder(R.mipmap.ic_xin_wd_wtx).transform(new CircleTransform()).into(ivTx);
            Picasso.with(mActivity).load( this.engineerListItemBean.getImage()).placeholder(R.mipmap.ic_xin_wd_wtx).transform(new CircleTransform()).into(ivBgImg);
        }
        
    }

    /**
     * The local userId is the logged-in user's id read from preferences, while this.userId is the
     * engineer shown. Both go to the server together with the 0/1 flag from onClick and the
     * constant 2.
     */
    private void getAddOrCancelFocusEng(Integer integer) {
        showProgressDialog("关注中 请稍等...");
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        RxNewHttp.getInstance().getSyncServer(mActivity).GetAddOrCancelFocusEng( integer,this.userId,userId,2).compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String bean) {
                        dismissProgressDialog();
                        // The reload follows the stored change, so the screen shows the new state.
                        getSaveEngineer();
                    }
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        toastShow(errorMsg);
                    }
                });

    }

    /**
     * Builds the session request from the logged-in user's id and account in preferences, plus
     * qProId, the engineer id. The request goes through RxHttp, not the RxNewHttp client used for
     * the profile.
     */
    private void getsaveNewChat(String qProId) {
        showProgressDialog("发起会话 请稍等...");
        InitiateSessionSetModel initiateSessionSetModel = new InitiateSessionSetModel();
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        String userEnterAccount = SharedPreferencesUtils.getString(mActivity, "userEnterAccount");
        initiateSessionSetModel.setQuserId(userId);
        initiateSessionSetModel.setqProId(qProId);
        initiateSessionSetModel.setqPronumber("12345");
        // Chat type 2 is sent, matching the constant 2 in the follow request.
        initiateSessionSetModel.setQchattype(2);//会话类型
        initiateSessionSetModel.setqUserEnterAccount(userEnterAccount);
        RxHttp.getInstance().getSyncServer().getsaveNewChat(initiateSessionSetModel).compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {
                    @Override
                    public void onSuccess(InitiateSessionGetModel initiateSessionGetModel) {
                        dismissProgressDialog();
                        // On a non-null session the conversation screen opens with it as an extra,
                        // and a ReadCountMsgEvent is posted so subscribers can update unread
                        // counts. Any exception while doing so is only logged, so the user stays
                        // on this screen.
                        if (null != initiateSessionGetModel) {
                            try {
                                Intent intent = new Intent(mActivity, ConversationActivity.class);
                                intent.putExtra("session", initiateSessionGetModel);
                                startActivity(intent);
                                RxBus.getInstance().post(new ReadCountMsgEvent());
                            } catch (Exception ex) {
                                Log.e("---", "Exception:", ex);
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
    /**
     * Maps scroll position to header opacity. Up to 50 px it is 0, above 500 px it is 255, and
     * between them it is 255*(y-50)/450 in integer math. For example, y=100 gives 12750/450 = 28,
     * and y=500 gives exactly 255. At y=51 the formula still gives 0, so the transparent branch
     * applies.
     */
    private void ObservableScroll() {

        scrollView.setOnScrollChangedListener(new ObservableScrollView2.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView2 view, int l, int t, int oldl, int oldt) {
//滑动距离小于50 是全透明  等于50 到500 是不透明度慢慢增加 大于500，不透明度最大
                if (view.getScrollY() <= 50) {
                    mAlpha = 0;
                } else if (view.getScrollY() > 500) {
                    mAlpha = 255;
                } else {
                    mAlpha = (255 * (view.getScrollY() - 50)) / 450;
                }
                // When fully transparent, the title is hidden and the text and back icon turn
                // white over the header image. When fully opaque, the title is shown and they turn
                // black on a white bar.
                if (mAlpha <= 0) {
                    tvbt.setTextColor(Color.rgb(255, 255, 255));
                    tvbt.setVisibility(View.INVISIBLE);
                    iconColorFilter(Color.parseColor("#ffffff"));
                    llbjtp.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (mAlpha >= 255) {
                    tvbt.setTextColor(Color.rgb(0, 0, 0));
                    iconColorFilter(Color.parseColor("#000000"));
                    tvbt.setVisibility(View.VISIBLE);
                    llbjtp.setBackgroundColor(Color.argb(mAlpha, 255, 255, 255));
                } else {
                    // Text and back icon darken from white toward black as the header fades in. At
                    // alpha 127 both are rgb(128,128,128), and the background is
                    // argb(127,255,255,255). Title visibility is only switched in the two end
                    // branches, so in this range it keeps its last state.
                    tvbt.setTextColor(Color.rgb(255 - mAlpha, 255 - mAlpha, 255 - mAlpha));
                    iconColorFilter(Color.rgb(255 - mAlpha, 255 - mAlpha, 255 - mAlpha));
                    llbjtp.setBackgroundColor(Color.argb(mAlpha, 255, 255, 255));
                }
            }
        });
    }
    /**
     * Tints the back icon with SRC_ATOP, which keeps the icon's shape and replaces its visible
     * pixels with the given color.
     */
    private void iconColorFilter(int color) {
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        ivfh.setColorFilter(porterDuffColorFilter);
    }
}
