/*
 * Collects one or more education records and passes the finished list on to the next screen.
 * onCreate binds the views, wires the listeners and fetches the education-level dictionary into
 * datasBeanList. The picker popup writes the chosen level into the draft eduinfoSetModel. addData
 * then checks the form, fills the draft's remaining fields and appends it to eduinfoSetModels,
 * which the list adapter also shows. The next button copies that list into AppConfig.setModel and
 * opens ServiceAreaActivity, so the level must be confirmed in the popup before addData runs.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.adapter.TeachingExperience2Adapter;
import com.wu.jxzn.ui.engineer.model.EduinfoSetModel;
import com.wu.jxzn.ui.engineer.model.GetConfigReq;
import com.wu.jxzn.ui.main.model.DictionaryDataGetModel;
import com.wu.jxzn.utils.AppConfig;
import com.wu.jxzn.utils.CommonDialog;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.view.CommonPopWindow;
import com.wu.jxzn.view.NestedListView;
import com.wu.jxzn.view.PickerScrollView;

import java.util.ArrayList;
import java.util.List;

public class AcademicEducationActivity extends BaseActivity implements View.OnClickListener, CommonPopWindow.ViewClickListener {
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.ll_tj)
    LinearLayout llTj;
    @BindView(R.id.iv_bt)
    ImageView ivBt;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll_bd)
    LinearLayout llBd;
    @BindView(R.id.et_xxmc)
    EditText etXxmc;
    @BindView(R.id.et_rxsj)
    EditText etRxsj;
    @BindView(R.id.et_bysj)
    EditText etBysj;
    @BindView(R.id.ll_xyb)
    LinearLayout llXyb;
    @BindView(R.id.lv_jxjl)
    NestedListView lvJxjl;
    @BindView(R.id.et_sxzy)
    EditText etSxzy;
    /**
     * Current picker choice. It is set to the first item when the popup opens and changes as the
     * user scrolls, but it reaches the draft only when the confirm view is tapped. It is cleared
     * after each added record.
     */
    private String categoryName = null;
    private Integer categoryId = null;
    /**
     * Education-level options built from the dictionary response. It stays null until a non-empty
     * response arrives, and while it is null or empty the picker popup will not open.
     */
    private List<GetConfigReq.DatasBean> datasBeanList;
    private TeachingExperience2Adapter teachingExperienceAdapter;

    /**
     * Records added so far. The adapter and the next-step handoff both read this same list, and
     * long-press removal edits it in place.
     */
    public List<EduinfoSetModel> eduinfoSetModels = new ArrayList<>();
    /**
     * Draft record being filled. The education fields come from the popup confirm and the rest
     * from addData, which then swaps in a fresh instance so that each list entry is its own
     * object.
     */
    public EduinfoSetModel eduinfoSetModel = new EduinfoSetModel();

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
        setContentView(R.layout.activity_academic_education);
        // Binding must come before listener(), which dereferences the bound views.
        ButterKnife.bind(this);
        listener();
        GetDictionariesList();
    }

    private void listener() {
        //设置状态栏的高度
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        // Sizes the top spacer to the status bar height so the layout below it starts under the
        // status bar.
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        llFh.setOnClickListener(this);
        tvXl.setOnClickListener(this);
        llTj.setOnClickListener(this);
        llXyb.setOnClickListener(this);

        //监听输入日期文本
        etRxsj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When a single character is typed and the text reaches four characters, such as
                // the year 2015, this appends "-0" to give "2015-0" and moves the caret to the end
                // so the month digit follows. The nested change that this setText causes sees six
                // characters, so the rule does not fire again.
                if (count == 1 && s.length() == 4) {
                    etRxsj.setText(etRxsj.getText().toString() + "-0");
                    etRxsj.setSelection(etRxsj.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //监听输入日期文本
        etBysj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same year-then-month helper as the start-date field, applied to the end date.
                if (count == 1 && s.length() == 4) {
                    etBysj.setText(etBysj.getText().toString() + "-0");
                    etBysj.setSelection(etBysj.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The adapter is given the same list object that addData appends to, and refresh is called
        // after each change.
        teachingExperienceAdapter = new TeachingExperience2Adapter(eduinfoSetModels, mActivity);
        lvJxjl.setAdapter(teachingExperienceAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fh:
                finish();
                break;
            case R.id.ll_tj:
                addData();
                break;
            case R.id.ll_xyb:
                // Blocks moving on until at least one record has been added; values still sitting
                // in the form are not carried over.
                if (eduinfoSetModels == null || eduinfoSetModels.size() == 0) {
                    toastShow("没有找到提交教育信息");
                    return;
                }
                // The handoff goes through AppConfig.setModel rather than the Intent, which
                // carries no extras.
                AppConfig.setModel.setEduinfo(eduinfoSetModels);
                startActivity(new Intent(mActivity, ServiceAreaActivity.class));
                break;
            case R.id.tv_xl:
                setAddressSelectorPopup(v);
                break;
        }
    }

    /**
     * Checks the fields in the order school name, education level, major, start date, end date. At
     * the first empty one it shows a toast and stops, so nothing is added.
     */
    private void addData() {
        if (TextUtils.isEmpty(etXxmc.getText().toString())) {
            toastShow("请输入学校名称");
            return;
        }
        // The label only gets text from the popup confirm, so a non-empty label means education
        // and educationid have already been written to the draft.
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
        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        eduinfoSetModel.setMembercode(userID);
        eduinfoSetModel.setSchool_name(etXxmc.getText().toString());
        // Dates are stored with dots instead of dashes, so "2015-09" becomes "2015.09".
        String rxsj = etRxsj.getText().toString().replace("-", ".");
        eduinfoSetModel.setSchool_begintime(rxsj);
        String bysj = etBysj.getText().toString().replace("-", ".");
        eduinfoSetModel.setSchool_endtime(bysj);
        eduinfoSetModel.setSubject(etSxzy.getText().toString());

        // Appends the draft and at once replaces it, so later edits go to a new record and not to
        // one already in the list.
        eduinfoSetModels.add(eduinfoSetModel);
        eduinfoSetModel = new EduinfoSetModel();
        etXxmc.setText(null);
        tvXl.setText(null);
        // Resets the picker choice along with the cleared label so the next record starts empty.
        categoryName=null;
        categoryId=null;
        etRxsj.setText(null);
        etBysj.setText(null);
        etSxzy.setText(null);

        teachingExperienceAdapter.refresh(eduinfoSetModels);
        // Right after an append the list is not empty, so the next-step button is shown from the
        // first record onward.
        if (eduinfoSetModels != null && eduinfoSetModels.size() > 0) {
            llXyb.setVisibility(View.VISIBLE);
        } else {
            llXyb.setVisibility(View.GONE);
        }

        // A long-press on a listed record asks whether to delete it. The listener is set again on
        // each add, replacing the previous one, and returning false reports the long-click as not
        // consumed.
        lvJxjl.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                initDialog(position);
                return false;
            }
        });
    }

    /**
     * Opens the education-level picker only once the dictionary has loaded; otherwise it just
     * shows a toast. The popup is full width and 30% of the screen height, so a 1920 px screen
     * gives 576 px, and its contents are wired up in getChildView.
     */
    private void setAddressSelectorPopup(View anchorView) {
        if (datasBeanList != null && datasBeanList.size() > 0) {
            int i = getResources().getDisplayMetrics().heightPixels;
            CommonPopWindow.newBuilder().setView(R.layout.item_picker_view)//设置View
                    .setAnimationStyle(R.style.DialogAnimation)
                    .setBackgroundDrawable(new BitmapDrawable())//设置背景透明
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(i * 0.3f))
                    .setViewOnClickListener(this)//设置子View点击事件
                    .setBackgroundDarkEnable(true)//设置背景是否昏暗
                    .setBackgroundAlpha(0.7f)//如果设置背景是否昏暗则设置透明度
                    .setBackgroundDrawable(new ColorDrawable(999999))
                    .build(AcademicEducationActivity.this)
                    .showAsBottom(anchorView);
        } else {
            toastShow("学历没有找到，稍后再来或联系客服");
        }
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View mView, int layoutResId) {
        // Callback from CommonPopWindow for the inflated popup layout; only the picker layout is
        // handled.
        if (layoutResId == R.layout.item_picker_view) {
            TextView textView1 = (TextView) mView.findViewById(R.id.img_guanbi);
            TextView textView2 = (TextView) mView.findViewById(R.id.img_qx);
            PickerScrollView scrollView = (PickerScrollView) mView.findViewById(R.id.address);
            // The picker starts on the first item, which is stored so that confirming without
            // scrolling picks it. After that, categoryName and categoryId change through onSelect.
            scrollView.setData(datasBeanList);
            scrollView.setSelected(0);
            categoryName = datasBeanList.get(0).getCategoryName();
            // IDs were stored as strings made from the dictionary key, so they are parsed back to
            // Integer here.
            categoryId = Integer.valueOf(datasBeanList.get(0).getID());
            scrollView.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(GetConfigReq.DatasBean pickers) {
                    categoryName = pickers.getCategoryName();
                    categoryId = Integer.valueOf(pickers.getID());
                }
            });
            textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm writes the current choice to both the label and the draft record.
                    mPopupWindow.dismiss();
                    tvXl.setText(categoryName);
                    eduinfoSetModel.setEducation(categoryName);
                    eduinfoSetModel.setEducationid(categoryId);
                }
            });
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the popup. The label and the draft keep their earlier
                    // values, although categoryName and categoryId may already hold the scrolled
                    // choice.
                    mPopupWindow.dismiss();
                }
            });
        }
    }

    private void GetDictionariesList() {
        RxNewHttp.getInstance().getSyncServer(mActivity).GetDictionariesList(4)//4,学历字典
                .compose(RxSchedulers.<List<DictionaryDataGetModel>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<DictionaryDataGetModel>>(mActivity) {
                    // Turns each dictionary entry into a picker item: the value becomes the name,
                    // dickey becomes the string ID, and state is fixed to "1". A null or empty
                    // response leaves datasBeanList as it was and shows a toast.
                    @Override
                    public void onSuccess(List<DictionaryDataGetModel> models) {
                        if (models != null && models.size() > 0) {
                            datasBeanList = new ArrayList<>();
                            for (int i = 0; i < models.size(); i++) {
                                DictionaryDataGetModel dataBean = models.get(i);

                                GetConfigReq.DatasBean bean = new GetConfigReq.DatasBean();
                                bean.setCategoryName(dataBean.getValue());
                                bean.setID(String.valueOf(dataBean.getDickey()));
                                bean.setState("1");
                                datasBeanList.add(bean);
                            }
                        } else {
                            toastShow("学历没有找到，稍后再来或联系客服");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure datasBeanList is not set, so tapping the level label shows
                        // the picker's own toast.
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * Asks for confirmation before deleting the record at the given list position. Confirming
     * removes that record from eduinfoSetModels and refreshes the adapter; cancelling only closes
     * the dialog.
     */
    private void initDialog(int position) {
        CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setMessage("确定删除该条数据").setTitle("消息提示")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                eduinfoSetModels.remove(position);
                teachingExperienceAdapter.refresh(eduinfoSetModels);
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }
}
