/*
 * Lists the current user's collected products and lets the user open one or remove it from the
 * collection. initView wires the adapter and a pull-to-refresh with load-more off, then shows a
 * progress dialog and loads the collection; a refresh reloads it the same way. The server returns
 * groups of products, which getmycollectionpros flattens into one list for the adapter. The row's
 * second click target opens a confirmation dialog, and confirming sends a delete request that
 * reloads the whole list on success. Both requests take the user id stored in shared preferences
 * under "userID".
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.main.fragment.BaseFragment;
import com.wu.jxzn.ui.main.ui.SearchGoodsDetailsActivity;
import com.wu.jxzn.ui.main.ui.adapter.MyCollection2Adapter;
import com.wu.jxzn.ui.main.ui.model.CollectionGoodsListGetModel;
import com.wu.jxzn.ui.main.ui.model.CollectionListDeleSetModel;
import com.wu.jxzn.ui.main.ui.model.CollectionListGetModel;
import com.wu.jxzn.ui.main.ui.model.CollectionListSetModel;
import com.wu.jxzn.utils.CommonDialog;
import com.wu.jxzn.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowProductFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private MyCollection2Adapter myCollection2Adapter = null;

    /**
     * Static, so it is shared by all instances and outlives the fragment: a new instance's adapter
     * starts with the items of the last successful load until the next response replaces the list.
     */
    private static List<CollectionGoodsListGetModel> collectionListGetModels = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_follow_product;
    }

    @Override
    protected void initView() {

        tvKby.setText("暂无产品");
        myCollection2Adapter = new MyCollection2Adapter(mActivity, collectionListGetModels);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(manager);
        rv.setAdapter(myCollection2Adapter);

        setPullRefresher();

        // Both outcomes of getmycollectionpros close the dialog opened here.
        showProgressDialog("收藏信息 请稍等...");
        getmycollectionpros();

        myCollection2Adapter.setRecyclerItemClickListener(new MyCollection2Adapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int viewId, List<CollectionGoodsListGetModel> dataList) {
                // Opens the product details screen with the product's id and number as extras.
                CollectionGoodsListGetModel collectionGoodsListGetModel = dataList.get(viewId);
                Intent intent = new Intent(mActivity, SearchGoodsDetailsActivity.class);
                intent.putExtra("proId", collectionGoodsListGetModel.getIntPRoID());
                intent.putExtra("proNumber", collectionGoodsListGetModel.getStrJ_pronum());
                startActivity(intent);
            }
        });
        myCollection2Adapter.setRecyclerItem2ClickListener(new MyCollection2Adapter.OnRecyclerItem2ClickListener() {
            @Override
            public void onItemClick(int viewId, List<CollectionGoodsListGetModel> dataList) {
                CollectionGoodsListGetModel collectionGoodsListGetModel = dataList.get(viewId);
                // The delete request is keyed by this collection entry id rather than by the
                // product id.
                String intcollectionID = collectionGoodsListGetModel.getIntcollectionID();
                initDialog(intcollectionID);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void setPullRefresher() {
        smart.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        smart.setRefreshFooter(new ClassicsFooter(mActivity));
        smart.setEnableRefresh(true);
        // Only refresh is offered; the whole collection arrives in one response with no page
        // parameters, so there is no paging.
        smart.setEnableLoadmore(false);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Hides the empty view while reloading; the response handler shows it again if
                // nothing comes back.
                pageEmpty.setVisibility(View.GONE);
                getmycollectionpros();
                // The response handlers also close the spinner with finishRefresh(true); this
                // delayed call closes it after 2000 ms if they have not.
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    private void getmycollectionpros() {
        CollectionListSetModel collectionListSetModel = new CollectionListSetModel();
        // userID is read fresh on each call, so the list follows whichever user is stored at that
        // moment.
        collectionListSetModel.setCollectionUserid(SharedPreferencesUtils.getString(mActivity, "userID"));
        RxHttp.getInstance().getSyncServer().getmycollectionpros(collectionListSetModel)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<CollectionListGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<CollectionListGetModel> collectionListGetModel) {
                        dismissProgressDialog();
                        // Starts from a new list each time, so a reload replaces rather than
                        // appends. Example: groups holding 2, 0 and 3 products, or a group with a
                        // null list, flatten to 5 rows; groups with a null or empty product list
                        // are skipped.
                        collectionListGetModels = new ArrayList<>();
                        if (collectionListGetModel != null && collectionListGetModel.size() > 0) {
                            for (int i = 0; i < collectionListGetModel.size(); i++) {
                                if (collectionListGetModel.get(i).getSupiterCollectionProList() != null
                                        && collectionListGetModel.get(i).getSupiterCollectionProList().size() > 0) {
                                    collectionListGetModels.addAll(collectionListGetModel.get(i).getSupiterCollectionProList());
                                }
                            }
                            myCollection2Adapter.refresh(collectionListGetModels);
                            smart.finishRefresh(true);
                            pageEmpty.setVisibility(View.GONE);
                        } else {
                            // A null or empty response shows the empty view with no rows.
                            List<CollectionGoodsListGetModel> goodsListGetModels = new ArrayList<>();
                            myCollection2Adapter.refresh(goodsListGetModels);
                            smart.finishRefresh(true);
                            pageEmpty.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        dismissProgressDialog();
                        // On failure the rows are cleared and the empty view is shown, the same as
                        // for an empty response, and no message is shown to the user.
                        List<CollectionGoodsListGetModel> goodsListGetModels = new ArrayList<>();
                        myCollection2Adapter.refresh(goodsListGetModels);
                        smart.finishRefresh(true);
                        pageEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }

    //删除收藏的产品
    private void getsaveUserCollectionPro(String IntcollectionID) {
        CollectionListDeleSetModel collectionListDeleSetModel = new CollectionListDeleSetModel();
        collectionListDeleSetModel.setCollectionUserID(SharedPreferencesUtils.getString(mActivity, "userID"));
        collectionListDeleSetModel.setCollectionIDLength(IntcollectionID);
        // The request object is built before this check, but an empty or null id stops here with a
        // toast, before any progress dialog or network call.
        if (TextUtils.isEmpty(IntcollectionID)) {
            toastShow("您还未选中收藏产品");
            return;
        }
        showProgressDialog("收藏删除中 请稍等...");
        RxHttp.getInstance().getSyncServer().getuserDeleCollectionPro(collectionListDeleSetModel)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<VerificationGetModel>(mActivity) {
                    @Override
                    public void onSuccess(VerificationGetModel verificationGetModel) {
                        dismissProgressDialog();

                        toastShow("删除成功");
                        // Reloads the full collection rather than removing the row locally, so the
                        // list matches the server after the delete.
                        getmycollectionpros();
                        smart.setEnableRefresh(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        dismissProgressDialog();
                        toastShow(msg);
                    }
                });
    }

    private void initDialog(String IntcollectionID) {
        CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setMessage("确认要删除选中的收藏产品吗?")
                .setTitle("消息提示")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Dismissing first closes the confirmation before the progress dialog for the
                // delete appears.
                dialog.dismiss();
                getsaveUserCollectionPro(IntcollectionID);
            }

            @Override
            public void onNegtiveClick() {
                // Cancelling only closes the dialog; nothing is deleted.
                dialog.dismiss();
            }
        }).show();
    }

}
