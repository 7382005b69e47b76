/*
 * Authentication entry screen with a back button and two image buttons. listener sizes the status
 * bar spacer and routes all three clicks to onClick. onClick then finishes the screen, shows a
 * toast, or opens CertificationInformationActivity, depending on which view was tapped.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.CertificationInformationActivity;
import com.wu.jxzn.utils.ScreenUtil;

public class AuthenticationActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.iv_rz)
    ImageView ivRz;
    @BindView(R.id.iv_gc_rz)
    ImageView ivGcRz;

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
        setContentView(R.layout.activity_authentication);
        // Views are bound before listener() uses them.
        ButterKnife.bind(this);
        listener();
    }

    private void listener() {
        //设置状态栏的高度
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        // The spacer gets the status bar height so the content starts below it.
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        llFh.setOnClickListener(this);
        ivRz.setOnClickListener(this);
        ivGcRz.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fh:
                finish();
                break;
            case R.id.iv_rz:
                // This button only shows a toast and starts no screen.
                toastShow("去认证");
                break;
            case R.id.iv_gc_rz:
                // This screen stays on the back stack, since finish is not called here.
                startActivity(new Intent(mActivity, CertificationInformationActivity.class));
                break;
        }
    }
}
