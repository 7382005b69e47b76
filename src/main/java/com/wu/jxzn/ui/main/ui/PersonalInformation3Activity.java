/*
 * Shows the status of the user's laboratory accreditation and offers the next step. onCreate reads
 * a WhetherAuthenticationModel from the "whetherAuthenticationModel" extra and fills the title,
 * body and button texts according to its state. onClick reads the same stored model to choose the
 * action. States 0 and 1 open LaboratoryAccreditationActivity, state 2 opens
 * CertificationChoiceActivity, and state 3 only closes the page; whenever a screen is opened, this
 * page finishes right after.
 */
package com.wu.jxzn.ui.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.model.WhetherAuthenticationModel;
import com.wu.jxzn.utils.ScreenUtil;

/**
 * 功能:实验室认证信息展示
 */
public class PersonalInformation3Activity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.ll_fh_sy)
    LinearLayout llFhSy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_bt)
    ImageView ivBt;
    @BindView(R.id.tvnr)
    TextView tvnr;
    @BindView(R.id.tv_fh)
    TextView tvFh;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Kept from onCreate so the click handler acts on the same state that chose the texts.
     */
    private WhetherAuthenticationModel whetherAuthenticationModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information3);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            whetherAuthenticationModel = (WhetherAuthenticationModel) intent.getSerializableExtra("whetherAuthenticationModel");
            // The extra must be present, because getState is called on it directly. A state
            // outside 0 to 3 keeps the layout's own texts.
            switch (whetherAuthenticationModel.getState()) {
                case 0:
                    tvTitle.setText("你还没有实验室认证");
                    tvnr.setText("你可以点击“继续”，完成实验室认证。");
                    tvFh.setText("继续");
                    break;
                case 1:
                    tvTitle.setText("实验室认证已上传");
                    tvnr.setText("我们将3~7工作日与你联系\n如果所填信息有误\n请点击 “继续” 从新填写实验室认证信息");
                    // Unlike the real-name page, state 1 here labels the button 继续, which matches
                    // the click handler reopening the accreditation form so the details can be
                    // corrected.
                    tvFh.setText("继续");
                    break;
                case 2:
                    tvTitle.setText("审核失败");
                    // The reason is joined in by string concatenation, so a null reason would show
                    // as the word null.
                    tvnr.setText("原因:" + whetherAuthenticationModel.getReason() + "\n点击 ”继续“ 重新提交实名信息");
                    tvFh.setText("继续");
                    break;
                case 3:
                    tvTitle.setText("信息审核中");
                    tvnr.setText("审核时间:3~7工作日");
                    tvFh.setText("返回");
                    break;
            }
        }
        listener();
    }

    private void listener() {
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        llFh.setOnClickListener(this::onClick);
        // Both controls go through onClick, which tells them apart by view id.
        llFhSy.setOnClickListener(this::onClick);
    }


    /**
     * 功能:点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.ll_fh:
                this.finish();
                break;
            //实验室认证||返回
            case R.id.ll_fh_sy:
                // Each state's action matches its button text: 继续 for states 0 to 2 leads to a
                // form, and 返回 for state 3 only closes; an unknown state does nothing. Calling
                // finish after startActivity drops this page from the back stack.
                switch (whetherAuthenticationModel.getState()) {
                    case 0:
                        startActivity(new Intent(mActivity, LaboratoryAccreditationActivity.class));
                        this.finish();
                        break;
                    case 1:
                        startActivity(new Intent(mActivity, LaboratoryAccreditationActivity.class));
                        this.finish();
                        break;
                    case 2:
                        startActivity(new Intent(mActivity, CertificationChoiceActivity.class));
                        this.finish();
                        break;
                    case 3:
                        this.finish();
                        break;
                }
                break;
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
