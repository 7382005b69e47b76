/*
 * Same "是"/"否" picker and amount screen, but it writes the choice into the shared static
 * AppConfig.engineerBaseInfo rather than into a bean passed by Intent. listener() wires the clicks
 * and the text watcher and fills the picker list; confirming the picker or editing the amount runs
 * isData(), which updates the shared info and shows the ll_xyb button once input is complete.
 * Tapping that button stamps the stored user id onto the info, puts it into AppConfig.setModel and
 * submits that model; success opens AuthenticationSubmitReviewActivity and leaves this screen
 * open.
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
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.model.GetConfigReq;
import com.wu.jxzn.utils.AppConfig;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.view.CommonPopWindow;
import com.wu.jxzn.view.PickerScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 期望薪资和咨询费
 */
public class SalaryExpectationActivity extends BaseActivity implements View.OnClickListener, CommonPopWindow.ViewClickListener {

    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.ll_my)
    TextView llMy;
    @BindView(R.id.et_qwxz)
    EditText etQwxz;
    @BindView(R.id.ll_qwxz)
    LinearLayout llQwxz;
    @BindView(R.id.ll_xyb)
    LinearLayout llXyb;

    /**
     * Picker options, filled once by timeData() with "是" at index 0 and "否" at index 1.
     */
    private List<GetConfigReq.DatasBean> datasBeanList = new ArrayList<>();
    /**
     * Entry highlighted in the picker; copied into llMy only on confirm.
     */
    private String mTimeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_expectation);

        // Binding must follow setContentView and precede listener(), which uses the bound views.
        ButterKnife.bind(this);
        listener();
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    private void listener() {
        //顶部占位高度设为状态栏高度
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        llFh.setOnClickListener(this::onClick);
        llMy.setOnClickListener(this::onClick);
        llXyb.setOnClickListener(this::onClick);
        // Fills the picker list before the popup can be opened.
        timeData();

        etQwxz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-runs isData(), so the shared info tracks the typed amount.
                isData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fh:
                finish();
                break;
            case R.id.ll_my:
                setAddressSelectorPopup(v);
                break;
            case R.id.ll_xyb:
                // Reachable only while ll_xyb is visible, which isData() allows only after a
                // complete choice.
                consultation();
                break;
        }
    }


   private void  consultation( ) {

            // Reads the user id saved under "userID" in SharedPreferences and attaches it as the
            // member code.
            String MemberCode = SharedPreferencesUtils.getString(mActivity, "userID");
            AppConfig.engineerBaseInfo.setMembercode(MemberCode);
            // engineerBaseInfo must be stored into setModel before the request, because
            // getUserEnterinfo() submits setModel, not the base info directly.
            AppConfig.setModel.setBaseInfo(AppConfig.engineerBaseInfo);

            getUserEnterinfo();

    }

    private void getUserEnterinfo() {
        // Sends the whole AppConfig.setModel; this activity stays open on success and failure
        // alike.
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .getUserEnterinfo(AppConfig.setModel)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String baseList) {
                        // Success moves on to the review-submission screen without finishing this
                        // one, so Back returns here.
                        Intent intent = new Intent(mActivity, AuthenticationSubmitReviewActivity.class);
                        startActivity(intent);

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);

                    }
                });
    }

    private void setAddressSelectorPopup(View v) {
        // With timeData() run the list has two entries; the toast appears only if it is empty.
        if (datasBeanList != null && datasBeanList.size() > 0) {
        // Popup height is 30% of the screen height, e.g. 2400 px gives Math.round(720.0f) = 720
        // px.
        int Height=    getResources().getDisplayMetrics().heightPixels;
        CommonPopWindow.newBuilder()
                    .setView(R.layout.item_picker_view)
                    .setAnimationStyle(R.style.DialogAnimation)
                    .setBackgroundDrawable(new BitmapDrawable())
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(Height*0.3f))
                    .setViewOnClickListener(this)
                    .setBackgroundDarkEnable(true)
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
        switch (layoutResId) {
            case R.layout.item_picker_view:
                TextView img_guanbi = (TextView) view.findViewById(R.id.img_guanbi);
                TextView img_qx = (TextView) view.findViewById(R.id.img_qx);
                PickerScrollView pickerScrollView = (PickerScrollView) view.findViewById(R.id.address);
                pickerScrollView.setData(datasBeanList);
                pickerScrollView.setSelected(0);
                // Seeds mTimeName with index 0 so confirming without scrolling selects "是".
                mTimeName = datasBeanList.get(0).getCategoryName();

                pickerScrollView.setOnSelectListener(new PickerScrollView.onSelectListener() {
                    @Override
                    public void onSelect(GetConfigReq.DatasBean datasBean) {
                        mTimeName = datasBean.getCategoryName();
                    }
                });

                img_guanbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm writes the name to llMy and hides the amount row for "是", which
                        // needs no amount.
                        llMy.setText(mTimeName);
                        if ("是".equals(mTimeName)) {
                            llQwxz.setVisibility(View.GONE);
                        } else {
                            llQwxz.setVisibility(View.VISIBLE);
                        }
                        // Runs after setText because isData() decides from llMy's text.
                        isData();

                        mPopupWindow.dismiss();
                    }
                });
                img_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel keeps llMy as it was; the next popup starts again at index 0.
                        mPopupWindow.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * 数据赋值
     */
    public void timeData() {
        // State string "1" pairs with "是" and "0" with "否".
        GetConfigReq.DatasBean yesjson = new GetConfigReq.DatasBean();
        yesjson.setCategoryName("是");
        yesjson.setState("1");
        datasBeanList.add(yesjson);

        GetConfigReq.DatasBean nojson = new GetConfigReq.DatasBean();
        nojson.setCategoryName("否");
        nojson.setState("0");
        datasBeanList.add(nojson);
    }

    /**
     * Nothing chosen hides the button; "是" sets the flag to 1 and clears the cost; "否" sets the
     * flag to 0 and shows the button only with a typed amount. Example: "否" and "150" give flag 0,
     * cost 150, button visible.
     */
    private void isData() {
        if (TextUtils.isEmpty(llMy.getText().toString())) {
            llXyb.setVisibility(View.GONE);
        } else {
            if ("是".equals(llMy.getText().toString())) {
                llXyb.setVisibility(View.VISIBLE);
                AppConfig.engineerBaseInfo.setConsult_cost_isface(1);
                AppConfig.engineerBaseInfo.setConsult_cost(null);
            } else {
                AppConfig.engineerBaseInfo.setConsult_cost_isface(0);
                if (TextUtils.isEmpty(etQwxz.getText().toString())) {
                    llXyb.setVisibility(View.GONE);
                    return;
                }
                llXyb.setVisibility(View.VISIBLE);
                // Integer.valueOf throws NumberFormatException for text that is not a plain int in
                // range.
                AppConfig.engineerBaseInfo.setConsult_cost(Integer.valueOf(etQwxz.getText().toString()));
            }
        }
    }
}
