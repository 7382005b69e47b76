/*
 * Serves as a menu screen that links to ten separate certification pages and has a back button.
 * onCreate inflates the layout, binds the view fields through ButterKnife, then calls listener.
 * listener sizes the llBr strip to the status bar height and registers this activity as the single
 * click handler for every bound view except llBr. onClick then routes each click by view id,
 * either finishing this screen or starting one target activity with a plain Intent that carries no
 * extras.
 */
package com.wu.jxzn.ui.engineer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.authentication.AcademicEducationActivity;
import com.wu.jxzn.ui.engineer.authentication.AuthenticationSubmitReviewActivity;
import com.wu.jxzn.ui.engineer.authentication.FreeTimeActivity;
import com.wu.jxzn.ui.engineer.authentication.IntroductionCertificationActivity;
import com.wu.jxzn.ui.engineer.authentication.PatentsObtainedActivity;
import com.wu.jxzn.ui.engineer.authentication.QualificationCertificationActivity;
import com.wu.jxzn.ui.engineer.authentication.SalaryExpectationActivity;
import com.wu.jxzn.ui.engineer.authentication.ServiceAreaActivity;
import com.wu.jxzn.ui.engineer.authentication.SkillsActivity;
import com.wu.jxzn.ui.engineer.authentication.WorkExperienceActivity;
import com.wu.jxzn.utils.ScreenUtil;

public class CertificationInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Spacer whose height listener replaces at runtime, so any height set for it in the layout XML
     * is not kept.
     */
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.tv_kysc)
    TextView tvKysc;
    @BindView(R.id.tv_qwxz)
    TextView tvQwxz;
    @BindView(R.id.tv_fwly)
    TextView tvFwly;
    @BindView(R.id.tv_gzjl)
    TextView tvGzjl;
    @BindView(R.id.tv_shjn)
    TextView tvShjn;
    @BindView(R.id.tv_shzl)
    TextView tvShzl;
    @BindView(R.id.tv_xljy)
    TextView tvXljy;
    @BindView(R.id.tv_zzrz)
    TextView tvZzrz;
    @BindView(R.id.tv_rzsh)
    TextView tvRzsh;
    @BindView(R.id.tv_jj)
    TextView tvJj;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each required
        // id in the window's views and fails if one is missing. listener must come after binding,
        // because it uses the bound fields.
        setContentView(R.layout.activity_certification_information);
        ButterKnife.bind(this);
        listener();
    }


    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    private void listener() {
        // Takes the existing params, changes only the height to the status bar height from
        // ScreenUtil, and sets them back so the view is laid out again with the new height.
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);

        // One shared listener: every view registered below routes into onClick, which tells them
        // apart by id.
        llFh.setOnClickListener(this);
        tvKysc.setOnClickListener(this);
        tvQwxz.setOnClickListener(this);
        tvFwly.setOnClickListener(this);
        tvGzjl.setOnClickListener(this);
        tvShjn.setOnClickListener(this);
        tvShzl.setOnClickListener(this);
        tvXljy.setOnClickListener(this);
        tvZzrz.setOnClickListener(this);
        tvRzsh.setOnClickListener(this);
        tvJj.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view's id. ll_fh closes this screen. Each of the ten text views
     * starts its own target activity on top of this one, so pressing back there returns here. An
     * id with no case is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fh:
                finish();
                break;
            case R.id.tv_kysc:
                startActivity(new Intent(mActivity, FreeTimeActivity.class));
                break;
            case R.id.tv_qwxz:
                startActivity(new Intent(mActivity, SalaryExpectationActivity.class));
                break;
            case R.id.tv_fwly:
                startActivity(new Intent(mActivity, ServiceAreaActivity.class));
                break;
            case R.id.tv_gzjl:
                startActivity(new Intent(mActivity, WorkExperienceActivity.class));
                break;
            case R.id.tv_shjn:
                startActivity(new Intent(mActivity, SkillsActivity.class));
                break;
            case R.id.tv_shzl:
                startActivity(new Intent(mActivity, PatentsObtainedActivity.class));
                break;
            case R.id.tv_xljy:
                startActivity(new Intent(mActivity, AcademicEducationActivity.class));
                break;
            case R.id.tv_zzrz:
                startActivity(new Intent(mActivity, QualificationCertificationActivity.class));
                break;
            case R.id.tv_rzsh:
                startActivity(new Intent(mActivity, AuthenticationSubmitReviewActivity.class));
                break;
            case R.id.tv_jj:
                startActivity(new Intent(mActivity, IntroductionCertificationActivity.class));
                break;
        }
    }
}
