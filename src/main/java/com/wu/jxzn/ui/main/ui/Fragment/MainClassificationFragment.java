/*
 * Shows one unpaged list of recommended products for the stored user and lets each row start one
 * of three actions. initData loads the list through getWeininTuijian and subscribes to RxBus, so
 * that a MainClassificationEvent reloads it. Row clicks are split by the tapped view's ID. The
 * favorite icon saves the product through getsaveUserCollectionPro, which then reloads the list
 * and posts NumberCollectionsEvent. The service icon opens a chat through getsaveNewChat, and a
 * tap anywhere else opens SearchGoodsDetailsActivity. Both icon actions first require a logged-in
 * user.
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.MainClassificationEvent;
import com.wu.jxzn.event.NumberCollectionsEvent;
import com.wu.jxzn.event.ReadCountMsgEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.main.fragment.BaseFragment;
import com.wu.jxzn.ui.main.ui.SearchGoodsDetailsActivity;
import com.wu.jxzn.ui.main.ui.adapter.MainClassification2Adapter;
import com.wu.jxzn.ui.main.ui.model.CollectionSetModel;
import com.wu.jxzn.ui.main.ui.model.MainClassificationGetModel;
import com.wu.jxzn.ui.main.ui.model.WeininTuijianSetModle;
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

public class MainClassificationFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;

    private MainClassification2Adapter mainClassificationAdapter = null;
    /**
     * Starts empty for the adapter's constructor. Each successful load replaces it with the list
     * the server returns.
     */
    private List<MainClassificationGetModel> mainClassificationGetModels = new ArrayList<>();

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
        // Text for the empty-state view, which is shown when the recommendation list is empty or
        // fails to load.
        tvKby.setText("暂无推荐产品");
        mainClassificationAdapter = new MainClassification2Adapter(mActivity, mainClassificationGetModels);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvClassA.setLayoutManager(manager);
        rvClassA.setAdapter(mainClassificationAdapter);

        setPullRefresher();

        mainClassificationAdapter.setRecyclerItemClickListener(new MainClassification2Adapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(MainClassification2Adapter.ViewHolder viewHolder, View view, int position, List<MainClassificationGetModel> data) {
                // Taps on the row's icons arrive here with their own view IDs. This switch tells
                // the favorite and service icons apart from a tap on the rest of the row.
                switch (view.getId()) {
                    case R.id.iv_sc:
                        // 收藏
                        if (!UserAuthentication.authentication(mActivity)) {
                            UserAuthentication.authenticationLogin(mActivity);
                            return;
                        }
                        MainClassificationGetModel classificationGetModel = data.get(position);
                        CollectionSetModel collectionSetModel = new CollectionSetModel();
                        // The favorite request carries the stored user id plus the product's id,
                        // number and supplier id.
                        collectionSetModel.setColltionUserId(SharedPreferencesUtils.getString(mActivity, "userID"));
                        collectionSetModel.setColltionPRoId(classificationGetModel.getIntPRoID());
                        collectionSetModel.setColltionPRoNumber(classificationGetModel.getStrJ_pronum());
                        collectionSetModel.setSupplierID(classificationGetModel.getSupplierID());
                        getsaveUserCollectionPro(collectionSetModel);
                        break;
                    case R.id.iv_kf:
                        // 客服
                        if (!UserAuthentication.authentication(mActivity)) {
                            UserAuthentication.authenticationLogin(mActivity);
                            return;
                        }
                        MainClassificationGetModel classificationGetModel2 = data.get(position);
                        getsaveNewChat(classificationGetModel2.getIntPRoID(), classificationGetModel2.getStrJ_pronum());
                        break;

                    default:
                        MainClassificationGetModel gameModel = data.get(position);
                        Intent business = new Intent(mActivity, SearchGoodsDetailsActivity.class);
                        // The details screen receives the product under two extras, "proId" and
                        // "proNumber".
                        business.putExtra("proId", gameModel.getIntPRoID());
                        business.putExtra("proNumber", gameModel.getStrJ_pronum());
                        startActivity(business);
                        break;
                }
            }
        });
    }

    private void setPullRefresher() {
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        // No paging: refresh is off, and load-more is marked finished from the start. The listener
        // below therefore only closes the footer after 2000 ms and never requests data.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setLoadmoreFinished(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                MainClassificationFragment.this.refreshLayout.finishLoadmore(2000);
            }
        });
    }

    private void getWeininTuijian() {
        // The recommendation request is keyed by the user id stored in SharedPreferences under
        // "userID".
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        WeininTuijianSetModle setModle = new WeininTuijianSetModle();
        setModle.setPongobossUserId(userId);
        RxHttp.getInstance()
                .getSyncServer()
                .getWeininTuijian(setModle)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<MainClassificationGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<MainClassificationGetModel> mainClassificationGetModels) {
                        // An empty list shows the empty view; any other success hides it. A null
                        // list leaves the adapter's current items in place.
                        pageEmpty.setVisibility(mainClassificationGetModels != null && mainClassificationGetModels.isEmpty() ? View.VISIBLE : View.GONE);
                        dismissProgressDialog();
                        if (mainClassificationGetModels != null) {
                            // The field is pointed at the returned list so that it and the adapter
                            // hold the same data.
                            MainClassificationFragment.this.mainClassificationGetModels = mainClassificationGetModels;
                            mainClassificationAdapter.refresh(mainClassificationGetModels);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failed request also shows the empty view.
                        pageEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void getsaveUserCollectionPro(CollectionSetModel modle) {
        RxHttp.getInstance()
                .getSyncServer()
                .getsaveUserCollectionPro(modle)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<VerificationGetModel>(mActivity) {
                    @Override
                    public void onSuccess(VerificationGetModel model) {
                        // Shows the server's tips text, then reloads the recommendations so the
                        // rows reflect the new favorite. It also posts NumberCollectionsEvent on
                        // RxBus for other subscribers.
                        toastShow(model.getTips());
                        getWeininTuijian();
                        RxBus.getInstance().post(new NumberCollectionsEvent());
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow("收藏失败");
                    }
                });
    }

    private void rxBusObservers() {
        // The shared bus is observed on the main thread, so the reload triggered by an event
        // touches views on the UI thread. The subscription is handed to BaseFragment through
        // addSubscription.
        addSubscription(RxBus.getInstance().toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // After onError this subscriber receives no further events, so later
                        // MainClassificationEvent posts would no longer reload the list.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Other event types posted on the shared bus are ignored here.
                        if (o instanceof MainClassificationEvent) {
                            getWeininTuijian();
                        }
                    }
                }));
    }

    /**
     * 发起沟通
     */
    private void getsaveNewChat(String cProId, String cPronumber) {
        // The dialog is shown before the request and closed either after a session opens or on
        // failure.
        showProgressDialog("发起会话 请稍等...");
        InitiateSessionSetModel setModel = new InitiateSessionSetModel();
        String strUserId = SharedPreferencesUtils.getString(mActivity, "userID");
        // The session request combines the stored user id and enter account with the product id
        // and number passed in.
        String strUserEnterAccount = SharedPreferencesUtils.getString(mActivity, "userEnterAccount");

        setModel.setQuserId(strUserId);
        setModel.setqProId(cProId);
        setModel.setqPronumber(cPronumber);
        setModel.setqUserEnterAccount(strUserEnterAccount);

        RxHttp.getInstance()
                .getSyncServer()
                .getsaveNewChat(setModel)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {
                    @Override
                    public void onSuccess(InitiateSessionGetModel session) {
                        if (session != null) {
                            Intent conversation = new Intent(mActivity, ConversationActivity.class);
                            // The session object travels as an Intent extra under "session", which
                            // requires InitiateSessionGetModel to be Serializable or Parcelable.
                            conversation.putExtra("session", session);
                            startActivity(conversation);
                            // ReadCountMsgEvent is posted on RxBus right after the conversation
                            // screen is started.
                            RxBus.getInstance().post(new ReadCountMsgEvent());
                            dismissProgressDialog();
                        } else {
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
