/*
 * Shows the user's real-name verification status and offers the next step. onCreate reads a
 * WhetherAuthenticationModel from the "whetherAuthenticationModel" extra and fills the title, body
 * and button texts according to its state. onClick later reads the same stored model, so the
 * button's action matches the text it was given. States 0 and 2 label the button 继续 and open
 * CertificationChoiceActivity, while states 1 and 3 label it 返回 and only close the page.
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
 * 功能:实名认证信息展示
 */
public class PersonalInformation2Activity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.ll_fh_sy)
    LinearLayout llFhSy;
    @BindView(R.id.tvnr)
    TextView tvnr;
    @BindView(R.id.tv_fh)
    TextView tvFh;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_bt)
    ImageView ivBt;
    /**
     * Set once in onCreate and read again by onClick, so both switches act on the same state
     * value.
     */
    private WhetherAuthenticationModel whetherAuthenticationModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information2);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            whetherAuthenticationModel = (WhetherAuthenticationModel) intent.getSerializableExtra("whetherAuthenticationModel");
            // The extra must be present, because getState is called on it without a check. A state
            // outside 0 to 3 leaves the layout's own texts in place.
            switch (whetherAuthenticationModel.getState()) {
                case 0:
                    tvTitle.setText("你还没有实名");
                    tvnr.setText("你可以点击“继续”，完成实名信息提交。");
                    tvFh.setText("继续");
                    break;
                case 1:
                    tvTitle.setText("实名已通过");
                    tvnr.setText("你的实名已通过\n可以去开通 专家、实验室、供应商等功能了。");
                    tvFh.setText("返回");
                    break;
                case 2:
                    tvTitle.setText("审核失败");
                    // The reason is joined in by string concatenation, so a null reason shows as
                    // the word null.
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
        // Both controls route to onClick: ll_fh always closes the page, while ll_fh_sy acts
        // according to the state.
        llFh.setOnClickListener(this::onClick);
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
            //实名认证||返回
            case R.id.ll_fh_sy:
                // A state outside 0 to 3 matches no case, so the button then does nothing. Calling
                // finish after startActivity removes this page from the back stack, so pressing
                // back on the next screen skips it.
                switch (whetherAuthenticationModel.getState()) {
                    case 0:
                        startActivity(new Intent(mActivity, CertificationChoiceActivity.class));
                        this.finish();
                        break;
                    case 1:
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
