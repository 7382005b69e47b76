/*
 * Collects an engineer's availability and work details, then stores them in the shared
 * AppConfig.engineerBaseInfo object before opening SalaryExpectationActivity. The start and end
 * weekdays come from one bottom picker popup: clicking tvTsK or tvTsJ sets mTime, CommonPopWindow
 * calls back getChildView, and confirm writes mTimeName into the field mTime names. The region is
 * picked in SelectRegionActivity and arrives back over RxBus as a SelectRegionModel. isdata runs
 * after every edit, pick and region event, and shows the next-step button llXyb only while all
 * seven fields hold text.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.model.GetConfigReq;
import com.wu.jxzn.ui.engineer.model.SelectRegionModel;
import com.wu.jxzn.utils.AppConfig;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.view.CommonPopWindow;
import com.wu.jxzn.view.PickerScrollView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//空闲时间
public class FreeTimeActivity extends BaseActivity implements View.OnClickListener, CommonPopWindow.ViewClickListener {
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.tv_gccs)
    TextView tvGccs;
    @BindView(R.id.et_gxq)
    EditText etGxq;
    @BindView(R.id.et_drzr)
    EditText etDrzr;
    @BindView(R.id.tv_ts_k)
    TextView tvTsK;
    @BindView(R.id.tv_ts_j)
    TextView tvTsJ;
    @BindView(R.id.tv_zt_k)
    EditText tvZtK;
    @BindView(R.id.tv_zt_j)
    EditText tvZtJ;
    @BindView(R.id.ll_xyb)
    LinearLayout llXyb;
    /**
     * Filled with seven weekday entries by timeData during onCreate and handed to the picker in
     * insertion order, Monday first and Sunday last; the popup refuses to open while it is empty.
     */
    private List<GetConfigReq.DatasBean> datasBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_time);
        // Binding has to come after setContentView and before listener, because listener reads the
        // bound views and they are null until then.
        ButterKnife.bind(this);
        listener();
        //初始化星期列表
        timeData();
        // Subscribing here lets the region chosen in SelectRegionActivity come back to this screen
        // and fill tvGccs.
        rxBusMain();
    }

    //监听
    private void listener() {
        // Matches llBr's height to the status bar so the layout keeps that space clear, which goes
        // with isUseFullScreenMode returning true.
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);

        tvTsK.setOnClickListener(this::onClick);
        tvTsJ.setOnClickListener(this::onClick);
        llFh.setOnClickListener(this::onClick);
        llXyb.setOnClickListener(this::onClick);
        tvGccs.setOnClickListener(this::onClick);
        // Each of the four editable fields re-runs isdata after every change, so llXyb appears or
        // disappears as the user fills or clears them; tvGccs, tvTsK and tvTsJ have no watcher and
        // are re-checked after a region event or a confirmed pick instead.
        etGxq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isdata();
            }
        });
        etDrzr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isdata();
            }
        });
        tvZtK.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isdata();
            }
        });
        tvZtJ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isdata();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fh://返回
                finish();
                break;
            case R.id.tv_gccs://工程城市
                startActivity(new Intent(mActivity, SelectRegionActivity.class));
                break;
            // The start and end weekday fields share one popup, so mTime must be set before it
            // opens to tell the confirm button which field to fill.
            case R.id.tv_ts_k://起始天数
                mTime = true;
                setAddressSelectorPopup(view);
                break;
            case R.id.tv_ts_j://截止天数
                mTime = false;
                setAddressSelectorPopup(view);
                break;
            // No completeness check is done here; the click can only happen while llXyb is
            // visible, which isdata allows only when every field has text. Province, city and area
            // were already stored when the region event arrived.
            case R.id.ll_xyb://下一步
                //储存用户数据
                AppConfig.engineerBaseInfo.setWhere(etGxq.getText().toString());
                AppConfig.engineerBaseInfo.setPosition(etDrzr.getText().toString());
                AppConfig.engineerBaseInfo.setConsult_beginweek(tvTsK.getText().toString());
                AppConfig.engineerBaseInfo.setConsult_endweek(tvTsJ.getText().toString());
                AppConfig.engineerBaseInfo.setConsult_begintime(tvZtK.getText().toString());
                AppConfig.engineerBaseInfo.setConsult_endtime(tvZtJ.getText().toString());

                startActivity(new Intent(mActivity, SalaryExpectationActivity.class));
                break;
        }
    }

    /**
     * Read only by the popup's confirm listener when it decides where mTimeName goes.
     */
    private boolean mTime;//true选择起始天数，false选择截止天数
    /**
     * Holds the weekday under the picker's cursor, starting as the first list entry so it matches
     * the picker's initial selection.
     */
    private String mTimeName = "星期一";

    //天数弹框将上来
    private void setAddressSelectorPopup(View view) {
        // With an empty list there is nothing to pick, so a toast is shown and no popup is built.
        if (datasBeanList != null && datasBeanList.size() > 0) {
            // The popup spans the full width and 30% of the screen height, for example
            // Math.round(2000 * 0.30f) = 600 pixels on a 2000-pixel-tall display.
            int height = getResources().getDisplayMetrics().heightPixels;
            CommonPopWindow.newBuilder()
                    .setView(R.layout.item_picker_view)
                    .setAnimationStyle(R.style.DialogAnimation)
                    .setBackgroundDrawable(new BitmapDrawable())
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(height * 0.30f))
                    .setViewOnClickListener(this)
                    .setBackgroundDarkEnable(true)
                    .setBackgroundAlpha(0.7f)//灰暗度
                    .setBackgroundDrawable(new ColorDrawable(999999))
                    .build(this)
                    .showAsBottom(view);
        } else {
            toastShow("学历没有找到，稍后再来或联系客服");
        }
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.item_picker_view:
                TextView mTvQueding = view.findViewById(R.id.img_guanbi);
                TextView mTvQuxiao = view.findViewById(R.id.img_qx);

                PickerScrollView pv = view.findViewById(R.id.address);
                pv.setData(datasBeanList);
                // Selecting index 0 and resetting mTimeName to the first weekday keep the two in
                // step, so confirming without scrolling writes Monday; onSelect updates mTimeName
                // as the user scrolls.
                pv.setSelected(0);
                mTimeName = "星期一";
                pv.setOnSelectListener(new PickerScrollView.onSelectListener() {
                    @Override
                    public void onSelect(GetConfigReq.DatasBean pickers) {
                        mTimeName = pickers.getCategoryName();
                    }
                });

                mTvQueding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mTime) {//起始天数
                            tvTsK.setText(mTimeName);
                        } else {//截止天数
                            tvTsJ.setText(mTimeName);
                        }
                        // Resetting keeps the next opening consistent with its index-0 selection,
                        // and isdata runs here because the weekday TextViews have no text watcher.
                        mTimeName = "星期一";
                        isdata();
                        mPopupWindow.dismiss();
                    }
                });

                // Cancel only closes the popup, leaving both weekday fields and mTimeName as they
                // were.
                mTvQuxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPopupWindow.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Appends the seven weekday entries to datasBeanList; each call adds another seven, so it runs
     * once from onCreate.
     */
    public void timeData() {
        GetConfigReq.DatasBean datasBean = new GetConfigReq.DatasBean();
        datasBean.setCategoryName("星期一");
        datasBean.setState("1");
        datasBeanList.add(datasBean);

        GetConfigReq.DatasBean datasBean1 = new GetConfigReq.DatasBean();
        datasBean1.setCategoryName("星期二");
        datasBean1.setState("1");
        datasBeanList.add(datasBean1);

        GetConfigReq.DatasBean datasBean2 = new GetConfigReq.DatasBean();
        datasBean2.setCategoryName("星期三");
        datasBean2.setState("1");
        datasBeanList.add(datasBean2);

        GetConfigReq.DatasBean datasBean3 = new GetConfigReq.DatasBean();
        datasBean3.setCategoryName("星期四");
        datasBean3.setState("1");
        datasBeanList.add(datasBean3);

        GetConfigReq.DatasBean datasBean4 = new GetConfigReq.DatasBean();
        datasBean4.setCategoryName("星期五");
        datasBean4.setState("1");
        datasBeanList.add(datasBean4);

        GetConfigReq.DatasBean datasBean5 = new GetConfigReq.DatasBean();
        datasBean5.setCategoryName("星期六");
        datasBean5.setState("1");
        datasBeanList.add(datasBean5);

        GetConfigReq.DatasBean datasBean6 = new GetConfigReq.DatasBean();
        datasBean6.setCategoryName("星期天");
        datasBean6.setState("1");
        datasBeanList.add(datasBean6);
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, hiding llXyb and
     * returning false; a value made only of spaces counts as filled, since TextUtils.isEmpty tests
     * length only.
     */
    private boolean isdata() {
        if (TextUtils.isEmpty(tvGccs.getText().toString())) {//工程城市
            llXyb.setVisibility(View.GONE);
            return false;
        }
        if (TextUtils.isEmpty(etGxq.getText().toString())) {//关心区
            llXyb.setVisibility(View.GONE);
            return false;
        }
        if (TextUtils.isEmpty(etDrzr.getText().toString())) {//代入职务
            llXyb.setVisibility(View.GONE);
            return false;
        }
        if (TextUtils.isEmpty(tvTsK.getText().toString())) {//天数开始
            llXyb.setVisibility(View.GONE);
            return false;
        }
        if (TextUtils.isEmpty(tvTsJ.getText().toString())) {//天数结束
            llXyb.setVisibility(View.GONE);
            return false;
        }
        if (TextUtils.isEmpty(tvZtK.getText().toString())) {//开始时刻
            llXyb.setVisibility(View.GONE);
            return false;
        }
        if (TextUtils.isEmpty(tvZtJ.getText().toString())) {//结束时刻
            llXyb.setVisibility(View.GONE);
            return false;
        }
        // Reached only when all seven fields hold text.
        llXyb.setVisibility(View.VISIBLE);
        return true;
    }

    private void rxBusMain() {
        // Events are received on the main thread so the setText and visibility changes below run
        // there; any event that is not a SelectRegionModel is ignored.
        addSubscription(RxBus.getInstance().toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; under the RxJava contract this subscriber gets
                        // no further events after onError, so later region picks would not reach
                        // the screen.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof SelectRegionModel) {
                            SelectRegionModel model = (SelectRegionModel) o;
                            //储存用户数据
                            AppConfig.engineerBaseInfo.setProvince(model.getProvince());
                            AppConfig.engineerBaseInfo.setCity(model.getCity());
                            AppConfig.engineerBaseInfo.setArea(model.getArea());
                            // Shows the region as province-city-area, for example province P, city
                            // C and area A give "P-C-A".
                            tvGccs.setText(model.getProvince() + "-" + model.getCity() + "-" + model.getArea());
                            isdata();
                        }
                    }
                }));
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
}
