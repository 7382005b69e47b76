/*
 * Screen with one text field whose submit button tv_tj is shown only while the field holds text.
 * Submitting wraps the text in a SpecificEvent, posts it on RxBus, clears the field and stays open
 * so more entries can be added. ll_fh closes the screen. onCreate binds views, sizes the llBr
 * spacer to the status bar height, adds the text watcher, then calls click, which hides tv_tj.
 */
package com.wu.jxzn.ui.supplydemand;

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
import com.wu.jxzn.event.SpecificEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.utils.ScreenUtil;

public class SpecificActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tj)
    TextView tvTj;
    @BindView(R.id.c_xq)
    EditText cXq;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specific);
        ButterKnife.bind(this);


        //设置状态栏的高度
        ViewGroup.LayoutParams para1 = llBr.getLayoutParams();
        para1.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(para1);


        // Only afterTextChanged does work; it runs on typing and on programmatic setText as well.
        cXq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself rather than s; both hold the same content at this point.
                if(TextUtils.isEmpty(cXq.getText())){
                    tvTj.setVisibility(View.GONE);
                }else{
                    tvTj.setVisibility(View.VISIBLE);
                }
            }
        });
        // click hides tv_tj at startup, since the watcher fires only on later text changes.
        click();
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_fh:
                finish();
                break;
            case R.id.tv_tj:
                // TextUtils.isEmpty checks length only, so text made only of spaces passes and is
                // posted.
                if(TextUtils.isEmpty(cXq.getText())){
                    toastShow("请输入具体需求");
                    return;
                }
                SpecificEvent specificEvent=new SpecificEvent();
                specificEvent.setSpecific(cXq.getText().toString());
                // The event is posted to whatever subscribes on RxBus; this screen does not wait
                // for a result.
                RxBus.getInstance().post(specificEvent);
                // Clearing with setText triggers afterTextChanged, which hides tv_tj again until
                // new text is typed.
                cXq.setText(null);
                toastShow("添加成功，可以返回或继续添加");
                break;
        }
    }


    /**
     * Hides tv_tj so the button appears only after the first character is typed.
     */
    private void click(){
        llFh.setOnClickListener(this::onClick);
        tvTj.setOnClickListener(this::onClick);
        tvTj.setVisibility(View.GONE);
    }
}
