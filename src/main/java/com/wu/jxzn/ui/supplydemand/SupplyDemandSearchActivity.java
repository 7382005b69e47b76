/*
 * Runs a keyword search over supply and demand listings, with a local search history and paged
 * results. A search is first posted to the server by SearchsData; only on success does searchData
 * record the keyword in the stored history and getSupplyList load page 1 into the list. Paging
 * state (pageIndex, refreshLoadmore) is shared between getSupplyList and the load-more listener,
 * which decides whether a response replaces or extends demandSetModels. The type menu sets itype
 * for later queries. Rows open a bottom detail dialog that can start a chat, and a second row
 * action toggles a focus flag with the server.
 */
package com.wu.jxzn.ui.supplydemand;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.ResponseList;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.ReadCountMsgEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.laboratory.adapter.PopularRecordsAdapter;
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.main.ui.model.SearchSetModel;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;
import com.wu.jxzn.ui.session.model.InitiateSessionSetModel;
import com.wu.jxzn.ui.supplydemand.adapter.DemandAdapter;
import com.wu.jxzn.ui.supplydemand.model.DemandSetModel;
import com.wu.jxzn.utils.CommonDialog;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesSearchUtils;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.UserAuthentication;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.utils.flow.OnTagClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Clearing the search box swaps back to the history panel. Results appear only after a successful
 * search, and the type menu, detail dialog and focus toggle all act on the current result list.
 */
public class SupplyDemandSearchActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fl_fh)
    FrameLayout flFh;
    @BindView(R.id.et_ss)
    EditText etSs;
    @BindView(R.id.fl_ss)
    FrameLayout flSs;
    @BindView(R.id.size_flow_layout2)
    FlowTagLayout sizeFlowLayout2;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.tv_qh)
    TextView tvQh;
    @BindView(R.id.lllx)
    LinearLayout lllx;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_ssls)
    LinearLayout llSsls;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;
    /**
     * Keywords in the order they were searched, oldest first, serialized as JSON under the
     * "supplyDemand" key. Only this list is written back to storage.
     */
    private List<String> searchHistory = new ArrayList<>();
    /**
     * The tags actually shown: a reversed copy of the history so the newest keyword comes first,
     * or a one-item placeholder when nothing is stored.
     */
    private List<String> stringList;
    /**
     * Gates both tag clicks and the clear-history dialog, so the placeholder tag never starts a
     * search.
     */
    private boolean hasSearchHistory = false;
    private DemandAdapter demandAdapter;
    /**
     * Position of the chosen type menu item (0, 1 or 2), sent as the type filter. It starts at 0
     * to match the first menu item, which is built preselected.
     */
    private Integer itype = 0;

    /**
     * The end-of-data checks in getSupplyList compare page sizes against a literal 10, so they
     * assume this value.
     */
    private Integer pageSize = 10;
    /**
     * One-based page number of the most recently requested page.
     */
    private Integer pageIndex = 1;
    /**
     * True means the next response replaces the list (first page); false means it is appended
     * (load-more).
     */
    private boolean refreshLoadmore = true;

    /**
     * Backing list handed to the adapter. In replace mode it is swapped for the server's list, so
     * every change is followed by an adapter refresh with the current reference.
     */
    private List<DemandSetModel> demandSetModels = new ArrayList<>();

    private PowerMenu powerMenu;
    private List<PowerMenuItem> powerMenuItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_demand_search);
        ButterKnife.bind(this);
        // Sizes the spacer view to the status bar height, since the activity asks for full-screen
        // mode.
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        // All view lookups depend on ButterKnife.bind having run first. menu() must run before the
        // type label can open powerMenu.
        listener();
        initView();
        initSearchData();
        menu();
    }

    public void listener() {
        flFh.setOnClickListener(this);
        flSs.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        tvQh.setOnClickListener(this);
        etSs.setFocusable(true);
        etSs.setFocusableInTouchMode(true);
        etSs.requestFocus();
        // Keeps the soft keyboard up so the user can type straight into the focused search box.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        etSs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the empty case is handled. Typing text does not show results; that waits
                // for a successful search.
                if (TextUtils.isEmpty(etSs.getText().toString())) {
                    llSsls.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_fh:
                finish();
                break;
            case R.id.fl_ss:
                SearchsData();
                break;
            case R.id.iv_delete:
                // The delete icon is hidden whenever there is no history, and this check also
                // blocks the dialog if it is clicked anyway.
                if (hasSearchHistory) {
                    initDialog();
                }
                break;
            case R.id.tv_qh:
                powerMenu.showAsDropDown(lllx);
                break;
        }
    }

    /**
     * Saves the current keyword as the newest history entry. It is called only after the server
     * accepted the search.
     */
    public void searchData() {
        if (!TextUtils.isEmpty(etSs.getText().toString())) {
            // Drops an earlier copy of the keyword so it moves to the end instead of repeating.
            // For example, ["a","b"] plus a search for "a" is stored as ["b","a"] and shown as a,
            // b.
            for (int i = 0; i < searchHistory.size(); i++) {
                if (etSs.getText().toString().equals(searchHistory.get(i))) {
                    searchHistory.remove(i);
                }
            }
            searchHistory.add(etSs.getText().toString());
            String json = new Gson().toJson(searchHistory);
            if (TextUtils.isEmpty(json)) {
                Log.v("--------------", "没有数据可存储的");
            } else {
                // Overwrites the whole stored history with the updated JSON list.
                SharedPreferencesSearchUtils.putString(mActivity, "supplyDemand", json);
            }
        } else {
            toastShow("请输入搜索内容");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the tags whenever the screen returns, so the history view matches storage. On
        // first start this runs after the call in onCreate.
        initSearchData();
    }

    /**
     * Rebuilds the history tags from storage. It parses the JSON list, keeps searchHistory as an
     * oldest-first copy, and shows a reversed list.
     */
    public void initSearchData() {
        String s = SharedPreferencesSearchUtils.getString(mActivity, "supplyDemand");
        // An empty stored value, which is also what clearing the history writes, yields the
        // placeholder tag with history turned off.
        if (TextUtils.isEmpty(s)) {
            stringList = new ArrayList<>();
            stringList.add("暂无");
            hasSearchHistory = false;
            ivDelete.setVisibility(View.GONE);
        } else {
            if (!"null".equals(s)) {
                if (!"".equals(s)) {
                    stringList = new Gson().fromJson(s, new TypeToken<List<String>>() {
                    }.getType());
                    // A separate copy is needed because stringList is reversed below, while
                    // searchHistory must keep oldest-first order for saving.
                    searchHistory = new ArrayList<>(stringList);
                    hasSearchHistory = true;
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    hasSearchHistory = false;
                    ivDelete.setVisibility(View.GONE);
                }
            } else {
                hasSearchHistory = false;
                ivDelete.setVisibility(View.GONE);
            }
        }
        // Reverses in place so the newest keyword shows first. Tag positions therefore index into
        // this reversed list.
        Collections.reverse(stringList);

        PopularRecordsAdapter popularRecordsAdapter = new PopularRecordsAdapter(stringList, mActivity);
        sizeFlowLayout2.setAdapter(popularRecordsAdapter);
        sizeFlowLayout2.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                if (hasSearchHistory) {
                    // Fills the box with the tapped keyword and runs the full search flow,
                    // including the server save and moving it to the newest history slot.
                    etSs.setText(stringList.get(position));
                    SearchsData();
                }
            }
        });
        popularRecordsAdapter.refresh(stringList);
    }

    /**
     * Entry point for every search. An empty keyword only shows a toast. Otherwise the keyword,
     * user ID and account are posted to the server before anything changes locally.
     */
    private void SearchsData() {
        if (!TextUtils.isEmpty(etSs.getText().toString())) {
            SearchSetModel searchSetModel = new SearchSetModel();
            if(TextUtils.isEmpty(etSs.getText().toString())){
                return;
            }
            searchSetModel.setKeyvalue(etSs.getText().toString());
            String userID = SharedPreferencesUtils.getString(mActivity, "userID");
            // Without a stored user ID the request sends "-1" instead of leaving the field empty.
            if (!TextUtils.isEmpty(userID)) {
                searchSetModel.setPongoUserID(userID);
            } else {
                searchSetModel.setPongoUserID("-1");
            }

            String userEnterAccount = SharedPreferencesUtils.getString(mActivity, "");
            if (!TextUtils.isEmpty(userEnterAccount)) {
                searchSetModel.setPongoUserAccount(userEnterAccount);
            } else {
                searchSetModel.setPongoUserAccount("");
            }

            // History and results are updated only after this save succeeds. A failed save changes
            // neither.
            RxHttp.getInstance().getSyncServer().getsaveSearchKey(searchSetModel)
                    .compose(RxSchedulers.<VerificationGetModel>observableIO2Main(SupplyDemandSearchActivity.this))
                    .subscribe(new ProgressObserver<VerificationGetModel>(SupplyDemandSearchActivity.this) {
                        @Override
                        public void onSuccess(VerificationGetModel verificationGetModel) {
                            searchData();
                            // A new search starts again at page 1 in replace mode, with load-more
                            // open again.
                            pageIndex = 1;
                            refreshLoadmore = true;
                            refreshLayout.setLoadmoreFinished(false);
                            // The query uses the keyword still in the box and the current itype.
                            getSupplyList();
                            llSsls.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            toastShow(errorMsg);
                            // Clearing the box fires the text watcher, which brings the history
                            // panel back.
                            etSs.setText(null);
                        }
                    });

        } else {
            toastShow("请输入搜索内容");
        }
    }

    /**
     * Confirmation dialog for wiping all search history.
     */
    private void initDialog() {
        final CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setMessage("确认要清空历史记录吗")
                .setTitle("消息提示")
                .setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // Writes an empty value, so the reload below takes the placeholder branch
                        // and hides the delete icon.
                        SharedPreferencesSearchUtils.putString(mActivity, "supplyDemand", "");
                        searchHistory.clear();
                        initSearchData();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Builds the type filter menu. Item positions 0 to 2 become itype values, and the first item
     * starts selected.
     */
    private void menu() {
        powerMenuItems = new ArrayList<>();
        powerMenuItems.add(new PowerMenuItem("全部", true));
        powerMenuItems.add(new PowerMenuItem("供应", false));
        powerMenuItems.add(new PowerMenuItem("需求", false));
        powerMenu = new PowerMenu.Builder(mActivity)
                .addItemList(powerMenuItems)
                .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setShowBackground(false)
                .setTextColor(ContextCompat.getColor(mActivity, R.color.login_h))
                .setSelectedTextColor(Color.WHITE)
                .setMenuColor(Color.WHITE)
                .setSelectedMenuColor(ContextCompat.getColor(mActivity, R.color.colorPrimary))
                .setOnMenuItemClickListener(onMenuItemClickListener)
                .build();
    }

    /**
     * Field initializers run before onCreate, so this listener is already set when menu() passes
     * it to the builder.
     */
    private OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
        @Override
        public void onItemClick(int position, PowerMenuItem item) {
            powerMenu.setSelectedPosition(position);
            powerMenu.dismiss();
            powerMenu.onDestroy();
            // Shows the chosen title on the label. The new itype only applies from the next
            // getSupplyList call, since nothing re-runs the search here.
            tvQh.setText(powerMenuItems.get(position).getTitle());
            itype = position;
        }
    };

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    /**
     * Wires the result list: an adapter over demandSetModels, a detail dialog on row click, and
     * the focus toggle on the second click action.
     */
    protected void initView() {
        tvKby.setText("暂无相关信息");
        demandAdapter = new DemandAdapter(mActivity, demandSetModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(demandAdapter);
        demandAdapter.setRecyclerItemClickListener(new DemandAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<DemandSetModel> demandSetModels) {
                DemandSetModel engineerListItemBean = demandSetModels.get(position);
                mDialog(engineerListItemBean);
            }
        });
        demandAdapter.setRecyclerItem2ClickListener(new DemandAdapter.OnRecyclerItem2ClickListener() {
            @Override
            public void onItemClick(int position, List<DemandSetModel> dataList) {
                // The focus toggle needs a logged-in user; otherwise the login flow is started
                // instead.
                if (UserAuthentication.authentication(mActivity)) {
                    // Toggle rule: a flag of 1 becomes 0, and anything else becomes 1. The row is
                    // updated and redrawn before the server answers, and onFailure shows the
                    // message and flips it back.
                    Integer cIsfocus = dataList.get(position).getC_isfocus();
                    Integer iCfollow = null;
                    switch (cIsfocus) {
                        case 1:
                            iCfollow = 0;
                            break;
                        default:
                            iCfollow = 1;
                    }
                    demandSetModels.get(position).setC_isfocus(iCfollow);
                    demandAdapter.refresh(demandSetModels);
                    // The listing ID goes as a string, and the failure handler uses it to find the
                    // rows to revert.
                    getAddOrCancelFocusEng(iCfollow, String.valueOf(dataList.get(position).getC_id()));
                } else {
                    UserAuthentication.authenticationLogin(mActivity);
                }
            }
        });
        setPullRefresher();
    }

    /**
     * Pull-to-refresh is turned off, so only load-more drives paging here. The refresh handler
     * would reset to page 1 in replace mode if it were enabled.
     */
    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshLayout.setLoadmoreFinished(false);
                refreshLoadmore = true;
                pageIndex = 1;
                getSupplyList();
                // The spinner is closed after a fixed delay, whatever happens to the request.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page in append mode. If the request fails, getSupplyList
                // lowers pageIndex again.
                pageIndex++;
                refreshLoadmore = false;
                getSupplyList();
                refreshlayout.finishLoadmore(2000);
            }
        });
    }

    /**
     * Fetches one page for the current type, keyword and pageIndex. The refreshLoadmore flag
     * decides whether the page replaces or extends the list.
     */
    private void getSupplyList() {
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .getSearchSupplyList(itype, etSs.getText().toString(), pageIndex, pageSize)
                .compose(RxSchedulers.<ResponseList<List<DemandSetModel>>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ResponseList<List<DemandSetModel>>>(mActivity) {
                    @Override
                    public void onSuccess(ResponseList<List<DemandSetModel>> listResponseEntity) {
                        if (refreshLoadmore == true) {
                            if (listResponseEntity != null) {
                                if (listResponseEntity.getItems() != null) {
                                    if (listResponseEntity.getItems().size() > 0) {
                                        // Takes the server's list as the new backing list instead
                                        // of copying into the old one.
                                        demandSetModels = listResponseEntity.getItems();
                                        demandAdapter.refresh(demandSetModels);
                                        // A short first page means there is nothing more to load.
                                        // For example, 7 items closes load-more at once.
                                        if (listResponseEntity.getItems().size() < 10) {
                                            refreshLayout.setLoadmoreFinished(true);
                                        }
                                        pageEmpty.setVisibility(View.GONE);
                                    } else {
                                        // An empty or missing first page shows the empty
                                        // placeholder, closes load-more and empties the list on
                                        // screen.
                                        pageEmpty.setVisibility(View.VISIBLE);
                                        refreshLayout.setLoadmoreFinished(true);
                                        demandSetModels.clear();
                                        demandAdapter.refresh(demandSetModels);
                                    }
                                } else {
                                    pageEmpty.setVisibility(View.VISIBLE);
                                    refreshLayout.setLoadmoreFinished(true);
                                    demandSetModels.clear();
                                    demandAdapter.refresh(demandSetModels);
                                }
                            } else {
                                pageEmpty.setVisibility(View.VISIBLE);
                                refreshLayout.setLoadmoreFinished(true);
                                demandSetModels.clear();
                                demandAdapter.refresh(demandSetModels);
                            }
                        } else {
                            // Append mode adds non-empty pages. A page under 10 items, or an empty
                            // or missing one, closes load-more, but the empty placeholder is left
                            // as it was.
                            if (listResponseEntity != null && listResponseEntity.getItems() != null && listResponseEntity.getItems().size() > 0) {
                                demandSetModels.addAll(listResponseEntity.getItems());
                                demandAdapter.refresh(demandSetModels);
                                if (listResponseEntity.getItems().size() < 10) {
                                    refreshLayout.setLoadmoreFinished(true);
                                }
                            } else {
                                refreshLayout.setLoadmoreFinished(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Rolls back a failed load-more so the next attempt asks for the same
                        // page. For example, if page 3 fails, pageIndex returns to 2 and the next
                        // load-more requests 3 again.
                        if (!refreshLoadmore) {
                            pageIndex = pageIndex - 1;
                        }
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * 关注／取消关注
     */
    private void getAddOrCancelFocusEng(final Integer iCfollow, final String c_id) {
        // Sends the new focus state (iCfollow) for listing c_id along with the user ID and a fixed
        // source value of 5. The row was already updated before this call.
        showProgressDialog("关注中 请稍等...");
        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        Integer fromSite = 5;
        RxNewHttp.getInstance().getSyncServer(mActivity).GetAddOrCancelFocusEng(iCfollow, c_id, userID, fromSite)
                .compose(RxSchedulers.<String>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String s) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        // Every row with the same ID is reverted. The undo sets 0 when iCfollow
                        // was 1, and 1 otherwise.
                        for (DemandSetModel m : demandSetModels) {
                            if (c_id.equals(String.valueOf(m.getC_id()))) {
                                m.setC_isfocus(iCfollow == 1 ? 0 : 1);
                            }
                        }
                        demandAdapter.refresh(demandSetModels);
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * Shows a bottom sheet with one listing's details, including a contact button that starts a
     * chat.
     */
    private void mDialog(DemandSetModel engineerListItemBean) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.itme_dialog_demand, null, false);
        builder.setView(view);
        // A separate styled Dialog holds the inflated view, is pinned to the bottom and is
        // stretched to the full display width.
        final Dialog ParamDialog = new Dialog(mActivity, R.style.ParameterDialog);
        ParamDialog.setContentView(view);
        Window dialogWindow = ParamDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth(); // 设置宽度
        dialogWindow.setAttributes(lp);
        TextView tvTitle = (TextView) view.findViewById(R.id.c_title);
        TextView tvyxq = (TextView) view.findViewById(R.id.yxq);
        TextView tvjtxq = (TextView) view.findViewById(R.id.tvjtxq);
        TextView tvBeginTime = (TextView) view.findViewById(R.id.c_begintime);
        TextView tvEndTime = (TextView) view.findViewById(R.id.c_endtime);
        TextView tvCost = (TextView) view.findViewById(R.id.c_cost);
        ImageView ivkf = (ImageView) view.findViewById(R.id.ivkf);
        LinearLayout llRw = (LinearLayout) view.findViewById(R.id.ll_rw);
        TextView tvPeopleNum = (TextView) view.findViewById(R.id.c_peopleNum);
        TextView tvDetailDesc = (TextView) view.findViewById(R.id.c_detailDesc);
        TextView tvCity = (TextView) view.findViewById(R.id.c_city);
        TextView tvCompany = (TextView) view.findViewById(R.id.c_company);
        ImageView ivIstop = (ImageView) view.findViewById(R.id.c_istop);

        tvTitle.setText(engineerListItemBean.getC_title());
        // Publish type 1 uses the availability labels and hides the ll_rw row, with the
        // description heading chosen by content type. Type 2 uses the validity label and shows
        // ll_rw only for content type 1. Other types keep the layout's defaults.
        if (1 == engineerListItemBean.getC_publish_type()) {
            tvyxq.setText("空档期");
            llRw.setVisibility(View.GONE);
            if (1 == engineerListItemBean.getC_content_type()) {
                tvjtxq.setText("具体需求");
            } else {
                tvjtxq.setText("自我介绍");
            }
        } else if (2 == engineerListItemBean.getC_publish_type()) {
            tvyxq.setText("可执行有效期");
            tvjtxq.setText("具体需求");
            if (1 == engineerListItemBean.getC_content_type()) {
                llRw.setVisibility(View.VISIBLE);
            } else {
                llRw.setVisibility(View.GONE);
            }
        }
        tvPeopleNum.setText(engineerListItemBean.getC_peopleNum() + "");
        tvBeginTime.setText(engineerListItemBean.getC_begintime());
        tvEndTime.setText(engineerListItemBean.getC_endtime());
        tvCost.setText(engineerListItemBean.getC_cost());
        // The description is stored as segments joined by "#&", and each is shown as its own
        // numbered line. For example, "a#&b" becomes "1.a\n2.b\n".
        List<String> aList = Arrays.asList(engineerListItemBean.getC_detailDesc().split("#&"));
        String content = "";
        int sequence = 0;
        for (int i = 0; i < aList.size(); i++) {
            sequence = i + 1;
            content = content + sequence + "." + aList.get(i) + "\n";
        }
        tvDetailDesc.setText(content);
        tvCity.setText(engineerListItemBean.getC_city());
        tvCompany.setText(engineerListItemBean.getC_company());

        // The pin icon is shown only when c_istop is 1.
        if (1 == engineerListItemBean.getC_istop()) {
            ivIstop.setVisibility(View.VISIBLE);
        } else {
            ivIstop.setVisibility(View.GONE);
        }
        ivkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting a chat requires login; otherwise the login flow opens instead of the
                // request.
                boolean authentication = UserAuthentication.authentication(mActivity);
                if (!authentication) {
                    UserAuthentication.authenticationLogin(mActivity);
                } else {
                    getsaveNewChat(String.valueOf(engineerListItemBean.getC_id()));
                }
            }
        });
        ParamDialog.show();
    }

    /**
     * 发起会话
     */
    private void getsaveNewChat(String target_id) {
        // Creates a chat session about listing target_id, then opens the conversation screen with
        // the session returned by the server.
        showProgressDialog("发起会话 请稍等...");
        InitiateSessionSetModel initiateSessionSetModel = new InitiateSessionSetModel();
        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        String userEnterAccount = SharedPreferencesUtils.getString(mActivity, "userEnterAccount");
        initiateSessionSetModel.setQuserId(userID);
        initiateSessionSetModel.setqProId(target_id);
        // Fixed values are sent for the project number and chat type (5), along with the stored
        // user ID and account.
        initiateSessionSetModel.setqPronumber("12345");
        initiateSessionSetModel.setQchattype(5);
        initiateSessionSetModel.setqUserEnterAccount(userEnterAccount);
        RxHttp.getInstance().getSyncServer().getsaveNewChat(initiateSessionSetModel)
                .compose(RxSchedulers.<InitiateSessionGetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {
                    @Override
                    public void onSuccess(InitiateSessionGetModel initiateSessionGetModel) {
                        dismissProgressDialog();
                        if (initiateSessionGetModel != null) {
                            try {
                                Intent intent = new Intent(mActivity, ConversationActivity.class);
                                intent.putExtra("session", initiateSessionGetModel);
                                startActivity(intent);
                                // Posted after the conversation opens, so subscribers can refresh
                                // unread-message counts.
                                RxBus.getInstance().post(new ReadCountMsgEvent());
                            } catch (Exception e) {
                                // A failure while starting the screen is only logged; no message
                                // is shown.
                                Log.e("---", "Exception:", e);
                            }
                        } else {
                            // A successful call with an empty body is still treated as a failed
                            // session start.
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
