/*
 * Shows a result screen after a certification submission, with two ways out: one closes the
 * screen, the other opens the main activity and then closes this one. onCreate sets the layout,
 * binds the views through ButterKnife, then wires listeners and text. The bound fields are only
 * usable after bind returns.
 */
package com.wu.jxzn.ui.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.wu.jxzn.ui.MainActivity;
import com.wu.jxzn.utils.ScreenUtil;

public class CertificationSubmissionResultsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_bt)
    ImageView ivBt;
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.ll_fh_sy)
    LinearLayout llFhSy;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tvnr)
    TextView tvnr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_submission_results);
        ButterKnife.bind(this);
        listener();
    }

    private void listener() {
        ViewGroup.LayoutParams params = llBr.getLayoutParams();
        // Sizes the spacer to the status bar height, so the layout reserves room at the top while
        // full-screen mode is on.
        params.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(params);
        // The method reference sends both clicks to this activity's onClick, which tells them
        // apart by view id.
        llFh.setOnClickListener(this::onClick);
        llFhSy.setOnClickListener(this::onClick);
        tvnr.setText("待核实后请至\n我的——实名认证”查看审核结果哦");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fh:
                finish();
                break;
            case R.id.ll_fh_sy:
                startActivity(new Intent(mActivity, MainActivity.class));
                // Finishing after starting MainActivity takes this screen off the back stack, so
                // back from the main screen cannot return here.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns false without calling super, so the base class's back-key handling is
            // skipped and the on-screen buttons are the exits offered.
            return false;
        }
        return super.onKeyDown(keyCode, event);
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
