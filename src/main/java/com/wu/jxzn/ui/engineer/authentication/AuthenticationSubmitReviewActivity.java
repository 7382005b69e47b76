/*
 * Screen with a back button and a go-home button. onClick either finishes the screen, or starts
 * MainActivity and then finishes. onKeyDown keeps the hardware back key out of the base Activity
 * handling.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.MainActivity;
import com.wu.jxzn.utils.ScreenUtil;

public class AuthenticationSubmitReviewActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.ll_fh_sy)
    LinearLayout llFhSy;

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
        setContentView(R.layout.activity_authentication_submit_review);
        // Binding comes before listener(), which reads llBr.
        ButterKnife.bind(this);
        listener();
    }

    private void listener() {
        //设置状态栏的高度
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        llFh.setOnClickListener(this);
        llFhSy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fh:
                finish();
                break;
            case R.id.ll_fh_sy:
                // Starts MainActivity before finishing, so this screen is removed instead of being
                // left behind it on the back stack.
                startActivity(new Intent(mActivity,MainActivity.class));
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this returns false without calling super, so the base Activity handling
        // that would close the screen is skipped. Leaving this screen then goes through its two
        // buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
