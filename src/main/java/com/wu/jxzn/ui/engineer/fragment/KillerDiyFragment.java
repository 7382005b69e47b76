/*
 * Shows a two-column staggered grid of DIY articles filtered by topic tabs, with pull-to-refresh,
 * paging, a details screen per item and a follow toggle. initData requests the dictionary entries
 * that become tabs and, at the same time, the first article page with topicid still 0. initView
 * builds the adapter over diyListSetModels and wires the refresh layout. Every path that fetches
 * articles first sets pageIndex and refreshLoadmore, and GetArticleList's callback reads that flag
 * to either replace or append to the shared list and to decide when load-more is finished.
 */
package com.wu.jxzn.ui.engineer.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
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
import com.wu.jxzn.Rx.ResponseList;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.engineer.KillerDiyDetailsActivity;
import com.wu.jxzn.ui.engineer.adapter.KillerDiyListAdapter;
import com.wu.jxzn.ui.engineer.model.DiyListSetModel;
import com.wu.jxzn.ui.main.fragment.BaseFragment;
import com.wu.jxzn.ui.main.model.DictionaryDataGetModel;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.UserAuthentication;

import java.util.ArrayList;
import java.util.List;

public class KillerDiyFragment extends BaseFragment  {

    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;
    @BindView(R.id.tableLayout)
    TabLayout tableLayout;

    private KillerDiyListAdapter engineerAdapter = null;
    /**
     * Current articles: replaced by the returned list on refresh or tab change, extended on
     * load-more; both click handlers index into it.
     */
    private List<DiyListSetModel> diyListSetModels = new ArrayList<>();
    /**
     * Page length sent to the server and also the threshold for spotting the last page.
     */
    private Integer pageSize = 10;
    /**
     * One-based page to request; 1 after refresh or tab change, then 2, 3 and so on as load-more
     * advances it.
     */
    private Integer pageIndex = 1;
    /**
     * True means the next GetArticleList result replaces the list; false means it is appended.
     */
    private boolean refreshLoadmore = true;
    /**
     * Topic filter sent with every article request; 0 until a tab is selected, then that tab's
     * dictionary key.
     */
    private Integer topicid=0;

    @Override
    public void initData() {


        // Both requests run asynchronously; the article request does not wait for the tabs and
        // uses topicid as it is now, which is 0.
        GetDictionariesList();


        GetArticleList();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_killer_diy;
    }

    @Override
    protected void initView() {
        tvKby.setText("暂无DIY");

        engineerAdapter = new KillerDiyListAdapter(mActivity, diyListSetModels);

        // Two spans with orientation 1 (vertical), so articles flow in two columns of varying
        // height.
        StaggeredGridLayoutManager linearLayoutManagerA = new StaggeredGridLayoutManager(2,1);

        rvClassA.setLayoutManager(linearLayoutManagerA);
        rvClassA.setAdapter(engineerAdapter);
        rvClassA.setHasFixedSize(true);
        rvClassA.setNestedScrollingEnabled(false);
        engineerAdapter.setRecyclerItemClickListener(new KillerDiyListAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(final int i, List<DiyListSetModel> goodsGetModels) {
                // The article is read from the fragment's list, and its id goes to the details
                // activity as extra "id".
                DiyListSetModel editViewGetModel = diyListSetModels.get(i);

                Intent intent  = new Intent(mActivity, KillerDiyDetailsActivity.class);
                intent.putExtra("id",editViewGetModel.getC_articleid());
                startActivity(intent);

            }
        });

        engineerAdapter.setRecyclerItem2ClickListener(new KillerDiyListAdapter.OnRecyclerItem2ClickListener() {
            @Override
            public void onItemClick(final int i, List<DiyListSetModel> goodsGetModels) {
                // The follow toggle requires a logged-in user; otherwise the login flow is started
                // and no request is sent.
                if(UserAuthentication.authentication(mActivity)){
                    DiyListSetModel diyListSetModel=goodsGetModels.get(i);
                    // Flips the flag: an item marked 1 sends 0, any other value sends 1, each with
                    // the article id as a string.
                    if(1 == diyListSetModel.getC_isfocus()){
                        getAddOrCancelFocusEng(0,String.valueOf(diyListSetModel.getC_articleid()));
                    }else{
                        getAddOrCancelFocusEng(1,String.valueOf(diyListSetModel.getC_articleid()));
                    }
                }else{
                    UserAuthentication.authenticationLogin(mActivity);
                }
            }
        });

        setPullRefresher();
    }

    private void setPullRefresher() {
        // Same header style as the other lists: fixed behind the content, login_z background,
        // white text and arrow.
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resets paging: it clears the finished state, switches to replace mode
                // and returns to page 1 before fetching.
                refreshLayout.setLoadmoreFinished(false);
                refreshLoadmore = true;
                pageIndex = 1;


                GetArticleList();

                // The spinner closes after 2000 ms whether or not GetArticleList has answered.
                refreshlayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advance the page and switch to append mode before the request reads these
                // fields; from page 1 this asks for page 2.
                pageIndex = pageIndex + 1;
                refreshLoadmore = false;

                GetArticleList();

                refreshlayout.finishLoadmore(2000);
            }
        });
    }


    private void GetDictionariesList(){

        // Each dictionary entry returned for argument 5 becomes one tab, labelled with its value.
        RxNewHttp.getInstance().getSyncServer(mActivity).GetDictionariesList(5)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<DictionaryDataGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(final List<DictionaryDataGetModel> result) {
                        // A null or empty result adds no tabs and no selection listener.
                        if (result != null) {
                            if (result.size() > 0) {

                                for (int i = 0; i < result.size(); i++) {

                                    TabLayout.Tab tab = tableLayout.newTab();
                                    View view = LayoutInflater.from(mActivity).inflate(R.layout.tapic_labels_item_layout, null);
                                    LinearLayout llLabel = (LinearLayout) view.findViewById(R.id.llLabel);
                                    TextView tvLabel = (TextView) view.findViewById(R.id.tvLabel);
                                    tvLabel.setText(result.get(i).getValue());
                                    tab.setCustomView(view);
                                    // Passing false keeps the tab unselected; tabs are appended in
                                    // result order, so tab position i matches result index i.
                                    tableLayout.addTab(tab,false);

                                }
                                // The listener is attached only after all tabs are added, so
                                // building the tabs never triggers an article reload.
                                tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                    @Override
                                    public void onTabSelected(TabLayout.Tab tab) {
                                        // Tab position indexes result directly, which relies on
                                        // the one-to-one order set up in the loop above.
                                        DictionaryDataGetModel model = result.get(tab.getPosition());

                                        // Switching topic restarts paging exactly like a
                                        // pull-to-refresh, then fetches page 1 of the new topic.
                                        topicid = model.getDickey();
                                        refreshLayout.setLoadmoreFinished(false);
                                        refreshLoadmore = true;
                                        pageIndex = 1;
                                        GetArticleList();

                                    }

                                    @Override
                                    public void onTabUnselected(TabLayout.Tab tab) {

                                    }

                                    @Override
                                    public void onTabReselected(TabLayout.Tab tab) {

                                    }
                                });

                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    private void GetArticleList(){
        // Sends topicid, pageIndex and pageSize as they stand; the callback reads refreshLoadmore
        // as it is when the response arrives.
        RxNewHttp.getInstance().getSyncServer(mActivity).GetArticleList(topicid,pageIndex,pageSize)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ResponseList<List<DiyListSetModel>>>(mActivity) {
                    @Override
                    public void onSuccess(ResponseList< List<DiyListSetModel>> result) {
                        // Replace mode: first load, pull-to-refresh or tab change.
                        if (refreshLoadmore) {
                            if (result != null && result.getItems()!=null&&result.getItems().size()>0) {
                                // The returned list becomes the backing list itself, so later
                                // load-more pages are added to it.
                                diyListSetModels=result.getItems();
                                engineerAdapter.refresh(diyListSetModels);
                                // A short page marks the end: with pageSize 10, receiving 7 items
                                // stops load-more, while exactly 10 keeps it on and the next page
                                // may come back empty.
                                if(result.getItems().size()<pageSize){
                                    refreshLayout.setLoadmoreFinished(true);
                                }
                                pageEmpty.setVisibility(View.GONE);
                            }else{
                                // No items: show the empty panel, stop load-more and clear
                                // whatever the grid showed.
                                pageEmpty.setVisibility(View.VISIBLE);
                                refreshLayout.setLoadmoreFinished(true);
                                diyListSetModels.clear();
                                engineerAdapter.refresh(diyListSetModels);

                            }
                        } else {
                            // Append mode: a non-empty page is added after the existing items; an
                            // empty one only ends load-more.
                            if (result != null && result.getItems()!=null && result.getItems().size()>0) {
                                diyListSetModels.addAll(result.getItems());
                                engineerAdapter.refresh(diyListSetModels);
                                if(result.getItems().size()<pageSize){
                                    refreshLayout.setLoadmoreFinished(true);
                                }

                            } else {
                                refreshLayout.setLoadmoreFinished(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failed load-more rolls the page back, for example from 3 to 2, so the
                        // next attempt asks for page 3 again; a failed refresh keeps page 1.
                        if (!refreshLoadmore) {
                            pageIndex = pageIndex - 1;
                        }
                        toastShow(errorMsg);
                    }
                });
    }

    private void getAddOrCancelFocusEng(Integer Isfocus, String objectId) {
        // The user id is read from shared preferences under "userID"; 3 is passed unchanged along
        // with the toggle value and the article id.
        String  userId= SharedPreferencesUtils.getString(mActivity, "userID");

        RxNewHttp.getInstance().getSyncServer(mActivity).GetAddOrCancelFocusEng(Isfocus,objectId,userId,3)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String  result) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

}
