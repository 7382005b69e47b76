/*
 * Lets the user type one custom name and sends it back as a checked ServiceAreaDoesBestGetModel
 * over RxBus, then closes. The "service" extra only chooses the heading text; both submit branches
 * post the same kind of object. It is the receiving ServiceAreaActivity that decides, from its own
 * state, whether the name becomes a new area or a new field.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.model.ServiceAreaDoesBestGetModel;
import com.wu.jxzn.utils.ScreenUtil;

/**
 * 服务领域   新擅长领域/新服务领域
 */
public class ServiceAreaCustomActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.et_zdy_zd)
    EditText etZdyZd;
    @BindView(R.id.ll_tj)
    LinearLayout llTj;
    @BindView(R.id.tv_bs)
    TextView tv_bs;
    /**
     * 1 is a service area and 0 a field of expertise; it defaults to 1 when the extra is absent.
     */
    private int service = 1;//1.服务领域  0.专长领域

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_area_custom);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Only the heading text depends on this value.
            service = intent.getIntExtra("service", 1);
            if (service == 1) {
                tv_bs.setText("自定义您的新服务领域");
            } else {
                tv_bs.setText("自定义您的新擅长领域");
            }
        }

        listener();
    }

    private void listener() {
        // Hidden when the screen opens; the text watcher shows it once the field holds text.
        llTj.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();

        //Get the height of status bar in the system
        int height = ScreenUtil.getStatusBarHeight(mActivity);

        layoutParams.height = height;
        llBr.setLayoutParams(layoutParams);

        llFh.setOnClickListener(this);
        llTj.setOnClickListener(this);

        etZdyZd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field makes the submit button INVISIBLE, so it keeps its space in the
                // layout, unlike the GONE used at start.
                if (TextUtils.isEmpty(etZdyZd.getText().toString())) {
                    llTj.setVisibility(View.INVISIBLE);
                } else {
                    llTj.setVisibility(View.VISIBLE);
                }

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fh:
                finish();
                break;
            case R.id.ll_tj:
                // Checked again because the button can be clicked before any text has been typed.
                if (TextUtils.isEmpty(etZdyZd.getText().toString())) {
                    toastShow("请输入自定义领域");
                    return;
                } else {


                    // Both branches build the same checked model with the typed text; whoever
                    // listens on RxBus picks the destination.
                    if (service == 1) {
                        ServiceAreaDoesBestGetModel serviceAreaDoesBestGetModel = new ServiceAreaDoesBestGetModel();
                        serviceAreaDoesBestGetModel.setChecked(true);
                        serviceAreaDoesBestGetModel.setValue(etZdyZd.getText().toString());
                        RxBus.getInstance().post(serviceAreaDoesBestGetModel);
                    } else {
                        ServiceAreaDoesBestGetModel serviceAreaDoesBestGetModel1 = new ServiceAreaDoesBestGetModel();
                        serviceAreaDoesBestGetModel1.setChecked(true);
                        serviceAreaDoesBestGetModel1.setValue(etZdyZd.getText().toString());
                        RxBus.getInstance().post(serviceAreaDoesBestGetModel1);
                    }
                    // Closes only after posting, so the previous screen gets the event before this
                    // one is gone.
                    finish();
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
