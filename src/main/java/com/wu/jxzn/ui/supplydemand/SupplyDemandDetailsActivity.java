/*
 * Shows one supply or demand record passed in by the launching intent and lets the user start a
 * chat about it. onCreate binds the views, reads the serialized DemandSetModel and fills the
 * labels and text from its fields. It also builds an image list whose rows open a zoom viewer. The
 * contact icon checks login and then calls getsaveNewChat, which posts a new-chat request and, on
 * a non-null reply, opens the conversation screen. listener sizes the top spacer and wires the
 * back button to onClick, which finishes the activity.
 */
package com.wu.jxzn.ui.supplydemand;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.ReadCountMsgEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.main.ui.ZoomImageViewActivity;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;
import com.wu.jxzn.ui.session.model.InitiateSessionSetModel;
import com.wu.jxzn.ui.supplydemand.adapter.SupplyImgAdapter;
import com.wu.jxzn.ui.supplydemand.model.DemandSetModel;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.UserAuthentication;
import com.wu.jxzn.view.NestedListView;

import java.util.Arrays;
import java.util.List;

/**
 * 供需详情页面
 */
public class SupplyDemandDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.c_title) TextView c_title;//标题
    @BindView(R.id.yxq) TextView yxq;//有效期
    @BindView(R.id.c_begintime) TextView c_begintime;//开始时间
    @BindView(R.id.c_endtime) TextView c_endtime;//结束时间
    @BindView(R.id.c_cost) TextView c_cost;//预算
    @BindView(R.id.ivkf) ImageView ivkf;//联系供需
    @BindView(R.id.c_peopleNum) TextView c_peopleNum;//施工人数
    @BindView(R.id.ll_rw) LinearLayout ll_rw;//所需任务
    @BindView(R.id.tvjtxq) TextView tvjtxq;//详情需求
    @BindView(R.id.c_detailDesc) TextView c_detailDesc;//具体需求
    @BindView(R.id.c_city) TextView c_city;//坐标
    @BindView(R.id.c_company) TextView c_company;//公司
    @BindView(R.id.c_istop) ImageView c_istop;//是否置顶
    @BindView(R.id.nl_tu) NestedListView nlTu;//供需图片

    @BindView(R.id.ll_tu) LinearLayout llTu;//供需图片


    /**
     * Record shown on this screen; it is set once in onCreate and read again later by the
     * contact-icon listener for its c_id.
     */
    private DemandSetModel engineerListItemBean;
    /**
     * BaseActivity hooks, both answered true: one asks for full-screen layout and the next for
     * dark status bar text.
     */
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_demand_details);
        // Must run after setContentView, since binding looks up the views in the inflated layout;
        // every @BindView field is null before this call.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if(intent!=null){
            // Unchecked cast of the serialized extra; the key must match the one the launching
            // screen used.
            engineerListItemBean = (DemandSetModel)intent.getSerializableExtra("demandSetModel");
            c_title.setText(engineerListItemBean.getC_title());//标题
            // Publish type 1 labels the period as an idle period and hides the task row, and
            // content type then picks the heading between specific needs and self-introduction.
            // Type 2 labels an executable validity period, fixes the heading to specific needs and
            // shows the task row only for content type 1. Any other type leaves these views as the
            // layout set them.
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

            // Concatenating with an empty string turns the number into text; setText with a bare
            // int would be read as a string resource id.
            c_peopleNum.setText(""+engineerListItemBean.getC_peopleNum());//施工人数
            c_begintime.setText(engineerListItemBean.getC_begintime());//开始时间
            c_endtime.setText(engineerListItemBean.getC_endtime());//结束时间
            c_cost.setText(engineerListItemBean.getC_cost());//预算

            // Items are stored joined by "#&", and each becomes a numbered line, so "a#&b" shows
            // as "1.a" and "2.b", each followed by a newline. split drops trailing empty pieces,
            // so "a#&b#&" still gives two lines.
            List<String> mDetailDesc = Arrays.asList(engineerListItemBean.getC_detailDesc().split("#&"));//具体内容
            String mDetailDescContent = "";
            for (int i = 0; i < mDetailDesc.size(); i++) {
                mDetailDescContent += (i + 1) + "." + mDetailDesc.get(i) + "\n";
            }
            c_detailDesc.setText(mDetailDescContent);
            c_city.setText(engineerListItemBean.getC_city());//项目坐标
            c_company.setText(engineerListItemBean.getC_company());//公司名字

            // Only the value 1 shows the pinned badge; any other value hides it.
            if (1 == engineerListItemBean.getC_istop()) {//是否置顶
                c_istop.setVisibility(View.VISIBLE);
            }  else {
                c_istop.setVisibility(View.GONE);
            }

            ivkf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Users who fail the authentication check are sent to the login flow instead
                    // of starting a chat.
                    if (!UserAuthentication.authentication(mActivity)) {
                        UserAuthentication.authenticationLogin(mActivity);
                    } else {
                        //发起会话
                        getsaveNewChat(String.valueOf(engineerListItemBean.getC_id()));
                    }
                }
            });

        }
        // The image field is a comma-separated list of paths; a null or empty value hides both the
        // image header and the list.
        if(TextUtils.isEmpty(engineerListItemBean.getC_imagePath())){
            llTu.setVisibility(View.GONE);
            nlTu.setVisibility(View.GONE);
        }else {
            llTu.setVisibility(View.VISIBLE);
            nlTu.setVisibility(View.VISIBLE);
            List<String> list = Arrays.asList(engineerListItemBean.getC_imagePath().split(","));
            SupplyImgAdapter supplyImgAdapter = new SupplyImgAdapter(list,mActivity);
            nlTu.setAdapter(supplyImgAdapter);
            nlTu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //预览图片
                    Intent intent = new Intent(mActivity, ZoomImageViewActivity.class);
                    // The same list backs the adapter, so the tapped position maps directly to its
                    // path, which is passed on as "url".
                    intent.putExtra("url",list.get(position));
                    startActivity(intent);
                }
            });
        }

        listener();
    }

    private void listener() {
        // Sets the llBr spacer height to the status bar height reported by ScreenUtil.
        ViewGroup.LayoutParams lp = llBr.getLayoutParams();
        lp.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(lp);

        llFh.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, so any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_fh:
                finish();
                break;
        }
    }
    /**
     * data is the record's c_id as text. The request carries the stored user id and account, this
     * id, a fixed project number and chat type 5, and the result is delivered on the main thread.
     */
    private void getsaveNewChat(String data) {
        showProgressDialog("发起会话 请稍等...");
        InitiateSessionSetModel initiateSessionSetModel = new InitiateSessionSetModel();
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");//用户Id
        String userEnterAccount = SharedPreferencesUtils
                .getString(mActivity, "userEnterAccount");//用户enterAccount
        initiateSessionSetModel.setQuserId(userId);//用户id
        initiateSessionSetModel.setqProId(data);//项目id
        initiateSessionSetModel.setqPronumber("12345");//项目号
        initiateSessionSetModel.setQchattype(5);//会话类型
        initiateSessionSetModel.setqUserEnterAccount(userEnterAccount);//userEnterAccount
        RxHttp.getInstance().getSyncServer().getsaveNewChat(initiateSessionSetModel)
                .compose(RxSchedulers.observableIO2Main(mActivity)).subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {
            @Override
            public void onSuccess(InitiateSessionGetModel data) {
                dismissProgressDialog();
                // A null reply counts as failure and gets a toast. Otherwise the session object is
                // handed to ConversationActivity and a ReadCountMsgEvent is posted on RxBus.
                if (data != null) {
                    try {
                        Intent intent = new Intent(mActivity, ConversationActivity.class);
                        intent.putExtra("session", data);
                        startActivity(intent);
                        RxBus.getInstance().post(new ReadCountMsgEvent());
                    } catch (Exception e) {
                        Log.e("---",  "Exception:", e);
                    }
                } else {
                    toastShow("发起会话失败,请稍后再试");
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // The error text supplied by ProgressObserver is shown first, then the progress
                // dialog is closed.
                toastShow(errorMsg);
                dismissProgressDialog();
            }
        });
    }
}
