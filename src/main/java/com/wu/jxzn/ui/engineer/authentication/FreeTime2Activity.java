/*
 * Lets the user edit an engineer's availability and location details and submit them to the
 * server. onCreate fills the form from the EngineerListItemBean passed in the intent, then wires
 * listeners, builds the weekday list for the picker and subscribes to the RxBus. Edits in the four
 * text fields, picker confirmations and region events all call isdata, which shows the llXyb row
 * only when all seven inputs are non-empty. Clicking llXyb copies the form back into that same
 * bean, which the region subscriber has already updated with province, city and area, and sends
 * it. On success the activity broadcasts BecomeAnExpertEvent and closes.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.BecomeAnExpertEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.model.EngineerListItemBean;
import com.wu.jxzn.ui.engineer.model.GetConfigReq;
import com.wu.jxzn.ui.engineer.model.SelectRegionModel;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.view.CommonPopWindow;
import com.wu.jxzn.view.PickerScrollView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FreeTime2Activity extends BaseActivity implements View.OnClickListener, CommonPopWindow.ViewClickListener {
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
     * Weekday entries shown by the picker, filled once by timeData during onCreate.
     */
    private List<GetConfigReq.DatasBean> datasBeanList = new ArrayList<>();

    /**
     * Bean received through the intent: it supplies the prefilled values and is the same object
     * that is changed and sent on submit.
     */
    private EngineerListItemBean engineerListItemBean;
    /**
     * Weekday currently chosen in the open picker. It is reset to the first entry each time the
     * picker opens and after each confirm, so it matches setSelected(0).
     */
    private String mTimeName = "星期一";
    /**
     * Chooses which field the picker writes to: true means tvTsK and false means tvTsJ. onClick
     * sets it just before the picker opens.
     */
    private boolean mTime;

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
        setContentView(R.layout.activity_free_time2);
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is absent, the fields keep their layout defaults.
            engineerListItemBean = (EngineerListItemBean) intent.getSerializableExtra("engineerListItemBean");
            if (engineerListItemBean != null) {
                etGxq.setText(engineerListItemBean.getWhere());
                etDrzr.setText(engineerListItemBean.getPosition());
                tvTsK.setText(engineerListItemBean.getConsult_beginweek());
                tvTsJ.setText(engineerListItemBean.getConsult_endweek());
                tvZtK.setText(engineerListItemBean.getConsult_begintime());
                tvZtJ.setText(engineerListItemBean.getConsult_endtime());
                tvGccs.setText(engineerListItemBean.getCity());
            }
        }
        // Watchers are attached in listener, after the prefill above, so these setText calls do
        // not trigger isdata.
        listener();
        // timeData must run before the first picker opens, because setAddressSelectorPopup only
        // shows the picker when this list is non-empty.
        timeData();
        rxBusMain();
    }

    /**
     * 各种控件监听
     */
    private void listener() {
        // Makes the llBr spacer exactly as tall as the status bar, since this activity asks for
        // full-screen mode.
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        // tvTsK, tvTsJ and tvGccs get no text watchers, so any code that changes them calls isdata
        // itself.
        tvTsK.setOnClickListener(this::onClick);
        tvTsJ.setOnClickListener(this::onClick);
        llFh.setOnClickListener(this::onClick);
        llXyb.setOnClickListener(this::onClick);
        tvGccs.setOnClickListener(this::onClick);
        // Re-runs the completeness check after every edit, so clearing any of these four fields
        // hides llXyb at once.
        etGxq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isdata();
            }
        });
        etDrzr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isdata();
            }
        });
        tvZtK.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isdata();
            }
        });
        tvZtJ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isdata();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fh:
                finish();
                break;
            case R.id.ll_xyb:
                // Only the on-screen fields are copied here. Province, city and area were already
                // set on the bean by the region subscriber in rxBusMain.
                engineerListItemBean.setWhere(etGxq.getText().toString());
                engineerListItemBean.setPosition(etDrzr.getText().toString());
                engineerListItemBean.setConsult_beginweek(tvTsK.getText().toString());
                engineerListItemBean.setConsult_endweek(tvTsJ.getText().toString());
                engineerListItemBean.setConsult_begintime(tvZtK.getText().toString());
                engineerListItemBean.setConsult_endtime(tvZtJ.getText().toString());
                showProgressDialog("变更用户信息 请稍等");
                RxNewHttp.getInstance().getSyncServer(mActivity).getupadateEngineerBaseInfo(engineerListItemBean)
                        .compose(RxSchedulers.observableIO2Main(mActivity))
                        .subscribe(new ProgressObserver<String>(mActivity) {
                            // The event is posted before finish so that other RxBus subscribers
                            // can refresh.
                            @Override
                            public void onSuccess(String model) {
                                dismissProgressDialog();
                                RxBus.getInstance().post(new BecomeAnExpertEvent());
                                toastShow("变更成功");
                                finish();
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                dismissProgressDialog();
                                toastShow(errorMsg);
                            }
                        });
                break;
            case R.id.tv_gccs:
                // The chosen region comes back as a SelectRegionModel on RxBus, which rxBusMain
                // handles; it does not arrive as an activity result.
                startActivity(new Intent(mActivity, SelectRegionActivity.class));
                break;
            case R.id.tv_ts_j:
                // mTime tells the picker's confirm button which weekday field to fill.
                mTime = false;
                setAddressSelectorPopup(v);
                break;
            case R.id.tv_ts_k:
                mTime = true;
                setAddressSelectorPopup(v);
                break;
            default:
                break;
        }
    }

    private void setAddressSelectorPopup(View v) {
        if (datasBeanList != null && datasBeanList.size() > 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // The popup is 30% of the screen height, rounded; for example, a 2000 px tall display
            // gives a 600 px picker. Passing this activity as the ViewClickListener lets
            // getChildView below set up the inflated picker.
            final int height = dm.heightPixels;
            // 星期选择器
            CommonPopWindow.newBuilder()
                    .setView(R.layout.item_picker_view)
                    .setAnimationStyle(R.style.DialogAnimation)
                    .setBackgroundDrawable(new BitmapDrawable())
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(height * 0.30f))
                    .setViewOnClickListener(this)
                    .setBackgroundDarkEnable(true)//变暗
                    .setBackgroundAlpha(0.7f)
                    .setBackgroundDrawable(new ColorDrawable(999999))
                    .build(this)
                    .showAsBottom(v);
        } else {
            toastShow("学历没有找到，稍后再来或联系客服");
        }
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {
        // Only the weekday picker layout is handled; any other layout id is ignored.
        if (layoutResId == R.layout.item_picker_view) {
            TextView imgGuanbi = (TextView) view.findViewById(R.id.img_guanbi);
            TextView imgQx = (TextView) view.findViewById(R.id.img_qx);
            PickerScrollView address = (PickerScrollView) view.findViewById(R.id.address);
            // The picker starts on the first entry and mTimeName is reset to match, so confirming
            // without scrolling writes the first weekday.
            address.setData(datasBeanList);
            address.setSelected(0);
            mTimeName = "星期一";
            address.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(GetConfigReq.DatasBean categoryId) {
                    // Each scroll selection only updates mTimeName; nothing is written to the form
                    // until confirm.
                    mTimeName = categoryId.getCategoryName();
                }
            });
            imgGuanbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm writes the choice into tvTsK or tvTsJ according to mTime, then calls
                    // isdata because these TextViews have no watcher.
                    if (mTime) {
                        tvTsK.setText(mTimeName);
                    } else {
                        tvTsJ.setText(mTimeName);

                    }
                    mTimeName = "星期一";
                    isdata();
                    mPopupWindow.dismiss();
                }
            });
            imgQx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel closes without writing anything; any leftover mTimeName is reset when
                    // the picker next opens.
                    mPopupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Appends the seven weekday entries in week order, each with state "1". The list is appended
     * to and never cleared, so a second call would duplicate every entry.
     */
    public void timeData() {
        GetConfigReq.DatasBean bean = new GetConfigReq.DatasBean();
        bean.setCategoryName("星期一");
        bean.setState("1");
        datasBeanList.add(bean);

        GetConfigReq.DatasBean bean1 = new GetConfigReq.DatasBean();
        bean1.setCategoryName("星期二");
        bean1.setState("1");
        datasBeanList.add(bean1);

        GetConfigReq.DatasBean bean2 = new GetConfigReq.DatasBean();
        bean2.setCategoryName("星期三");
        bean2.setState("1");
        datasBeanList.add(bean2);

        GetConfigReq.DatasBean bean3 = new GetConfigReq.DatasBean();
        bean3.setCategoryName("星期四");
        bean3.setState("1");
        datasBeanList.add(bean3);

        GetConfigReq.DatasBean bean4 = new GetConfigReq.DatasBean();
        bean4.setCategoryName("星期五");
        bean4.setState("1");
        datasBeanList.add(bean4);

        GetConfigReq.DatasBean bean5 = new GetConfigReq.DatasBean();
        bean5.setCategoryName("星期六");
        bean5.setState("1");
        datasBeanList.add(bean5);

        GetConfigReq.DatasBean bean6 = new GetConfigReq.DatasBean();
        bean6.setCategoryName("星期天");
        bean6.setState("1");
        datasBeanList.add(bean6);

    }

    /**
     * Checks the seven inputs in screen order: the first empty one hides llXyb and returns false,
     * and if all are filled it shows llXyb and returns true. Whitespace-only text counts as
     * filled, because TextUtils.isEmpty only tests for length zero.
     */
    private boolean isdata() {
        if (TextUtils.isEmpty(tvGccs.getText().toString())) {
            llXyb.setVisibility(View.GONE);
            return false;
        }

        if (TextUtils.isEmpty(etGxq.getText().toString())) {
            llXyb.setVisibility(View.GONE);
            return false;
        }

        if (TextUtils.isEmpty(etDrzr.getText().toString())) {
            llXyb.setVisibility(View.GONE);
            return false;
        }

        if (TextUtils.isEmpty(tvTsK.getText().toString())) {
            llXyb.setVisibility(View.GONE);
            return false;
        }

        if (TextUtils.isEmpty(tvTsJ.getText().toString())) {
            llXyb.setVisibility(View.GONE);
            return false;
        }

        if (TextUtils.isEmpty(tvZtK.getText().toString())) {
            llXyb.setVisibility(View.GONE);
            return false;
        }

        if (TextUtils.isEmpty(tvZtJ.getText().toString())) {
            llXyb.setVisibility(View.GONE);
            return false;
        }
        llXyb.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * 事件监听
     */
    private void rxBusMain() {

        // Listens to every RxBus event, delivered on the main thread so the views can be updated
        // directly.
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
                        // Under the RxJava contract, onError ends the subscription, so region
                        // events after an error would no longer arrive here.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object object) {
                        // Only SelectRegionModel events are acted on; others, including the
                        // BecomeAnExpertEvent this activity posts, are ignored. The region goes
                        // into the bean immediately, and isdata is re-run because tvGccs has no
                        // watcher.
                        if (object instanceof SelectRegionModel) {
                            SelectRegionModel selectRegionModel = (SelectRegionModel) object;
                            engineerListItemBean.setProvince(selectRegionModel.getProvince());
                            engineerListItemBean.setCity(selectRegionModel.getCity());
                            engineerListItemBean.setArea(selectRegionModel.getArea());
                            tvGccs.setText(selectRegionModel.getCity());
                            isdata();
                        }
                    }
                })
        );
    }

}
