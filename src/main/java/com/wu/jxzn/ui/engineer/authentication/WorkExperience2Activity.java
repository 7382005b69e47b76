/*
 * Edits one project-experience entry, either a new one or an existing one passed in by the caller.
 * onCreate fills the form when an ExperienceSetModel extra is present and sets isChange. listener
 * sizes the top spacer and wires the back and submit buttons plus the year helpers on both date
 * fields. Submitting runs data, which requires all four fields, converts the dates from '-' to '.'
 * separators, and sends either an update of the existing model or a one-item save list. On success
 * it posts BecomeAnExpertEvent and closes; on failure it stays open and shows the server message.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.BecomeAnExpertEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.model.ExperienceSetModel;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

//项目经历编辑
public class WorkExperience2Activity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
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

    /**
     * Reused for every new-entry save: it is cleared and refilled with a single model, so each
     * save request carries exactly one entry.
     */
    private List<ExperienceSetModel> experienceSetModelList = new ArrayList<>();
    /**
     * The default instance is replaced in onCreate by the intent extra, which is null when the
     * extra is absent; it is only read again when isChange is true.
     */
    private ExperienceSetModel experienceSetModel = new ExperienceSetModel();

    private boolean isChange = false;//当前是否是修改状态，当前为编辑页面跳转而来，为修改状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_experience2);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            experienceSetModel = (ExperienceSetModel) intent.getSerializableExtra("experienceSetModel");
            if (experienceSetModel != null) {
                tvName.setText(experienceSetModel.getProject_name());
                etMs.setText(experienceSetModel.getDescription());

                // Dates are kept with '.' separators and shown with '-', so '2020.05' appears as
                // '2020-05'; data reverses this before sending.
                String ks = experienceSetModel.getProject_begintime().replace(".", "-");
                etKs.setText(ks);

                String js = experienceSetModel.getProject_endtime().replace(".", "-");
                etJs.setText(js);

                isChange = true;
            }
        }

        listener();
    }

    private void listener() {
        // llBr is a spacer whose height is set to the status-bar height, so the form starts below
        // the status bar while full-screen mode is on.
        ViewGroup.LayoutParams llBrLLyoutParams = llBr.getLayoutParams();  //获取当前控件的布局对象
        llBrLLyoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(llBrLLyoutParams);

        llFh.setOnClickListener(this::onClick);
        llTj.setOnClickListener(this::onClick);

        //输入4位年份后自动补上"-0"
        etKs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when a single typed character makes the text exactly four long:
                // typing '2020' yields '2020-0' with the cursor at the end. The nested setText
                // reports count equal to the whole new length (6), so the branch does not repeat;
                // pasting four characters, or deleting down to four, gives a count other than 1
                // and adds nothing.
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
                // Same rule as the start-date field, applied to the end date.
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
        }
    }

    private void data() {
        // Checks run in form order and stop at the first empty field, showing one toast; text made
        // only of spaces counts as filled.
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

        // In edit mode the passed-in model is changed in place, so any fields it arrived with
        // besides these five are sent back unchanged to the update endpoint.
        if (isChange) {
            String userID = SharedPreferencesUtils.getString(mActivity, "userID");
            experienceSetModel.setMembercode(userID);
            experienceSetModel.setProject_name(tvName.getText().toString());
            // '2020-05' becomes '2020.05' here, the same form the model arrived in.
            String ks = etKs.getText().toString().replace("-", ".");
            experienceSetModel.setProject_begintime(ks);
            String js = etJs.getText().toString().replace("-", ".");
            experienceSetModel.setProject_endtime(js);
            experienceSetModel.setDescription(etMs.getText().toString());

            showProgressDialog("变更项目经历 请稍等");
            RxNewHttp.getInstance().getSyncServer(mActivity)
                    .getUpdateExperienceInfo(experienceSetModel)
                    .compose(RxSchedulers.observableIO2Main(mActivity))
                    .subscribe(new ProgressObserver<String>(mActivity) {
                        @Override
                        public void onSuccess(String model) {
                            WorkExperience2Activity.this.dismissProgressDialog();
                            // The event is posted before finish so RxBus subscribers learn the
                            // entry changed before this screen closes.
                            RxBus.getInstance().post(new BecomeAnExpertEvent());
                            WorkExperience2Activity.this.toastShow("变更成功");
                            WorkExperience2Activity.this.finish();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            // On failure the screen stays open with the input intact, so the user
                            // can submit again.
                            WorkExperience2Activity.this.dismissProgressDialog();
                            WorkExperience2Activity.this.toastShow(errorMsg);
                        }
                    });

        } else {
            // New entries start from a fresh model because experienceSetModel is null here
            // whenever the intent carried no extra.
            String userID = SharedPreferencesUtils.getString(mActivity, "userID");
            ExperienceSetModel model = new ExperienceSetModel();
            model.setMembercode(userID);
            model.setProject_name(tvName.getText().toString());
            String ks = etKs.getText().toString().replace("-", ".");
            model.setProject_begintime(ks);
            String js = etJs.getText().toString().replace("-", ".");
            model.setProject_endtime(js);
            model.setDescription(etMs.getText().toString());

            // Clearing first matters because the list field outlives a failed attempt; without it
            // a retry would send the earlier entry again.
            experienceSetModelList.clear();
            experienceSetModelList.add(model);

            showProgressDialog("保存项目经历 请稍等");
            RxNewHttp.getInstance().getSyncServer(mActivity)
                    .getSaveEngineerExperience(experienceSetModelList)
                    .compose(RxSchedulers.observableIO2Main(mActivity))
                    .subscribe(new ProgressObserver<String>(mActivity) {
                        @Override
                        public void onSuccess(String model) {
                            WorkExperience2Activity.this.dismissProgressDialog();
                            RxBus.getInstance().post(new BecomeAnExpertEvent());
                            WorkExperience2Activity.this.toastShow("保存成功");
                            WorkExperience2Activity.this.finish();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            WorkExperience2Activity.this.dismissProgressDialog();
                            WorkExperience2Activity.this.toastShow(errorMsg);
                        }
                    });
        }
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
