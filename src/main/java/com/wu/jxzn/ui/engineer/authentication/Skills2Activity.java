/*
 * Lets an engineer edit already saved profile details (self-description, language, birth date, sex
 * and personal tags) and send them back to the server. onCreate fills the form from the
 * EngineerListItemBean passed in the Intent, registers the listeners, then loads the tag
 * dictionary and pre-selects tags whose values appear in the bean's comma-separated feature
 * string. Any text edit, radio change, date pick or tag tap runs isdata, which copies a complete
 * form into that same bean and shows the submit row. Tapping the row posts the bean to the server
 * and, on success, announces it on RxBus and closes.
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
import com.wu.jxzn.event.BecomeAnExpertEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.adapter.SelfLabelAdapter;
import com.wu.jxzn.ui.engineer.model.EngineerListItemBean;
import com.wu.jxzn.ui.main.model.DictionaryDataGetModel;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.utils.flow.OnTagClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Skills2Activity extends BaseActivity implements View.OnClickListener {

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
     * Tag options shown in the flow layout. The list starts empty and is replaced by the server
     * list once it loads. Tag taps toggle each item's selected flag in place, and isdata reads
     * those flags.
     */
    private List<DictionaryDataGetModel> dictionaryDataGetModels = new ArrayList<>();
    /**
     * Bean read from the Intent. It supplies the initial form values, isdata overwrites it, and
     * the submit call sends it. It stays null if the extra is absent.
     */
    private EngineerListItemBean engineerListItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skills2);
        ButterKnife.bind(this);
        // These values are set before listener() registers the watchers and the radio listener, so
        // the pre-fill does not run isdata. The submit row keeps its layout visibility until the
        // user changes something.
        Intent intent = getIntent();
        if (intent != null) {
            engineerListItemBean = (EngineerListItemBean) intent.getSerializableExtra("engineerListItemBean");
            if (engineerListItemBean != null) {
                etZwjs.setText(engineerListItemBean.getMark());
                etYynl.setText(engineerListItemBean.getLanguage());
                tvNy.setText(engineerListItemBean.getBirthdate());
                // A null sex defaults to the first radio button. A value other than the two
                // recognised strings leaves both buttons as the layout sets them.
                if (engineerListItemBean.getSex() == null) {
                    radioButton1.setChecked(true);
                    radioButton2.setChecked(false);
                } else {
                    if ("男".equals(engineerListItemBean.getSex())) {
                        radioButton1.setChecked(true);
                        radioButton2.setChecked(false);
                    } else if ("女".equals(engineerListItemBean.getSex())) {
                        radioButton2.setChecked(false);
                        radioButton2.setChecked(true);
                    }
                }
            }
        }
        listener();
        // The dictionary request is started after listener(), whose area() call has already
        // attached an adapter over the empty list.
        GetDictionariesList();
    }

    private void listener() {
        //改变状态栏高度以适应沉浸式
        ViewGroup.LayoutParams lp = llBr.getLayoutParams();
        // The top spacer is sized to the status-bar height so content starts below the bar while
        // the screen runs full-screen (see isUseFullScreenMode).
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


        // Binds the tag layout to the still-empty list. GetDictionariesList calls area() again
        // once data arrives.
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
                showProgressDialog("变更用户信息 请稍等");
                // Sends the bean as isdata last wrote it. isdata shows this row only after it has
                // copied the whole form into the bean.
                RxNewHttp.getInstance().getSyncServer(mActivity)
                        .getupadateEngineerBaseInfo(engineerListItemBean)
                        .compose(RxSchedulers.observableIO2Main(mActivity))
                        .subscribe(new ProgressObserver<String>(mActivity) {
                            @Override
                            public void onSuccess(String s) {
                                dismissProgressDialog();
                                // Posts BecomeAnExpertEvent on RxBus so any subscriber can react
                                // to the updated profile, then closes this screen.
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
            case R.id.tv_ny:
                showDatePickDialog(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so picking 7 March 1990 (month 2)
                        // writes "1990-3-7". That is the shape showDatePickDialog parses back.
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
        // A new adapter is built on each call, so calling area() again after the list field is
        // replaced shows the new tags.
        SelfLabelAdapter areaAdapter = new SelfLabelAdapter(dictionaryDataGetModels, mActivity);
        sizeFlowLayout.setAdapter(areaAdapter);
        areaAdapter.refresh(dictionaryDataGetModels);
        sizeFlowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // The listener reads the field when the tap happens, so after the list is replaced
                // taps act on the new list. position indexes that list directly.
                DictionaryDataGetModel tag = dictionaryDataGetModels.get(position);
                dictionaryDataGetModels.get(position).setiSarea(!tag.isiSarea());
                // Redraws the tag states after the toggle. isdata then rebuilds the feature string
                // from the flags.
                areaAdapter.refresh(dictionaryDataGetModels);
                isdata();
            }
        });
    }

    /**
     * 获取字典
     */
    private void GetDictionariesList() {
        // Requests dictionary entries with argument 3. On success a non-empty list replaces the
        // current one and is re-bound; on an empty result or a failure only a toast is shown.
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .GetDictionariesList(3)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<DictionaryDataGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<DictionaryDataGetModel> dictionaryDataGetModelList) {
                        if (dictionaryDataGetModelList != null && dictionaryDataGetModelList.size() > 0) {
                            dictionaryDataGetModels = dictionaryDataGetModelList;
                            // Pre-selects tags already saved in the bean. For example, feature
                            // "a,c," splits into ["a", "c"] because split drops trailing empty
                            // strings. Each piece is compared with every dictionary value, so the
                            // entries valued "a" and "c" start selected.
                            String[] features = engineerListItemBean.getFeature().split(",");
                            for (int i = 0; i < features.length; i++) {
                                for (int j = 0; j < dictionaryDataGetModels.size(); j++) {
                                    if (features[i].equals(dictionaryDataGetModels.get(j).getValue())) {
                                        dictionaryDataGetModels.get(j).setiSarea(true);
                                    }
                                }
                            }
                            // Re-binding after the flags are set makes the first drawing show the
                            // saved tags. isdata is not run here, so the bean's feature string is
                            // rebuilt only on the next edit.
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
        // The checks run in order. The first empty field hides the submit row and returns before
        // anything is written, so the bean only changes when the whole form is filled.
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

        // Joins selected tag values in list order, each followed by a comma, so selected "a" and
        // "c" give "a,c,". With nothing selected the string stays empty and the row is hidden.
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
        // If neither radio button is checked, the bean keeps its existing sex.
        if (radioButton1.isChecked()) {
            engineerListItemBean.setSex("男");
        }
        if (radioButton2.isChecked()) {
            engineerListItemBean.setSex("女");
        }
        engineerListItemBean.setBirthdate(tvNy.getText().toString());
        engineerListItemBean.setMark(etZwjs.getText().toString());
        engineerListItemBean.setLanguage(etYynl.getText().toString());
        engineerListItemBean.setFeature(features);
        llXyb.setVisibility(View.VISIBLE);
    }

    /**
     * 展示日期选择对话框
     */
    public void showDatePickDialog(DatePickerDialog.OnDateSetListener dateSetListener, String tvDate) {
        // Splits the current date text around the first and last '-' and makes the month
        // zero-based for the dialog. For example, "1990-3-7" opens at year 1990, month index 2,
        // day 7.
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
            // Text without a '-' (an empty field, for example) or with non-numeric parts makes the
            // parse throw, and the dialog falls back to today's date.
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
        // Returning true opts into BaseActivity's full-screen mode. The spacer resized in
        // listener() keeps content clear of the status bar.
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        // Returning true opts into BaseActivity's dark status-bar text setting.
        return true;
    }

}
