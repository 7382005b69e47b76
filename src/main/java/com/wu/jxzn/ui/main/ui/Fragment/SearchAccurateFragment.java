/*
 * Shows a paged list of products that exactly match the search held in SearchGoodsActivity's
 * static fields, with pull-to-refresh and load-more. initView builds the adapter, refresh layout
 * and item click handling; initData requests the first page and listens on RxBus so a new search
 * restarts from page 1. The page counter and the refreshLoadmore flag are shared by the refresh
 * listeners, the favourite callback, the bus listener and the response handler in
 * getWeininTuijian. The flag decides whether a response replaces the list or is appended to it.
 * Tapping a row opens its details, favourites the product or starts a chat, and the last two
 * require a logged-in user.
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
import com.wu.jxzn.ui.main.ui.adapter.MainClassification5Adapter;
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

public class SearchAccurateFragment extends BaseFragment {

  @BindView(R.id.rv)
  RecyclerView rvClassA;
  /**
   * Stays null until initView runs, and the response handlers call it, so a response must not
   * arrive before initView.
   */
  private MainClassification5Adapter mainClassificationAdapter = null;
  private List<MainClassificationGetModel> mainClassificationGetModels = new ArrayList<>();
  /**
   * One-based page number sent as proDataPage: load-more increments it, a failed load-more
   * decrements it, and refresh, a new search or a successful favourite resets it to 1.
   */
  private int page = 1;
  /**
   * True means the next response replaces the list (first page); false means it is appended
   * (load-more).
   */
  private boolean refreshLoadmore = true;
  @BindView(R.id.smart)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.tv_kby)
  TextView tvKby;
  @BindView(R.id.page_empty)
  LinearLayout pageEmpty;



  @Override
  public void initData() {
    getWeininTuijian();
    rxBusObservers();
  }

  @Override
  protected void initView() {
    // With a keyword the empty text quotes it, e.g. goods "abc" gives "”abc“暂无精准匹配产品"; with no
    // keyword only the plain message is shown.
    if (TextUtils.isEmpty(SearchGoodsActivity.goods)) {
      tvKby.setText("暂无精准匹配产品");
    } else {
      tvKby.setText("”" + SearchGoodsActivity.goods + "“暂无精准匹配产品");

    }
    //配置适配器
    mainClassificationAdapter = new MainClassification5Adapter(mActivity, mainClassificationGetModels);
    LinearLayoutManager manager = new LinearLayoutManager(mActivity);
    rvClassA.setLayoutManager(manager);
    rvClassA.setAdapter(mainClassificationAdapter);
    setPullRefresher();
    //添加点击事件
    mainClassificationAdapter.setRecyclerItemClickListener(new MainClassification5Adapter.OnRecyclerItemClickListener() {
      @Override
      public void onItemClick(MainClassification5Adapter.ViewHolder holder, View view, int position, List<MainClassificationGetModel> mDatas) {
        // Dispatches on the clicked child view: the favourite icon, the chat icon, or anything
        // else in the row, which opens the product details.
        switch (view.getId()){
          case R.id.iv_sc:
            if (!UserAuthentication.authentication(mActivity)) {//请登录
              UserAuthentication.authenticationLogin(mActivity);
              return;
            }
            // Position indexes mDatas, the adapter's own list, not the fragment's list field.
            MainClassificationGetModel mainClassificationGetModel1 = mDatas.get(position);
            //收藏产品
            CollectionSetModel collectionSetModel = new CollectionSetModel();
            collectionSetModel.setColltionUserId(SharedPreferencesUtils.getString(mActivity, "userID"));
            collectionSetModel.setColltionPRoId(mainClassificationGetModel1.getIntPRoID());
            collectionSetModel.setColltionPRoNumber(mainClassificationGetModel1.getStrJ_pronum());
            collectionSetModel.setSupplierID(mainClassificationGetModel1.getSupplierID());
            getsaveUserCollectionPro(collectionSetModel);
            break;
          case R.id.iv_kf:
            if (!UserAuthentication.authentication(mActivity)) {//请登录
              UserAuthentication.authenticationLogin(mActivity);
              return;
            }
            MainClassificationGetModel mainClassificationGetModel = mDatas.get(position);
            getsaveNewChat(mainClassificationGetModel.getIntPRoID());//发起会话
            break;
          default:
            MainClassificationGetModel mainClassificationGetModel2 = mDatas.get(position);
            // The details screen receives the product id and number as "proId" and "proNumber"
            // extras.
            Intent intent = new Intent(mActivity, SearchGoodsDetailsActivity.class);
            intent.putExtra("proId", mainClassificationGetModel2.getIntPRoID());
            intent.putExtra("proNumber", mainClassificationGetModel2.getStrJ_pronum());
            startActivity(intent);
            break;
        }
      }
    });


  }

  private void setPullRefresher() {
    //下拉刷新
    refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).
        setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
    refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadmore(true);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // Re-enables load-more, which an empty page from an earlier search may have marked as
        // finished.
        refreshLayout.setLoadmoreFinished(false);
        page=1;
        refreshLoadmore = true;
        getWeininTuijian();
        // Closes the header after 2000 ms whether or not the request has finished; a failed
        // request closes it sooner via finishRefresh(false).
        refreshlayout.finishRefresh(2000);
      }
    });
    refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshlayout) {
        // The next page is requested in append mode, e.g. page 2 becomes 3 and its items are added
        // after the existing rows.
        page++;
        refreshLoadmore = false;
        getWeininTuijian();
        refreshLayout.finishLoadmore(2000);
      }
    });
  }

  /***
   * 精准匹配产品api
   */
  private void getWeininTuijian() {
    // The request is built from the static search state of SearchGoodsActivity plus the stored
    // user id; only the exact-match flag is set to "1", while the other two product flags stay at
    // "-1".
    String userId = SharedPreferencesUtils.getString(mActivity, "userID");
    SearchResultSetModel searchResultSetModel = new SearchResultSetModel();
    searchResultSetModel.setPongobossUserId(userId);
    searchResultSetModel.setProDataPage(String.valueOf(page));
    searchResultSetModel.setIsXianhuo("-1");//	是否查询现货
    searchResultSetModel.setIsjingZhunP("1");//	是否查询精准产品
    searchResultSetModel.setIsKezuling("-1");
    searchResultSetModel.setSupplierId(SearchGoodsActivity.supplierId);//	供应商ID
    searchResultSetModel.setProbrandId(String.valueOf(SearchGoodsActivity.probrandId));//	品牌ID
    searchResultSetModel.setProclassId(String.valueOf(SearchGoodsActivity.classid));//	查询类别ID
    searchResultSetModel.setSearchkeyword(SearchGoodsActivity.goods);//	搜索关键字
    searchResultSetModel.setGongyingshangRZ(SearchGoodsActivity.gongYingShangRZtype);//	供应商认证类型
    //发送请求
    RxHttp.getInstance().getSyncServer().getloadallProducts(searchResultSetModel)
        .compose(RxSchedulers.observableIO2Main(mActivity))
        .subscribe(new ProgressObserver<List<MainClassificationGetModel>>(mActivity) {

          @Override
          public void onSuccess(List<MainClassificationGetModel> mainClassificationGetModels_) {
            dismissProgressDialog();
            // The empty page is hidden first and shown again below only when a first-page request
            // yields nothing.
            pageEmpty.setVisibility(View.GONE);
            if (mainClassificationGetModels_ != null && mainClassificationGetModels_.size() > 0) {
              if (refreshLoadmore) {
                // On refresh the field becomes the response list itself, so a later load-more
                // appends into that list.
                mainClassificationGetModels = mainClassificationGetModels_;
                mainClassificationAdapter.refresh(mainClassificationGetModels_);
              } else {
                mainClassificationGetModels.addAll(mainClassificationGetModels_);
                mainClassificationAdapter.add(mainClassificationGetModels_);
              }
            } else {
              // An empty or null response on the first page shows the empty page and clears the
              // adapter. On a later page it only stops load-more: if page 3 comes back empty,
              // load-more is marked finished and page stays at 3 until a refresh resets it to 1.
              if (refreshLoadmore) {
                pageEmpty.setVisibility(View.VISIBLE);
                mainClassificationGetModels = new ArrayList<>();
                mainClassificationAdapter.not(mainClassificationGetModels);

              } else {
                refreshLayout.setLoadmoreFinished(true);
              }
            }
          }

          @Override
          public void onFailure(Throwable e, String s) {
            // A failed load-more rolls the counter back so the same page is asked for again: page
            // 2 becomes 3, the request fails, page returns to 2 and the next load-more requests 3
            // again.
            if (refreshLoadmore) {
              pageEmpty.setVisibility(View.VISIBLE);
              refreshLayout.finishRefresh(false);
            } else {
              page--;
              refreshLayout.finishLoadmore(false);
            }
          }

        });
  }

  /***
   * 收藏产品api
   */
  private void getsaveUserCollectionPro(CollectionSetModel collectionSetModel) {
    RxHttp.getInstance().getSyncServer().getsaveUserCollectionPro(collectionSetModel)
        .compose(RxSchedulers.observableIO2Main(mActivity))
        .subscribe(new ProgressObserver<VerificationGetModel>(mActivity) {

          @Override
          public void onSuccess(VerificationGetModel t) {
             // After a successful favourite, the first page is requested again and other screens
             // are told the collection count changed.
             toastShow(t.getTips());
            // The list is reloaded from page 1 in replace mode rather than appended, so rows
            // already shown are not duplicated.
            page = 1;
            refreshLoadmore = true;
            getWeininTuijian();
            RxBus.getInstance().post(new NumberCollectionsEvent());

          }

          @Override
          public void onFailure(Throwable e, String msg) {
            // On failure only a fixed message is shown; the list is not reloaded and no event is
            // posted.
            toastShow("收藏失败");
          }
        });
  }

  /***
   * 接收搜索事件并刷新列表
   */
  private void rxBusObservers() {
    // The subscription is registered through addSubscription on BaseFragment, and events are
    // delivered on the main thread because the handler touches views.
    addSubscription(RxBus.getInstance().toObserverable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Object>() {
          @Override
          public void onCompleted() {

          }
          @Override
          public void onError(Throwable e) {
            // Under RxJava 1 an error ends this subscription, so no further search events reach
            // this fragment after it.
            e.printStackTrace();
          }
          @Override
          public void onNext(Object o) {

            // Only SearchResultWholeEvent reacts here; any other object posted on the bus is
            // ignored.
            if (o instanceof SearchResultWholeEvent) {
             page = 1;
             refreshLoadmore = true;
             getWeininTuijian();
            }
          }
        }));
  }

  /***
   * 发起会话
   */
  private void getsaveNewChat(String qProId) {
    // The progress dialog is opened before the request and is dismissed in the callbacks below.
    showProgressDialog("发起会话 请稍等...");
    InitiateSessionSetModel initiateSessionSetModel = new InitiateSessionSetModel();
    String userId = SharedPreferencesUtils.getString(mActivity, "userID");
    String userAccount = SharedPreferencesUtils.getString(mActivity, "userEnterAccount");
    initiateSessionSetModel.setQuserId(userId);
    initiateSessionSetModel.setqProId(qProId);
    initiateSessionSetModel.setqUserEnterAccount(userAccount);
    RxHttp.getInstance().getSyncServer().getsaveNewChat(initiateSessionSetModel)
        .compose(RxSchedulers.observableIO2Main(mActivity))
        .subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {
          @Override
          public void onSuccess(InitiateSessionGetModel t) {
            if (t != null) {
              Intent intent = new Intent(mActivity, ConversationActivity.class);
              // The whole session model goes to ConversationActivity as the "session" extra, and
              // ReadCountMsgEvent is then posted so listeners can update their unread counts.
              intent.putExtra("session", t);
              startActivity(intent);
              RxBus.getInstance().post(new ReadCountMsgEvent());
              dismissProgressDialog();
            } else {
              toastShow("发起会话失败,请稍后再试");
            }
          }

          @Override
          public void onFailure(Throwable e, String msg) {
            toastShow(msg);
            dismissProgressDialog();
          }
        });
  }


  @Override
  protected int getLayoutResource() {
    // The layout must contain views with the ids rv, smart, tv_kby and page_empty, which the
    // binding class looks up.
    return R.layout.fragment_tjsp;
  }

}
