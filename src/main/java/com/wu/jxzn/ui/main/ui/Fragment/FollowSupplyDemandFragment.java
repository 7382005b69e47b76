/*
 * Shows followed supply and demand posts in a paged, pull-to-refresh list, fetching each page
 * through getSupplyList. Refresh and load-more set pageIndex and the refreshLoadmore flag before
 * each request, and the success handler reads that flag to decide whether to replace or append to
 * demandSetModels, when to show the empty page and when to stop further loading. Tapping an item
 * opens a bottom detail dialog that can start a chat. Tapping an item's second click target flips
 * its follow state locally first and restores it if the server call fails.
 */
package com.wu.jxzn.ui.main.ui.Fragment;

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

/**
 * 关注供需信息
 */
public class FollowSupplyDemandFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    /**
     * Number of rows asked for per request. The success handler compares page sizes against the
     * literal 10, so the two must be kept equal by hand.
     */
    private Integer pageSize = 10;
    /**
     * One-based page number sent to the server; refresh resets it to 1 and load-more advances it.
     */
    private Integer pageIndex = 1;
    /**
     * True when the next response should replace the list (first load or pull-to-refresh), false
     * when it should be appended (load-more).
     */
    private boolean refreshLoadmore = true;

    private DemandAdapter demandAdapter;

    /**
     * Backing rows shown by demandAdapter; the follow toggle and its failure rollback both change
     * entries here before calling refresh.
     */
    private List<DemandSetModel> demandSetModels = new ArrayList<>();


    @Override
    public void initData() {
        // Loads page 1 with refreshLoadmore still true, so the first response replaces the list
        // and decides whether the empty page shows.
        getSupplyList();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_fragment_demand;
    }

    @Override
    protected void initView() {
        tvKby.setText("暂无关注供需");

        demandAdapter = new DemandAdapter(mActivity, demandSetModels);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvClassA.setLayoutManager(manager);
        rvClassA.setAdapter(demandAdapter);

        // First click target opens the detail dialog for the row at that position in the adapter's
        // list.
        demandAdapter.setRecyclerItemClickListener(new DemandAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<DemandSetModel> list) {

                DemandSetModel engineerListItemBean = list.get(position);
                mDialog(engineerListItemBean);

            }
        });

        // Second click target toggles following. A user who is not authenticated is sent to login
        // and nothing changes.
        demandAdapter.setRecyclerItem2ClickListener(new DemandAdapter.OnRecyclerItem2ClickListener() {
            @Override
            public void onItemClick(int position, List<DemandSetModel> list) {

                if (UserAuthentication.authentication(mActivity)) {

                    Integer isFocus = list.get(position).getC_isfocus();

                    Integer isFocusInt = null;

                    // Any value other than 1 counts as not followed, so it becomes 1; for example
                    // 1 turns into 0 and 0 turns into 1.
                    if (1 == isFocus) {
                        isFocusInt = 0;
                    } else {
                        isFocusInt = 1;
                    }

                    //列表数组赋值
                    demandSetModels.get(position).setC_isfocus(isFocusInt);
                    demandAdapter.refresh(demandSetModels);

                    getAddOrCancelFocusEng(isFocusInt, String.valueOf(list.get(position).getC_id()));

                } else {
                    UserAuthentication.authenticationLogin(mActivity);
                }


            }
        });

        setPullRefresher();

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 刷新控件
     */
    private void setPullRefresher() {
        ClassicsHeader header = new ClassicsHeader(mActivity);
        // Header stays fixed behind the content while the list is pulled down.
        header.setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(R.color.login_z)// 设置主题颜色
                .setAccentColorId(android.R.color.white);//设置辅助颜色（即第二主题颜色）

        refreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(mActivity);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears a previous end-of-data state so load-more works again after a refresh.
                refreshLayout.setLoadmoreFinished(false);
                refreshLoadmore = true;
                pageIndex = 1;
                getSupplyList();
                // Ends the refresh animation after a 2000 ms delay whether or not the request has
                // finished.
                refreshlayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The index is advanced before the request. A failed load-more steps it back, so
                // the next pull asks for the same page again.
                pageIndex += 1;
                refreshLoadmore = false;
                getSupplyList();
                refreshlayout.finishLoadmore(2000);
            }
        });

    }


    /**
     * 获取关注的供需列表
     */
    private void getSupplyList() {

        RxNewHttp.getInstance().getSyncServer(mActivity)
                .GetFocusSupplyList(pageIndex, pageSize)
                .compose(RxSchedulers.<ResponseList<List<DemandSetModel>>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ResponseList<List<DemandSetModel>>>(mActivity) {

                    @Override
                    public void onSuccess(ResponseList<List<DemandSetModel>> data) {

                        // Refresh path: the response becomes the whole list, or an empty list with
                        // the empty page shown and load-more switched off.
                        if (refreshLoadmore) {
                            if (data == null || data.getItems() == null || data.getItems().size() <= 0) {

                                pageEmpty.setVisibility(View.VISIBLE);
                                refreshLayout.setLoadmoreFinished(true);

                                demandSetModels.clear();
                                demandAdapter.refresh(demandSetModels);

                            } else {

                                // On refresh the list field is set to the response's own list
                                // rather than being cleared and filled.
                                demandSetModels = data.getItems();
                                demandAdapter.refresh(demandSetModels);
                                // A short page means the server has no more rows; for example 7
                                // items against a page size of 10 ends load-more.
                                if (data.getItems().size() < 10) {

                                    refreshLayout.setLoadmoreFinished(true);
                                }

                                pageEmpty.setVisibility(View.GONE);
                            }

                        } else {

                            // Load-more path: an empty page only stops further loading and keeps
                            // what is already shown.
                            if (data == null || data.getItems() == null || data.getItems().size() <= 0) {

                                refreshLayout.setLoadmoreFinished(true);

                            } else {
                                demandSetModels.addAll(data.getItems());
                                demandAdapter.refresh(demandSetModels);
                                if (data.getItems().size() < 10) {

                                    refreshLayout.setLoadmoreFinished(true);
                                }

                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Only a failed load-more steps pageIndex back; a failed refresh stays on
                        // page 1. The guard keeps the index from dropping below 1.
                        if (!refreshLoadmore && pageIndex > 1) {
                            pageIndex -= 1;
                        }
                        toastShow(errorMsg);
                    }

                });

    }


    /**
     * Sends the new follow state (0 or 1) for the post id together with the stored user id and a
     * fixed type value of 5.
     */
    private void getAddOrCancelFocusEng(final Integer isFocus, final String proId) {

        showProgressDialog("关注中 请稍等...");

        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .GetAddOrCancelFocusEng(isFocus, proId, userId, 5)
                .compose(RxSchedulers.<String>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {

                    @Override
                    public void onSuccess(String data) {

                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();

                        // Rollback: every row whose id matches has its flag set back to the
                        // opposite of the requested value, so a request for 0 restores 1.
                        for (DemandSetModel item : demandSetModels) {
                            if (proId.equals(String.valueOf(item.getC_id()))) {
                                item.setC_isfocus(1 == isFocus ? 0 : 1);
                            }
                        }
                        demandAdapter.refresh(demandSetModels);

                        toastShow(errorMsg);
                    }

                });

    }


    /**
     * dialog 显示详情
     */
    private void mDialog(final DemandSetModel engineerListItemBean) {


        // The dialog is built from a Dialog with the ParameterDialog style and the inflated view;
        // the builder is given the same view but is never shown.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.itme_dialog_demand, null, false);
        mBuilder.setView(view);
        final Dialog dialog = new Dialog(mActivity, R.style.ParameterDialog);
        dialog.setContentView(view);

        Window dialogWindow;
        WindowManager.LayoutParams lps;
        dialogWindow = dialog.getWindow();
        lps = dialogWindow.getAttributes();
        // Pins the dialog to the bottom of the screen and stretches it to the full display width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        int width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();
        lps.width = width;
        dialogWindow.setAttributes(lps);

        LinearLayout ll_tu = (LinearLayout) view.findViewById(R.id.ll_tu);
        NestedListView nl_tu = (NestedListView) view.findViewById(R.id.nl_tu);
        TextView c_title = (TextView) view.findViewById(R.id.c_title);
        TextView yxq = (TextView) view.findViewById(R.id.yxq);
        TextView tvjtxq = (TextView) view.findViewById(R.id.tvjtxq);
        TextView c_begintime = (TextView) view.findViewById(R.id.c_begintime);
        TextView c_endtime = (TextView) view.findViewById(R.id.c_endtime);
        TextView c_cost = (TextView) view.findViewById(R.id.c_cost);
        ImageView ivkf = (ImageView) view.findViewById(R.id.ivkf);
        LinearLayout llrw = (LinearLayout) view.findViewById(R.id.ll_rw);
        TextView c_peopleNum = (TextView) view.findViewById(R.id.c_peopleNum);//人员
        TextView c_detailDesc = (TextView) view.findViewById(R.id.c_detailDesc);
        TextView c_city = (TextView) view.findViewById(R.id.c_city);//工程所在地
        TextView c_company = (TextView) view.findViewById(R.id.c_company);//公司
        ImageView c_istop = (ImageView) view.findViewById(R.id.c_istop);//是否置顶

        c_title.setText(engineerListItemBean.getC_title());

        // Publish type 1 hides the llrw section and labels the body by content type. Type 2 always
        // labels it as a requirement and shows llrw only for content type 1. For any other type
        // these labels keep their layout defaults.
        if (1 == engineerListItemBean.getC_publish_type()) { //发布类型1：空档期  2：可执行有效期

            yxq.setText("空档期");
            llrw.setVisibility(View.GONE);

            if (1 == engineerListItemBean.getC_content_type()) { //1.需求 其他:自我介绍
                tvjtxq.setText("具体需求");
            } else {
                tvjtxq.setText("自我介绍");
            }


        } else if (2 == engineerListItemBean.getC_publish_type()) {

            yxq.setText("可执行有效期");
            tvjtxq.setText("具体需求");

            if (1 == engineerListItemBean.getC_content_type()) { //1.需求

                llrw.setVisibility(View.VISIBLE);

            } else {

                llrw.setVisibility(View.GONE);
            }

        }


        c_peopleNum.setText(engineerListItemBean.getC_peopleNum() + "");
        c_begintime.setText(engineerListItemBean.getC_begintime());
        c_endtime.setText(engineerListItemBean.getC_endtime());
        c_cost.setText(engineerListItemBean.getC_cost());
        // The description is stored as segments joined by "#&" and is shown as a numbered list;
        // for example "a#&b" becomes "1.a", newline, "2.b", newline.
        List<String> detailDesc = Arrays.asList(engineerListItemBean.getC_detailDesc().split("#&"));

        String descStr = "";
        for (int i = 0; i < detailDesc.size(); i++) {

            int num = i + 1;

            descStr = descStr + num + "." + detailDesc.get(i) + "\n";


        }

        c_detailDesc.setText(descStr);


        c_city.setText(engineerListItemBean.getC_city());
        c_company.setText(engineerListItemBean.getC_company());

        if (1 == engineerListItemBean.getC_istop()) { //置顶

            c_istop.setVisibility(View.VISIBLE);
        } else {

            c_istop.setVisibility(View.GONE);
        }


        //客服点击事件
        ivkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!UserAuthentication.authentication(mActivity)) {

                    UserAuthentication.authenticationLogin(mActivity);

                } else {

                    getsaveNewChat(String.valueOf(engineerListItemBean.getC_id()));

                }

            }
        });

        //图片
        if (TextUtils.isEmpty(engineerListItemBean.getC_imagePath())) {

            ll_tu.setVisibility(View.GONE);
            nl_tu.setVisibility(View.GONE);

        } else {

            ll_tu.setVisibility(View.VISIBLE);
            nl_tu.setVisibility(View.VISIBLE);

            final List<String> fileIds = Arrays.asList(engineerListItemBean.getC_imagePath().split(","));

            nl_tu.setAdapter(new SupplyImgAdapter(fileIds, mActivity));
            //点击每个图片,预览大图
            nl_tu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    Intent intent = new Intent(mActivity, ZoomImageViewActivity.class);
                    intent.putExtra("url", fileIds.get(i));
                    startActivity(intent);

                }
            });

        }

        dialog.show();


    }


    /**
     * 发起对话
     */
    private void getsaveNewChat(String id) {

        showProgressDialog("发起会话 请稍等...");

        InitiateSessionSetModel model = new InitiateSessionSetModel();

        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        String userEnterAccount = SharedPreferencesUtils.getString(mActivity, "userEnterAccount");


        model.setQuserId(userID);
        model.setqProId(id);
        model.setqPronumber("12345");
        model.setQchattype(5);
        model.setqUserEnterAccount(userEnterAccount);
        // Goes through RxHttp rather than the RxNewHttp client used by the list and follow calls.
        RxHttp.getInstance().getSyncServer().getsaveNewChat(model)
                .compose(RxSchedulers.<InitiateSessionGetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {

                    @Override
                    public void onSuccess(InitiateSessionGetModel data) {

                        dismissProgressDialog();

                        if (data != null) {

                            // Any exception from starting the activity or posting the event is
                            // only logged, so the user gets no message in that case.
                            try {
                                Intent intent = new Intent(mActivity, ConversationActivity.class);
                                intent.putExtra("session", data);
                                startActivity(intent);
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

                        toastShow(errorMsg);

                        dismissProgressDialog();

                    }

                });
    }
}
