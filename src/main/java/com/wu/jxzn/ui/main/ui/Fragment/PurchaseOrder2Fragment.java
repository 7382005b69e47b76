/*
 * Shows the user's purchase contracts in a paged list with pull-down refresh and pull-up loading,
 * and starts a chat session when a GoodsGetModel2Event arrives on RxBus. The pull listeners set
 * page and refreshLoadmore and then call getUserpurcontracts. Its callbacks replace or append
 * rows, show the empty view, or mark that no more data exists. The chat path runs from the bus
 * subscription through getsaveNewChat to the server and then opens ConversationActivity with the
 * returned session. Both paths read the user ID stored in SharedPreferences under "userID".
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
import com.wu.jxzn.event.GoodsGetModel2Event;
import com.wu.jxzn.event.ReadCountMsgEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.main.fragment.BaseFragment;
import com.wu.jxzn.ui.main.ui.adapter.PurchaseOrder2Adapter;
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

public class PurchaseOrder2Fragment extends BaseFragment  {
    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;
    /**
     * Created in initView; it receives every page of contracts.
     */
    private PurchaseOrder2Adapter classificationAdapter =null;
    /**
     * Backing rows. A refresh replaces this reference with the response list, and a load-more
     * appends to it.
     */
    private List<ContractGetModel>classificationGetModels=new ArrayList<>();
    /**
     * Current page, sent as a string in the request model.
     */
    private Integer page=1;
    /**
     * True makes the next reply replace the rows, and false makes it append. The callbacks read
     * this field when the reply arrives, not a copy taken when the request was made.
     */
    private boolean refreshLoadmore=true;
    @Override
    public void initData() {
        // Sends a contract request for the current page and subscribes to the bus for chat
        // requests; initView sends its own request too.
        getUserpurcontracts();
        rxBusInitiate();
    }

    @Override
    protected void initView() {
        // Text for the empty-state view shown after an empty refresh.
        tvKby.setText("暂无采购订单");
        classificationAdapter =new PurchaseOrder2Adapter(mActivity,classificationGetModels);
        LinearLayoutManager manager=new LinearLayoutManager(mActivity);
        rvClassA.setLayoutManager(manager);
        rvClassA.setAdapter(classificationAdapter);
        setPullRefresher();
        getUserpurcontracts();
    }

    private void setPullRefresher(){
        //设置 Header 为 ClassicsHeader 样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.colorPrimary).setAccentColorId(android.R.color.white));
        //设置 Footer 为 ClassicsFooter 样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data footer state left by an empty page, so pull-up loading
                // works again.
                PurchaseOrder2Fragment.this.refreshLayout .setLoadmoreFinished(false);
                // Both fields are set before the request, which reads page while building its
                // model.
                refreshLoadmore=true;
                page=1;
                getUserpurcontracts();
                // The header closes after 2000 ms; a failed request also calls
                // finishRefresh(false).
                refreshLayout.finishRefresh(2000);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: page 2 becomes 3 in append mode, and page 3 is requested.
                page++;
                refreshLoadmore=false;
                getUserpurcontracts();
                refreshLayout.finishLoadmore(2000);
            }
        });
    }

    private void getUserpurcontracts() {
        // The request is built with whatever value is stored under "userID".
        String userId= SharedPreferencesUtils.getString(mActivity,"userID");
        ContractSetModel model=new ContractSetModel();
        model.setPongobossUserId(userId);
        // The page goes out as its decimal string; for example, page 3 is sent as "3".
        model.setProDataPage(String.valueOf(page));
        model.setCaigouStatic("1");
        RxHttp.getInstance()
                .getSyncServer()
                .getUserpurcontracts(model)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<ContractGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<ContractGetModel> contractGetModels) {
                        pageEmpty.setVisibility(View.GONE);
                        // A null or empty list counts as no data.
                        if (contractGetModels!=null&&contractGetModels.size()>0){
                            // Replace mode: the rows become the response list. Append mode: the
                            // new contracts follow the rows already shown.
                            if (refreshLoadmore){
                                classificationGetModels=contractGetModels;
                                classificationAdapter.refresh(contractGetModels);
                            }else {
                                classificationGetModels.addAll(contractGetModels);
                                classificationAdapter.add(contractGetModels);
                            }
                        }else{
                            // No data on refresh clears the rows and shows the empty view; no data
                            // on load-more marks the end of the list.
                            if (refreshLoadmore){
                                pageEmpty.setVisibility(View.VISIBLE);
                                classificationGetModels=new ArrayList<>();
                                classificationAdapter.not(classificationGetModels);
                            }else {
                                refreshLayout.setLoadmoreFinished(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (refreshLoadmore){
                            // A failed refresh keeps the empty view hidden and reports the failure
                            // to the header.
                            pageEmpty.setVisibility(View.GONE);
                            refreshLayout.finishRefresh(false);
                        }else {
                            // Steps back by one without checking for other requests. For example,
                            // if loading page 3 fails, page returns to 2, and the next pull-up
                            // asks for 3 again.
                            page--;
                            refreshLayout.finishLoadmore(false);
                        }
                    }
                });
    }

    /**
     * 发起聊天
     */
    private void rxBusInitiate(){
        // Listens on the app-wide RxBus and delivers events on the Android main thread; the
        // subscription is handed to addSubscription.
        this.addSubscription(RxBus.getInstance().toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava 1 an error ends the subscription, so no later bus events reach
                        // this fragment.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Only GoodsGetModel2Event starts a chat. Every other event is ignored,
                        // including the ReadCountMsgEvent this fragment posts after opening a
                        // session.
                        if (o instanceof GoodsGetModel2Event){
                            GoodsGetModel2Event goodsGetModel2Event=(GoodsGetModel2Event)o;
                            getsaveNewChat(goodsGetModel2Event.getJ_PTproID(),goodsGetModel2Event.getqPronumber());
                        }
                    }
                }));
    }

    /**
     * 发起会话
     */
    private void getsaveNewChat(String proID, String proNumber) {
        // The dialog is dismissed in both the success and the failure callback.
        showProgressDialog("发起会话 请稍等...");
        InitiateSessionSetModel initiateSessionSetModel=new InitiateSessionSetModel();
        String userId= SharedPreferencesUtils.getString(mActivity,"userID");
        // The request carries the stored user ID and account together with the product id and
        // number from the event.
        String userAccount=SharedPreferencesUtils.getString(mActivity,"userEnterAccount");
        initiateSessionSetModel.setQuserId(userId);
        initiateSessionSetModel.setqProId(proID);
        initiateSessionSetModel.setqPronumber(proNumber);
        initiateSessionSetModel.setqUserEnterAccount(userAccount);
        RxHttp.getInstance().
                getSyncServer()
                .getsaveNewChat(initiateSessionSetModel)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {
                    @Override
                    public void onSuccess(InitiateSessionGetModel initiateSessionGetModel) {
                        dismissProgressDialog();
                        // A null reply is treated as a failure and shown as a toast.
                        if (initiateSessionGetModel!=null){
                            try {
                                Intent intent =new Intent(mActivity, ConversationActivity.class);
                                // The session model must be Serializable or Parcelable for
                                // putExtra to accept it.
                                intent.putExtra("session",initiateSessionGetModel);//传递会话消息
                                startActivity(intent);
                                // Posted after the activity is started; this fragment's own
                                // subscriber skips it.
                                RxBus.getInstance().post(new ReadCountMsgEvent());
                            }catch (Exception e){
                                // An exception from starting the activity or posting the event is
                                // only logged; the user sees nothing.
                                Log.e("---", "Exception:", e);
                            }
                        }else{
                            toastShow("发起会话失败,请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Shows the message supplied with the failure, then removes the dialog.
                        toastShow(errorMsg);
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    protected int getLayoutResource() {
        // Layout that holds the rv, smart, tv_kby and page_empty views bound above.
        return R.layout.fragment_purchase_order;
    }


}
