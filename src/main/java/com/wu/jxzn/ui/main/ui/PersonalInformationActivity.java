/*
 * Shows an expert-application status screen. onCreate reads a WhetherAuthenticationModel from the
 * launching intent and uses its state, 0 to 3, to fill the title, body and button texts. The model
 * stays in a field, so onClick can pick where the ll_fh_sy button leads for the same state, while
 * ll_fh just closes the screen. ButterKnife must bind the views before the texts are set and
 * before listener() wires the clicks and sizes the status-bar spacer.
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
import com.wu.jxzn.ui.engineer.authentication.IntroductionCertificationActivity;
import com.wu.jxzn.ui.engineer.model.WhetherAuthenticationModel;
import com.wu.jxzn.utils.ScreenUtil;

public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.ll_fh_sy)
    LinearLayout llFhSy;
    @BindView(R.id.iv_bt)
    ImageView ivBt;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tvnr)
    TextView tvnr;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fh)
    TextView tvFh;
    /**
     * Set only in onCreate and read again in onClick; both switches go by the same getState()
     * values.
     */
    private WhetherAuthenticationModel whetherAuthenticationModel=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        // Fills the @BindView fields from the layout just set; the code below uses them right
        // away.
        ButterKnife.bind(this);
        Intent intent =  getIntent();
        if(intent!=null){
            whetherAuthenticationModel= (WhetherAuthenticationModel) intent.getSerializableExtra("whetherAuthenticationModel");
            // A state outside 0 to 3 matches no case and leaves the layout's own texts in place.
            // For example, state 2 shows the model's reason after 原因: and then the menu path for
            // editing the review data.
            switch (whetherAuthenticationModel.getState()){
                case 0:
                    tvTitle.setText("你还不是专家");
                    tvnr.setText("你可以点击继续，完成专家信息提交，成为专家。");
                    tvFh.setText("继续");
                    break;
                case 1:
                    tvTitle.setText("信息审核已通过");
                    tvnr.setText("我的--成为专家--更新信息");
                    tvFh.setText("查看专家信息");
                    break;
                case 2:
                    tvTitle.setText("审核失败");
                    tvnr.setText("原因:"+whetherAuthenticationModel.getReason()+"\n我的--成为专家---修改审核信息");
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
        // The llBr strip is sized to the status-bar height from ScreenUtil and acts as a spacer at
        // the top of this full-screen layout.
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        llFh.setOnClickListener(this::onClick);
        llFhSy.setOnClickListener(this::onClick);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_fh:
                finish();
                break;
            case R.id.ll_fh_sy:
                // Mirrors the texts set in onCreate. State 0 opens
                // IntroductionCertificationActivity, 1 and 2 open BecomeAnExpertActivity, and 3
                // only closes. Each of these paths finishes this screen, and any other state does
                // nothing.
                switch (whetherAuthenticationModel.getState()){
                    case 0:
                        startActivity(new Intent(mActivity,IntroductionCertificationActivity.class));
                        finish();
                        break;
                    case 1:
                        startActivity(new Intent(mActivity,BecomeAnExpertActivity.class));
                        finish();
                        break;
                    case 2:
                        startActivity(new Intent(mActivity,BecomeAnExpertActivity.class));
                        finish();
                        break;
                    case 3:
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

}
