/*
 * Shows a paged list of demand posts with pull-to-refresh and load-more, a bottom detail dialog
 * for each tapped item, a focus toggle and a button that starts a chat. initView wires the
 * adapter, both click listeners and the refresh layout, and initData loads the first page. The
 * refresh and load-more listeners set pageIndex and refreshLoadmore and then call getSupplyList,
 * which fixes those values for its own request and then either replaces or appends to
 * demandSetModels, the list the adapter draws. The focus toggle changes the list before its
 * request is sent and undoes the change if the request fails.
 */
package com.wu.jxzn.ui.supplydemand.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.ReadCountMsgEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.main.fragment.BaseFragment;
import com.wu.jxzn.ui.main.ui.ZoomImageViewActivity;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;
import com.wu.jxzn.ui.session.model.InitiateSessionSetModel;
import com.wu.jxzn.ui.supplydemand.adapter.DemandAdapter;
import com.wu.jxzn.ui.supplydemand.adapter.SupplyImgAdapter;
import com.wu.jxzn.ui.supplydemand.model.DemandSetModel;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.UserAuthentication;
import com.wu.jxzn.view.NestedListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DemandFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;  //空页面显示
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    /**
     * Page size sent with every list request; the end-of-list checks in getSupplyList compare
     * against a literal 10, which equals this default.
     */
    private Integer pageSize = 10;
    /**
     * Starts at 1 and is set back to 1 by each pull-to-refresh.
     */
    private Integer pageIndex = 1;   //页数索引，每次加载要+1
    /**
     * true means the response of the next request replaces the list (refresh); false means it is
     * appended (load more).
     */
    private boolean refreshLoadmore = true;  //判断是加载还是刷新
    /**
     * Counts refresh requests: each getSupplyList call in replace mode increments it and every
     * request captures the current value, so a response carrying an older value belongs to a
     * refresh cycle that has since been replaced.
     */
    private int refreshGeneration = 0;
    /**
     * Backing list for the adapter; a non-empty refresh response replaces it with the response's
     * own list object, and load-more pages are appended to whichever list is current.
     */
    private List<DemandSetModel> demandSetModels = new ArrayList<>();
    private DemandAdapter demandAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.item_fragment_demand;
    }

    @Override
    public void initData() {
        getSupplyList();
    }

    @Override
    protected void initView() {
        tvKby.setText("暂无需求信息");
        // The adapter starts with the same list object; later changes reach it through refresh
        // calls that pass the current list.
        demandAdapter = new DemandAdapter(mActivity, demandSetModels);
        final LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvClassA.setLayoutManager(manager);
        rvClassA.setAdapter(demandAdapter);
        demandAdapter.setRecyclerItemClickListener(new DemandAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int view, List<DemandSetModel> homePrEntityList) {
                // The position indexes the list handed back by the adapter, and the tapped item
                // opens the detail dialog.
                DemandSetModel model = homePrEntityList.get(view);
                mDialog(model);
            }
        });
        demandAdapter.setRecyclerItem2ClickListener(new DemandAdapter.OnRecyclerItem2ClickListener() {
            @Override
            public void onItemClick(int view, List<DemandSetModel> homePrEntityList) {
                // Toggling focus needs a logged-in user; otherwise the login flow starts and no
                // state changes.
                if (UserAuthentication.authentication(mActivity)) {
                    int isFocus = homePrEntityList.get(view).getC_isfocus();
                    // The new state is the opposite of the current one: 1 becomes 0, and any other
                    // value becomes 1.
                    int caozuo = isFocus == 1 ? 0 : 1;
                    // The flag is flipped and redrawn before the server answers. onFailure in
                    // getAddOrCancelFocusEng shows the error and flips the flag back.
                    demandSetModels.get(view).setC_isfocus(caozuo);
                    demandAdapter.refresh(demandSetModels);
                    getAddOrCancelFocusEng(caozuo, String.valueOf(homePrEntityList.get(view).getC_id()));
                } else {
                    UserAuthentication.authenticationLogin(mActivity);
                }
            }
        });
        setPullRefresher();
    }

    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//刷新操作
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh switches load-more back on, since a previous short or empty page may
                // have turned it off.
                refreshLayout.setLoadmoreFinished(false);
                refreshLoadmore = true;
                pageIndex = 1;
                getSupplyList();
                // The spinner is closed after 2000 ms whether or not the response has arrived; the
                // response handlers do not close it.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {//加载更多操作
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and is stepped back if the request
                // fails.
                pageIndex = pageIndex + 1;
                refreshLoadmore = false;  //加载更多
                getSupplyList();
                refreshlayout.finishLoadmore(2000);
            }
        });
    }

    private void getSupplyList() {
        // Snapshot of the mode: without it, a refresh quickly followed by a load-more would see
        // refreshLoadmore already false and apply the refresh response as an append.
        final boolean replace = refreshLoadmore;
        if (replace) {
            // Example: a refresh raises the counter from 1 to 2, a load-more keeps it at 2, and a
            // second refresh raises it to 3, so any reply still pending from the first two
            // requests is ignored.
            refreshGeneration++;
        }
        final int generation = refreshGeneration;
        // pageIndex is read here, at request time, so the request sends the value the listener set
        // just before this call.
        RxNewHttp.getInstance().getSyncServer(mActivity).getSupplyList(2, pageIndex, pageSize).
                compose(RxSchedulers.observableIO2Main(mActivity)).
                subscribe(new ProgressObserver<ResponseList<List<DemandSetModel>>>(mActivity) {
                    @Override
                    public void onSuccess(ResponseList<List<DemandSetModel>> model) {
                        // The mode is taken when the request is made. A response overtaken by a
                        // later refresh is dropped.
                        if (generation != refreshGeneration) {
                            return;
                        }
                        if (replace) {
                            // An empty first page shows the empty view, turns off load-more and
                            // clears the list so no rows from earlier remain.
                            if (model == null || model.getItems() == null || model.getItems().size() <= 0) {
                                pageEmpty.setVisibility(View.VISIBLE);
                                refreshLayout.setLoadmoreFinished(true);
                                demandSetModels.clear();//前几页没有数据
                                demandAdapter.refresh(demandSetModels);//需要刷新
                            } else {
                                // The response list becomes the backing list, so later load-more
                                // pages are appended to it.
                                demandSetModels = model.getItems();
                                demandAdapter.refresh(demandSetModels);
                                // Fewer than 10 items means no further page: 7 items turns
                                // load-more off, while exactly 10 leaves it on, and the next
                                // request may then come back empty.
                                if (model.getItems().size() < 10) {
                                    refreshLayout.setLoadmoreFinished(true);
                                }
                                pageEmpty.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty appended page only turns off load-more; the rows already
                            // shown stay.
                            if (model == null || model.getItems() == null || model.getItems().size() <= 0) {
                                refreshLayout.setLoadmoreFinished(true);    //已加载全部
                            } else {
                                demandSetModels.addAll(model.getItems());
                                demandAdapter.refresh(demandSetModels);
                                if (model.getItems().size() < 10) {
                                    refreshLayout.setLoadmoreFinished(true);	 //已加载全部
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String erro) {
                        // A toast is shown; a failed load-more steps pageIndex back and the list stays as it was.
                        if (!replace && generation == refreshGeneration) {
                            pageIndex = pageIndex - 1;
                        }
                        toastShow(erro);
                    }
                });
    }

    //关注
    private void getAddOrCancelFocusEng(Integer ZType, String idString) {
        // The progress dialog stays up until one of the two callbacks dismisses it.
        showProgressDialog("关注中 请稍等...");
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        // ZType is the state being requested and idString the item id; the user id comes from
        // shared preferences and is read on each call.
        RxNewHttp.getInstance().getSyncServer(mActivity).GetAddOrCancelFocusEng(ZType, idString, userId, 5).
                compose(RxSchedulers.observableIO2Main(mActivity)).
                subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String model) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(Throwable e, String erro) {
                        dismissProgressDialog();
                        // Every row whose id string equals idString is set back: a request for 0
                        // restores 1, and a request for 1 restores 0.
                        for (DemandSetModel m : demandSetModels) {
                            if (idString.equals(String.valueOf(m.getC_id()))) {
                                m.setC_isfocus(ZType == 1 ? 0 : 1);
                            }
                        }
                        demandAdapter.refresh(demandSetModels);
                        toastShow(erro);
                    }
                });
    }

    //需求点开详情
    private void mDialog(DemandSetModel engineerListItemBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.itme_dialog_demand, null, false);
        builder.setView(view);
        // The inflated layout is shown in a plain Dialog with the ParameterDialog style, pinned to
        // the bottom and stretched to the full display width.
        Dialog mhomedialog = new Dialog(mActivity, R.style.ParameterDialog);
        mhomedialog.setContentView(view);
        Window window = mhomedialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(params);

        LinearLayout ll_tu = view.findViewById(R.id.ll_tu);
        NestedListView nlTu = view.findViewById(R.id.nl_tu);
        TextView c_title = view.findViewById(R.id.c_title);
        TextView yxq = view.findViewById(R.id.yxq);
        TextView tvjtxq = view.findViewById(R.id.tvjtxq);
        TextView vipnums = view.findViewById(R.id.c_begintime);  //开始时间
        TextView vippay = view.findViewById(R.id.c_endtime); //结束时间
        TextView vip = view.findViewById(R.id.c_cost);   //需求月薪
        ImageView ivkf = view.findViewById(R.id.ivkf);
        LinearLayout ll_rw = (LinearLayout) view.findViewById(R.id.ll_rw);
        TextView c_peopleNum = view.findViewById(R.id.c_peopleNum);//需求人数
        TextView c_detailDesc = view.findViewById(R.id.c_detailDesc);//需求任务
        TextView c_city = view.findViewById(R.id.c_city);//城市
        TextView c_company = view.findViewById(R.id.c_company);//公司
        ImageView c_istop = (ImageView) view.findViewById(R.id.c_istop);//是否置顶  1：置顶

        c_title.setText(engineerListItemBean.getC_title());
        // Publish type 1 hides the task block and labels the section by content type; publish type
        // 2 always uses the demand label and shows the task block only for content type 1. Any
        // other publish type leaves the layout's own defaults.
        if (1 == engineerListItemBean.getC_publish_type()) {  //发布类型 1：空档期   2：可执行有效期
            yxq.setText("空档期");
            ll_rw.setVisibility(View.GONE);
            if (1 == engineerListItemBean.getC_content_type()) {  //内容类型  1：具体需求   2：自我介绍
                tvjtxq.setText("具体需求");
            } else {
                tvjtxq.setText("自我介绍");
            }
        } else if (2 == engineerListItemBean.getC_publish_type()) {
            yxq.setText("可执行有效期");
            tvjtxq.setText("具体需求");
            if (1 == engineerListItemBean.getC_content_type()) {  //内容类型  1：具体需求   2：自我介绍
                ll_rw.setVisibility(View.VISIBLE);
            } else {
                ll_rw.setVisibility(View.GONE);
            }
        }
        // Appending "" turns the number into text; setText with a bare int would be read as a
        // string resource id.
        c_peopleNum.setText(engineerListItemBean.getC_peopleNum() + "");
        vipnums.setText(engineerListItemBean.getC_begintime());
        vippay.setText(engineerListItemBean.getC_endtime());
        vip.setText(engineerListItemBean.getC_cost());//薪资
        // 以"#&"分隔的任务逐条编号显示
        List<String> listString = Arrays.asList(engineerListItemBean.getC_detailDesc().split("#&"));
        String detailText = "";
        // Example: "a#&b" gives the parts a and b, which are shown as "1.a" and "2.b", each
        // followed by a line break.
        for (int i = 0; i < listString.size(); i++) {
            int number = i + 1;
            detailText += (number + ".") + listString.get(i) + "\n";
        }
        c_detailDesc.setText(detailText);

        c_company.setText(engineerListItemBean.getC_company());  //公司
        c_city.setText(engineerListItemBean.getC_city());  //工作地点
        if (1 == engineerListItemBean.getC_istop()) {
            c_istop.setVisibility(View.VISIBLE);
        } else {
            c_istop.setVisibility(View.GONE);
        }

        ivkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting a chat also needs a logged-in user; otherwise the login flow starts.
                if (UserAuthentication.authentication(mActivity)) {
                    getsaveNewChat(String.valueOf(engineerListItemBean.getC_id()));
                } else {
                    UserAuthentication.authenticationLogin(mActivity);
                }
            }
        });

        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the image
        // area.
        if (TextUtils.isEmpty(engineerListItemBean.getC_imagePath())) {
            ll_tu.setVisibility(View.GONE);
            nlTu.setVisibility(View.GONE);
        } else {
            ll_tu.setVisibility(View.VISIBLE);
            nlTu.setVisibility(View.VISIBLE);
            // Each comma-separated entry is one image; tapping an image opens the zoom screen with
            // that entry passed as "url".
            List imagePaths = Arrays.asList(engineerListItemBean.getC_imagePath().split(","));
            nlTu.setAdapter(new SupplyImgAdapter(imagePaths, mActivity));
            nlTu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(mActivity, ZoomImageViewActivity.class);
                    intent.putExtra("url", (String) imagePaths.get(i));
                    startActivity(intent);
                }
            });
        }
        mhomedialog.show();
    }


    /**
     * 发起会话
     */
    private void getsaveNewChat(String aa) {
        // The progress dialog is dismissed in both the success and failure callbacks.
        showProgressDialog("发起会话 请稍等...");
        // The request carries the current user id and account from shared preferences, the item
        // id, a fixed number string and chat type 5.
        InitiateSessionSetModel model = new InitiateSessionSetModel();
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        String userEnterAccount = SharedPreferencesUtils.getString(mActivity, "userEnterAccount");
        model.setQuserId(userId);
        model.setqProId(aa);
        model.setqPronumber("12345");
        model.setQchattype(5);
        model.setqUserEnterAccount(userEnterAccount);
        RxHttp.getInstance().getSyncServer().getsaveNewChat(model).
                compose(RxSchedulers.observableIO2Main(mActivity)).
                subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {
                    @Override
                    public void onSuccess(InitiateSessionGetModel navigationBeen) {
                        dismissProgressDialog();
                        // A null body is treated as a failure and reported with a toast.
                        if (navigationBeen != null) {
                            // Any exception from starting the chat screen or posting the event is
                            // only logged, so the fragment keeps running.
                            try {
                                Intent intent = new Intent(mActivity, ConversationActivity.class);
                                intent.putExtra("session", navigationBeen);
                                startActivity(intent);
                                // Posted on RxBus only after the chat screen has been started.
                                RxBus.getInstance().post(new ReadCountMsgEvent());
                            } catch (Exception e) {
                                Log.e("---", "Exception:", e);
                            }
                        } else {
                            toastShow("发起会话失败,请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String erro) {
                        toastShow(erro);
                        dismissProgressDialog();
                    }
                });
    }
}
