/*
 * Shows one supply or demand record fetched from the server by its sId and lets a signed-in user
 * open a chat about it. onCreate reads sId either from a VIEW intent's URI query or from an int
 * extra, then calls supplyDemand, whose success callback fills the bound views, wires the chat
 * icon and builds the image list. The chat icon calls getsaveNewChat with the loaded record's id,
 * and on success opens ConversationActivity. Both the back key and the back row leave by starting
 * SupplyDemandActivity and finishing this screen.
 */
package com.wu.jxzn.ui.supplydemand;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.wu.jxzn.Rx.RxNewHttp;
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
 * 供求详情
 */

public class SupplyDemandDetails2Activity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.c_title)
    TextView c_title;
    @BindView(R.id.c_peopleNum)
    TextView c_peopleNum;
    @BindView(R.id.yxq)
    TextView yxq;
    @BindView(R.id.c_begintime)
    TextView c_begintime;
    @BindView(R.id.c_endtime)
    TextView c_endtime;
    @BindView(R.id.c_cost)
    TextView c_cost;
    @BindView(R.id.c_detailDesc)
    TextView c_detailDesc;
    @BindView(R.id.c_city)
    TextView c_city;
    @BindView(R.id.c_company)
    TextView c_company;
    @BindView(R.id.nl_tu)
    NestedListView nlTu;
    @BindView(R.id.ll_tu)
    LinearLayout llTu;
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.ivkf)
    ImageView ivkf;
    @BindView(R.id.tvjtxq)
    TextView tvjtxq; //具体需求、自我介绍
    @BindView(R.id.ll_rw)
    LinearLayout ll_rw;
    @BindView(R.id.c_istop)
    ImageView c_istop;
    /**
     * Record id sent to the server; stays null if a VIEW link's query parameter cannot be parsed.
     */
    private Integer sId;
    /**
     * Last record returned by the server; read later by the chat icon's click handler.
     */
    private DemandSetModel engineerListItemBean;

    /**
     * Full-screen mode means content draws under the status bar, which is why listener pads llBr
     * to the status bar height.
     */
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
    /**
     * ButterKnife.bind must follow setContentView so the annotated views exist; sId must be set
     * before supplyDemand runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_demand_details2);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A VIEW action means the screen was opened from a link, so the id comes from the URI
            // query instead of an extra.
            if ( Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri uri = intent.getData();
                if (uri != null) {
                    try {
                        // Integer.valueOf throws NumberFormatException when sId is absent or
                        // non-numeric, for example sId=abc; it is logged and sId is left unset.
                        sId=Integer.valueOf(uri.getQueryParameter("sId"));
                    } catch (NumberFormatException e) {
                        Log.e("---", "Exception:", e);
                    }
                }
            } else {
                // When no extra is present the default 0 is used as the id.
                sId=intent.getIntExtra("sId",0);
            }
            // Called only when an intent exists; the views keep their layout defaults until the
            // response arrives.
            supplyDemand();
        }
        // Runs even when there was no intent, so the back row always works.
        listener();
    }
    private void listener(){
        // Sizes the spacer row to the status bar height so the title area starts below it in
        // full-screen mode.
        ViewGroup.LayoutParams params = llBr.getLayoutParams();
        params.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(params);
        llFh.setOnClickListener(this::onClick);
    }
    /**
     * Only the back row is handled; the chat icon has its own listener set after loading.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fh:
                // Navigates forward to the list screen and finishes, rather than popping the back
                // stack.
                Intent intent=new Intent(mActivity,SupplyDemandActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Asks the server to open a chat about proId for the saved user, then opens the conversation
     * with the returned session.
     */
    private void getsaveNewChat(String proId) {
        showProgressDialog("发起会话 请稍等...");
        InitiateSessionSetModel initiateSessionSetModel = new InitiateSessionSetModel();
        // User id and enterprise account come from preferences saved elsewhere; they are sent as
        // stored, even if empty.
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        String UserEnterAccount = SharedPreferencesUtils.getString(mActivity, "userEnterAccount");
        initiateSessionSetModel.setQuserId(userId);
        initiateSessionSetModel.setqProId(proId);
        initiateSessionSetModel.setqPronumber("12345");
        initiateSessionSetModel.setQchattype(5);
        initiateSessionSetModel.setqUserEnterAccount(UserEnterAccount);
        // Runs the request off the main thread and delivers the result on it, so the callbacks may
        // touch views directly.
        RxHttp.getInstance().getSyncServer().getsaveNewChat(initiateSessionSetModel)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {
                    @Override
                    public void onSuccess(InitiateSessionGetModel initiateSessionGetModel) {
                        // The dialog shown at the start is dismissed before either branch, so it
                        // closes even when the result is null.
                        SupplyDemandDetails2Activity.this.dismissProgressDialog();
                        if (null != initiateSessionGetModel) {
                            try {
                                Intent intent = new Intent(mActivity, ConversationActivity.class);
                                intent.putExtra("session", initiateSessionGetModel);
                                startActivity(intent);
                                // Posts an event after opening the conversation so other
                                // subscribers can refresh their unread counts.
                                RxBus.getInstance().post(new ReadCountMsgEvent());
                            } catch (Exception e) {
                                Log.e("---", "Exception:", e);
                            }
                        } else {
                            SupplyDemandDetails2Activity.this.toastShow("发起会话失败,请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // On failure the server's message is shown and the dialog closed.
                        SupplyDemandDetails2Activity.this.toastShow(msg);
                        SupplyDemandDetails2Activity.this.dismissProgressDialog();
                    }
                });
    }

    /**
     * Handles back on key release, the same way as the back row, and consumes the event so the
     * default back handling does not also run.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            Intent intent=new Intent(mActivity,SupplyDemandActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Loads the record for sId and fills the screen; on failure nothing is shown or changed.
     */
    private void supplyDemand() {
        RxNewHttp.getInstance().getSyncServer(mActivity)
               .getGetSupplyInfo(sId)
                .compose(RxSchedulers.<DemandSetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<DemandSetModel>(mActivity) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(DemandSetModel engineerListItemBean) {
                // A null body leaves every view as laid out and the chat icon without a listener.
                if(null!=engineerListItemBean){
                    SupplyDemandDetails2Activity.this.engineerListItemBean = engineerListItemBean;
                    c_title.setText(SupplyDemandDetails2Activity.this.engineerListItemBean.getC_title());
                    // Publish type 1 always hides ll_rw and chooses the section label from the
                    // content type; type 2 uses the other validity label and shows ll_rw only for
                    // content type 1; any other value leaves these three views unchanged.
                    if(1 == SupplyDemandDetails2Activity.this.engineerListItemBean.getC_publish_type()){
                        yxq.setText("空档期");
                        ll_rw.setVisibility(View.GONE);
                        if(1 == SupplyDemandDetails2Activity.this.engineerListItemBean.getC_content_type()){
                            tvjtxq.setText("具体需求");
                        }else{
                            tvjtxq.setText("自我介绍");
                        }
                    }else if(2 == SupplyDemandDetails2Activity.this.engineerListItemBean.getC_publish_type()){
                        yxq.setText("可执行有效期");
                        tvjtxq.setText("具体需求");
                        if(1 == SupplyDemandDetails2Activity.this.engineerListItemBean.getC_content_type()){
                            ll_rw.setVisibility(View.VISIBLE);
                        }else{
                            ll_rw.setVisibility(View.GONE);
                        }
                    }
                    // Appending an empty string turns the numeric people count into text for
                    // setText.
                    c_peopleNum.setText(SupplyDemandDetails2Activity.this.engineerListItemBean.getC_peopleNum()+"");
                    c_begintime.setText(SupplyDemandDetails2Activity.this.engineerListItemBean.getC_begintime());
                    c_endtime.setText(SupplyDemandDetails2Activity.this.engineerListItemBean.getC_endtime());
                    c_cost.setText(SupplyDemandDetails2Activity.this.engineerListItemBean.getC_cost());
                    // The description holds items joined by #&; each becomes a numbered line, so
                    // a#&b renders as 1.a then 2.b, each followed by a newline.
                    List<String> list = Arrays.asList(SupplyDemandDetails2Activity.this.engineerListItemBean.getC_detailDesc().split("#&"));
                    // Built with string concatenation, so long lists are copied once per item.
                    String contentList = "";
                    for (int i = 0; i < list.size(); i++) {
                        contentList += (i + 1) + "." + list.get(i) + "\n";
                    }
                    c_detailDesc.setText(contentList);

                    c_city.setText(SupplyDemandDetails2Activity.this.engineerListItemBean.getC_city());
                    c_company.setText(SupplyDemandDetails2Activity.this.engineerListItemBean.getC_company());
                    // Only the value 1 shows the top marker; any other value hides it.
                    if(1==SupplyDemandDetails2Activity.this.engineerListItemBean.getC_istop()){
                        c_istop.setVisibility(View.VISIBLE);
                    }else{
                        c_istop.setVisibility(View.GONE);
                    }
                    // The listener is attached only after a record loads, so taps before that do
                    // nothing.
                    ivkf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Signed-in users start a chat about this record's id; others are sent
                            // to the login flow instead.
                            if(UserAuthentication.authentication(mActivity)){
                                getsaveNewChat(String.valueOf(SupplyDemandDetails2Activity.this.engineerListItemBean.getC_id()));
                            }else{
                                UserAuthentication.authenticationLogin(mActivity);
                            }
                        }
                    });

                    // An empty or null image path hides both the image header and the list.
                    if(TextUtils.isEmpty(SupplyDemandDetails2Activity.this.engineerListItemBean.getC_imagePath())){
                        llTu.setVisibility(View.GONE);
                        nlTu.setVisibility(View.GONE);
                    }else{
                        llTu.setVisibility(View.VISIBLE);
                        nlTu.setVisibility(View.VISIBLE);
                        // Image paths are comma-separated, so a,b gives two rows in the list.
                        List<String> list2 = Arrays.asList(SupplyDemandDetails2Activity.this.engineerListItemBean.getC_imagePath().split(","));
                        final SupplyImgAdapter adapter = new SupplyImgAdapter(list2,mActivity);//图片
                        nlTu.setAdapter(adapter);
                        // list2 is captured by the listener, so the clicked row's position picks
                        // the same path the adapter shows; position 1 in a,b opens b in the zoom
                        // screen.
                        nlTu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(mActivity, ZoomImageViewActivity.class);
                                intent.putExtra("url",list2.get(position));
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            // Failures are left to ProgressObserver; this screen adds no handling of its own.
            @Override
            public void onFailure(Throwable throwable, String errorInfo) {
            }
        });
    }
}
