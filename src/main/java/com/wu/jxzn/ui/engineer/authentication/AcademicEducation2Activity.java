/*
 * Lets a user add one education record or edit an existing one, then sends it to the server.
 * onCreate fills the form and switches to edit mode when a serialized model arrives under
 * "honorSetModel". It also starts loading the degree levels, which the bottom picker needs before
 * it can open. Confirming the picker writes the chosen level into the shared model. The submit
 * button checks every field, copies the form into that same model and calls the update or save
 * endpoint; on success it posts an event on RxBus and closes the screen.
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
import com.wu.jxzn.event.BecomeAnExpertEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.model.EduinfoSetModel;
import com.wu.jxzn.ui.engineer.model.GetConfigReq;
import com.wu.jxzn.ui.main.model.DictionaryDataGetModel;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.view.CommonPopWindow;
import com.wu.jxzn.view.PickerScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加教育经历
 */
public class AcademicEducation2Activity extends BaseActivity implements View.OnClickListener, CommonPopWindow.ViewClickListener {

    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.ll_tj)
    LinearLayout llTj;

    @BindView(R.id.et_xxmc)
    EditText etXxmc;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.et_sxzy)
    EditText etSxzy;
    @BindView(R.id.et_rxsj)
    EditText etRxsj;
    @BindView(R.id.et_bysj)
    EditText etBysj;
    /**
     * Level name and id last chosen in the picker, copied into the model only when the picker is
     * confirmed; in edit mode they start from the incoming record.
     */
    private String categoryName = null;
    private Integer categoryId = null;
    /**
     * Picker rows built from the dictionary response; null until that request succeeds with a
     * non-empty list, and the picker will not open while it is null or empty.
     */
    private List<GetConfigReq.DatasBean> datasBeanList;
    //教育经历Model
    public List<EduinfoSetModel> eduinfoSetModels = new ArrayList<>();
    /**
     * Record that the form and picker write into and that both endpoints send; onCreate replaces
     * it with the incoming record or a fresh one.
     */
    public EduinfoSetModel eduinfoSetModel = new EduinfoSetModel();
    /**
     * True only when a record came in through the intent; it selects the update endpoint instead
     * of save.
     */
    private boolean isChange = false;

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
        setContentView(R.layout.activity_academic_education2);
        // Binding must follow setContentView so the views exist; every view field used below
        // depends on it.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns null when the extra is absent, which overwrites the
            // field initializer; the null check after this block then creates a fresh model.
            eduinfoSetModel = (EduinfoSetModel) intent.getSerializableExtra("honorSetModel");
            if (eduinfoSetModel != null) {
                isChange = true;
                etXxmc.setText(eduinfoSetModel.getSchool_name());
                tvXl.setText(eduinfoSetModel.getEducation());
                categoryName = eduinfoSetModel.getEducation();
                categoryId = eduinfoSetModel.getEducationid();
                etSxzy.setText(eduinfoSetModel.getSubject());
                // Stored dates use dots and the form shows dashes, e.g. "2015.09" appears as
                // "2015-09"; addData turns them back before sending.
                String substring1 = eduinfoSetModel.getSchool_begintime().replace(".", "-");
                etRxsj.setText(substring1);
                String substring2 = eduinfoSetModel.getSchool_endtime().replace(".", "-");
                etBysj.setText(substring2);
            }
        }
        // Covers both a missing intent and a missing extra, so later code writes to the model
        // without null checks.
        if (eduinfoSetModel == null) {
            eduinfoSetModel = new EduinfoSetModel();
        }
        listener();
        // The degree list loads asynchronously; tapping the level field before it arrives only
        // shows a toast.
        GetDictionariesList();
    }

    private void listener() {
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        // Makes llBr exactly as tall as the status bar height reported by ScreenUtil.
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        llFh.setOnClickListener(this::onClick);
        tvXl.setOnClickListener(this::onClick);
        llTj.setOnClickListener(this::onClick);
        etRxsj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means a single character was inserted, so typing "2015" becomes
                // "2015-0" and the month digit then gives e.g. "2015-09". Deleting (count 0) or
                // pasting several characters does not trigger it, and the setText below reports a
                // count of 6, so it does not re-enter.
                if (count == 1 && s.length() == 4) {//输入四位年份后自动补上“-0”
                    etRxsj.setText(etRxsj.getText().toString() + "-0");
                    // Puts the cursor after the appended "-0" so typing continues at the end.
                    etRxsj.setSelection(etRxsj.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etBysj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same year completion as the start date, applied to the end-date field.
                if (count == 1 && s.length() == 4) {//输入四位年份后自动补上“-0”
                    etBysj.setText(etBysj.getText().toString() + "-0");
                    etBysj.setSelection(etBysj.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fh:
                finish();
                break;
            case R.id.tv_xl:
                // Opens the level picker anchored to the tapped view.
                setAddressSelectorPopup(v);
                break;
            case R.id.ll_tj:
                addData();
                break;
        }
    }

    /**
     * Checks fields in form order and stops at the first empty one with a toast. The level check
     * reads tvXl's text, which only onCreate or a picker confirm sets.
     */
    private void addData() {
        if (TextUtils.isEmpty(etXxmc.getText().toString())) {
            toastShow("请输入学校名称");
            return;
        }
        if (TextUtils.isEmpty(tvXl.getText().toString())) {
            toastShow("请选择学历");
            return;
        }
        if (TextUtils.isEmpty(etSxzy.getText().toString())) {
            toastShow("请输入所学专业");
            return;
        }
        if (TextUtils.isEmpty(etRxsj.getText().toString())) {
            toastShow("请输入入学时间");
            return;
        }
        if (TextUtils.isEmpty(etBysj.getText().toString())) {
            toastShow("请输入毕业时间");
            return;
        }
        // 是否变更数据
        if (isChange) {
            // Edit path: fills the incoming record, keeping the education name and id already set
            // from the intent or the picker, and sends the single object to the update endpoint.
            String userID = SharedPreferencesUtils.getString(mActivity, "userID");
            //变更请求数据
            eduinfoSetModel.setMembercode(userID);
            eduinfoSetModel.setSchool_name(etXxmc.getText().toString());
            // Dashes from the form go back to dots, e.g. "2015-09" is sent as "2015.09".
            String replace1 = etRxsj.getText().toString().replace("-", ".");
            eduinfoSetModel.setSchool_begintime(replace1);
            String replace2 = etBysj.getText().toString().replace("-", ".");
            eduinfoSetModel.setSchool_endtime(replace2);
            eduinfoSetModel.setSubject(etSxzy.getText().toString());

            // The dialog is dismissed in both callbacks, so after a failure the form stays filled
            // for another try.
            showProgressDialog("变更教育经历 请稍等");
            RxNewHttp.getInstance().getSyncServer(mActivity)
                    .getupdateEduInfo(eduinfoSetModel)
                    .compose(RxSchedulers.observableIO2Main(mActivity))
                    .subscribe(new ProgressObserver<String>(mActivity) {
                        @Override
                        public void onSuccess(String data) {
                            dismissProgressDialog();
                            // Subscribers to RxBus receive BecomeAnExpertEvent before this screen
                            // closes.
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
        } else {
            //保存请求数据
            String userID = SharedPreferencesUtils.getString(mActivity, "userID");
            // Add path: the same field copy as the edit path, but the model is sent inside a list
            // to the save endpoint.
            eduinfoSetModel.setMembercode(userID);
            eduinfoSetModel.setSchool_name(etXxmc.getText().toString());
            String replace1 = etRxsj.getText().toString().replace("-", ".");
            eduinfoSetModel.setSchool_begintime(replace1);
            String replace2 = etBysj.getText().toString().replace("-", ".");
            eduinfoSetModel.setSchool_endtime(replace2);
            eduinfoSetModel.setSubject(etSxzy.getText().toString());
            // Clearing first keeps the list at one element even when a failed save is tapped
            // again.
            eduinfoSetModels.clear();
            eduinfoSetModels.add(eduinfoSetModel);

            showProgressDialog("保存教育经历 请稍等");
            RxNewHttp.getInstance().getSyncServer(mActivity)
                    .getSaveEngineerEdu(eduinfoSetModels)
                    .compose(RxSchedulers.observableIO2Main(mActivity))
                    .subscribe(new ProgressObserver<String>(mActivity) {
                        @Override
                        public void onSuccess(String data) {
                            dismissProgressDialog();
                            RxBus.getInstance().post(new BecomeAnExpertEvent());
                            toastShow("保存成功");
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            dismissProgressDialog();
                            toastShow(errorMsg);
                        }
                    });
        }

    }


    private void setAddressSelectorPopup(View addressText) {
        // The picker opens only after the dictionary rows have loaded.
        if (datasBeanList != null && datasBeanList.size() > 0) {
            int screenHeight = getResources().getDisplayMetrics().heightPixels; //屏幕高度（像素）
            CommonPopWindow.newBuilder()
                    .setView(R.layout.item_picker_view)
                    .setAnimationStyle(R.style.DialogAnimation)
                    .setBackgroundDrawable(new BitmapDrawable())
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(screenHeight * 0.3f))
                    .setViewOnClickListener(this)
                    .setBackgroundDarkEnable(true)
                    .setBackgroundAlpha(0.7f)
                    .setBackgroundDrawable(new ColorDrawable(999999))
                    .build(this)
                    .showAsBottom(addressText);
        } else {
            toastShow("学历没有找到，稍后再来或联系客服");
        }
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.item_picker_view:
                TextView mClose = (TextView) view.findViewById(R.id.img_guanbi);
                TextView mCancel = (TextView) view.findViewById(R.id.img_qx);
                PickerScrollView pickerView = (PickerScrollView) view.findViewById(R.id.address);
                pickerView.setData(datasBeanList);
                // Showing the first row also stores it, so confirming without scrolling picks it.
                pickerView.setSelected(0);
                categoryName = datasBeanList.get(0).getCategoryName();
                // Parses the id string back to an Integer; each id was built from dickey with
                // String.valueOf when the list loaded.
                categoryId = Integer.valueOf(datasBeanList.get(0).getID());
                // Each selection overwrites the pending name and id; nothing reaches the model or
                // tvXl until confirm.
                pickerView.setOnSelectListener(new PickerScrollView.onSelectListener() {
                    @Override
                    public void onSelect(GetConfigReq.DatasBean pickers) {
                        categoryName = pickers.getCategoryName();
                        categoryId = Integer.valueOf(pickers.getID());
                    }
                });
                mClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm writes the last value stored by onSelect. If none fired, the
                        // first row stored on opening is written.
                        mPopupWindow.dismiss();
                        tvXl.setText(categoryName);
                        eduinfoSetModel.setEducation(categoryName);
                        eduinfoSetModel.setEducationid(categoryId);
                    }
                });
                // Cancel leaves tvXl and the model unchanged; the pending name and id keep the
                // choice until the next opening resets them to the first row.
                mCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Fetches the dictionary list and maps each entry to a picker row: value becomes the name,
     * dickey as a string becomes the id, and state is always "1".
     */
    private void GetDictionariesList() {
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .GetDictionariesList(4)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<DictionaryDataGetModel>>(mActivity) {

                    @Override
                    public void onSuccess(List<DictionaryDataGetModel> dataGetModelList) {
                        if (dataGetModelList != null && dataGetModelList.size() > 0) {
                            // A fresh list replaces any earlier one, so rows are never added
                            // twice.
                            datasBeanList = new ArrayList<>();
                            for (int i = 0; i < dataGetModelList.size(); i++) {
                                DictionaryDataGetModel dataGetModel = dataGetModelList.get(i);
                                GetConfigReq.DatasBean datasBean = new GetConfigReq.DatasBean();
                                datasBean.setCategoryName(dataGetModel.getValue());
                                datasBean.setID(String.valueOf(dataGetModel.getDickey()));
                                datasBean.setState("1");
                                datasBeanList.add(datasBean);
                            }
                        } else {
                            // A null or empty response leaves datasBeanList unchanged, so if no
                            // rows loaded before, the picker still will not open.
                            toastShow("学历没有找到，稍后再来或联系客服");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Failure only shows the message; onCreate makes the only call, so the
                        // picker then stays unavailable on this screen.
                        toastShow(errorMsg);
                    }
                });
    }
}
