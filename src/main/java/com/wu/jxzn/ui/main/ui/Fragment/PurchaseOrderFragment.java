/*
 * Shows the signed-in user's purchase orders as a paged list with pull-to-refresh and load-more,
 * and opens a chat when a GoodsGetModelEvent arrives on the RxBus. initView sets up the adapter
 * and the refresh layout, then requests page 1. The refresh and load-more listeners set page and
 * refreshLoadmore before each call to getUserpurcontracts. Its callbacks read refreshLoadmore to
 * decide whether a response replaces the rows, is appended, shows the empty view or closes the
 * footer. initData subscribes to the bus, and getsaveNewChat turns a non-null session reply into a
 * ConversationActivity launch followed by a ReadCountMsgEvent.
 */
package com.wu.jxzn.ui.main.ui.Fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.wu.jxzn.event.GoodsGetModelEvent;
import com.wu.jxzn.event.ReadCountMsgEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.main.fragment.BaseFragment;
import com.wu.jxzn.ui.main.ui.adapter.PurchaseOrderAdapter;
import com.wu.jxzn.ui.main.ui.model.ContractGetModel;
import com.wu.jxzn.ui.main.ui.model.ContractSetModel;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;
import com.wu.jxzn.ui.session.model.InitiateSessionSetModel;
import com.wu.jxzn.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 采购订单 Fragment
 */
public class PurchaseOrderFragment extends BaseFragment {


    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;

    private PurchaseOrderAdapter classificationAdapter = null;
    /**
     * Rows currently shown. A refresh points this at the response list itself, and load-more
     * appends to whatever list it then refers to.
     */
    private List<ContractGetModel> classificationGetModels = new ArrayList<>();
    /**
     * 1-based page number sent as proDataPage. Refresh sets it to 1, load-more raises it by one,
     * and a failed load-more lowers it again.
     */
    private Integer page = 1;
    /**
     * True means the next response replaces the rows (first load or refresh); false means it is
     * appended (load-more). It is set before each request and read in both callbacks.
     */
    private boolean refreshLoadmore = true;


    @Override
    public void initData() {
        //发起会话
        rxBusInitiateSession();
    }

    @Override
    protected void initView() {
        // Label shown inside the empty view when there are no orders.
        tvKby.setText("暂无采购订单");

        classificationAdapter = new PurchaseOrderAdapter(mActivity,classificationGetModels);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvClassA.setLayoutManager(manager);
        rvClassA.setAdapter(classificationAdapter);

        setPullRefresher();

        // First load: page is 1 and refreshLoadmore is true, so the response replaces the rows or
        // shows the empty view.
        getUserpurcontracts();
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
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reopens a footer that an earlier empty load-more marked as having no more data,
                // so load-more works again after a refresh.
                PurchaseOrderFragment.this.refreshLayout.setLoadmoreFinished(false);
                refreshLoadmore = true;
                page = 1;
                getUserpurcontracts();
                // Closes the header after 2000 ms whether or not the request has returned;
                // onFailure also closes it at once and marks it as failed.
                refreshLayout.finishRefresh(2000);
            }
        });
        //加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Bumped before the request; onFailure steps it back, an empty result does not.
                page++;
                refreshLoadmore = false;
                getUserpurcontracts();
                // Closes the footer after 2000 ms independently of the response; a failure closes
                // it earlier and marks it as failed.
                refreshLayout.finishLoadmore(2000);
            }
        });
    }

    /**
     *  询盘采购订单
     */
    private void getUserpurcontracts(){
        // The user id stored under "userID" in shared preferences selects whose orders are
        // fetched.
        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        final ContractSetModel model =new ContractSetModel();
        model.setPongobossUserId(userID);
        model.setProDataPage(String.valueOf(page));
        model.setCaigouStatic("-1");
        RxHttp.getInstance().getSyncServer().getUserpurcontracts(model)
                .compose(RxSchedulers.<List<ContractGetModel>>observableIO2Main(mActivity)).
                subscribe(new ProgressObserver<List<ContractGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<ContractGetModel> models) {
                        // Every successful response hides the empty view first; only an empty
                        // first page or refresh shows it again.
                        pageEmpty.setVisibility(View.GONE);
                        if (models!=null && models.size()>0){
                            if(refreshLoadmore){
                                classificationGetModels = models;
                                classificationAdapter.refresh(models);
                            }else{
                                // Example: 10 rows on page 1 plus 10 on page 2 leaves 20 rows, and
                                // the adapter is given only the 10 new ones.
                                classificationGetModels.addAll(models);
                                classificationAdapter.add(models);
                            }
                        }else {
                            if (refreshLoadmore) {
                                pageEmpty.setVisibility(View.VISIBLE);
                                classificationGetModels = new ArrayList<>();
                                // An empty refresh clears the field to a new empty list and hands
                                // that list to the adapter.
                                classificationAdapter.not(classificationGetModels);
                            } else {
                                // An empty page during load-more marks the footer as having no
                                // more data. page keeps its raised value until a refresh resets it
                                // to 1.
                                refreshLayout.setLoadmoreFinished(true);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                        // A failed first page or refresh shows the empty view and marks the header
                        // as failed. A failed load-more steps the page back and closes the footer,
                        // so rows already shown stay and the next load-more asks for the same page.
                        if (refreshLoadmore){
                            pageEmpty.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh(false);
                        }else {
                            page--;
                            refreshLayout.finishLoadmore(false);
                        }

                    }
                });

    }

    /**
     * RxBus通配所有事件
     */
    private void rxBusInitiateSession() {
        // Subscribes to every bus event, delivered on the main thread, and hands the subscription
        // to addSubscription. Only GoodsGetModelEvent is acted on.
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
                        if (event instanceof GoodsGetModelEvent) {
                            GoodsGetModelEvent msgEvent = (GoodsGetModelEvent) event;

                            // Starts a chat for the product id and product number carried by the
                            // event.
                            getsaveNewChat(msgEvent.getJ_PTproID(),msgEvent.getqPronumber());
                        }
                    }
                })
        );
    }

    /**
     * 发起会话
     * @param proId
     * @param proNumber
     */
    private void getsaveNewChat(String proId,String proNumber){
        // The dialog is dismissed in both the success and failure callbacks.
        showProgressDialog("发起会话 请稍等...");
        InitiateSessionSetModel model = new InitiateSessionSetModel();
        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        String userEnterAccount = SharedPreferencesUtils.getString(mActivity, "userEnterAccount");
        // The request carries the user id, the stored "userEnterAccount", and the product id and
        // number.
        model.setQuserId(userID);
        model.setqProId(proId);
        model.setqPronumber(proNumber);
        model.setqUserEnterAccount(userEnterAccount);

        RxHttp.getInstance().getSyncServer().getsaveNewChat(model).
                compose(RxSchedulers.<InitiateSessionGetModel>observableIO2Main(mActivity)).
                subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {
                    @Override
                    public void onSuccess(InitiateSessionGetModel model) {
                        dismissProgressDialog();
                        if (model != null) {
                            try {
                                Intent intent = new Intent(mActivity, ConversationActivity.class);
                                // The whole session reply is passed to ConversationActivity as the
                                // "session" extra.
                                intent.putExtra("session", model);
                                startActivity(intent);

                                // Posted only after the chat screen has been started, for other
                                // bus subscribers.
                                RxBus.getInstance().post( new ReadCountMsgEvent());
                            } catch (Exception e) {
                                // A failure while starting the activity or posting the event is
                                // only logged; no toast is shown.
                                Log.e("---", "Exception:", e);
                            }

                        } else {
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

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_purchase_order;
    }
}
