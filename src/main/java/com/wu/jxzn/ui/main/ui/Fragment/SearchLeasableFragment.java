/*
 * Shows a paged list of leasable products matching the search criteria held in static fields of
 * SearchGoodsActivity, and lets the user open a product's details, collect it, or start a chat
 * about it. initData requests the current page and subscribes to the event bus, while initView
 * sets the empty-state text, binds the adapter and wires pull-to-refresh and load-more. The fields
 * page and refreshLoadmore are shared state: callers set them before calling getWeininTuijian, and
 * its callbacks read them to choose between replacing and appending, or to roll back a page on
 * failure. A SearchResultWholeEvent on the bus, or a successful collect, reloads from page one.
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
import com.wu.jxzn.ui.main.ui.adapter.MainClassification6Adapter;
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
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchLeasableFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;
    /**
     * Created in initView, so it stays null until the view is set up; the request callbacks call
     * refresh, add or not on it.
     */
    private MainClassification6Adapter mainClassificationAdapter=null;
    /**
     * Holds the list most recently given to the adapter: a refresh replaces it with the returned
     * list, and a load-more appends the returned items to it.
     */
    private List<MainClassificationGetModel> mainClassificationGetModels =new ArrayList<>();//产品列表
    /**
     * One-based page number sent as proDataPage; load-more increments it before the request, and a
     * failed load-more decrements it again.
     */
    private int page = 1;
    //下拉刷新true与上拉加载false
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
        // With an empty or null keyword the message is generic; otherwise the keyword is wrapped
        // in quote marks in front of the same message.
        if (TextUtils.isEmpty(SearchGoodsActivity.goods)){
            tvKby.setText("暂无可租赁产品");
        }else {
            tvKby.setText("”"+SearchGoodsActivity.goods+"“暂无可租赁产品");
        }

        mainClassificationAdapter = new MainClassification6Adapter(mActivity, mainClassificationGetModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvClassA.setLayoutManager(linearLayoutManager);
        rvClassA.setAdapter(mainClassificationAdapter);
        // Runs after the adapter is attached, so the refresh and load-more listeners only ever act
        // on a list that is already bound.
        setPullRefresher();
        mainClassificationAdapter.setRecyclerItemClickListener(new MainClassification6Adapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(MainClassification6Adapter.ViewHolder holder, View view, int position, List<MainClassificationGetModel> data) {
                // The clicked child view decides the action: the chat icon, the collect icon, or
                // anything else in the row, which opens the details screen.
                switch (view.getId()){
                    case R.id.iv_kf://客服
                        // Chatting needs a signed-in user; otherwise the login flow starts and the
                        // click is dropped.
                        if (!UserAuthentication.authentication(mActivity)){
                            UserAuthentication.authenticationLogin(mActivity);
                            return;
                        }
                        MainClassificationGetModel mainClassificationGetModel=data.get(position);
                        getsaveNewChat(mainClassificationGetModel.getIntPRoID(),mainClassificationGetModel.getStrJ_pronum());
                        break;
                    case R.id.iv_sc://收藏
                        // Collecting has the same sign-in requirement as chatting.
                        if (!UserAuthentication.authentication(mActivity)){
                            UserAuthentication.authenticationLogin(mActivity);
                            return;
                        }
                        MainClassificationGetModel mainClassification6Model= data.get(position);
                        CollectionSetModel collectionSetMode=new CollectionSetModel();
                        // The user id is read from shared preferences under the key "userID", the
                        // same key the list and chat requests use.
                        collectionSetMode.setColltionUserId(SharedPreferencesUtils.getString(mActivity,"userID"));//用户id
                        collectionSetMode.setColltionPRoId(mainClassification6Model.getIntPRoID());//产品ID
                        collectionSetMode.setColltionPRoNumber(mainClassification6Model.getStrJ_pronum());//产品编号
                        collectionSetMode.setSupplierID(mainClassification6Model.getSupplierID());//供应商用户id
                        getsaveUserCollectionPro(collectionSetMode);
                        break;
                    default:
                        MainClassificationGetModel mainClassification6Model2= data.get(position);
                        // The details screen is given the product id and product number as the
                        // extras "proId" and "proNumber".
                        Intent intent=new Intent(mActivity, SearchGoodsDetailsActivity.class);
                        intent.putExtra("proId",mainClassification6Model2.getIntPRoID());
                        intent.putExtra("proNumber",mainClassification6Model2.getStrJ_pronum());
                        startActivity(intent);
                }
            }
        });
    }


    private void setPullRefresher() {
        //设置Header
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data flag that an empty load-more page sets, so paging works
                // again after a refresh.
                refreshLayout.setLoadmoreFinished(false);
                page = 1;
                refreshLoadmore = true;
                getWeininTuijian();
                // Ends the spinner after a fixed 2000 ms delay, whatever the request is doing;
                // onFailure may end it sooner with a failed state.
                refreshlayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. For example, if page 3 fails, onFailure
                // sets it back to 2, so the next load-more asks for 3 again.
                page++;
                refreshLoadmore = false;
                getWeininTuijian();
                refreshLayout.finishLoadmore(2000);
            }
        });
    }

    /**
     * 根据搜索的值查询页面列表相关数据
     */
    private void getWeininTuijian() {
        // Every filter except paging and the leasable flag comes from static fields of
        // SearchGoodsActivity, so this fragment always shows that screen's current search.
        String userID=SharedPreferencesUtils.getString(mActivity, "userID");
        SearchResultSetModel searchResultSetModel2=new SearchResultSetModel();
        searchResultSetModel2.setPongobossUserId(userID);
        searchResultSetModel2.setProDataPage(String.valueOf(page));
        // Only the leasable filter is sent as "1"; the spot-supply and exact-match filters are
        // sent as "-1".
        searchResultSetModel2.setIsXianhuo("-1");//现货专供筛选
        searchResultSetModel2.setIsjingZhunP("-1");//精准匹配筛选
        searchResultSetModel2.setIsKezuling("1");//可租赁筛选
        searchResultSetModel2.setSupplierId(SearchGoodsActivity.supplierId);//供应商用户id
        searchResultSetModel2.setProbrandId(String.valueOf(SearchGoodsActivity.probrandId));//品牌id
        searchResultSetModel2.setProclassId(String.valueOf(SearchGoodsActivity.classid));//分类id
        searchResultSetModel2.setSearchkeyword(SearchGoodsActivity.goods);//关键字
        searchResultSetModel2.setGongyingshangRZ(SearchGoodsActivity.gongYingShangRZtype);//供应商认证筛选
        RxHttp.getInstance().getSyncServer().getloadallProducts(searchResultSetModel2)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<MainClassificationGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<MainClassificationGetModel> products) {
                        dismissProgressDialog();
                        // The empty-state view is hidden first and shown again only when a refresh
                        // returns no items.
                        pageEmpty.setVisibility(View.GONE);
                        if (products != null && products.size()>0) {
                            // A refresh replaces the list, and a load-more appends the page to
                            // what is already shown.
                            if (refreshLoadmore){
                                mainClassificationGetModels =products;
                                mainClassificationAdapter.refresh(products);
                            }else {
                                mainClassificationGetModels.addAll(products);
                                mainClassificationAdapter.add(products);
                            }
                        }else {
                            // With no items, a refresh shows the empty page and gives the adapter
                            // a fresh empty list. A load-more instead marks the end of the data,
                            // which stops further load-more until a pull-to-refresh clears the
                            // flag.
                            if (refreshLoadmore){
                                pageEmpty.setVisibility(View.VISIBLE);
                                mainClassificationGetModels=new ArrayList<>();
                                mainClassificationAdapter.not(mainClassificationGetModels);
                            }else {
                                refreshLayout.setLoadmoreFinished(true);
                            }
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, String s) {
                        // On failure, a refresh only ends its spinner, while a load-more also
                        // restores the page number it advanced.
                        if (refreshLoadmore){
                            refreshLayout.finishRefresh(false);
                        }else {
                            page--;
                            refreshLayout.finishLoadmore(false);
                        }
                    }
                });
    }
    /**
     * 添加收藏信息
     * 作用 保存收藏的产品和供应商信息
     */
    private void getsaveUserCollectionPro(CollectionSetModel collectionSetModel) {
        RxHttp.getInstance().getSyncServer().getsaveUserCollectionPro(collectionSetModel)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<VerificationGetModel>(mActivity) {
                    @Override
                    public void onSuccess(VerificationGetModel verificationGetModel) {
                        toastShow(verificationGetModel.getTips());
                        // Reloads the list after a collect, from the first page in refresh mode.
                        page = 1;
                        refreshLoadmore = true;
                        getWeininTuijian();
                        // Posted after the reload request is issued, so other subscribers to
                        // NumberCollectionsEvent can update their collection counts.
                        RxBus.getInstance().post(new NumberCollectionsEvent());
                    }
                    @Override
                    public void onFailure(Throwable e, String s) {
                        toastShow("收藏失败");
                    }
                });
    }
    //事件监听(RxBus)
    private void rxBusObservers() {
        // The subscription is handed to addSubscription, so the base fragment holds it along with
        // any others it keeps.
        Subscription rxSubscription = RxBus.getInstance().toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                    @Override
                    public void onNext(Object obj) {
                        // Events of other types are ignored; a SearchResultWholeEvent resets the
                        // paging state and reloads page one, replacing the list.
                        if (obj instanceof SearchResultWholeEvent) {
                            page = 1;
                            refreshLoadmore = true;
                            getWeininTuijian();
                        }
                    }
                });
        addSubscription(rxSubscription);
    }
    /*
     *发起新的会话  发起新的会话记录成功后，则进入消息会话界面；
     */
    private void getsaveNewChat(String sProId,String proNumber) {
        // The dialog is dismissed in onFailure and in the success branch that receives a model;
        // the null-model branch only shows a toast.
        showProgressDialog("发起会话 请稍等...");
        InitiateSessionSetModel initiateSessionSetModel=new InitiateSessionSetModel();
        String userID=SharedPreferencesUtils.getString(mActivity, "userID");
        String userEnterAccount=SharedPreferencesUtils.getString(mActivity, "userEnterAccount");
        initiateSessionSetModel.setQuserId(userID);//用户id
        initiateSessionSetModel.setqProId(sProId);//产品id
        initiateSessionSetModel.setqUserEnterAccount(userEnterAccount);//发送人账号
        initiateSessionSetModel.setqPronumber(proNumber);//产品编号
        RxHttp.getInstance().getSyncServer().getsaveNewChat(initiateSessionSetModel)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {
                    @Override
                    public void onSuccess(InitiateSessionGetModel initiateSessionGetModel) {
                        if (initiateSessionGetModel!=null){
                            Intent intent = new Intent(mActivity, ConversationActivity.class);
                            // The whole response model is passed as the "session" extra, so it
                            // must be a type an Intent can carry, such as Serializable or
                            // Parcelable.
                            intent.putExtra("session", initiateSessionGetModel);
                            startActivity(intent);
                            // After the conversation screen is started, ReadCountMsgEvent is
                            // posted on the bus for its subscribers.
                            RxBus.getInstance().post(new ReadCountMsgEvent());
                            dismissProgressDialog();
                        }else {
                            toastShow("发起会话失败,请稍后再试");
                        }

                    }
                    @Override
                    public void onFailure(Throwable e, String s) {
                        toastShow(s);
                        dismissProgressDialog();
                    }
                });
    }
}
