/*
 * Shows a paged, pull-to-refresh list of in-stock search results for the criteria held in static
 * fields of SearchGoodsActivity. A signed-in user can also start a chat about a row or collect it.
 * initView builds the list and its click handling, and initData loads page 1 and subscribes to the
 * bus. Every load goes through getWeininTuijian, which reads page and refreshLoadmore when it is
 * called. Refresh, a successful collect and a SearchResultWholeEvent all reset these to page 1 and
 * replace mode, while load-more advances page and appends; since all pending requests share the
 * page counter, each response is checked against the page it asked for.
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
import com.wu.jxzn.ui.main.ui.adapter.MainClassification4Adapter;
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

//搜索结果_综合

public class SearchResultWholeFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)//无数据或者无网络
            LinearLayout pageEmpty;
    /**
     * Created in initView with the initial empty list; later loads go through its refresh, add and
     * not methods rather than a new adapter.
     */
    private MainClassification4Adapter mainClassificationAdapter = null;
    /**
     * Rows mirrored into the adapter: replaced on a refresh, extended on a load-more, and set to a
     * new empty list when a refresh finds nothing.
     */
    private List<MainClassificationGetModel> mainClassificationGetModels = new ArrayList<>();
    /**
     * Page number for the next request, starting at 1. Load-more raises it; refresh, collect and
     * the bus event reset it to 1; a failed load-more lowers it only while it still equals the
     * failed page.
     */
    private int page = 1;
    /**
     * Decides how the next response is used: true replaces the list and false appends to it. Each
     * request keeps the value it had when it was sent.
     */
    private boolean refreshLoadmore = true;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tjsp;
    }

    @Override
    protected void initView(){
        // The empty-state text quotes the search keyword only when one is set.
        if (TextUtils.isEmpty(SearchGoodsActivity.goods)){
            tvKby.setText("暂无现货");
        }else {
            tvKby.setText("”"+SearchGoodsActivity.goods+"“暂无现货");
        }
        mainClassificationAdapter = new MainClassification4Adapter(mActivity, mainClassificationGetModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvClassA.setLayoutManager(linearLayoutManager);
        rvClassA.setAdapter(mainClassificationAdapter);
        setPullRefresher();
        mainClassificationAdapter.setRecyclerItemClickListener(new MainClassification4Adapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(MainClassification4Adapter.ViewHolder holder, View v, int position, List<MainClassificationGetModel> data) {
                // One listener serves the chat icon, the collect icon and any other click on the
                // row, told apart by the id of the clicked view.
                switch (v.getId()){
                    case R.id.iv_kf://私聊  开启会话
                        // Chat and collect both need a signed-in user; otherwise the login flow
                        // starts and no request is sent.
                        if(!UserAuthentication.authentication(mActivity)){
                            UserAuthentication.authenticationLogin(mActivity);
                            return;
                        }
                        MainClassificationGetModel mainClassificationGetModel=data.get(position);
                        getsaveNewChat(mainClassificationGetModel.getIntPRoID(),mainClassificationGetModel.getStrJ_pronum());
                        break;
                    case R.id.iv_sc://收藏
                        if(!UserAuthentication.authentication(mActivity)){
                            UserAuthentication.authenticationLogin(mActivity);
                            return;
                        }
                        MainClassificationGetModel classificationGetModel=data.get(position);
                        CollectionSetModel collectionSetModel=new CollectionSetModel();
                        // The user id comes from shared preferences under "userID", the same key
                        // the search request reads.
                        collectionSetModel.setColltionUserId(SharedPreferencesUtils.getString(mActivity,"userID"));
                        collectionSetModel.setColltionPRoId(classificationGetModel.getIntPRoID());
                        collectionSetModel.setColltionPRoNumber(classificationGetModel.getStrJ_pronum());
                        collectionSetModel.setSupplierID(classificationGetModel.getSupplierID());
                        getsaveUserCollectionPro(collectionSetModel);
                        break;
                    // Any click other than the two icons opens the details screen, passing the
                    // product id and number as extras.
                    default:
                        MainClassificationGetModel stockProductsGetModelable = data.get(position);
                        Intent intent = new Intent(mActivity, SearchGoodsDetailsActivity.class);
                        intent.putExtra("proId",stockProductsGetModelable.getIntPRoID());
                        intent.putExtra("proNumber",stockProductsGetModelable.getStrJ_pronum());
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    @Override
    public void initData(){
        // page and refreshLoadmore start as 1 and true, so this first call loads page 1 in replace
        // mode.
        getWeininTuijian();
        rxBusObservers();
    }
    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setEnableRefresh(true);         //是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag that an empty load-more sets, so pulling up works
                // again after a refresh.
                SearchResultWholeFragment.this.refreshLayout.setLoadmoreFinished(false);
                page=1;
                refreshLoadmore=true;
                getWeininTuijian();
                // The header is closed after a 2000 ms delay, independent of when the response
                // comes back.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the call so that getWeininTuijian picks up the new
                // number; from page 2 this asks for page 3.
                page++;
                refreshLoadmore=false;
                getWeininTuijian();
                refreshLayout.finishLoadmore(2000);
            }
        });
    }
    //搜索综合tag
    private void getWeininTuijian() {
        // page is copied too, so the callbacks can compare the page this call asked for with the
        // live counter.
        final boolean isRefresh = refreshLoadmore;
        final int requestPage = page;
        String userId= SharedPreferencesUtils.getString(mActivity,"userID");
        SearchResultSetModel searchResultSetModel=new SearchResultSetModel();
        searchResultSetModel.setPongobossUserId(userId);//用户id
        searchResultSetModel.setProDataPage(String.valueOf(page));//页码
            // These fixed filter values go with every search. The other criteria are read from
            // SearchGoodsActivity at call time, so a changed search applies from the next request.
            searchResultSetModel.setIsXianhuo("1");
            searchResultSetModel.setIsjingZhunP("-1");
            searchResultSetModel.setIsKezuling("-1");
            searchResultSetModel.setSupplierId(SearchGoodsActivity.supplierId);
            searchResultSetModel.setProbrandId(String.valueOf(SearchGoodsActivity.probrandId));
            searchResultSetModel.setProclassId(String.valueOf(SearchGoodsActivity.classid));
            searchResultSetModel.setSearchkeyword(SearchGoodsActivity.goods);
            searchResultSetModel.setGongyingshangRZ(SearchGoodsActivity.gongYingShangRZtype);
        RxHttp.getInstance().getSyncServer().getloadallProducts(searchResultSetModel)
                .compose(//线程调度器
                        RxSchedulers.observableIO2Main(mActivity)
                ).subscribe(new ProgressObserver<List<MainClassificationGetModel>>(mActivity) {
            @Override
            public void onSuccess(List<MainClassificationGetModel> stockProductsGetModields) {
                dismissProgressDialog();
                // A load-more answer is dropped once the live page has fallen below the page it
                // asked for. For example, page 3 is pending and a refresh resets page to 1; since
                // 1 < 3, those rows are not appended to the new list.
                if (!isRefresh && page < requestPage) {
                    return;
                }
                // The empty view is hidden on every success that is used and shown again below
                // only when a refresh returns nothing.
                pageEmpty.setVisibility(View.GONE);
                if (stockProductsGetModields != null && stockProductsGetModields.size() > 0) {
                    if (isRefresh) {
                        //下拉刷新
                        mainClassificationGetModels = stockProductsGetModields;
                        // Replace mode swaps both the backing list and the adapter contents.
                        mainClassificationAdapter.refresh(stockProductsGetModields);
                    } else {
                        //上拉加载
                        mainClassificationGetModels.addAll(stockProductsGetModields);
                        mainClassificationAdapter.add(stockProductsGetModields);
                    }
                } else {
                    if (isRefresh) {
                        // Only an empty refresh shows the empty view and clears the list; an empty
                        // load-more instead marks the end, so the footer stops asking for more.
                        pageEmpty.setVisibility(View.VISIBLE);
                        mainClassificationGetModels=new ArrayList<>();
                        mainClassificationAdapter.not( mainClassificationGetModels);
                    } else {
                        refreshLayout.setLoadmoreFinished(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A failed refresh shows the empty view and ends the header as failed, leaving the
                // rows already in the list unchanged.
                if (isRefresh) {
                    pageEmpty.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh(false);
                } else {
                    // The page is rolled back only if no other call has moved it. If page 3 fails
                    // while page is still 3, page becomes 2 and the next pull asks for 3 again; if
                    // a refresh has already reset page to 1, it stays 1.
                    if (page == requestPage) {
                        page--;
                    }
                    refreshLayout.finishLoadmore(false);
                }
            }
        });
    }

    //收藏
    private void getsaveUserCollectionPro(CollectionSetModel collectionSetModel) {
        RxHttp.getInstance().getSyncServer().getsaveUserCollectionPro(collectionSetModel)
                .compose(//线程调度器
                        RxSchedulers.observableIO2Main(mActivity)
                ).subscribe(new ProgressObserver<VerificationGetModel>(mActivity) {
            @Override
            public void onSuccess(VerificationGetModel verificationGetModel) {
                // Shows the tips text from the server's answer.
                toastShow(verificationGetModel.getTips());
                // After collecting, the search reloads from the first page, and bus
                // subscribers get a NumberCollectionsEvent.
                refreshLayout.setLoadmoreFinished(false);
                page=1;
                refreshLoadmore=true;
                getWeininTuijian();
                RxBus.getInstance().post(new NumberCollectionsEvent());
            }
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                toastShow("收藏失败");
            }
        });
    }
    //创建订阅 监听刷新  搜索综合
    private void rxBusObservers(){
        // The subscription is passed to addSubscription from BaseFragment. Only
        // SearchResultWholeEvent is acted on, and any other object on the bus is ignored.
        addSubscription(RxBus.getInstance().toObserverable()
                .subscribeOn(Schedulers.io())//在IO线程进行订阅
                .observeOn(AndroidSchedulers.mainThread())//接收者在主线程进行接收
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                    @Override
                    public void onNext(Object dataBean) {
                        // Reloads page 1 in replace mode, picking up whatever search criteria
                        // SearchGoodsActivity holds at that moment.
                        if (dataBean instanceof SearchResultWholeEvent) {//刷新综合
                            page=1;
                            refreshLoadmore=true;
                            getWeininTuijian();
                        }
                    }
                })
        );
    }

    //创建会话接口
    private void getsaveNewChat(String proId,String proNumber) {
        // The dialog shown here is closed in the callbacks below.
        showProgressDialog("发起会话 请稍等...");
        InitiateSessionSetModel initiateSessionSetModel = new InitiateSessionSetModel();
        // Besides the tapped product's id and number, the request carries the user id and
        // registered account read from shared preferences.
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        String userEnterAccount = SharedPreferencesUtils.getString(mActivity, "userEnterAccount");
        initiateSessionSetModel.setQuserId(userId);//客户id
        initiateSessionSetModel.setqProId(proId);//产品id
        initiateSessionSetModel.setqPronumber(proNumber);//产品编号
        initiateSessionSetModel.setqUserEnterAccount(userEnterAccount);//注册账号
        RxHttp.getInstance().getSyncServer().getsaveNewChat(initiateSessionSetModel)
                .compose(//线程调度器
                        RxSchedulers.observableIO2Main(mActivity)
                ).subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {
            @Override
            public void onSuccess(InitiateSessionGetModel initiateSessionGetModel) {
                // A non-null session opens the conversation screen with it as the "session" extra,
                // and a ReadCountMsgEvent is posted to bus subscribers.
                if (initiateSessionGetModel != null) {
                    Intent intent = new Intent(mActivity, ConversationActivity.class);
                    intent.putExtra("session",initiateSessionGetModel);
                    startActivity(intent);
                    RxBus.getInstance().post(new ReadCountMsgEvent());
                    dismissProgressDialog();
                }else {
                    toastShow("发起会话失败,请稍后再试");
                }
            }
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                toastShow(errorMsg);
                dismissProgressDialog();
            }
        });
    }


}
