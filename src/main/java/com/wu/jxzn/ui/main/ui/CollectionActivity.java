/*
 * Shows the signed-in user's saved products grouped by supplier, lets the user select and delete
 * them, and opens product details or a chat in response to list events. collectionGetModels is the
 * shared state. The fetch fills it, the selection methods flip the selected flags on suppliers and
 * their products, and each change ends with collectionAdapter.refresh plus a recount of selected
 * items. Row taps arrive as RxBus events, which three subscriptions filter by type on the main
 * thread. Deletion passes through a confirm dialog, sends the joined ids of the selected
 * collections, and on success reloads the list and posts events so other screens can update their
 * counts.
 */
package com.wu.jxzn.ui.main.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.CollectionEvent;
import com.wu.jxzn.event.CollectionLiaoEvent;
import com.wu.jxzn.event.CollectionXqEvent;
import com.wu.jxzn.event.NumberCollectionsEvent;
import com.wu.jxzn.event.ReadCountMsgEvent;
import com.wu.jxzn.event.SearchResultWholeEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.main.ui.adapter.CollectionAdapter;
import com.wu.jxzn.ui.main.ui.model.CollectionGoodsListGetModel;
import com.wu.jxzn.ui.main.ui.model.CollectionListDeleSetModel;
import com.wu.jxzn.ui.main.ui.model.CollectionListGetModel;
import com.wu.jxzn.ui.main.ui.model.CollectionListSetModel;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;
import com.wu.jxzn.ui.session.model.InitiateSessionSetModel;
import com.wu.jxzn.utils.CommonDialog;
import com.wu.jxzn.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click listener, so the single onClick switch handles the back button, the edit
 * button and the buttons of the selection bar.
 */
public class CollectionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_include_name)
    TextView tvIncludeName;//标题
    @BindView(R.id.fl_include_fh)
    FrameLayout flIncludeFh;//返回
    @BindView(R.id.smart)
    SmartRefreshLayout smart;//刷新
    @BindView(R.id.rv)
    RecyclerView rv;//RV

    //空页面
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;//空页面
    @BindView(R.id.tv_kby)
    TextView tvKby;//空页面标题

    //编辑
    @BindView(R.id.fl_bj)
    FrameLayout flBj;//Frame编辑
    /**
     * Created in onCreate before the first fetch or refresh, because every fetch callback and
     * selection method calls refresh on it.
     */
    private CollectionAdapter collectionAdapter = null;
    /**
     * Each entry is a supplier whose getSupiterCollectionProList holds its products, and both
     * levels carry a selected flag. commodity and supplierSelection keep the supplier flag true
     * only when every product under it is selected. selectAll and sele read only the supplier
     * flags.
     */
    private List<CollectionListGetModel> collectionGetModels = new ArrayList<>();

    //////////////////////需要隐藏布局////////////////////////////
    @BindView(R.id.ll_bj_qx)
    LinearLayout llBjQx;//需要隐藏布局
    @BindView(R.id.fl_qx)
    FrameLayout flQx;//Frame取消

    /**
     * Set true on entering edit mode, and false on cancel or after a successful delete. Each
     * change is followed by collectionAdapter.refresh so the rows are redrawn. Being public
     * static, it is reachable from outside this instance.
     */
    public static boolean bj = false;//编辑展开

    @BindView(R.id.iv_qx_tb)
    ImageView iv_qx_tb;//全选图标

    @BindView(R.id.ll_qx)
    LinearLayout ll_qx;//全选按钮

    @BindView(R.id.tv_gong)
    TextView tv_gong;//共选择几件物品

    @BindView(R.id.tv_sc_sc)
    TextView tv_sc_sc;//删除收藏

    /**
     * The toggle state. selectAll works it out again from the supplier flags before each toggle,
     * so a value left by an earlier instance or by single taps does not matter.
     */
    private static boolean select;//全选状态

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before any of them is touched. The bus subscriptions start before the
        // first fetch, and the adapter is attached before setPullRefresher and
        // getmycollectionpros, whose callbacks refresh it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);

        tvIncludeName.setText("我的收藏");
        tvKby.setText("暂无收藏产品");

        rxBusObservers();//rxBus
        rxBusObservers2();//rxBus2
        rxBusInitiateSession();//发起会话

        collectionAdapter = new CollectionAdapter(mActivity, collectionGetModels);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(manager);
        rv.setAdapter(collectionAdapter);
        setPullRefresher();

        listener();
        // This dialog is dismissed in either fetch callback. A pull-to-refresh calls the fetch
        // without showing it.
        showProgressDialog("收藏信息 请稍等...");
        getmycollectionpros();
    }

    private void listener() {

        flIncludeFh.setOnClickListener(this::onClick);
        flBj.setOnClickListener(this::onClick);
        llBjQx.setOnClickListener(this::onClick);
        ll_qx.setOnClickListener(this::onClick);
        tv_sc_sc.setOnClickListener(this::onClick);
        flQx.setOnClickListener(this::onClick);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.fl_include_fh://返回

                finish();

                break;
            case R.id.fl_bj://编辑

                // Entering edit mode swaps the edit button for the cancel button and shows the
                // select-all and delete bar.
                flBj.setVisibility(View.GONE);//编辑
                llBjQx.setVisibility(View.VISIBLE);//取消显示布局
                flQx.setVisibility(View.VISIBLE);//Frame取消
                bj = true;//编辑展开
                // Pull-to-refresh stays off while selecting, since a reload with data would
                // replace collectionGetModels and drop the selection flags.
                smart.setEnableRefresh(false);
                collectionAdapter.refresh(collectionGetModels);

                break;
            case R.id.ll_qx://全选

                selectAll();

                break;
            case R.id.fl_qx://Frame 取消

                // Cancel restores the normal header and re-enables refresh, but it leaves the
                // selection flags as they are.
                llBjQx.setVisibility(View.GONE);
                flQx.setVisibility(View.GONE);//Frame取消
                flBj.setVisibility(View.VISIBLE);//Frame编辑
                bj = false;
                smart.setEnableRefresh(true);

                collectionAdapter.refresh(collectionGetModels);

                break;
            case R.id.tv_sc_sc://删除收藏

                // Nothing is deleted here. The dialog's positive button calls
                // getsaveUserCollectionPro.
                initDialog();

                break;
        }

    }

    /**
     * 刷新与加载更多控件的创建及回调监听在此方法中进行
     */
    private void setPullRefresher() {
        // The header stays fixed behind the content while the list is pulled. Load-more is off, so
        // the whole list comes from one request.
        smart.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(R.color.colorPrimary).setAccentColorId(android.R.color.white));//设置Header
        smart.setRefreshFooter(new ClassicsFooter(mActivity));//设置Footer
        smart.setEnableRefresh(true);//设置是否开启下拉刷新功能
        smart.setEnableLoadmore(false);//设置是否启用上拉加载功能
        smart.setOnRefreshListener(new OnRefreshListener() {//设置刷新监听器
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The empty page is hidden at the start of each pull. The fetch callback shows it
                // again if the result is empty or fails.
                pageEmpty.setVisibility(View.GONE);
                getmycollectionpros();
                // finishRefresh(2000) closes the header after a 2000 ms delay even without a
                // response. The fetch callbacks also call finishRefresh(true), so whichever comes
                // first closes it.
                refreshLayout.finishRefresh(2000);
            }
        });


    }

    /**
     * mycollectionpros 获取用户收藏列表
     */
    private void getmycollectionpros() {

        CollectionListSetModel sm = new CollectionListSetModel();
        // The user id is read from shared preferences under "userID" each time, so the request
        // uses the currently stored account.
        sm.setCollectionUserid(SharedPreferencesUtils.getString(mActivity, "userID"));
        RxHttp.getInstance().getSyncServer().getmycollectionpros(sm)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<CollectionListGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<CollectionListGetModel> collectionListGetModels) {
                        dismissProgressDialog();
                        // Only a non-empty response replaces collectionGetModels. An empty or
                        // failed response gives the adapter a fresh empty list and shows the empty
                        // page, while collectionGetModels keeps its previous entries.
                        if (collectionListGetModels != null && collectionListGetModels.size() > 0) {
                            collectionGetModels = collectionListGetModels;
                            collectionAdapter.refresh(collectionListGetModels);
                            smart.finishRefresh(true);
                            // Showing the edit button and hiding the cancel button here also
                            // resets the header after a delete, since the delete success path
                            // calls this fetch.
                            flBj.setVisibility(View.VISIBLE);
                            flQx.setVisibility(View.GONE);
                            pageEmpty.setVisibility(View.GONE);//显示RV
                        } else {
                            List<CollectionListGetModel> list = new ArrayList<>();
                            collectionAdapter.refresh(list);
                            smart.finishRefresh(true);
                            flBj.setVisibility(View.GONE);
                            flQx.setVisibility(View.GONE);
                            pageEmpty.setVisibility(View.VISIBLE);//影藏RV
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        List<CollectionListGetModel> list = new ArrayList<>();
                        collectionAdapter.refresh(list);
                        smart.finishRefresh(true);
                        flBj.setVisibility(View.GONE);
                        flQx.setVisibility(View.GONE);
                        pageEmpty.setVisibility(View.VISIBLE);//影藏RV
                    }
                });

    }

    /**
     * 全选
     */
    @SuppressLint("SetTextI18n")
    public void selectAllYes() {

        // Marks every supplier and each of its products as selected, then redraws the list and
        // updates the count text.
        iv_qx_tb.setImageResource(R.mipmap.ic_sc_bxz);//选中
        if (collectionGetModels != null && collectionGetModels.size() > 0) {
            for (int i = 0; i < collectionGetModels.size(); i++) {
                collectionGetModels.get(i).setSelected(true);
                // A supplier with an empty product list is skipped after its own flag has been
                // set, because there are no products to mark.
                if (collectionGetModels.get(i).getSupiterCollectionProList() != null && collectionGetModels.get(i).getSupiterCollectionProList().size() <= 0) {
                    continue;
                }
                for (int j = 0; j < collectionGetModels.get(i).getSupiterCollectionProList().size(); j++) {
                    collectionGetModels.get(i).getSupiterCollectionProList().get(j).setSelected(true);
                }
            }
        }

        collectionAdapter.refresh(collectionGetModels);
        common();
    }

    /**
     * 全不选
     */
    public void selectAllNo() {

        // Mirror of selectAllYes: it clears every supplier and product flag and shows the
        // unselected icon.
        iv_qx_tb.setImageResource(R.mipmap.ic_sc_mxz);//未选中
        if (collectionGetModels != null && collectionGetModels.size() > 0) {
            for (int i = 0; i < collectionGetModels.size(); i++) {
                collectionGetModels.get(i).setSelected(false);
                if (collectionGetModels.get(i).getSupiterCollectionProList() != null && collectionGetModels.get(i).getSupiterCollectionProList().size() <= 0) {
                    continue;
                }
                for (int j = 0; j < collectionGetModels.get(i).getSupiterCollectionProList().size(); j++) {
                    collectionGetModels.get(i).getSupiterCollectionProList().get(j).setSelected(false);
                }
            }
        }
        collectionAdapter.refresh(collectionGetModels);
        common();

    }

    /**
     * 全选与全不选切换
     */
    public void selectAll() {
        // select is first derived from the current supplier flags, so this call applies the
        // opposite state and then stores it.
        select = collectionGetModels != null && collectionGetModels.size() > 0;
        // Example: with three suppliers where the second is unselected, select becomes false and
        // selectAllYes runs. If all three are selected, selectAllNo runs. An empty list gives
        // false, so selectAllYes only sets the icon and the count shows 0.
        if (select) {
            for (int i = 0; i < collectionGetModels.size(); i++) {
                if (!collectionGetModels.get(i).isSelected()) {
                    select = false;
                    break;
                }
            }
        }
        if (select) {
            selectAllNo();
            select = false;
        } else {
            selectAllYes();
            select = true;
        }
    }

    /**
     * 统计选中物品数量
     */
    @SuppressLint("SetTextI18n")
    public void common() {
        // Counts selected products, not suppliers. Example: two suppliers with 3 and 2 products,
        // of which 2 and 1 are selected, gives sum 3.
        if (collectionGetModels != null && collectionGetModels.size() > 0) {
            int sum = 0;
            for (int i = 0; i < collectionGetModels.size(); i++) {
                if (collectionGetModels.get(i).getSupiterCollectionProList() != null && collectionGetModels.get(i).getSupiterCollectionProList().size() <= 0) {
                    continue;
                }
                for (int j = 0; j < collectionGetModels.get(i).getSupiterCollectionProList().size(); j++) {
                    if (collectionGetModels.get(i).getSupiterCollectionProList().get(j).isSelected()) {
                        sum += 1;
                    }
                }
            }
            tv_gong.setText("共选择" + sum + "件物品");
        } else {
            tv_gong.setText("共选择0件物品");
        }
    }

    /**
     * 点击商品
     */
    public void commodity(String proId) {
        if (collectionGetModels != null && collectionGetModels.size() > 0) {
            for (int i = 0; i < collectionGetModels.size(); i++) {
                // Every product of every supplier is compared, so a product id that appears under
                // several suppliers is toggled in each of them.
                for (int j = 0; j < collectionGetModels.get(i).getSupiterCollectionProList().size(); j++) {
                    // proId is the receiver of equals, so it must not be null. The bus handler
                    // only calls this method with a non-empty id.
                    if (proId.equals(collectionGetModels.get(i).getSupiterCollectionProList().get(j).getIntPRoID())) {
                        if (collectionGetModels.get(i).getSupiterCollectionProList().get(j).isSelected()) {
                            collectionGetModels.get(i).getSupiterCollectionProList().get(j).setSelected(false);
                        } else {
                            collectionGetModels.get(i).getSupiterCollectionProList().get(j).setSelected(true);
                        }

                        // Recomputes the supplier flag after the toggle. Example: with products A
                        // selected and B unselected, tapping B selects it, the loop finds no
                        // unselected product, and the supplier becomes selected. Tapping A again
                        // stops at A and clears the supplier flag.
                        for (int k = 0; k < collectionGetModels.get(i).getSupiterCollectionProList().size(); k++) {
                            if (!collectionGetModels.get(i).getSupiterCollectionProList().get(k).isSelected()) {
                                collectionGetModels.get(i).setSelected(false);
                                break;
                            } else{
                                collectionGetModels.get(i).setSelected(true);
                            }
                        }
                    }
                }

            }
            // Redraw, header icon and count run only when the list is non-empty, and they run even
            // if no product matched.
            collectionAdapter.refresh(collectionGetModels);
            sele();
            common();
        }
    }

    /**
     * 点击供应商 选中取反
     */
    @SuppressLint("SetTextI18n")
    public void supplierSelection(String supplierId) {
        // Toggles the supplier's own flag and forces all of its products to the new value, which
        // keeps the rule that a supplier is selected only when all its products are.
        if (collectionGetModels != null && collectionGetModels.size() > 0) {
            for (int i = 0; i < collectionGetModels.size(); i++) {
                if (supplierId.equals(collectionGetModels.get(i).getSupplierId())) {
                    if (collectionGetModels.get(i).isSelected()) {
                        collectionGetModels.get(i).setSelected(false);
                        for (int j = 0; j < collectionGetModels.get(i).getSupiterCollectionProList().size(); j++) {
                            collectionGetModels.get(i).getSupiterCollectionProList().get(j).setSelected(false);
                        }
                    } else {
                        collectionGetModels.get(i).setSelected(true);
                        for (int j = 0; j < collectionGetModels.get(i).getSupiterCollectionProList().size(); j++) {
                            collectionGetModels.get(i).getSupiterCollectionProList().get(j).setSelected(true);
                        }
                    }
                }
            }
            collectionAdapter.refresh(collectionGetModels);
            sele();
            common();
        }
    }

    /**
     * The icon ends as selected only if no supplier is unselected. The loop sets the unselected
     * icon at the first unselected supplier and stops. An empty list leaves the icon unchanged.
     */
    public void sele() {
        for (int i = 0; i < collectionGetModels.size(); i++) {
            if (!collectionGetModels.get(i).isSelected()) {
                iv_qx_tb.setImageResource(R.mipmap.ic_sc_mxz);//未选中
                break;
            } else {
                iv_qx_tb.setImageResource(R.mipmap.ic_sc_bxz);//选中
            }

        }
    }

    /**
     * 点击商品选中还是不选中
     */
    private void rxBusObservers() {
        // Each of the three bus subscriptions receives every posted object and filters by type.
        // Delivery is observed on the main thread so the handlers can update views.
        addSubscription(
                RxBus.getInstance().toObserverable()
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
                            public void onNext(Object o) {
                                if (o instanceof CollectionEvent) {
                                    //点击商品
                                    String result = ((CollectionEvent) o).getId();
                                    // An event without an id only shows a toast and changes no
                                    // selection.
                                    if (TextUtils.isEmpty(result)) {
                                        toastShow("无法被选择");
                                    } else {
                                        // The same id is tried first as a product id and then as a
                                        // supplier id. Only entries that match are toggled, but
                                        // each call still redraws the list and recounts.
                                        commodity(result);
                                        supplierSelection(result);//供应商
                                    }
                                }
                            }
                        }));
    }

    /**
     * 点击查看详情
     */
    private void rxBusObservers2() {
        addSubscription(
                RxBus.getInstance().toObserverable()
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
                            public void onNext(Object o) {

                                // Opens the product detail screen, passing the event's product id
                                // and product number as the "proId" and "proNumber" extras.
                                if (o instanceof CollectionXqEvent) {
                                    CollectionXqEvent obj = (CollectionXqEvent) o;
                                    String intPRoID = obj.getIntPRoID();
                                    String strJ_pronum = obj.getStrJ_pronum();
                                    Intent intent = new Intent(mActivity, SearchGoodsDetailsActivity.class);
                                    intent.putExtra("proId", intPRoID);
                                    intent.putExtra("proNumber", strJ_pronum);
                                    startActivity(intent);
                                }

                            }
                        }));
    }

    /**
     * 删除用户收藏列表
     */
    private void getsaveUserCollectionPro() {

        CollectionListDeleSetModel sm = new CollectionListDeleSetModel();
        sm.setCollectionUserID(SharedPreferencesUtils.getString(mActivity, "userID"));
        String IntcollectionID = "";
        // Joins the collection ids of all selected products with commas. Example: selected ids 12
        // and 15 give "12,15". Supplier flags are ignored, so only product flags decide what is
        // deleted.
        for (int i = 0; i < collectionGetModels.size(); i++) {
            for (int j = 0; j < collectionGetModels.get(i).getSupiterCollectionProList().size(); j++) {
                if (collectionGetModels.get(i).getSupiterCollectionProList().get(j).isSelected()) {
                    if (TextUtils.isEmpty(IntcollectionID)) {
                        IntcollectionID = collectionGetModels.get(i).getSupiterCollectionProList().get(j).getIntcollectionID();
                    } else {
                        IntcollectionID = IntcollectionID + "," + collectionGetModels.get(i).getSupiterCollectionProList().get(j).getIntcollectionID();
                    }
                }
            }
        }
        sm.setCollectionIDLength(IntcollectionID);
        // When nothing is selected, a toast is shown and no request is sent.
        if (TextUtils.isEmpty(IntcollectionID)) {
            toastShow("您还未选中收藏产品");
        } else {
            showProgressDialog("收藏删除中 请稍等...");
            RxHttp.getInstance().getSyncServer().getuserDeleCollectionPro(sm)
                    .compose(RxSchedulers.observableIO2Main(mActivity))
                    .subscribe(new ProgressObserver<VerificationGetModel>(mActivity) {
                        @Override
                        public void onSuccess(VerificationGetModel verificationGetModel) {
                            dismissProgressDialog();
                            toastShow("删除成功");
                            // The reload restores the edit button and hides the cancel button. The
                            // lines below clear the edit-mode state and the select-all toggle
                            // without waiting for the reload.
                            getmycollectionpros();
                            llBjQx.setVisibility(View.GONE);
                            bj = false;
                            select = false;
                            iv_qx_tb.setImageResource(R.mipmap.ic_sc_mxz);//未选中
                            smart.setEnableRefresh(true);
                            // The two events let other subscribers refresh their collection counts
                            // after the delete.
                            RxBus.getInstance().post(new NumberCollectionsEvent());//通知更新收藏页面数字
                            RxBus.getInstance().post(new SearchResultWholeEvent());//更新购物车/收藏/商品 的收藏数字
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            dismissProgressDialog();
                            toastShow(errorMsg);
                        }
                    });
        }
    }

    /**
     * 弹窗
     */
    private void initDialog() {
        // Confirmation step before deleting. Only the positive button proceeds, and both buttons
        // close the dialog first.
        CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setMessage("确认要删除选中的收藏产品吗?")
                .setTitle("消息提示")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                getsaveUserCollectionPro();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 系统发起会话
     */
    private void rxBusInitiateSession() {
        addSubscription(
                RxBus.getInstance().toObserverable()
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
                            public void onNext(Object o) {

                                // A chat request from a list row carries the product id and
                                // number, which are passed on to getsaveNewChat.
                                if (o instanceof CollectionLiaoEvent) {
                                    //点击会话
                                    CollectionLiaoEvent obj = (CollectionLiaoEvent) o;
                                    String proId = obj.getJ_PTproID();
                                    String proNumber = obj.getqPronumber();
                                    getsaveNewChat(proId, proNumber);
                                }
                            }
                        }));
    }

    /**
     * @param proId 商品id
     */
    private void getsaveNewChat(String proId, String proNumber) {
        showProgressDialog("发起会话 请稍等...");
        InitiateSessionSetModel sm = new InitiateSessionSetModel();
        // Both values come from shared preferences: "userID" identifies the requester and
        // "userEnterAccount" is sent as the account.
        String quserId = SharedPreferencesUtils.getString(mActivity, "userID");
        String mUserId = SharedPreferencesUtils.getString(mActivity, "userEnterAccount");
        sm.setQuserId(quserId);
        sm.setqProId(proId);
        sm.setqPronumber(proNumber);
        sm.setqUserEnterAccount(mUserId);
        RxHttp.getInstance().getSyncServer().getsaveNewChat(sm)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {
                    @Override
                    public void onSuccess(InitiateSessionGetModel getModel) {
                        // A non-null result opens the conversation screen with the returned model
                        // as the "session" extra and posts an event for the unread-message badge.
                        // A null result only shows a toast.
                        if (getModel != null) {
                            Intent intent = new Intent(mActivity, ConversationActivity.class);
                            intent.putExtra("session", getModel);
                            startActivity(intent);
                            RxBus.getInstance().post(new ReadCountMsgEvent());//系统发起会话未读消息小红点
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
