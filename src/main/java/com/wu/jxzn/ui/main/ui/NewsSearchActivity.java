/*
 * Search screen for chat messages: the typed keyword is first registered with one server call, and
 * only when that succeeds is it kept in a local history and a paged chat-message search run, with
 * results shown in a list that loads more pages at the bottom. The history is a JSON string array
 * stored under the key "news", re-read in onCreate and again in every onResume, and shown
 * newest-first as tags that rerun the search when tapped. pageIndex, pageSize and refreshLoadmore
 * are shared by the search, load-more and delete paths: each path sets them before calling
 * getGetChatMessageList, which reads them to decide whether to replace or append results. Clearing
 * history and deleting a conversation both go through a confirmation dialog first.
 */
package com.wu.jxzn.ui.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.ResponseList;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.laboratory.adapter.PopularRecordsAdapter;
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.main.adapter.ChatRecordNewsSearchAdapter;
import com.wu.jxzn.ui.main.model.NewsModel;
import com.wu.jxzn.ui.main.ui.model.SearchSetModel;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;
import com.wu.jxzn.ui.session.model.SessionListDeleteSetModel;
import com.wu.jxzn.utils.CommonDialog;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesSearchUtils;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.utils.flow.OnTagClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 资讯搜索界面
 */
public class NewsSearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.fl_fh)
    FrameLayout flFh;
    @BindView(R.id.et_ss)
    EditText etSs;
    @BindView(R.id.fl_ss)
    FrameLayout flSs;
    @BindView(R.id.lllx)
    LinearLayout lllx;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.size_flow_layout2)
    FlowTagLayout sizeFlowLayout2;
    @BindView(R.id.ll_ssls)
    LinearLayout llSsls;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    /**
     * Saved order of past keywords, oldest first and newest last; this list is what gets
     * serialized, kept apart from the reversed list used for display.
     */
    private List<String> searchHistory = new ArrayList<>();
    /**
     * True only when stored history was parsed; it gates the clear dialog and tag clicks, so the
     * placeholder tag can be neither searched nor cleared.
     */
    private boolean hasSearchHistory = false;
    private ChatRecordNewsSearchAdapter chatRecordNewsAdapter = null;

    /**
     * Current result rows: replaced by a first page and appended to by each later page.
     */
    private List<NewsModel> newsModels = new ArrayList<>();
    private Integer pageSize = 10;
    private Integer pageIndex = 1;
    /**
     * True when the next response is a first page and replaces the results, false when it is a
     * following page and is appended.
     */
    private boolean refreshLoadmore = true;
    /**
     * Display list for the history tags, newest first; tag click positions index into this same
     * list.
     */
    private List<String> stringList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_search);
        ButterKnife.bind(this);
        ViewGroup.LayoutParams pams = llBr.getLayoutParams();
        // Sizes the top spacer to the status bar height so the layout keeps that strip free.
        pams.height= ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(pams);
        listener();
        initView();
        initSearchData();
    }

    public void listener() {
        flFh.setOnClickListener(this);
        flSs.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        etSs.setFocusable(true);
        etSs.setFocusableInTouchMode(true);
        // Focus goes to the search field and the keyboard is forced open as the screen appears.
        etSs.requestFocus();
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
                // Clearing the field, by hand or after a failed search, hides the results and
                // brings history back; non-empty edits leave the panels as they are.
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
                // With only the placeholder shown the delete icon is hidden, and any click is
                // ignored here as well.
                if (hasSearchHistory) {
                    initDialog();
                }
                break;
        }
    }

    /**
     * 缓存数据
     */
    public void searchData() {
        if (TextUtils.isEmpty(etSs.getText().toString())) {
            toastShow("请输入搜索内容");
            return;
        }
        // Drops an earlier copy of the keyword before appending, so a repeated search moves it to
        // the end instead of duplicating it; for example ["a","b"] plus a search for "a" becomes
        // ["b","a"], shown as a, b.
        for (int i = 0; i < searchHistory.size(); i++) {
            if (etSs.getText().toString().equals(searchHistory.get(i))) {
                searchHistory.remove(i);
            }
        }
        searchHistory.add(etSs.getText().toString());
        // The whole list is rewritten under "news" on every successful search.
        String json = new Gson().toJson(searchHistory);
        if (TextUtils.isEmpty(json)) {
            Log.v("--------------", "没有数据可存储的");
        } else {
            SharedPreferencesSearchUtils.putString(mActivity, "news", json);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initSearchData();
    }

    /**
     * 初始化搜索历史数据
     */
    public void initSearchData() {
        // No stored value shows a single placeholder tag and hides the delete icon.
        String string = SharedPreferencesSearchUtils.getString(mActivity, "news");
        // 与gson交互，转化list
        if (TextUtils.isEmpty(string)) {
            stringList = new ArrayList<>();
            stringList.add("暂无");
            hasSearchHistory = false;
            ivDelete.setVisibility(View.GONE);
        } else if ("null".equals(string) || "".equals(string)) {
            hasSearchHistory = false;
            ivDelete.setVisibility(View.GONE);
        } else {
            Gson gson = new Gson();
            stringList = gson.fromJson(string, new TypeToken<List<String>>() {
            }.getType());
            // 保存顺序与显示顺序分开，显示列表会被倒序
            searchHistory = new ArrayList<>(stringList);
            hasSearchHistory = true;
            ivDelete.setVisibility(View.VISIBLE);
        }
        // Reversal puts the newest keyword first; the adapter and the click listener share this
        // list, so a tapped position maps to the shown text.
        Collections.reverse(stringList);
        PopularRecordsAdapter popAdapter = new PopularRecordsAdapter(stringList, mActivity);
        sizeFlowLayout2.setAdapter(popAdapter);
        sizeFlowLayout2.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                if (hasSearchHistory) {
                    // Setting non-empty text fires the TextWatcher without changing panels, then
                    // the search runs with that keyword.
                    etSs.setText(stringList.get(position));
                    SearchsData();
                }
            }
        });
        popAdapter.refresh(stringList);
    }


    /**
     * 搜索
     */
    private void SearchsData() {
        if (TextUtils.isEmpty(etSs.getText().toString())) {
            toastShow("请输入搜索内容");
            return;
        }
        SearchSetModel searchSetModel = new SearchSetModel();
        if (TextUtils.isEmpty(etSs.getText().toString())) {
            return;
        }
        searchSetModel.setKeyvalue(etSs.getText().toString());
        //搜索
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        // Without a stored user id the request carries "-1".
        if (!TextUtils.isEmpty(userId)) {
            searchSetModel.setPongoUserID(userId);
        } else {
            searchSetModel.setPongoUserID("-1");
        }
        String userName = SharedPreferencesUtils.getString(mActivity, "");
        if (!TextUtils.isEmpty(userName)) {
            searchSetModel.setPongoUserAccount(userName);
        } else {
            searchSetModel.setPongoUserAccount("");
        }
        // Everything else waits for this call: history saving and the result fetch run only in
        // onSuccess.
        RxHttp.getInstance().getSyncServer().getsaveSearchKey(searchSetModel)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<VerificationGetModel>(this) {
                    @Override
                    public void onSuccess(VerificationGetModel data) {
                        // Order matters: history is saved and paging reset (load more re-enabled,
                        // replace mode, page 1) before the fetch, then the history panel is
                        // swapped for the result list.
                        searchData();
                        refreshLayout.setLoadmoreFinished(false);
                        refreshLoadmore = true;
                        pageIndex = 1;
                        getGetChatMessageList();
                        llSsls.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        toastShow(msg);
                        // Clearing the text triggers afterTextChanged, which returns the screen to
                        // the history panel.
                        etSs.setText(null);
                    }
                });
    }

    /**
     * 删除搜索历史
     */
    private void initDialog() {
        CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setMessage("确认要清空历史记录吗")
                .setTitle("消息提示")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Storing an empty string makes initSearchData take the placeholder branch;
                // searchHistory is emptied too, so the next search does not write the old entries
                // back.
                SharedPreferencesSearchUtils.putString(mActivity, "news", "");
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

    protected void initView() {
        tvKby.setText("暂无聊天记录");
        // The adapter starts with the field's current text; every later refresh passes the keyword
        // again.
        chatRecordNewsAdapter = new ChatRecordNewsSearchAdapter(mActivity, newsModels, etSs.getText().toString());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(chatRecordNewsAdapter);
        chatRecordNewsAdapter.setRecyclerItemClickListener(new ChatRecordNewsSearchAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<NewsModel> models) {
                // Reads from the list the adapter hands over rather than from newsModels.
                NewsModel chatMessageListGetModels = models.get(position);
                InitiateSessionGetModel initiateSessionGetModel = new InitiateSessionGetModel();
                initiateSessionGetModel.setUserChatID(chatMessageListGetModels.getChatid());
                initiateSessionGetModel.setChatPRoID(chatMessageListGetModels.getChatmess_PRoID());
                initiateSessionGetModel.setChattype(chatMessageListGetModels.getChattype());
                Intent intent = new Intent(mActivity, ConversationActivity.class);
                intent.putExtra("session", initiateSessionGetModel);
                startActivity(intent);
            }
        });
        chatRecordNewsAdapter.setOnremoveLongListnner(new ChatRecordNewsSearchAdapter.OnremoveLongListnner() {
            @Override
            public void ondelect(int position) {
                NewsModel chatMessageListGetModels = newsModels.get(position);
                // Rows whose chattype is "404" never open the delete dialog.
                if ("404".equals(chatMessageListGetModels.getChattype())) {
                    return;
                }
                initDialog2(chatMessageListGetModels.getChatid());
            }
        });
        setPullRefresher();
    }

    /**
     * 刷新控件
     */
    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(
                new ClassicsHeader(mActivity)
                        .setSpinnerStyle(SpinnerStyle.FixedBehind)
                        .setPrimaryColorId(R.color.login_z)
                        .setAccentColorId(android.R.color.white)
        );
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        // Pull-to-refresh is switched off, so paging is driven by load more at the bottom; the
        // refresh listener below would restart from page 1 when refresh is enabled.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                NewsSearchActivity.this.refreshLayout.setLoadmoreFinished(false);
                refreshLoadmore = true;
                pageIndex = 1;
                getGetChatMessageList();
                // The refresh animation ends after 2000 ms whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advances to the next page in append mode; for example after page 1, pageIndex
                // becomes 2 and the results of page 2 are added below.
                pageIndex += 1;
                refreshLoadmore = false;
                getGetChatMessageList();
                refreshLayout.finishLoadmore(2000);
            }
        });
    }

    /**
     * 初始化对话列表
     */
    private void getGetChatMessageList() {
        // The keyword is read from the field on each call, so editing the text between pages
        // changes what the next page searches for.
        RxNewHttp.getInstance().getSyncServer(mActivity).getSearchChatMessageList(etSs.getText().toString(),pageIndex,pageSize)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ResponseList<List<NewsModel>>>(mActivity) {
                    @Override
                    public void onSuccess(ResponseList<List<NewsModel>> data) {
                        if(refreshLoadmore) {
                            if (data != null && data.getItems()!=null && data.getItems().size() > 0) {
                                // A first page replaces the results; newsModels now refers to the
                                // response's list, which later pages append to.
                                newsModels = data.getItems();
                                chatRecordNewsAdapter.refresh(newsModels,etSs.getText().toString());
                                // Fewer rows than pageSize marks the last page: 7 rows against a
                                // page size of 10 turns load more off.
                                if(data.getItems().size()<pageSize){
                                    refreshLayout.setLoadmoreFinished(true);
                                }
                                pageEmpty.setVisibility(View.GONE);
                            } else {
                                // An empty first page shows the empty view, turns load more off
                                // and clears the list on screen.
                                pageEmpty.setVisibility(View.VISIBLE);
                                refreshLayout.setLoadmoreFinished(true);
                                newsModels.clear();
                                chatRecordNewsAdapter.refresh(newsModels,etSs.getText().toString());
                            }
                        }else{
                            if (data!=null && data.getItems()!=null && data.getItems().size()>0) {
                                newsModels.addAll(data.getItems());
                                chatRecordNewsAdapter.refresh(newsModels,etSs.getText().toString());
                                if(data.getItems().size()<pageSize){
                                    refreshLayout.setLoadmoreFinished(true);
                                }
                            }else{
                                // An empty later page means no further data; pageIndex stays at
                                // that page number.
                                refreshLayout.setLoadmoreFinished(true);
                            }
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // A failed load more rolls pageIndex back so the next attempt asks for the
                        // same page again; if page 3 fails, pageIndex returns to 2 and the next
                        // load more requests 3.
                        if (!refreshLoadmore) {
                            pageIndex -= 1;
                        }
                        toastShow(msg);
                    }
                });
    }


    /**
     * 删除聊天
     */
    private void initDialog2(String id) {
        CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setMessage("确认删除会话吗?")
                .setTitle("消息提示")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
              // The dialog closes right after the request starts; the list reloads only when the
              // server confirms the deletion.
              getDeleChat(id);
              dialog.dismiss();
            }
            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    private void getDeleChat(String id) {
        //删除聊天
        SessionListDeleteSetModel sessionListDeleteSetModel = new SessionListDeleteSetModel();
        String bossID = SharedPreferencesUtils.getString(mActivity, "userID");
        // The request carries the stored user id together with the conversation id to delete.
        sessionListDeleteSetModel.setPongobossUserID(bossID);
        sessionListDeleteSetModel.setUserChatID(id);
        RxHttp.getInstance().getSyncServer().getDeleChat(sessionListDeleteSetModel)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<VerificationGetModel>(mActivity) {
                    @Override
                    public void onSuccess(VerificationGetModel data) {
                        // After a deletion the list reloads from page 1 in replace mode, so the
                        // removed conversation drops out.
                        refreshLayout.setLoadmoreFinished(false);
                        refreshLoadmore = true;
                        pageIndex = 1;
                        getGetChatMessageList();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        toastShow(msg);
                    }
                });

    }

    /**
     * 设置状态栏背景状态
     */
    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;

    }

    /**
     * 设置是否全屏
     */
    @Override
    protected boolean isUseFullScreenMode() {
        // Full-screen mode goes together with the spacer sized in onCreate, which keeps the
        // content below the status bar.
        return true;
    }


}
