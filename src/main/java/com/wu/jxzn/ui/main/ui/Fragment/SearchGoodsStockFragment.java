/*
 * Shows a paged, pull-to-refresh list of products that match the search filters held in static
 * fields of SearchGoodsActivity, and lets the user open a product, favourite it, or start a
 * support chat about it. initView wires the adapter, click handling and refresh layout, and
 * initData fetches the first page and subscribes to the RxBus. The fields page and refreshLoadmore
 * are shared by every fetch path. Pull-to-refresh, a successful favourite and a
 * SearchResultWholeEvent all reset them to 1 and true before calling getWeininTuijian, while
 * load-more increments page and sets false. The response callbacks then read refreshLoadmore to
 * decide whether to replace the list or append to it.
 */
package com.wu.jxzn.ui.main.ui.Fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.NumberCollectionsEvent;
import com.wu.jxzn.event.ReadCountMsgEvent;
import com.wu.jxzn.event.SearchResultWholeEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.main.fragment.BaseFragment;
import com.wu.jxzn.ui.main.ui.SearchGoodsActivity;
import com.wu.jxzn.ui.main.ui.SearchGoodsDetailsActivity;
import com.wu.jxzn.ui.main.ui.adapter.MainClassification3Adapter;
import com.wu.jxzn.ui.main.ui.model.CollectionSetModel;
import com.wu.jxzn.ui.main.ui.model.MainClassificationGetModel;
import com.wu.jxzn.ui.main.ui.model.SearchResultSetModel;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;
import com.wu.jxzn.ui.session.model.InitiateSessionSetModel;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.UserAuthentication;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchGoodsStockFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;


    private MainClassification3Adapter mainClassificationAdapter = null;
    /**
     * Rows shown by the adapter. A refresh replaces this reference with the list returned by the
     * server, and load-more appends to whatever list it currently holds.
     */
    private List<MainClassificationGetModel> mainClassificationGetModels = new ArrayList<>();

    /**
     * One-based page number sent as proDataPage. Load-more increments it before the request and
     * onFailure decrements it again, so a failed page is asked for again next time.
     */
    private int page = 1;
    /**
     * True means the next response replaces the list, false means it is appended. It is set before
     * each fetch because the callback reads it only when the response arrives.
     */
    private boolean refreshLoadmore = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tjsp;
    }

    @Override
    public void initData() {
        getWeininTuijian();
        rxBusObservers();
    }

    @Override
    protected void initView() {
        // The keyword comes from a static field of SearchGoodsActivity. Null or empty gives the
        // plain no-result message, otherwise the keyword is quoted in front of it.
        if (TextUtils.isEmpty(SearchGoodsActivity.goods)) {
            tvKby.setText("暂无查询结果");
        } else {
            tvKby.setText("”" + SearchGoodsActivity.goods + "“暂无查询结果");
        }
        mainClassificationAdapter = new MainClassification3Adapter(mActivity, mainClassificationGetModels);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvClassA.setLayoutManager(manager);
        rvClassA.setAdapter(mainClassificationAdapter);
        setPullRefresher();
        // The listener branches on the id of the clicked view: the favourite icon, the support
        // icon, or any other view, which opens the details screen with the product id and number.
        mainClassificationAdapter.setRecyclerItemClickListener(new MainClassification3Adapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(MainClassification3Adapter.ViewHolder holder, View view, int position, List<MainClassificationGetModel> list) {
                switch (view.getId()) {
                    case R.id.iv_sc://收藏产品
                        // Favouriting and chatting need a logged-in user. Otherwise only the login
                        // flow starts and no request is sent.
                        if (!UserAuthentication.authentication(mActivity)) {//未登录
                            UserAuthentication.authenticationLogin(mActivity);
                        } else {//已登录
                            MainClassificationGetModel model = list.get(position);
                            CollectionSetModel setModel = new CollectionSetModel();
                            setModel.setColltionUserId(SharedPreferencesUtils.getString(mActivity, "userID"));
                            setModel.setColltionPRoId(model.getIntPRoID());
                            setModel.setColltionPRoNumber(model.getStrJ_pronum());
                            setModel.setSupplierID(model.getSupplierID());
                            getsaveUserCollectionPro(setModel);
                        }
                        break;
                    case R.id.iv_kf://客服
                        if (!UserAuthentication.authentication(mActivity)) {//未登录
                            UserAuthentication.authenticationLogin(mActivity);
                        } else {//已登录
                            MainClassificationGetModel model = list.get(position);
                            getsaveNewChat(model.getIntPRoID(), model.getStrJ_pronum());
                        }
                        break;
                    default:
                        MainClassificationGetModel model = list.get(position);
                        Intent intent = new Intent(mActivity, SearchGoodsDetailsActivity.class);
                        intent.putExtra("proId", model.getIntPRoID());
                        intent.putExtra("proNumber", model.getStrJ_pronum());
                        startActivity(intent);
                }
            }

        });
    }

    /**
     * 下拉刷新
     */
    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).
                setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-enables load-more in case an earlier empty page marked it finished.
                refreshLayout.setLoadmoreFinished(false);
                page = 1;
                refreshLoadmore = true;
                getWeininTuijian();
                // Closes the header after a fixed 2-second delay, started right after the request
                // is sent, so the header can close before the response arrives. A failed request
                // closes it earlier as failed.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, with page 2 already shown this requests page 3, and if that request
                // fails page goes back to 2.
                page++;
                refreshLoadmore = false;
                getWeininTuijian();
                // Like finishRefresh above, this closes the footer after 2 seconds whether or not
                // the page has arrived.
                refreshLayout.finishLoadmore(2000);
            }
        });
    }

    /**
     * 获取列表
     */
    private void getWeininTuijian() {
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");

        SearchResultSetModel model = new SearchResultSetModel();
        model.setPongobossUserId(userId);
        model.setProDataPage(String.valueOf(page));
        // These three flags are sent as the same fixed value on every request. Only the user id,
        // page and SearchGoodsActivity's static filters vary.
        model.setIsXianhuo("-1");
        model.setIsjingZhunP("-1");
        model.setIsKezuling("-1");
        model.setSupplierId(SearchGoodsActivity.supplierId);
        model.setProbrandId(String.valueOf(SearchGoodsActivity.probrandId));
        model.setProclassId(String.valueOf(SearchGoodsActivity.classid));
        model.setSearchkeyword(SearchGoodsActivity.goods);
        model.setGongyingshangRZ(SearchGoodsActivity.gongYingShangRZtype);
        RxHttp.getInstance().getSyncServer().getloadallProducts(model)
                .compose(RxSchedulers.observableIO2Main(mActivity)).subscribe(new ProgressObserver<List<MainClassificationGetModel>>(mActivity) {

            @Override
            public void onSuccess(List<MainClassificationGetModel> getModel) {

                dismissProgressDialog();
                pageEmpty.setVisibility(View.GONE);
                // A null or empty result means different things per mode. On a refresh there are
                // no matches, so the empty page is shown and the adapter is cleared. On a
                // load-more the previous page was the last one.
                if (getModel != null && getModel.size() > 0) {
                    if (refreshLoadmore) {
                        // Later load-more calls addAll to this server-returned list, so it must
                        // support adding.
                        mainClassificationGetModels = getModel;
                        mainClassificationAdapter.refresh(mainClassificationGetModels);
                    } else {
                        mainClassificationGetModels.addAll(getModel);
                        mainClassificationAdapter.add(getModel);
                    }
                } else {
                    if (refreshLoadmore) {
                        pageEmpty.setVisibility(View.VISIBLE);
                        mainClassificationGetModels = new ArrayList<>();
                        mainClassificationAdapter.not(mainClassificationGetModels);
                    } else {
                        // Stops further load-more requests. Only onRefresh and a successful
                        // favourite clear this flag, so a SearchResultWholeEvent reload leaves
                        // load-more off.
                        refreshLayout.setLoadmoreFinished(true);
                    }
                }


            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A failed refresh closes the header as failed and shows the empty page. A failed
                // load-more steps page back and closes the footer as failed.
                if (refreshLoadmore) {
                    refreshLayout.finishRefresh(false);
                    pageEmpty.setVisibility(View.VISIBLE);
                } else {
                    // Undoes the increment from onLoadmore so the same page number is requested on
                    // the next attempt.
                    page--;
                    refreshLayout.finishLoadmore(false);
                }
            }
        });
    }

    /**
     * 收藏产品
     */
    private void getsaveUserCollectionPro(CollectionSetModel model) {
        // Saves the product to the user's favourites. The shown list is rebuilt from page 1 only
        // after the server confirms.
        RxHttp.getInstance().getSyncServer().getsaveUserCollectionPro(model)
                .compose(RxSchedulers.observableIO2Main(mActivity)).subscribe(new ProgressObserver<VerificationGetModel>(mActivity) {

            @Override
            public void onSuccess(VerificationGetModel getModel) {
                toastShow(getModel.getTips());
                // After a successful favourite the list is fetched again from page 1, replacing
                // the list. NumberCollectionsEvent is posted to bus listeners.
                refreshLayout.setLoadmoreFinished(false);
                page = 1;
                refreshLoadmore = true;
                getWeininTuijian();
                // Posted after the reload is started. Subscribers to the bus act on it, and this
                // fragment's own subscriber ignores it.
                RxBus.getInstance().post(new NumberCollectionsEvent());
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                toastShow("收藏失败");
            }
        });
    }

    /**
     * Listens to every event on the shared bus on the main thread. Only SearchResultWholeEvent
     * triggers a reload from page 1, and all other event types are ignored.
     */
    private void rxBusObservers() {
        addSubscription(RxBus.getInstance().toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // By the RxJava 1 contract no more events reach this subscriber after
                        // onError, so bus reloads stop until a new subscription is made.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object event) {
                        if (event instanceof SearchResultWholeEvent) {
                            page = 1;
                            refreshLoadmore = true;
                            getWeininTuijian();
                        }
                    }
                }));
    }


    /**
     * 客服
     *
     * @param proId     产品ID
     * @param proNumber 产品编号
     */
    private void getsaveNewChat(String proId, String proNumber) {
        // The dialog stays up while the chat request runs. The success branch with a result and
        // the failure branch both dismiss it.
        showProgressDialog("发起会话 请稍等...");
        final InitiateSessionSetModel model = new InitiateSessionSetModel();
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        String userEnterAccount = SharedPreferencesUtils.getString(mActivity, "userEnterAccount");
        model.setQuserId(userId);
        model.setqProId(proId);
        model.setqPronumber(proNumber);
        model.setqUserEnterAccount(userEnterAccount);
        RxHttp.getInstance().getSyncServer().getsaveNewChat(model)
                .compose(RxSchedulers.observableIO2Main(mActivity)).subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {

            @Override
            public void onSuccess(InitiateSessionGetModel getModel) {
                // A non-null result opens ConversationActivity with the returned model as the
                // "session" extra, then posts ReadCountMsgEvent for bus listeners.
                if (getModel != null) {
                    Intent intent = new Intent(mActivity, ConversationActivity.class);
                    intent.putExtra("session", getModel);
                    startActivity(intent);
                    RxBus.getInstance().post(new ReadCountMsgEvent());
                    dismissProgressDialog();
                } else {
                    toastShow("发起会话失败,请稍后再试");
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Shows the error message passed in by ProgressObserver rather than a fixed text.
                toastShow(errorMsg);
                dismissProgressDialog();
            }
        });
    }
}
