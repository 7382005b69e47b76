/*
 * Shows a static qualification certification screen whose only action is the back button. In
 * full-screen mode, the status-bar spacer is resized so the content sits below the status bar.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.utils.ScreenUtil;

public class QualificationCertificationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualification_certification);
        listener();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    private void listener() {
        // Makes llBr exactly the status bar's height, because full-screen mode draws the layout
        // underneath it.
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity); //状态栏高度
        llBr.setLayoutParams(layoutParams);

        llFh.setOnClickListener(this);
    }

    /**
     * Only the back row is wired, and it closes the screen; any other ID does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fh:
                finish();
                break;
            default:
                break;
        }

    }
}
