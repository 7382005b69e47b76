/*
 * Shows the signed-in user's expert profile and lets them edit or delete its parts. On create it
 * binds views and fetches the header info and the engineer record, which is keyed by the stored
 * userID. It then listens on RxBus. The engineer record fills the text fields, a tag flow of
 * service areas and three lists: work experience, education and honors. Each list is built by its
 * own method, which also wires item taps to editing screens and long presses to a
 * confirm-then-delete path. Every successful delete, and every BecomeAnExpertEvent on the bus,
 * calls getSaveEngineer again, which rebuilds all these views from the fresh record.
 */
package com.wu.jxzn.ui.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.BecomeAnExpertEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.adapter.CharacteristicAdapter;
import com.wu.jxzn.ui.engineer.adapter.PatentsObtained3Adapter;
import com.wu.jxzn.ui.engineer.adapter.ProjectInfo2Adapter;
import com.wu.jxzn.ui.engineer.adapter.TeachingExperience4Adapter;
import com.wu.jxzn.ui.engineer.authentication.AcademicEducation2Activity;
import com.wu.jxzn.ui.engineer.authentication.FreeTime2Activity;
import com.wu.jxzn.ui.engineer.authentication.PatentsObtained2Activity;
import com.wu.jxzn.ui.engineer.authentication.SalaryExpectation2Activity;
import com.wu.jxzn.ui.engineer.authentication.ServiceArea2Activity;
import com.wu.jxzn.ui.engineer.authentication.Skills2Activity;
import com.wu.jxzn.ui.engineer.authentication.WorkExperience2Activity;
import com.wu.jxzn.ui.engineer.model.EduinfoSetModel;
import com.wu.jxzn.ui.engineer.model.EngineerInformationInfoModel;
import com.wu.jxzn.ui.engineer.model.EngineerListItemBean;
import com.wu.jxzn.ui.engineer.model.ExperienceSetModel;
import com.wu.jxzn.ui.engineer.model.HonorSetModel;
import com.wu.jxzn.ui.engineer.model.ServiceAreaDoesBestGetModel;
import com.wu.jxzn.ui.main.model.UserInformationModel;
import com.wu.jxzn.utils.CircleTransform;
import com.wu.jxzn.utils.CommonDialog;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.view.NestedListView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 成为专家
 */
public class BecomeAnExpertActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tvlb)
    TextView tvlb;
    @BindView(R.id.ll_tj_ry)
    LinearLayout llTjRy;
    @BindView(R.id.ll_tj_xm)
    LinearLayout llTjXm;
    @BindView(R.id.ll_tj_jy)
    LinearLayout llTjJy;
    /**
     * Placeholder for the honor section, shown only when the record has no honors.
     */
    @BindView(R.id.ll_sr_zwsj)
    LinearLayout llSrZwsj;
    /**
     * Spacer whose height is set to the status bar height in listener(), since this screen asks
     * for full-screen mode.
     */
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.edu_max_desc)
    TextView eduMaxDesc;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.mark)
    TextView mark;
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
    /**
     * Holds either the word 面议 or the numeric cost. The view below it is hidden in the first case
     * and shown in the second.
     */
    @BindView(R.id.consult_cost_isface)
    TextView consultCostIsface;
    @BindView(R.id.consult_cost_isface2)
    TextView consultCostIsface2;
    @BindView(R.id.iv_bj_top5)
    ImageView ivBjTop5;
    @BindView(R.id.tv_yan)
    TextView tvYan;
    @BindView(R.id.lv_jl)
    NestedListView lvJl;
    /**
     * Expand/collapse toggle for the education list, visible only when there are more than three
     * entries.
     */
    @BindView(R.id.jyjl)
    LinearLayout jyjl;
    @BindView(R.id.iv_bj_top)
    ImageView ivBjTop;
    @BindView(R.id.iv_bj_top3)
    ImageView ivBjTop3;
    @BindView(R.id.iv_bj_top4)
    ImageView ivBjTop4;
    @BindView(R.id.lv_jxjl)
    NestedListView lvJxjl;
    /**
     * Expand/collapse toggle for the work experience list, visible only when there are more than
     * three entries.
     */
    @BindView(R.id.xmjy)
    LinearLayout xmjy;
    @BindView(R.id.iv_bj_top2)
    ImageView ivBjTop2;
    @BindView(R.id.lv_shzl)
    NestedListView lvShzl;
    /**
     * Base info from the latest engineer record. It is set in data() and passed as an extra to the
     * free time, skills and salary editors, so it is null until the first load succeeds.
     */
    private EngineerListItemBean engineerListItemBean;
    /**
     * Work entries the list currently shows: the first three, or all of them when expanded. Long
     * presses look up their position here.
     */
    private List<ExperienceSetModel> projectExperienceGetModels;
    /**
     * Work list state: false shows at most three rows and true shows all. It is reset to false on
     * every reload.
     */
    private boolean isBoolean = false;
    /**
     * Same expansion state for the education list, also reset to false on every reload.
     */
    private boolean isBoolean2 = false;
    private List<EduinfoSetModel> teachingExperienceGetModels;
    /**
     * Honors exactly as received. Unlike the other two sections there is no three-row limit.
     */
    private List<HonorSetModel> patents0btainedGetModels2;

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_an_expert);
        // Views must be bound before listener() resizes llBr and attaches click handlers.
        ButterKnife.bind(this);
        listener();
        // Runs alongside the header request started in listener(). Each response fills only its
        // own views, so their arrival order does not matter.
        getSaveEngineer();
        // Subscribed after the first load, so later edits that post BecomeAnExpertEvent trigger a
        // reload of the whole record.
        rxBusObservers();
    }

    private void listener() {
        // Sizes the spacer to the status bar so the content under it does not sit beneath the bar
        // in full-screen mode.
        ViewGroup.LayoutParams params = llBr.getLayoutParams();
        params.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(params);

        // Both these method references and the plain listener given to llFh end up in onClick
        // below.
        llTjRy.setOnClickListener(this::onClick);
        llTjJy.setOnClickListener(this::onClick);
        llTjXm.setOnClickListener(this::onClick);
        ivBjTop.setOnClickListener(this::onClick);
        ivBjTop2.setOnClickListener(this::onClick);
        ivBjTop3.setOnClickListener(this::onClick);
        ivBjTop4.setOnClickListener(this::onClick);
        ivBjTop5.setOnClickListener(this::onClick);
        llFh.setOnClickListener(this);
        // The header request starts here rather than in onCreate. It is still issued once per
        // creation.
        getGetMyInfo();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The three add rows open their editors with no extra, so those
        // editors start empty.
        switch (v.getId()) {
            case R.id.ll_tj_ry://添加荣誉
                startActivity(new Intent(mActivity, PatentsObtained2Activity.class));
                break;
            case R.id.ll_tj_jy://添加教育经历
                startActivity(new Intent(mActivity, AcademicEducation2Activity.class));
                break;
            case R.id.ll_tj_xm://添加工作经历
                startActivity(new Intent(mActivity, WorkExperience2Activity.class));
                break;
            // Both this button and iv_bj_top4 open the free time editor with the same extra.
            case R.id.iv_bj_top://编辑空闲时间
                Intent intent = new Intent(mActivity, FreeTime2Activity.class);
                intent.putExtra("engineerListItemBean", engineerListItemBean);
                startActivity(intent);
                break;
            // The service area editor gets no extra, unlike the free time, skills and salary
            // editors.
            case R.id.iv_bj_top2://编辑服务领域
                startActivity(new Intent(mActivity, ServiceArea2Activity.class));
                break;
            case R.id.iv_bj_top3://编辑技能
                Intent intent3 = new Intent(mActivity, Skills2Activity.class);
                intent3.putExtra("engineerListItemBean", engineerListItemBean);
                startActivity(intent3);
                break;
            case R.id.iv_bj_top4://编辑空闲时间
                Intent intent4 = new Intent(mActivity, FreeTime2Activity.class);
                intent4.putExtra("engineerListItemBean", engineerListItemBean);
                startActivity(intent4);
                break;
            case R.id.iv_bj_top5://编辑期望薪资
                Intent intent5 = new Intent(mActivity, SalaryExpectation2Activity.class);
                intent5.putExtra("engineerListItemBean", engineerListItemBean);
                startActivity(intent5);
                break;
            case R.id.ll_fh://返回
                finish();
                break;
        }
    }

    private void getGetMyInfo() {
        // Fetches the user's own header data: avatar, display name and whether they are a
        // specialist.
        RxNewHttp.getInstance().getSyncServer(mActivity).getGetMyInfo().compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<UserInformationModel>(mActivity) {
                    @Override
                    public void onSuccess(UserInformationModel result) {
                        // The avatar is cropped to a circle by CircleTransform, and a local
                        // placeholder shows until it loads.
                        Picasso.with(mActivity).load(result.getUserHeadPic()).placeholder(R.mipmap.ic_xin_wd_wtx).transform(new CircleTransform()).into(ivImg);
                        tvName.setText(result.getRenZhengQiyeOrUName());
                        // An isspecialist value of 1 shows the specialist label. Any other value,
                        // 0 included, shows the ordinary user label.
                        if (result.getIsspecialist() == 1) {
                            tvlb.setText("/专家");
                        } else {
                            tvlb.setText("/普通用户");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * 获取用户专家信息
     */
    private void getSaveEngineer() {
        // The progress dialog is shown before the request, and both callbacks dismiss it, so it
        // closes on success and on failure.
        showProgressDialog("专家信息 请稍等...");
        // The user id saved in shared preferences keys the request for this user's engineer
        // record.
        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        RxNewHttp.getInstance().getSyncServer(mActivity).getSaveEngineer(userID).compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<EngineerInformationInfoModel>(mActivity) {
                    @Override
                    public void onSuccess(EngineerInformationInfoModel result) {
                        dismissProgressDialog();
                        // A null result leaves whatever the views already show.
                        if (result != null) {
                            data(result);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        toastShow(errorMsg);
                    }
                });
    }

    private void data(EngineerInformationInfoModel result) {
        // Base info drives every text field here and is kept for the editors that receive it as an
        // extra.
        engineerListItemBean = result.getBaseInfo();
        // The education text gets 毕业 appended, so 本科 is shown as 本科毕业.
        eduMaxDesc.setText(engineerListItemBean.getEdu_max_desc() + "毕业");
        city.setText(engineerListItemBean.getCity());
        mark.setText(engineerListItemBean.getMark());

        // The service field is a JSON string, turned into tags by brand().
        brand(engineerListItemBean.getService());

        consultBegintime.setText(engineerListItemBean.getConsult_begintime() + " AM");
        consultBeginweek.setText(engineerListItemBean.getConsult_beginweek());
        consultEndtime.setText(engineerListItemBean.getConsult_endtime() + " AM");
        consultEndweek.setText(engineerListItemBean.getConsult_endweek());
        // A cost flag of 1 shows 面议 and makes the companion view INVISIBLE, which keeps its layout
        // space. Any other value shows the number, so a cost of 200 reads "200" with the companion
        // visible.
        if (engineerListItemBean.getConsult_cost_isface() == 1) {
            consultCostIsface.setText("面议");
            consultCostIsface2.setVisibility(View.INVISIBLE);
        } else {
            consultCostIsface.setText(engineerListItemBean.getConsult_cost() + "");
            consultCostIsface2.setVisibility(View.VISIBLE);
        }
        tvYan.setText(engineerListItemBean.getLanguage());

        // Each of the three sections gets a new adapter and new listeners on every reload.
        getProjectExperience(result.getExpinfo());

        getTeachingExperience(result.getEduinfo());

        getPatentsObtained(result.getHonorinfo());
    }

    //实现标签布局
    public void brand(String types) {
        // A null or empty string skips parsing, so the tag layout keeps whatever adapter it had
        // before.
        if (!TextUtils.isEmpty(types)) {
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds
            // ServiceAreaDoesBestGetModel items instead of plain maps.
            List<ServiceAreaDoesBestGetModel> messages =
                    gson.fromJson(types, new TypeToken<List<ServiceAreaDoesBestGetModel>>() {
                    }.getType());
            List<String> list = new ArrayList<>();
            // Flattens each area and then its sub-fields in order. For example,
            // [{A,[a1,a2]},{B,null}] yields the tags A, a1, a2, B.
            for (int i = 0; i < messages.size(); i++) {
                list.add(messages.get(i).getValue());
                if (messages.get(i).getFieldList() != null) {
                    for (int j = 0; j < messages.get(i).getFieldList().size(); j++) {
                        list.add(messages.get(i).getFieldList().get(j).getValue());
                    }
                }
            }

            // The adapter gets the list in its constructor and again through refresh after being
            // attached.
            CharacteristicAdapter categoryAdapter = new CharacteristicAdapter(list, mActivity);
            sizeFlowLayout.setAdapter(categoryAdapter);
            categoryAdapter.refresh(list);
        }
    }

    /**
     * 工作经验
     *
     * @param projectExperienceGetModels
     */
    private void getProjectExperience(List<ExperienceSetModel> projectExperienceGetModels) {
        this.projectExperienceGetModels = new ArrayList<>();
        isBoolean = false;
        // Three is the collapsed limit. With 5 entries the first three show and the toggle
        // appears. With 2 entries all show and the toggle is hidden.
        if (projectExperienceGetModels.size() <= 3) {
            this.projectExperienceGetModels = projectExperienceGetModels;
            xmjy.setVisibility(View.GONE);
        } else {
            // subList gives a view of the passed list over indices 0 to 2. It is not a separate
            // copy.
            this.projectExperienceGetModels = projectExperienceGetModels.subList(0, 3);
            xmjy.setVisibility(View.VISIBLE);
        }
        ProjectInfo2Adapter projectExperienceAdapter = new ProjectInfo2Adapter(this.projectExperienceGetModels, mActivity);
        lvJl.setAdapter(projectExperienceAdapter);

        //工作经历展开
        xmjy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBoolean == true) {
                    // Here projectExperienceGetModels is the captured parameter, the full list,
                    // not the field of the same name.
                    BecomeAnExpertActivity.this.projectExperienceGetModels = projectExperienceGetModels.subList(0, 3);
                } else {
                    BecomeAnExpertActivity.this.projectExperienceGetModels = projectExperienceGetModels;
                }
                projectExperienceAdapter.refresh(BecomeAnExpertActivity.this.projectExperienceGetModels);
                isBoolean = !isBoolean;
            }
        });
        //跳转编辑工作经历
        projectExperienceAdapter.setRecyclerItemClickListener(new ProjectInfo2Adapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, ExperienceSetModel Bean) {
                Intent intent = new Intent(mActivity, WorkExperience2Activity.class);
                intent.putExtra("experienceSetModel", Bean);
                startActivity(intent);
            }
        });
        //长按删除工作经历
        lvJl.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The size check uses the list currently shown. When it holds a single entry, a
                // toast explains the rule and nothing is deleted.
                if (BecomeAnExpertActivity.this.projectExperienceGetModels.size() == 1) {
                    toastShow("工作经历必须保留一条,你可以修改工作经历");
                    // Returning false reports the long press as not consumed.
                    return false;
                }
                // The position indexes the shown list, which matches the adapter rows.
                ExperienceSetModel messages = BecomeAnExpertActivity.this.projectExperienceGetModels.get(position);
                initDialog3(messages.getId());
                return false;
            }
        });
    }

    /**
     * 教育经历
     *
     * @param teachingExperienceGetModels
     */

    private void getTeachingExperience(List<EduinfoSetModel> teachingExperienceGetModels) {
        this.teachingExperienceGetModels = new ArrayList<>();
        isBoolean2 = false;
        // Same three-row rule as work experience. For example, 4 education entries show three,
        // with the toggle visible.
        if (teachingExperienceGetModels.size() <= 3) {
            this.teachingExperienceGetModels = teachingExperienceGetModels;
            jyjl.setVisibility(View.GONE);
        } else {
            this.teachingExperienceGetModels = teachingExperienceGetModels.subList(0, 3);
            jyjl.setVisibility(View.VISIBLE);
        }
        TeachingExperience4Adapter teachingExperienceAdapter = new TeachingExperience4Adapter(this.teachingExperienceGetModels, mActivity);
        lvJxjl.setAdapter(teachingExperienceAdapter);
        //教育经历展开
        jyjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the captured full parameter list, not the field.
                if (isBoolean2 == true) {
                    BecomeAnExpertActivity.this.teachingExperienceGetModels = teachingExperienceGetModels.subList(0, 3);
                } else {
                    BecomeAnExpertActivity.this.teachingExperienceGetModels = teachingExperienceGetModels;
                }
                teachingExperienceAdapter.refresh(BecomeAnExpertActivity.this.teachingExperienceGetModels);
                isBoolean2 = !isBoolean2;
            }
        });
        //跳转到设置教育经历页面
        teachingExperienceAdapter.setRecyclerItemClickListener(new TeachingExperience4Adapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, EduinfoSetModel Bean) {
                Intent intent = new Intent(mActivity, AcademicEducation2Activity.class);
                // The education entry is passed under the key honorSetModel, the same key the
                // honor editor receives.
                intent.putExtra("honorSetModel", Bean);
                startActivity(intent);
            }
        });
        //长按删除教育经历
        lvJxjl.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Again the check counts shown rows, and a single education entry cannot be
                // deleted from here.
                if (BecomeAnExpertActivity.this.teachingExperienceGetModels.size() == 1) {
                    toastShow("教育经历必须保留一条,你可以修改教育经历");
                    return false;
                }
                // The position indexes the shown education rows.
                EduinfoSetModel messages = BecomeAnExpertActivity.this.teachingExperienceGetModels.get(position);
                initDialog2(messages.getId());
                return false;
            }
        });
    }


    /**
     * 获取荣誉
     */

    private void getPatentsObtained(List<HonorSetModel> Champion) {
        // An empty or missing honor list switches the placeholder on. Otherwise it is hidden.
        if (Champion==null||Champion.size()==0){
            llSrZwsj.setVisibility(View.VISIBLE);
        } else {
            llSrZwsj.setVisibility(View.GONE);
        }
        // The honor list is used as given, with no truncation and no toggle.
        patents0btainedGetModels2 = new ArrayList<>();
        patents0btainedGetModels2 = Champion;
        PatentsObtained3Adapter adapter = new PatentsObtained3Adapter(patents0btainedGetModels2, mActivity);
        lvShzl.setAdapter(adapter);
        // The same list is passed again through refresh after the adapter is attached.
        adapter.refresh(patents0btainedGetModels2);
        //跳转到设置获得荣誉页面页面
        adapter.setRecyclerItemClickListener(new PatentsObtained3Adapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, HonorSetModel Bean) {
                Intent intent = new Intent(mActivity, PatentsObtained2Activity.class);
                intent.putExtra("honorSetModel", Bean);
                startActivity(intent);
            }
        });
        //长按删除获得荣誉
        lvShzl.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // There is no minimum-count check here, so honors can be deleted down to zero,
                // which then brings the placeholder back on reload.
                HonorSetModel messages = patents0btainedGetModels2.get(position);
                initDialog(messages.getId());
                return false;
            }
        });
    }

    /**
     * RxBus方式返回
     */

    private void rxBusObservers() {
        // Every object posted on RxBus arrives here. Emission is switched to the Android main
        // thread, so the reload runs there.
        addSubscription(RxBus.getInstance()
                .toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs the error. Under the RxJava contract, no further events reach
                        // this subscriber after onError.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Only BecomeAnExpertEvent triggers a reload, and any other posted object
                        // is ignored.
                        if (o instanceof BecomeAnExpertEvent) {
                            getSaveEngineer();
                        }
                    }
                }));
    }

    /**
     * 删除获得荣誉信息
     *
     * @param id
     */
    private void initDialog(int id) {
        // Confirming starts the honor delete and closes the dialog. Cancelling only closes it.
        CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setMessage("确定删除该条荣誉信息").setTitle("消息提示").setSingle(false).
                setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        getupadateEngineerBaseInfo(id);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 删除获得荣誉信息
     */
    private void getupadateEngineerBaseInfo(Integer id) {
        // Deletes an honor by id. Success reloads the whole record and then shows a toast. Failure
        // only closes the progress dialog, with no message.
        showProgressDialog("删除中 请稍等...");
        RxNewHttp.getInstance().getSyncServer(mActivity).getdeleteHonorInfo(id).compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        dismissProgressDialog();
                        // The reload rebuilds all three sections, so the deleted honor disappears
                        // without local list edits.
                        getSaveEngineer();
                        toastShow("删除成功");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 删除教育经历信息
     *
     * @param id
     */
    private void initDialog2(int id) {
        // Confirming starts the education delete and closes the dialog. Cancelling only closes it.
        CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setMessage("确定删除该条教育经历信息").setTitle("消息提示").setSingle(false).
                setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        getupadateEngineerBaseInfo2(id);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 删除教育经历信息
     */
    private void getupadateEngineerBaseInfo2(Integer id) {
        showProgressDialog("删除中 请稍等...");
        // Same flow as the honor delete but against the education endpoint. Success reloads and
        // shows a toast, and failure just dismisses the progress dialog.
        RxNewHttp.getInstance().getSyncServer(mActivity).getdeleteEduInfo(id).compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        dismissProgressDialog();
                        getSaveEngineer();
                        toastShow("删除成功");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 删除工作经历信息
     *
     * @param id
     */
    private void initDialog3(int id) {
        // Confirming starts the work experience delete and closes the dialog. Cancelling only
        // closes it.
        CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setMessage("确定删除该条工作经历信息").setTitle("消息提示").setSingle(false).
                setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        getupadateEngineerBaseInfo3(id);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 删除工作经历信息
     */
    private void getupadateEngineerBaseInfo3(Integer id) {
        showProgressDialog("删除中 请稍等...");
        // Same flow against the work experience endpoint. A successful delete reloads everything,
        // which also resets both expand toggles to collapsed.
        RxNewHttp.getInstance().getSyncServer(mActivity).getdeleteExperienceInfo(id).compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        dismissProgressDialog();
                        getSaveEngineer();
                        toastShow("删除成功");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                    }
                });
    }
}
