/*
 * Shows the details of one order handed in by the caller and closes on the back control. onCreate
 * binds the views and stores the "orderNum" extra. When a serializable OrderSetModel arrives under
 * "order", onCreate copies its name, type label, number and contract code into the text views.
 * listener then sizes llBr and wires the back click.
 */
package com.wu.jxzn.ui.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.main.model.OrderSetModel;
import com.wu.jxzn.ui.main.ui.adapter.Order1Adapter;
import com.wu.jxzn.utils.ScreenUtil;

/**
 * 功能:订单详情页面
 */
public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.tvddmc)
    TextView tvddmc;
    @BindView(R.id.tvddlx)
    TextView tvddlx;
    @BindView(R.id.tvddh)
    TextView tvddh;
    @BindView(R.id.tvddh2)
    TextView tvddh2;
    @BindView(R.id.tvhth)
    TextView tvhth;
    @BindView(R.id.tvhth2)
    TextView tvhth2;
    @BindView(R.id.llhth)
    LinearLayout llhth;
    @BindView(R.id.tvlxr)
    TextView tvlxr;
    @BindView(R.id.tvdh)
    TextView tvdh;
    @BindView(R.id.tvxq)
    TextView tvxq;
    /**
     * 订单编号
     */
    private String orderNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Stored as given; this is null when the extra is missing.
            orderNum = intent.getStringExtra("orderNum");
            OrderSetModel order = (OrderSetModel) intent.getSerializableExtra("order");
            if (order != null) {
                tvddmc.setText(order.getOrderName());
                // Order1Adapter.typeName turns the order type into a label; a null result leaves
                // tvddlx showing its layout text rather than clearing it.
                String typeName = Order1Adapter.typeName(order.getOrderType());
                if (typeName != null) {
                    tvddlx.setText(typeName);
                }
                tvddh.setText(order.getOrderNum());
                tvhth.setText(order.getContractcode());
                // TextUtils.isEmpty counts null as empty, so the llhth row is hidden whenever
                // there is no contract code and shown otherwise.
                llhth.setVisibility(TextUtils.isEmpty(order.getContractcode()) ? View.GONE : View.VISIBLE);
            }
        }
        listener();
    }


    private void listener() {
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        // Clicks go to onClick, whose only handled id, ll_fh, finishes the page.
        llFh.setOnClickListener(this::onClick);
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
