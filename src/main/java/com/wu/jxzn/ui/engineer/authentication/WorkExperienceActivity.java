/*
 * Collects a list of project-experience entries on the device before moving to the next step. Each
 * submit checks the four form fields and turns them into an ExperienceSetModel with '.' date
 * separators. It then appends the model to experienceSetModelList, rebuilds the list view's
 * adapter and clears the form. A long press on a row asks for confirmation and removes that row.
 * The next-step button hands the list to AppConfig.setModel and opens FreeTimeActivity; nothing is
 * sent to a server here.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.adapter.ProjectExperience2Adapter;
import com.wu.jxzn.ui.engineer.model.ExperienceSetModel;
import com.wu.jxzn.utils.AppConfig;
import com.wu.jxzn.utils.CommonDialog;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.view.NestedListView;

import java.util.ArrayList;
import java.util.List;

public class WorkExperienceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.lv_jxjl)
    NestedListView lvJxjl;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.et_ks)
    EditText etKs;
    @BindView(R.id.et_js)
    EditText etJs;
    @BindView(R.id.et_ms)
    EditText etMs;
    @BindView(R.id.ll_tj)
    LinearLayout llTj;
    @BindView(R.id.ll_xyb)
    LinearLayout llXyb;

    /**
     * Holds every entry added on this screen in the order submitted; the adapter and
     * AppConfig.setModel are both given this list.
     */
    private List<ExperienceSetModel> experienceSetModelList = new ArrayList<>();
    private ProjectExperience2Adapter projectExperience2Adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_experience);
        ButterKnife.bind(this);

        listener();
    }

    private void listener() {
        // Sets the llBr spacer to the status-bar height so the form starts below the status bar.
        ViewGroup.LayoutParams llBrLLyoutParams = llBr.getLayoutParams();  //获取当前控件的布局对象
        llBrLLyoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(llBrLLyoutParams);

        llFh.setOnClickListener(this::onClick);
        llTj.setOnClickListener(this::onClick);
        llXyb.setOnClickListener(this::onClick);

        //输入4位年份后自动补上"-0"
        etKs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a fourth character appends '-0': '2021' becomes '2021-0' with the cursor
                // moved to the end. The setText call re-enters with count 6, not 1, so it does not
                // loop.
                if (count == 1 && s.length() == 4) {
                    etKs.setText(etKs.getText().toString() + "-0");
                    etKs.setSelection(etKs.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etJs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same year helper for the end date.
                if (count == 1 && s.length() == 4) {
                    etJs.setText(etJs.getText().toString() + "-0");
                    etJs.setSelection(etJs.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fh:
                finish();
                break;
            case R.id.ll_tj:
                data();
                break;
            case R.id.ll_xyb:
                AppConfig.setModel.setExpinfo(experienceSetModelList);
                Intent intent = new Intent(mActivity, FreeTimeActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void data() {
        // Validation stops at the first empty field with a single toast; text made only of spaces
        // passes.
        if (TextUtils.isEmpty(tvName.getText().toString())) {
            toastShow("请输入项目名称");
            return;
        }

        if (TextUtils.isEmpty(etKs.getText().toString())) {
            toastShow("请输入项目开始时间");
            return;
        }

        if (TextUtils.isEmpty(etJs.getText().toString())) {
            toastShow("请输入项目结束时间");
            return;
        }

        if (TextUtils.isEmpty(etMs.getText().toString())) {
            toastShow("请输入项目描述");
            return;
        }

        String userID = SharedPreferencesUtils.getString(mActivity, "userID");

        ExperienceSetModel model = new ExperienceSetModel();
        model.setMembercode(userID);
        model.setProject_name(tvName.getText().toString());
        // A date typed as '2021-03' is stored as '2021.03'.
        String ks = etKs.getText().toString().replace("-", ".");
        model.setProject_begintime(ks);
        String js = etJs.getText().toString().replace("-", ".");
        model.setProject_endtime(js);
        model.setDescription(etMs.getText().toString());

        experienceSetModelList.add(model);

        // Shown once an entry exists; initDialog hides it again when the last entry is removed.
        llXyb.setVisibility(View.VISIBLE);

        // A new adapter and long-press listener are set on every submit, over the same list, so
        // the view shows all entries added so far.
        projectExperience2Adapter = new ProjectExperience2Adapter(experienceSetModelList, mActivity);
        lvJxjl.setAdapter(projectExperience2Adapter);
        lvJxjl.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                initDialog(position);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // Clearing the fields reports count 0 to the year watchers, so no '-0' is added to the
        // emptied fields.
        tvName.setText(null);
        etKs.setText(null);
        etJs.setText(null);
        etMs.setText(null);
    }

    private void initDialog(int position) {
        // The dialog offers two buttons (setSingle(false)); only the positive one deletes.
        CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setMessage("确定删除该条数据")
                .setTitle("消息提示")
                .setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // position is the row index captured when the dialog opened; it is removed
                        // from the shared list before the adapter is refreshed from it.
                        experienceSetModelList.remove(position);
                        projectExperience2Adapter.refresh(experienceSetModelList);

                        // After the last entry goes, llXyb is hidden so the next step cannot be
                        // taken with an empty list.
                        if (experienceSetModelList == null || experienceSetModelList.size() == 0) {
                            llXyb.setVisibility(View.GONE);
                        }

                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
