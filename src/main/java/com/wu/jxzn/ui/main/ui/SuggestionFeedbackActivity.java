/*
 * Shows a feedback form where the user picks one of four feedback types, enters text and a phone
 * number, and submits it to the server. onClick routes each tap: a type tap stores the type code
 * in the shared request model and calls feedback() to highlight the chosen view, and the submit
 * tap runs getSuggestionFeedback(). That method validates the model and inputs in a fixed order,
 * fills in the user id, content and phone, then sends the request. On success it finishes the
 * activity; on failure it stays open with the inputs and chosen type kept for a retry.
 */
package com.wu.jxzn.ui.main.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.main.ui.model.SuggestionFeedbackGetModel;
import com.wu.jxzn.ui.main.ui.model.SuggestionFeedbackSetModel;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.Validator;

public class SuggestionFeedbackActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fl_include_fh)
    FrameLayout flIncludeFh;
    @BindView(R.id.tv_include_name)
    TextView tvIncludeName;
    @BindView(R.id.gnyc)
    TextView gnyc;
    @BindView(R.id.tv_jyyh)
    TextView tvJyyh;
    @BindView(R.id.tv_ts)
    TextView tvTs;
    @BindView(R.id.tv_qtfk)
    TextView tvQtfk;
    @BindView(R.id.et_jy)
    EditText etJy;
    @BindView(R.id.et_dh)
    EditText etDh;
    @BindView(R.id.ic_tj)
    Button icTj;

    /**
     * One request model lives for the whole activity, so the type chosen by an earlier tap is
     * still set when submit is pressed, and a retry after a failure resends the same object.
     */
    private SuggestionFeedbackSetModel suggestionFeedbackSetModel = new SuggestionFeedbackSetModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion_feedback);
        // Fills the @BindView fields through SuggestionFeedbackActivity_ViewBinding; it must run
        // after setContentView and before any field is touched, or the fields are still null.
        ButterKnife.bind(this);
        tvIncludeName.setText("建议反馈");
        listener();
    }

    private void listener() {
        // Each method reference sends the click to onClick(View), the same as passing this.
        flIncludeFh.setOnClickListener(this::onClick);
        gnyc.setOnClickListener(this::onClick);
        tvJyyh.setOnClickListener(this::onClick);
        tvTs.setOnClickListener(this::onClick);
        tvQtfk.setOnClickListener(this::onClick);
        icTj.setOnClickListener(this::onClick);
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The type code and the highlighted view always change together: tv_ts is "1", tv_jyyh is
        // "2", gnyc is "3" and tv_qtfk is "4", and each number is also passed to feedback().
        switch (v.getId()) {
            case R.id.fl_include_fh:
                //返回
                finish();
                break;
            case R.id.gnyc:
                //功能异常
                suggestionFeedbackSetModel.setFankuiType("3");
                feedback(3);
                break;
            case R.id.tv_jyyh:
                //交易优化
                suggestionFeedbackSetModel.setFankuiType("2");
                feedback(2);
                break;
            case R.id.tv_ts:
                //投诉
                suggestionFeedbackSetModel.setFankuiType("1");
                feedback(1);
                break;
            case R.id.tv_qtfk:
                //其他反馈
                suggestionFeedbackSetModel.setFankuiType("4");
                feedback(4);
                break;
            case R.id.ic_tj:
                //提交
                getSuggestionFeedback();
                break;
            default:
                break;
        }
    }

    /**
     * Gives exactly one of the four type views the shape_feedback_lan background and the other
     * three shape_feedback_hui; any number outside 1 to 4 leaves all backgrounds as they are.
     */
    public void feedback(int position) {
        switch (position) {
            case 1:
                //投诉
                gnyc.setBackgroundResource(R.drawable.shape_feedback_hui);
                tvJyyh.setBackgroundResource(R.drawable.shape_feedback_hui);
                tvTs.setBackgroundResource(R.drawable.shape_feedback_lan);
                tvQtfk.setBackgroundResource(R.drawable.shape_feedback_hui);
                break;
            case 2:
                //交易优化
                gnyc.setBackgroundResource(R.drawable.shape_feedback_hui);
                tvJyyh.setBackgroundResource(R.drawable.shape_feedback_lan);
                tvTs.setBackgroundResource(R.drawable.shape_feedback_hui);
                tvQtfk.setBackgroundResource(R.drawable.shape_feedback_hui);
                break;
            case 3:
                //功能异常
                gnyc.setBackgroundResource(R.drawable.shape_feedback_lan);
                tvJyyh.setBackgroundResource(R.drawable.shape_feedback_hui);
                tvTs.setBackgroundResource(R.drawable.shape_feedback_hui);
                tvQtfk.setBackgroundResource(R.drawable.shape_feedback_hui);
                break;
            case 4:
                //其他反馈
                gnyc.setBackgroundResource(R.drawable.shape_feedback_hui);
                tvJyyh.setBackgroundResource(R.drawable.shape_feedback_hui);
                tvTs.setBackgroundResource(R.drawable.shape_feedback_hui);
                tvQtfk.setBackgroundResource(R.drawable.shape_feedback_lan);
                break;
            default:
                break;

        }
    }

    private void getSuggestionFeedback() {
        // Only the type views set the type in this class, so an unselected type is caught here
        // first, and each failed check shows one toast and stops.
        if (TextUtils.isEmpty(suggestionFeedbackSetModel.getFankuiType())) {
            toastShow("请选择问题反馈类型");
            return;
        }
        if (TextUtils.isEmpty(etJy.getText().toString())) {
            toastShow("请输入反馈内容");
            return;
        }
        // A length of 5 characters is rejected and 6 is accepted, so a non-empty text still has to
        // reach at least 6 characters.
        if (etJy.getText().toString().length() < 6) {
            toastShow("请输入反馈内容5字以上");
            return;
        }
        if (TextUtils.isEmpty(etDh.getText().toString())) {
            toastShow("请输入手机号");
            return;
        }
        // The number must pass both the empty check and Validator.isMobile before the request is
        // built.
        if (!Validator.isMobile(etDh.getText().toString())) {
            toastShow("请输入正确手机号");
            return;
        }
        // The user id is read from SharedPreferences under the "userID" key at submit time rather
        // than stored on the activity.
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        suggestionFeedbackSetModel.setCurruserId(userId);
        suggestionFeedbackSetModel.setFankuiContent(etJy.getText().toString());
        suggestionFeedbackSetModel.setUserTelenumber(etDh.getText().toString());
        // The dialog shown here is dismissed in both callbacks below, so it never stays on screen
        // after the request ends.
        showProgressDialog("提交反馈 请稍等");
        RxHttp.getInstance().getSyncServer().getSuggestionFeedback(suggestionFeedbackSetModel)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<SuggestionFeedbackGetModel>(mActivity) {
                    @Override
                    public void onSuccess(SuggestionFeedbackGetModel model) {
                        // After success the screen closes, so there is no second submission from
                        // this instance.
                        toastShow("反馈成功,谢谢你的反馈");
                        dismissProgressDialog();
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMsg) {
                        // The activity stays open and the error text from the observer is shown,
                        // leaving the form intact for another attempt.
                        dismissProgressDialog();
                        toastShow(errorMsg);
                    }
                });

    }
}
