/*
 * Shows a paged list of products in the category read from MainFragment.types. The list reloads
 * from page 1 whenever the fragment becomes visible, after a successful favourite, and when a
 * SearchResultWholeEvent arrives. Tapping the chat icon starts a chat, the favourite icon saves
 * the product, and any other part of a row opens its detail screen; chat and favourite need a
 * signed-in user. Every caller of getWeininTuijian sets page and refreshLoadmore first, and its
 * callbacks read refreshLoadmore to replace or append rows. A successful favourite also posts
 * NumberCollectionsEvent, and a started chat posts ReadCountMsgEvent.
 */
package com.wu.jxzn.ui.main.ui.Fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.wu.jxzn.ui.main.fragment.MainFragment;
import com.wu.jxzn.ui.main.ui.SearchGoodsDetailsActivity;
import com.wu.jxzn.ui.main.ui.adapter.RecommendSearchGoodsStockAdapter;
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

/**
 * 推荐搜索商品 Fragment
 */
public class RecommendSearchGoodsStockFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;

    private RecommendSearchGoodsStockAdapter mainClassificationAdapter = null;
    /**
     * Rows currently shown. A reload points this at the response list, and load-more appends to
     * it.
     */
    private List<MainClassificationGetModel> mainClassificationGetModels = new ArrayList<>();
    /**
     * 1-based page sent as proDataPage; load-more raises it and a failed load-more lowers it
     * again.
     */
    private int page =1;
    /**
     * True means the next response replaces the rows; false means it is appended and an empty
     * reply closes the footer.
     */
    private boolean refreshLoadmore = true;
    /**
     * Category id, copied from MainFragment.types at the start of each request, so a change there
     * takes effect on the next load.
     */
    private Integer classId=null;


    @Override
    public void initData() {
        // Subscribes to the bus so a SearchResultWholeEvent can trigger a reload.
        rxBusObservers();
    }

    /**
     * Reloads every time the fragment becomes visible, starting again from page 1 and replacing
     * the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser){
            //加载分类商品
            page = 1;
            refreshLoadmore = true;
            getWeininTuijian();
        }
    }

    @Override
    protected void initView() {

        // The adapter starts with the same list object as the field; later reloads hand it each
        // new list through refresh.
        mainClassificationAdapter = new RecommendSearchGoodsStockAdapter(mActivity,mainClassificationGetModels);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvClassA.setLayoutManager(manager);
        rvClassA.setAdapter(mainClassificationAdapter);

        setPullRefresher();

        mainClassificationAdapter.setRecyclerItemClickListener(new RecommendSearchGoodsStockAdapter.OnRecyclerItemClickListener() {

            @Override
            public void onItemClick(RecommendSearchGoodsStockAdapter.ViewHolder holder, View view, int position, List<MainClassificationGetModel> classifyGetModels) {
                // The id of the tapped view picks the action: the chat icon, the favourite icon,
                // or anything else in the row, which opens the detail screen.
                switch (view.getId()) {

                    case R.id.iv_kf:        //发起会话
                        // A user who is not signed in is sent to login, and no request is made.
                        if (!UserAuthentication.authentication(mActivity)){
                            UserAuthentication.authenticationLogin(mActivity);
                            return;
                        }

                        // position indexes the list passed to the listener by the adapter, not the
                        // fragment's field.
                        MainClassificationGetModel model = classifyGetModels.get(position);
                        getsaveNewChat(model.getIntPRoID(),model.getStrJ_pronum());
                        break;

                    case R.id.iv_sc:    //商品收藏
                        if (!UserAuthentication.authentication(mActivity)){
                            UserAuthentication.authenticationLogin(mActivity);
                            return;
                        }

                        MainClassificationGetModel mainClassificationGetModel = classifyGetModels.get(position);
                        // The favourite request carries the user id and the clicked row's product
                        // id, product number and supplier id.
                        CollectionSetModel setModel = new CollectionSetModel();
                        setModel.setColltionUserId(SharedPreferencesUtils.getString(mActivity, "userID"));
                        setModel.setColltionPRoId(mainClassificationGetModel.getIntPRoID());
                        setModel.setColltionPRoNumber(mainClassificationGetModel.getStrJ_pronum());
                        setModel.setSupplierID(mainClassificationGetModel.getSupplierID());

                        getsaveUserCollectionPro(setModel);
                        break;
                    default:        //商品详情界面
                        MainClassificationGetModel classificationGetModel = classifyGetModels.get(position);

                        Intent intent = new Intent(mActivity,SearchGoodsDetailsActivity.class);
                        // The detail screen receives the product id and number under the "proId"
                        // and "proNumber" extras.
                        intent.putExtra("proId",classificationGetModel.getIntPRoID());
                        intent.putExtra("proNumber",classificationGetModel.getStrJ_pronum());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * 设置刷新和加载更多
     */
    private void setPullRefresher(){
        //设置 Header 为 经典风格
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity)
                .setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(R.color.colorPrimary)
                .setAccentColorId(android.R.color.white));
        //设置 Footer 为 经典风格
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        // Pull-to-refresh is off. page goes back to 1 and refreshLoadmore back to true in
        // onRefresh, on becoming visible, after a collect and on SearchResultWholeEvent.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //重置加载完成状态
                RecommendSearchGoodsStockFragment.this.refreshLayout.setLoadmoreFinished(false);
                // This handler resets page and mode the same way the visibility, favourite and bus
                // reloads do.
                page=1;
                refreshLoadmore = true;
                getWeininTuijian();
                // The header closes after 2000 ms whatever the request's state.
                refreshLayout.finishRefresh(2000);
            }
        });
        //加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Bumped before the request; onFailure changes it back, an empty result does
                // not.
                page++;
                refreshLoadmore = false;
                getWeininTuijian();
                // The footer closes after 2000 ms whatever the request's state; a failure closes
                // it earlier and marks it as failed.
                refreshLayout.finishLoadmore(2000);
            }
        });
    }

    /**
     * 加载推荐商品
     */
    private void getWeininTuijian(){
        classId=MainFragment.types;
        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        SearchResultSetModel model =new SearchResultSetModel();
        // The request fixes every filter to its "all" value except the page and the category.
        model.setPongobossUserId(userID);
        model.setProDataPage(String.valueOf(page));
        model.setIsXianhuo("-1");               //是否是现货，-1是全部
        model.setIsjingZhunP("-1");             //是否精准品牌-1是全部
        model.setIsKezuling("-1");              //是否可组零，-1是全部
        model.setSupplierId("-1");              //供应商id -1是所有
        model.setProbrandId("-1");              //品牌id -1是所有
        model.setProclassId(String.valueOf(classId)); //分类
        model.setSearchkeyword("");             //关键字
        model.setGongyingshangRZ("-2");         //供应商认证，-2是所有
        RxHttp.getInstance().getSyncServer().getloadallProducts(model).
                compose(RxSchedulers.<List<MainClassificationGetModel>>observableIO2Main(mActivity)).
                subscribe(new ProgressObserver<List<MainClassificationGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<MainClassificationGetModel> models) {
                        dismissProgressDialog();
                        pageEmpty.setVisibility(View.GONE);
                        // Any successful reply first hides the empty view; only an empty reload
                        // shows it again.
                        if (models!=null && models.size()>0){
                            if(refreshLoadmore){
                                mainClassificationGetModels = models;
                                // A reload hands the whole response to the adapter and then asks
                                // it to redraw every row.
                                mainClassificationAdapter.refresh(models);
                                mainClassificationAdapter.notifyDataSetChanged();
                            }else{
                                mainClassificationGetModels.addAll(models);
                                // Load-more adds the new rows to the field's list and gives the
                                // adapter only the new rows.
                                mainClassificationAdapter.add(models);
                            }
                        }else {
                            if (refreshLoadmore) {
                                pageEmpty.setVisibility(View.VISIBLE);
                                // An empty reload swaps in a new empty list and hands it to the
                                // adapter through not.
                                mainClassificationGetModels = new ArrayList<>();
                                mainClassificationAdapter.notifyDataSetChanged();
                                mainClassificationAdapter.not(mainClassificationGetModels);
                            } else {
                                // An empty page during load-more marks the footer as having no
                                // more data, and page keeps its raised value.
                                refreshLayout.setLoadmoreFinished(true);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // A failed reload only marks the header as failed and leaves the current
                        // rows and the empty view unchanged.
                        if (refreshLoadmore){
                            refreshLayout.finishRefresh(false);
                        }else {
                            page--;
                            // page was lowered first, so the next load-more asks for the same page
                            // again.
                            refreshLayout.finishLoadmore(false);
                        }

                    }
                });

    }

    /**
     * 发起会话
     * @param proId
     * @param proNumber
     */
    private void getsaveNewChat(String proId,String proNumber){
        // Each branch of both callbacks dismisses this dialog.
        showProgressDialog("发起会话 请稍等...");
        InitiateSessionSetModel model = new InitiateSessionSetModel();
        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        String userEnterAccount = SharedPreferencesUtils.getString(mActivity, "userEnterAccount");
        model.setQuserId(userID);
        model.setqProId(proId);
        model.setqUserEnterAccount(userEnterAccount);
        model.setqPronumber(proNumber);
        RxHttp.getInstance().getSyncServer().getsaveNewChat(model).
                compose(RxSchedulers.<InitiateSessionGetModel>observableIO2Main(mActivity)).
                subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {
                    @Override
                    public void onSuccess(InitiateSessionGetModel model) {
                        if (model != null) {
                            Intent intent = new Intent(mActivity, ConversationActivity.class);
                            // The whole session reply is passed to ConversationActivity under the
                            // "session" extra.
                            intent.putExtra("session", model);
                            startActivity(intent);
                            // Posted only after the chat screen has been started.
                            RxBus.getInstance().post( new ReadCountMsgEvent());
                            dismissProgressDialog();
                        } else {
                            dismissProgressDialog();
                            // A null session reply gets a failure toast and no screen change.
                            toastShow("发起会话失败,请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // The message passed to onFailure is shown as-is.
                        toastShow(msg);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 商品收藏
     * @param setModel
     */
    private void getsaveUserCollectionPro(CollectionSetModel setModel){
        RxHttp.getInstance().getSyncServer().getsaveUserCollectionPro(setModel).
                compose(RxSchedulers.<VerificationGetModel>observableIO2Main(mActivity)).
                subscribe(new ProgressObserver<VerificationGetModel>(mActivity) {
                    @Override
                    public void onSuccess(VerificationGetModel model) {
                        // Shows the tip text from the server's reply, whatever the outcome it
                        // describes.
                        toastShow(model.getTips());

                        // After a successful favourite, the list reloads from page 1. 
                        // NumberCollectionsEvent lets other bus subscribers
                        // update their counts.
                        page = 1;
                        refreshLoadmore = true;
                        getWeininTuijian();
                        RxBus.getInstance().post(new NumberCollectionsEvent());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Any failure shows a fixed message, and the list is not reloaded.
                        toastShow("收藏失败");
                    }
                });
    }

    /**
     * RxBus通配所有事件
     */
    private void rxBusObservers() {
        // The subscription is handed to addSubscription. Events arrive on the main thread, so
        // onNext may change page and refreshLoadmore and start a request.
        addSubscription(RxBus.getInstance()
                .toObserverable()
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
                    public void onNext(Object event) {
                        // A SearchResultWholeEvent reloads from page 1, just
                        // like becoming visible does.
                        if (event instanceof SearchResultWholeEvent) {
                            page = 1;
                            refreshLoadmore = true;
                            getWeininTuijian();
                        }
                    }
                })
        );
    }



    @Override
    protected int getLayoutResource() {
        // Layout whose ids supply rv, smart, tv_kby and page_empty for the bound fields.
        return R.layout.fragment_tjsp;
    }
}
