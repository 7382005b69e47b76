/*
 * Shows a list of engineer entries in a RecyclerView that sits inside a pull-to-refresh layout.
 * initData adds two in-memory entries to classificationGetModels and hands that list to
 * UserNewsAdapter with a vertical LinearLayoutManager. It then installs the refresh and load-more
 * listeners. Those listeners change only page and refreshLoadmore and close their spinner after a
 * delay, so the rows stay as initData built them.
 */
package com.wu.jxzn.ui.engineer.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.adapter.UserNewsAdapter;
import com.wu.jxzn.ui.engineer.model.UserNewsGetModel;
import com.wu.jxzn.ui.main.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class UserNewsFragment extends BaseFragment {


    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.smart)  //下拉刷新
            SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;


    /**
     * Created in initData; it stays null until then.
     */
    private UserNewsAdapter engineerAdapter = null;
    /**
     * Backing list handed to UserNewsAdapter in initData; the entries added there become the
     * adapter's rows.
     */
    private List<UserNewsGetModel> classificationGetModels = new ArrayList<>();
    /**
     * A refresh resets this to 1 and each load-more adds 1, so two load-mores after a refresh
     * leave it at 3.
     */
    private Integer page = 1; //第一页
    /**
     * True after a refresh and false after a load-more, recording which gesture ran last.
     */
    private boolean refreshLoadmore = true;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_user_news;
    }

    @Override
    protected void initView() {


    }

    @Override
    public void initData() {
        tvKby.setText("暂无工程师");

        UserNewsGetModel userNewsGetModel = new UserNewsGetModel();
        userNewsGetModel.setmName("张三");
        classificationGetModels.add(userNewsGetModel);
        UserNewsGetModel userNewsGetModel1 = new UserNewsGetModel();
        userNewsGetModel1.setmName("李四");
        classificationGetModels.add(userNewsGetModel1);

        engineerAdapter = new UserNewsAdapter(mActivity, classificationGetModels);
        // A LinearLayoutManager built with only a context lays rows out vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvClassA.setLayoutManager(linearLayoutManager);
        rvClassA.setAdapter(engineerAdapter);
        // Runs after the adapter is set, so the list is already showing when the gestures become
        // active.
        setPullRefresher();

    }

    /**
     * 设置下拉刷新和加载更多
     */
    private void setPullRefresher() {
        // FixedBehind keeps the header fixed behind the content while the content is pulled down
        // over it.
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));//传入ClassicsHeader
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));//传入ClassicsFooter
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears any no-more-data state, so load-more works again after a refresh.
                UserNewsFragment.this.refreshLayout.setLoadmoreFinished(false);
                UserNewsFragment.this.refreshLoadmore = true;
                page = 1;
                // Ends the refresh animation after a 2000 ms delay.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page number before the spinner is closed.
                page++;
                UserNewsFragment.this.refreshLoadmore = false;
                // Ends the load-more animation after a 2000 ms delay.
                refreshlayout.finishLoadmore(2000);
            }
        });
    }

}
