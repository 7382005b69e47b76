/*
 * Collects an engineer's self-description, language, birth date, sex and personal tags, then moves
 * on to the next screen without writing to the server. The tag dictionary is fetched on start and
 * shown in a flow layout. Each text edit, radio change, date pick or tag tap runs isdata, which
 * copies a complete form into the static AppConfig.engineerBaseInfo and reveals the next-step row.
 * Tapping that row opens PatentsObtainedActivity. The collected values stay in the static object
 * instead of being passed in the Intent.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.adapter.SelfLabelAdapter;
import com.wu.jxzn.ui.main.model.DictionaryDataGetModel;
import com.wu.jxzn.utils.AppConfig;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.utils.flow.OnTagClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SkillsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.et_zwjs)
    EditText etZwjs;
    @BindView(R.id.et_yynl)
    EditText etYynl;
    @BindView(R.id.size_flow_layout)
    FlowTagLayout sizeFlowLayout;
    @BindView(R.id.ll_xyb)
    LinearLayout llXyb;
    @BindView(R.id.tv_ny)
    TextView tvNy;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Tag options. The list starts empty and is replaced when the dictionary loads, and taps
     * toggle each item's selected flag.
     */
    private List<DictionaryDataGetModel> dictionaryDataGetModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skills);
        ButterKnife.bind(this);
        // listener() binds the tag layout to the empty list first, and GetDictionariesList
        // re-binds it when data arrives. No initial values are loaded, so the form starts as the
        // layout defines it.
        listener();
        GetDictionariesList();
    }

    private void listener() {
        //改变状态栏高度以适应沉浸式
        ViewGroup.LayoutParams lp = llBr.getLayoutParams();
        // Sizes the top spacer to the status-bar height so content sits below the bar in
        // full-screen mode.
        lp.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(lp);
        llFh.setOnClickListener(this);
        llXyb.setOnClickListener(this);
        tvNy.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isdata();
            }
        });
        area();
        etZwjs.addTextChangedListener(new TextWatcher() {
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

        etYynl.addTextChangedListener(new TextWatcher() {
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
                // The Intent carries no data. The form values are left in
                // AppConfig.engineerBaseInfo by isdata.
                Intent intent = new Intent(mActivity, PatentsObtainedActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_ny:
                showDatePickDialog(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so 7 March 1990 (month 2) becomes
                        // "1990-3-7", the shape showDatePickDialog parses.
                        tvNy.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        isdata();
                    }
                }, tvNy.getText().toString());


                break;
        }

    }

    /**
     * 个人标签
     */
    private void area() {
        // A new adapter is built on each call, so the second call after loading shows the fetched
        // tags.
        SelfLabelAdapter areaAdapter = new SelfLabelAdapter(dictionaryDataGetModels, mActivity);
        sizeFlowLayout.setAdapter(areaAdapter);
        areaAdapter.refresh(dictionaryDataGetModels);
        sizeFlowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Reads the list field at tap time, so taps act on whichever list is current.
                DictionaryDataGetModel tag = dictionaryDataGetModels.get(position);
                dictionaryDataGetModels.get(position).setiSarea(!tag.isiSarea());
                areaAdapter.refresh(dictionaryDataGetModels);
                isdata();
            }
        });
    }

    /**
     * 获取字典
     */
    private void GetDictionariesList() {
        // Requests dictionary entries with argument 3. Only a non-empty result replaces and
        // re-binds the list; other results show a toast.
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .GetDictionariesList(3)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<DictionaryDataGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<DictionaryDataGetModel> dictionaryDataGetModelList) {
                        if (dictionaryDataGetModelList != null && dictionaryDataGetModelList.size() > 0) {
                            dictionaryDataGetModels = dictionaryDataGetModelList;
                            // No tags are pre-selected here, so the user picks them all.
                            area();
                        } else {
                            toastShow("个人标签没有找到，稍后再来或联系客服");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String s) {
                        toastShow(s);
                    }
                });
    }

    /**
     * 判断是否填写完
     */
    public void isdata() {
        // The checks run in order, and the first empty field hides the next-step row and returns
        // before the shared object is touched.
        if (TextUtils.isEmpty(etZwjs.getText().toString())) {
            llXyb.setVisibility(View.GONE);
            return;
        }

        if (TextUtils.isEmpty(etYynl.getText().toString())) {
            llXyb.setVisibility(View.GONE);
            return;
        }

        if (TextUtils.isEmpty(tvNy.getText().toString())) {
            llXyb.setVisibility(View.GONE);
            return;
        }

        // Joins selected tag values in list order, each followed by a comma, so "a" and "c" give
        // "a,c,". An empty result hides the row.
        String features = "";
        if (dictionaryDataGetModels != null && dictionaryDataGetModels.size() > 0) {
            for (int i = 0; i < dictionaryDataGetModels.size(); i++) {
                if (dictionaryDataGetModels.get(i).isiSarea()) {
                    features += dictionaryDataGetModels.get(i).getValue() + ",";
                }
            }
        }

        if (TextUtils.isEmpty(features)) {
            llXyb.setVisibility(View.GONE);
            return;
        }


        // Writes go to the static AppConfig.engineerBaseInfo, so the values outlive this activity.
        // If no radio button is checked, the stored sex is left unchanged.
        if (radioButton1.isChecked()) {
            AppConfig.engineerBaseInfo.setSex("男");
        }
        if (radioButton2.isChecked()) {
            AppConfig.engineerBaseInfo.setSex("女");
        }
        AppConfig.engineerBaseInfo.setBirthdate(tvNy.getText().toString());
        AppConfig.engineerBaseInfo.setMark(etZwjs.getText().toString());
        AppConfig.engineerBaseInfo.setLanguage(etYynl.getText().toString());
        AppConfig.engineerBaseInfo.setFeature(features);
        llXyb.setVisibility(View.VISIBLE);
    }

    /**
     * 展示日期选择对话框
     */
    public void showDatePickDialog(DatePickerDialog.OnDateSetListener dateSetListener, String tvDate) {
        // Splits the date text around the first and last '-' and makes the month zero-based, so
        // "1990-3-7" opens at 1990, month index 2, day 7.
        Calendar calendar = Calendar.getInstance();
        //手动截取初始化
        int year = 0;
        int monthOfYear = 0;
        int dayOfMonth = 0;
        try {
            year = Integer.parseInt(tvDate.substring(0, tvDate.indexOf("-")));
            monthOfYear = Integer.parseInt(tvDate.substring(tvDate.indexOf("-") + 1, tvDate.lastIndexOf("-"))) - 1;
            dayOfMonth = Integer.parseInt(tvDate.substring(tvDate.lastIndexOf("-") + 1, tvDate.length()));
        } catch (Exception e) {
            // An empty field or unparsable text makes the parse throw, and the dialog opens at
            // today's date.
            e.printStackTrace();
            year = calendar.get(Calendar.YEAR);
            monthOfYear = calendar.get(Calendar.MONTH);
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        }
        //时间选择器对话框
        new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, dateSetListener, year, monthOfYear, dayOfMonth)
                .show();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        // Returning true opts into BaseActivity's full-screen mode, which the status-bar spacer
        // allows for.
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

}
