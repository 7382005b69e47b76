/*
 * Shows a vertical list of followed users in a pull-to-refresh RecyclerView and opens a details
 * screen when a row is tapped. getLayoutResource supplies the layout; initView seeds two entries
 * into classificationGetModels, builds the adapter over that list, wires the item click and then
 * configures the refresh layout. The refresh and load-more listeners only reset or advance the
 * page counter and the mode flag before closing their spinner after two seconds, so no request is
 * made from here. initData subscribes to the app-wide RxBus and delivers events on the main
 * thread.
 */
package com.wu.jxzn.ui.engineer.fragment;

import android.content.Intent;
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
import com.wu.jxzn.event.GoodsGetModelEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.engineer.FollowUserDetailsActivity;
import com.wu.jxzn.ui.engineer.adapter.FollowUserAdapter;
import com.wu.jxzn.ui.engineer.model.EngineerGetModel;
import com.wu.jxzn.ui.main.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FollowUserFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;

    private FollowUserAdapter engineerAdapter = null;

    /**
     * Backing list for the adapter; the click handler reads it by adapter position, so its order
     * must match what the list shows.
     */
    private List<EngineerGetModel> classificationGetModels = new ArrayList<>();
    /**
     * One-based page counter: set back to 1 on pull-to-refresh and increased by one on each
     * load-more.
     */
    private Integer page = 1;
    /**
     * Mode flag: true after a pull-to-refresh, false after a load-more.
     */
    private boolean refreshLoadmore = true;


    @Override
    public void initData() {
        rxBusInitiateSession();


    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void initView() {
        // Caption for the empty-state panel bound as pageEmpty.
        tvKby.setText("暂无关注");
        EngineerGetModel engineerGetModel= new EngineerGetModel();
        engineerGetModel.setmName("1");
        classificationGetModels.add(engineerGetModel);

        engineerGetModel= new EngineerGetModel();
        engineerGetModel.setmName("12");
        classificationGetModels.add(engineerGetModel);

        // The adapter is built over the same list the click handler indexes into below.
        engineerAdapter = new FollowUserAdapter(mActivity, classificationGetModels);
        LinearLayoutManager linearLayoutManagerA = new LinearLayoutManager(mActivity);

        rvClassA.setLayoutManager(linearLayoutManagerA);
        rvClassA.setAdapter(engineerAdapter);
        engineerAdapter.setRecyclerItemClickListener(new FollowUserAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(final int i, List<EngineerGetModel> goodsGetModels) {
                // Position i indexes the fragment's list, not the goodsGetModels argument; the
                // details activity is started with no extras.
                EngineerGetModel editViewGetModel = classificationGetModels.get(i);

                Intent intent = new Intent(mActivity, FollowUserDetailsActivity.class);
                startActivity(intent);
            }
        });

        setPullRefresher();
    }

    private void setPullRefresher() {

        // The header stays fixed behind the content while pulled, with login_z as its background
        // colour and white for its text and arrow.
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears any earlier no-more-data state so load-more works again after a refresh.
                refreshLayout.setLoadmoreFinished(false);
                refreshLoadmore = true;
                page = 1;


                // Ends the refresh animation after a 2000 ms delay; nothing here waits on a
                // network answer.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, page 1 becomes 2 on the first load-more and 3 on the next.
                page = page + 1;
                refreshLoadmore =false;

                refreshlayout.finishLoadmore(2000);
            }
        });
    }

    private void rxBusInitiateSession() {

        // Bus events are subscribed on the io scheduler but handled on the main thread, so onNext
        // may touch views.
        addSubscription(RxBus.getInstance().toObserverable().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; under the Rx contract this subscriber then
                        // receives no further bus events.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object event) {
                        // Only GoodsGetModelEvent is singled out; events of any other type fall
                        // through with no effect.
                        if(event instanceof GoodsGetModelEvent){
                        }


                    }
                }));
    }

}
