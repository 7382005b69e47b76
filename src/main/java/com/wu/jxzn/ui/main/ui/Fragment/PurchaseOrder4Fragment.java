/*
 * Shows a paged list of purchase contracts for the user id stored under "userID", requested with a
 * status value of "3". It also opens a chat session when a GoodsGetModel4Event arrives over RxBus.
 * The listeners set page and refreshLoadmore and then call getUserpurcontracts. Its success
 * callback uses refreshLoadmore to choose between replacing the rows and appending them, and its
 * failure callback uses it to choose between showing the empty page and stepping page back.
 * getsaveNewChat requests a session and starts ConversationActivity with it. The flow matches
 * PurchaseOrder3Fragment except for the status value, the event type and when the empty page is
 * hidden.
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
import com.wu.jxzn.event.GoodsGetModel4Event;
import com.wu.jxzn.event.ReadCountMsgEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.main.fragment.BaseFragment;
import com.wu.jxzn.ui.main.ui.adapter.PurchaseOrder4Adapter;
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

public class PurchaseOrder4Fragment extends BaseFragment{

    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;

    /**
     * Assigned in initView before the first call to getUserpurcontracts, the only code that uses
     * it.
     */
    private PurchaseOrder4Adapter classificationAdapter = null;
    /**
     * Rows held by the fragment. A refresh replaces it with the response list, a load-more appends
     * to it, and an empty refresh swaps in a new empty list.
     */
    private List<ContractGetModel> classificationGetModels = new ArrayList<>();
    /**
     * Page number sent as a string. It is reset to 1 by refresh, raised by one per load-more, and
     * lowered by one after a failed load-more. For example, on page 2 a load-more sends "3"; if
     * that fails, page is 2 again and the next load-more resends "3".
     */
    private Integer page = 1;
    /**
     * Starts true, so the first load from initView replaces the list like a refresh.
     */
    private boolean refreshLoadmore = true;//刷新or加载标识

    @Override
    public void initData() {
        // Only the RxBus chat listener is set up here; list loading starts in initView.
        rxBusInitiateSession();
    }

    @Override
    protected void initView() {
        tvKby.setText("暂无采购订单");
        // The adapter starts with the same empty list instance held in classificationGetModels.
        classificationAdapter = new PurchaseOrder4Adapter(mActivity, classificationGetModels);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvClassA.setLayoutManager(manager);
        rvClassA.setAdapter(classificationAdapter);
        setPullRefresher();
        // The first request uses the defaults: page 1 and refreshLoadmore true.
        getUserpurcontracts();
    }

    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.colorPrimary).setAccentColorId(android.R.color.white));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more after an empty load-more page marked it finished in
                // onSuccess.
                PurchaseOrder4Fragment.this.refreshLayout.setLoadmoreFinished(false);
                refreshLoadmore = true;
                // A refresh always restarts from page 1.
                page = 1;
                getUserpurcontracts();
                // Ends the header after 2000 ms regardless of the response. onFailure also calls
                // finishRefresh(false).
                refreshLayout.finishRefresh(2000);//传入false表示刷新失败
            }
        });
        //加载监听
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request; onFailure lowers it if the request fails.
                page = page + 1;
                refreshLoadmore = false;
                getUserpurcontracts();
                // Ends the footer after 2000 ms regardless of the response. onFailure also calls
                // finishLoadmore(false).
                refreshLayout.finishLoadmore(2000);//传入false表示加载失败
            }
        });
    }

    /**
     * 获取采购订单
     */
    private void getUserpurcontracts() {
        // Reads page at call time, so the listeners must set it and refreshLoadmore before
        // calling.
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        ContractSetModel contractSetModel = new ContractSetModel();
        contractSetModel.setPongobossUserId(userId);
        contractSetModel.setProDataPage(String.valueOf(page));
        // Fixed status filter for this list. PurchaseOrder3Fragment sends "2" through the same
        // request.
        contractSetModel.setCaigouStatic("3");
        RxHttp.getInstance().getSyncServer().getUserpurcontracts(contractSetModel)
                .compose(RxSchedulers.<List<ContractGetModel>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<ContractGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<ContractGetModel> contractGetModels) {
                        // Success shows pageEmpty when a refresh returns nothing and hides it
                        // when a refresh returns rows.
                        if (contractGetModels != null && contractGetModels.size() > 0) {
                            // A null response takes the empty branch below.
                            if (refreshLoadmore) {//下拉刷新
                                pageEmpty.setVisibility(View.GONE);
                                // The response list becomes the fragment's list, so later
                                // load-mores append to it.
                                classificationGetModels = contractGetModels;
                                classificationAdapter.refresh(contractGetModels);
                            } else {//加载刷新
                                // A load-more with rows does not change pageEmpty, so it keeps
                                // whatever visibility it had.
                                classificationGetModels.addAll(contractGetModels);
                                classificationAdapter.add(contractGetModels);
                            }
                        } else {
                            if (refreshLoadmore) {
                                // A refresh with no rows shows the empty page and gives the
                                // adapter a new empty list through not().
                                pageEmpty.setVisibility(View.VISIBLE);
                                classificationGetModels = new ArrayList<>();
                                classificationAdapter.not(classificationGetModels);
                            } else {
                                // A load-more with no rows marks the footer finished until the
                                // next refresh clears it. page keeps its raised value.
                                refreshLayout.setLoadmoreFinished(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (refreshLoadmore) {//下拉刷新
                            // A failed refresh shows the empty page and ends the header as failed.
                            // The list is not changed here.
                            pageEmpty.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh(false);
                        } else {//加载刷新
                            // Undoes the increment from onLoadmore, so the same page is requested
                            // next time.
                            page = page - 1;
                            refreshLayout.finishLoadmore(false);
                        }
                    }
                });
    }

    /**
     * rxBus 发起会话
     */
    private void rxBusInitiateSession() {
        // The subscription goes to addSubscription from BaseFragment. observeOn delivers each
        // event to onNext on the Android main thread.
        addSubscription(RxBus.getInstance().toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed. By the RxJava contract, no more events reach
                        // this subscriber after onError.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object object) {
                        // Only GoodsGetModel4Event starts a chat. Other events on the bus fall
                        // through, including the ReadCountMsgEvent posted below.
                        if (object instanceof GoodsGetModel4Event){
                            GoodsGetModel4Event goodsGetModel4Event = (GoodsGetModel4Event) object;
                            getsaveNewChat(goodsGetModel4Event.getJ_PTproID(),goodsGetModel4Event.getqPronumber());
                        }
                    }
                }));
    }

    /**
     * 发起会话
     */
    private void getsaveNewChat(String j_PTproID, String qPronumber) {
        // The dialog stays up until onSuccess or onFailure dismisses it.
        showProgressDialog("发起会话 请稍等...");
        InitiateSessionSetModel setModel = new InitiateSessionSetModel();
        String userID = SharedPreferencesUtils.getString(mActivity,"userID");
        // The request combines the stored user id and account with the product id and number from
        // the event.
        String userEnterAccount = SharedPreferencesUtils.getString(mActivity,"userEnterAccount");
        setModel.setQuserId(userID);
        setModel.setqProId(j_PTproID);
        setModel.setqPronumber(qPronumber);
        setModel.setqUserEnterAccount(userEnterAccount);
        RxHttp.getInstance().getSyncServer().getsaveNewChat(setModel)
                .compose(RxSchedulers.<InitiateSessionGetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {
                    @Override
                    public void onSuccess(InitiateSessionGetModel getModel) {
                        dismissProgressDialog();
                        if (getModel != null){
                            try {
                                Intent intent = new Intent(mActivity, ConversationActivity.class);
                                intent.putExtra("session",getModel);
                                startActivity(intent);
                                // Posted after the activity starts. This fragment's own subscriber
                                // ignores it because it is not a GoodsGetModel4Event.
                                RxBus.getInstance().post(new ReadCountMsgEvent());
                            } catch (Exception e) {
                                // Any exception from building the intent, starting the activity or
                                // posting the event is logged here and not rethrown.
                                Log.e("---","Exception:",e);
                            }
                        }else {
                            // A null session gets a toast, and no activity is started.
                            toastShow("发起会话失败,请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Shows the error text passed to onFailure, then closes the dialog.
                        toastShow(errorMsg);
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    protected int getLayoutResource() {
        // Shares its layout with PurchaseOrder3Fragment. The bindings look up rv, smart, tv_kby
        // and page_empty in it.
        return R.layout.fragment_purchase_order;
    }
}
