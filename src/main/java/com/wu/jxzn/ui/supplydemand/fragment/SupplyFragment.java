/*
 * Shows a paged list of supply posts in a pull-to-refresh RecyclerView, with a follow toggle on
 * each item and a bottom detail dialog that can start a chat. initView wires the adapter and the
 * refresh layout. The first load, pull to refresh and load more all go through getSupplyList,
 * which reads pageIndex and the refreshLoadmore mode and then either replaces or appends to
 * demandSetModels. The follow toggle changes the shared list first, and getAddOrCancelFocusEng
 * undoes that change if the request fails. Tapping an item opens mDialog, whose contact icon calls
 * getsaveNewChat and then opens the conversation screen.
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
import com.wu.jxzn.ui.supplydemand.adapter.SupplyAdapter;
import com.wu.jxzn.ui.supplydemand.adapter.SupplyImgAdapter;
import com.wu.jxzn.ui.supplydemand.model.DemandSetModel;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.UserAuthentication;
import com.wu.jxzn.view.NestedListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SupplyFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rv)
    RecyclerView rvClassA;
    /**
     * Items per page sent to the server. The short-page checks below compare against the literal
     * 10, which matches this value.
     */
    private Integer pageSize = 10;
    /**
     * 1-based page number for the next request. Refresh resets it to 1 and load more advances it.
     */
    private Integer pageIndex = 1;
    /**
     * When true, the response of the next request replaces the list (pull-to-refresh). When false,
     * it is appended (load more). It is set before every request.
     */
    private boolean refreshLoadmore = true;
    /**
     * Counts refresh requests. Each request captures this value when it is sent, so responses and
     * failures from before the latest refresh can be recognised and ignored.
     */
    private int refreshGeneration = 0;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    /**
     * List shared with the adapter. A successful refresh replaces it with the server's list, load
     * more appends to it, and the follow toggle changes its items in place.
     */
    private List<DemandSetModel> demandSetModels = new ArrayList<>();

    private SupplyAdapter demandAdapter;


    @Override
    protected int getLayoutResource() {
        return R.layout.item_fragment_demand;
    }


    @Override
    public void initData() {
        // The first load uses the initial state, which is page 1 in replace mode.
        getSupplyList(); //获取数据加载
    }

    @Override
    protected void initView() {
        tvKby.setText("暂无供应信息");

        demandAdapter = new SupplyAdapter(mActivity, demandSetModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvClassA.setLayoutManager(linearLayoutManager);
        rvClassA.setAdapter(demandAdapter);

        demandAdapter.setRecyclerItemClickListener(new SupplyAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<DemandSetModel> mlist) {
                // The adapter passes its own list, so the item is read from that list and not from
                // demandSetModels.
                DemandSetModel engineerListItemBean = mlist.get(position);
                mDialog(engineerListItemBean);
            }
        });

        demandAdapter.setRecyclerItem2ClickListener(new SupplyAdapter.OnRecyclerItem2ClickListener() {
            @Override
            public void onItemClick(int position, List<DemandSetModel> mlist) {
                // Only a logged-in user may follow. Otherwise the login flow starts and the item
                // is left unchanged.
                if (UserAuthentication.authentication(mActivity)) {
                    Integer type;
                    // A followed item (c_isfocus 1) becomes 0, and any other value becomes 1.
                    if (mlist.get(position).getC_isfocus() == 1) {
                        type = 0;
                    } else {
                        type = 1;
                    }
                    // The item is flipped and redrawn before the request is sent. A failed request
                    // shows a toast and flips the item back.
                    demandSetModels.get(position).setC_isfocus(type); //改变本地数据关注或取消关注
                    demandAdapter.refresh(demandSetModels);

                    // The id is sent as a string. The failure handler uses the same string to find
                    // the item to flip back.
                    getAddOrCancelFocusEng(type, String.valueOf(mlist.get(position).getC_id()));

                } else {
                    UserAuthentication.authenticationLogin(mActivity);
                }

            }
        });

        setPullRefresher(); //分页再加载数据

    }

    //分页加载
    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Reopens load more, which an earlier short or empty page may have closed.
                refreshLayout.setLoadmoreFinished(false);
                refreshLoadmore = true;
                pageIndex = 1;
                getSupplyList();
                // The header closes after 2000 ms whether or not the response has arrived. The
                // list updates whenever the response does arrive.
                layout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // The page number moves forward before the request. It is stepped back when the
                // request fails, but not when the page comes back empty.
                pageIndex=pageIndex+1;
                refreshLoadmore = false;
                getSupplyList();
                // As with refresh, the footer closes after 2000 ms, independent of the response.
                layout.finishLoadmore(2000);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    //供应需求集合
    private void getSupplyList() {
        final boolean replace = refreshLoadmore;
        if (replace) {
            // Only a refresh starts a new generation. A load-more request shares the generation of
            // the refresh before it, so any later refresh makes its response stale.
            refreshGeneration++;
        }
        // Example: a refresh sets the generation to 3, and a load more sent afterwards also
        // carries 3. If another refresh raises it to 4 before that page returns, the page is
        // discarded instead of being appended to the new list.
        final int generation = refreshGeneration;
        RxNewHttp.getInstance().getSyncServer(mActivity).
                getSupplyList(1, pageIndex, pageSize).
                compose(RxSchedulers.<ResponseList<List<DemandSetModel>>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ResponseList<List<DemandSetModel>>>(mActivity) {
                    @Override
                    public void onSuccess(ResponseList<List<DemandSetModel>> result) {
                        // The mode is taken when the request is made. A response overtaken by a
                        // later refresh is dropped.
                        if (generation != refreshGeneration) {
                            return;
                        }
                        if (replace) { //下拉刷新
                            if (result != null && result.getItems() != null && result.getItems().size() > 0) {
                                // The list object itself is swapped, so later appends and follow
                                // flips act on the server's list.
                                demandSetModels = result.getItems();
                                demandAdapter.refresh(demandSetModels);
                                // Example: with a page size of 10, a refresh that returns 7 items
                                // closes load more at once.
                                if (result.getItems().size() < 10) { //如果加载的没有10条，则是最后一页
                                    refreshLayout.setLoadmoreFinished(true);
                                }
                                pageEmpty.setVisibility(View.GONE);
                            } else { //如果刷新为空,则是空页面
                                // A null result or an empty result shows the empty page and clears
                                // the shared list.
                                pageEmpty.setVisibility(View.VISIBLE);
                                refreshLayout.setLoadmoreFinished(true);
                                demandSetModels.clear();
                                demandAdapter.refresh(demandSetModels);
                            }


                        } else { //上拉加载更多

                            if (result != null && result.getItems() != null && result.getItems().size() > 0) {
                                demandSetModels.addAll(result.getItems());
                                demandAdapter.refresh(demandSetModels);
                                if (result.getItems().size() < 10) { //如果加载的没有10条，则是最后一页
                                    refreshLayout.setLoadmoreFinished(true);
                                }
                            } else { //没有更多数据
                                // An empty page closes load more, and pageIndex stays advanced.
                                refreshLayout.setLoadmoreFinished(true);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Example: load more moves pageIndex from 2 to 3. If that request fails,
                        // pageIndex goes back to 2, so the next pull asks for page 3 again. A
                        // failed refresh or a stale failure leaves pageIndex alone, because
                        // refresh has already set it to 1.
                        if (!replace && generation == refreshGeneration) {
                            pageIndex = pageIndex - 1;
                        }
                        toastShow(errorMsg);

                    }
                });
    }

    //关注或取消关注
    private void getAddOrCancelFocusEng(Integer type, String id) {
        // Final copies for the callbacks, used to find and flip back the item on failure.
        final Integer focusType = type;
        final String focusId = id;

        showProgressDialog("关注中 请稍等...");
        // The stored user id is sent with the request.
        String userId = SharedPreferencesUtils.getString(mActivity, "userID"); //用户ID
        RxNewHttp.getInstance().getSyncServer(mActivity).
                GetAddOrCancelFocusEng(type, id, userId, 5).
                compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        // On success the change already shown in the list is kept.
                        dismissProgressDialog();

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        // Every item with a matching id is flipped back: a sent type of 1 restores
                        // 0, and any other type restores 1. Example: following item 42 sends type
                        // 1, and a failure sets that item's c_isfocus back to 0.
                        for (DemandSetModel model : demandSetModels) {
                            if (focusId.equals(String.valueOf(model.getC_id()))) {
                                model.setC_isfocus(focusType == 1 ? 0 : 1);
                            }
                        }
                        demandAdapter.refresh(demandSetModels);
                        toastShow(errorMsg);

                    }
                });
    }


    /**
     * @param engineerListItemBean void
     * @explain 弹出的Dialog
     */
    private void mDialog(final DemandSetModel engineerListItemBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        //自定义布局，同时也赋值
        View view = LayoutInflater.from(mActivity).inflate(R.layout.itme_dialog_demand, null, false);
        builder.setView(view);
        final Dialog dialog = new Dialog(mActivity, R.style.ParameterDialog); // 自定义大小样式
        dialog.setContentView(view);
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog sits at the bottom of the screen and is stretched to the full display width.
        window.setGravity(Gravity.BOTTOM);
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(params);

        //定义Dialog的内容
        LinearLayout ll_tu = (LinearLayout) view.findViewById(R.id.ll_tu);//中间图片
        NestedListView listview_tu = (NestedListView) view.findViewById(R.id.nl_tu);//listview_tu

        TextView c_title = (TextView) view.findViewById(R.id.c_title);
        TextView yxq = (TextView) view.findViewById(R.id.yxq);//有效期
        TextView tvjtxq = (TextView) view.findViewById(R.id.tvjtxq);//具体需求
        TextView c_begintime = (TextView) view.findViewById(R.id.c_begintime);
        TextView c_endtime = (TextView) view.findViewById(R.id.c_endtime);
        TextView c_cost = (TextView) view.findViewById(R.id.c_cost);
        ImageView ivKf = (ImageView) view.findViewById(R.id.ivkf);//发起会话
        LinearLayout ll_rw = (LinearLayout) view.findViewById(R.id.ll_rw);//任务
        TextView c_peopleNum = (TextView) view.findViewById(R.id.c_peopleNum);//人数
        TextView c_detailDesc = (TextView) view.findViewById(R.id.c_detailDesc);
        TextView c_city = (TextView) view.findViewById(R.id.c_city);
        TextView c_company = (TextView) view.findViewById(R.id.c_company);
        ImageView c_istop = (ImageView) view.findViewById(R.id.c_istop);

        c_title.setText(engineerListItemBean.getC_title());
        // Publish type 1 uses the first period label and hides the task row, and its content type
        // chooses between the two description labels. Publish type 2 shows the task row only for
        // content type 1. Any other publish type leaves these views as the layout sets them.
        if (1 == engineerListItemBean.getC_publish_type()) {
            yxq.setText("空档期");
            ll_rw.setVisibility(View.GONE);
            if (1 == engineerListItemBean.getC_content_type()) {
                tvjtxq.setText("具体需求");
            } else {
                tvjtxq.setText("自我介绍");
            }
        } else if (2 == engineerListItemBean.getC_publish_type()) {
            yxq.setText("可执行有效期");
            tvjtxq.setText("具体需求");
            if (1 == engineerListItemBean.getC_content_type()) {
                ll_rw.setVisibility(View.VISIBLE);
            } else {
                ll_rw.setVisibility(View.GONE);
            }

        }

        // Appending an empty string turns the number into text, so setText does not treat it as a
        // resource id.
        c_peopleNum.setText(engineerListItemBean.getC_peopleNum() + "");
        c_begintime.setText(engineerListItemBean.getC_begintime());
        c_endtime.setText(engineerListItemBean.getC_endtime());
        c_cost.setText(engineerListItemBean.getC_cost());

        // 详情以 "#&" 分隔，逐条编号显示
        List<String> detailDescs = Arrays.asList(engineerListItemBean.getC_detailDesc().split("#&"));
        // Example: "a#&b" gives "1.a\n2.b\n". Text without the separator becomes a single line
        // numbered 1.
        String details = "";
        for (int i = 0; i < detailDescs.size(); i++) {
            details = details + (i + 1) + "." + detailDescs.get(i) + "\n";

        }
        c_detailDesc.setText(details);
        c_city.setText(engineerListItemBean.getC_city());
        c_company.setText(engineerListItemBean.getC_company());
        if (1 == engineerListItemBean.getC_istop()) {
            c_istop.setVisibility(View.VISIBLE);
        } else {
            c_istop.setVisibility(View.GONE);
        }

        ivKf.setOnClickListener(new View.OnClickListener() { //联系供应申请会话
            @Override
            public void onClick(View v) {
                if (UserAuthentication.authentication(mActivity)) { //判断用户是否登录,如果登陆才能联系供应商
                    getsaveNewChat(String.valueOf(engineerListItemBean.getC_id()));
                } else {
                    UserAuthentication.authenticationLogin(mActivity);
                }

            }
        });
        // A null or empty path hides the picture section. Otherwise the path is split on commas
        // and each part becomes one image row.
        if (TextUtils.isEmpty(engineerListItemBean.getC_imagePath())) {
            ll_tu.setVisibility(View.GONE);
            listview_tu.setVisibility(View.GONE);
        } else {
            ll_tu.setVisibility(View.VISIBLE);
            listview_tu.setVisibility(View.VISIBLE);
            final List<String> imageUrls = Arrays.asList(engineerListItemBean.getC_imagePath().split(","));
            listview_tu.setAdapter(new SupplyImgAdapter(imageUrls, mActivity));
            listview_tu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mActivity, ZoomImageViewActivity.class);
                    // The clicked position indexes the same list the adapter was built from, so
                    // the tapped image's URL is passed as "url".
                    intent.putExtra("url", imageUrls.get(position));
                    startActivity(intent);
                }
            });
        }

        dialog.show();
    }

    //联系型号供应申请会话
    private void getsaveNewChat(String id) {
        // Each callback below closes this progress dialog.
        showProgressDialog("发起会话 请稍等...");
        // The request carries the stored user id and account, the post id, and fixed
        // product-number and chat-type values.
        InitiateSessionSetModel chatListSetModel = new InitiateSessionSetModel();
        String userId = SharedPreferencesUtils.getString(mActivity, "userID"); //用户ID
        String userEnterAccount = SharedPreferencesUtils.getString(mActivity, "userEnterAccount");
        chatListSetModel.setQuserId(userId);
        chatListSetModel.setqProId(id);
        chatListSetModel.setqPronumber("12345");
        chatListSetModel.setQchattype(5);
        chatListSetModel.setqUserEnterAccount(userEnterAccount);
        // Uses the RxHttp client without the activity argument, unlike the RxNewHttp calls above.
        RxHttp.getInstance().getSyncServer().
                getsaveNewChat(chatListSetModel).
                compose(RxSchedulers.<InitiateSessionGetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {
                    @Override
                    public void onSuccess(InitiateSessionGetModel result) {

                        dismissProgressDialog();
                        // A null result shows a toast and opens no screen.
                        if (result != null) {
                            try {
                                Intent intent = new Intent(mActivity, ConversationActivity.class); //会话界面
                                intent.putExtra("session", result);
                                startActivity(intent);
                                // After the conversation screen is started, a ReadCountMsgEvent is
                                // posted on RxBus. Any exception in these steps is logged and not
                                // shown to the user.
                                RxBus.getInstance().post(new ReadCountMsgEvent());

                            } catch (Exception e) {
                                Log.e("---", "Exception:", e);
                            }


                        } else {
                            toastShow("发起会话失败,请稍后再试");

                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Shows the error text from the observer and closes the progress dialog.
                        toastShow(errorMsg);
                        dismissProgressDialog();

                    }
                });
    }


}
