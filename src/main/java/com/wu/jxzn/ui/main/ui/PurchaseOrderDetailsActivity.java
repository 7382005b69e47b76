/*
 * Shows one purchase contract's details. onCreate takes the contract ID from the launching intent
 * and asks the server for the contract through getUserpurcontracts. On success,
 * purchaseOrderDetailsData fills the text views, keeps the waybill number for the copy button and
 * fills the goods list. Tapping a goods row's customer-service icon calls getsaveNewChat with that
 * product's ID and order number; a non-null reply opens ConversationActivity and posts a
 * ReadCountMsgEvent. Number and goodsGetModels stay null until the details response arrives, so
 * the copy button and the icon handler depend on that load having finished.
 */
package com.wu.jxzn.ui.main.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.wu.jxzn.ui.main.ui.adapter.PurchaseGoodsDetailsAdapter;
import com.wu.jxzn.ui.main.ui.model.GoodsGetModel;
import com.wu.jxzn.ui.main.ui.model.PurchaseOrderDetailsGetModel;
import com.wu.jxzn.ui.main.ui.model.PurchaseOrderDetailsSetModel;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;
import com.wu.jxzn.ui.session.model.InitiateSessionSetModel;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.Validator;
import com.wu.jxzn.view.NestedListView;

import java.util.List;

/**
 * 类描述：采购合同详情
 */
public class PurchaseOrderDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.fl_include_fh)
    FrameLayout flIncludeFh;
    @BindView(R.id.tv_include_name)
    TextView tvIncludeName;
    @BindView(R.id.tv_djz)
    TextView tvDjz;
    @BindView(R.id.tv_htlx)
    TextView tvHtlx;
    @BindView(R.id.tv_htzt)
    TextView tvHtzt;
    @BindView(R.id.tv_htbh)
    TextView tvHtbh;
    @BindView(R.id.tv_qysj)
    TextView tvQysj;
    @BindView(R.id.tv_ghf)
    TextView tvGhf;
    @BindView(R.id.tv_jsfs)
    TextView tvJsfs;
    @BindView(R.id.tv_ysfs)
    TextView tvYsfs;
    @BindView(R.id.tv_psmc)
    TextView tvPsmc;
    @BindView(R.id.tv_psdh)
    TextView tvPsdh;
    @BindView(R.id.tv_yhr)
    TextView tvYhr;
    @BindView(R.id.tv_lxdh)
    TextView tvLxdh;
    @BindView(R.id.tv_shdz)
    TextView tvShdz;
    @BindView(R.id.tv_cpsl)
    TextView tvCpsl;
    @BindView(R.id.lv_goods)
    NestedListView lvGoods;
    @BindView(R.id.tv_fz)
    TextView tvFz;
    @BindView(R.id.tv_zje)
    TextView tvZje;
    @BindView(R.id.tv_yhj)
    TextView tvYhj;
    @BindView(R.id.tv_cjj)
    TextView tvCjj;
    /**
     * Read from the "purcontractId" intent extra; if the extra is absent it stays null and is sent
     * to the server as null.
     */
    private String purcontractId = null;//采购合同ID
    private PurchaseGoodsDetailsAdapter purchaseGoodsDetailsAdapter = null;
    /**
     * Set only in purchaseOrderDetailsData; while it is null or empty, the copy button shows a
     * toast instead of copying.
     */
    private String Number = null;//运单号
    /**
     * Same list instance given to the adapter, so a row position in lvGoods indexes the matching
     * model here.
     */
    private List<GoodsGetModel> goodsGetModels = null;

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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_order_details);
        // Must follow setContentView so the bound views exist, and precede listener() and any
        // response callback that touches those fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // With no intent, no request is made, but the title and click listeners are still set up.
        if (intent != null) {
            purcontractId = intent.getStringExtra("purcontractId");
            // Asynchronous; the views are filled later in the observer's onSuccess, not before
            // onCreate returns.
            getUserpurcontracts();
        }
        tvIncludeName.setText("采购详情");
        listener();
    }

    private void listener() {
        // Both method references route into the onClick switch below.
        flIncludeFh.setOnClickListener(this::onClick);
        tvFz.setOnClickListener(this::onClick);
        lvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The icon listener is attached only when its row is tapped, and it captures that
                // row's position.
                ImageView iviKf = view.findViewById(R.id.iv_kf);
                iviKf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the row position against goodsGetModels, which
                        // purchaseOrderDetailsData sets to the adapter's list.
                        GoodsGetModel model = goodsGetModels.get(position);
                        getsaveNewChat(model.getJ_PTproID(), model.getStrJ_PTdinghuonum());
                    }
                });
            }
        });
    }

    //采购详情
    private void getUserpurcontracts() {
        // The dialog is dismissed in both onSuccess and onFailure.
        showProgressDialog("采购详情信息 请稍等...");
        // The user ID comes from shared preferences under the key "userID" and is sent with the
        // contract ID.
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        PurchaseOrderDetailsSetModel model = new PurchaseOrderDetailsSetModel();
        model.setPongobossUserid(userId);
        model.setPurcontractId(purcontractId);
        RxHttp.getInstance().getSyncServer().getPurcontractsInfo(model).compose(RxSchedulers.<PurchaseOrderDetailsGetModel>observableIO2Main(mActivity)).
                subscribe(new ProgressObserver<PurchaseOrderDetailsGetModel>(mActivity) {

                    @Override
                    public void onSuccess(PurchaseOrderDetailsGetModel model) {
                        dismissProgressDialog();
                        purchaseOrderDetailsData(model);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        toastShow(errorMsg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_include_fh:
                finish();
                break;
            case R.id.tv_fz:
                // TextUtils.isEmpty covers both null (details not loaded yet) and an empty waybill
                // number.
                if (TextUtils.isEmpty(Number)) {
                    toastShow("没有单号可复制的！");
                } else {
                    ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The label is only the clip's description; the copied text is the waybill
                    // number itself.
                    ClipData mClipData = ClipData.newPlainText("HSFAppDemoClip", Number);
                    cm.setPrimaryClip(mClipData);
                    toastShow("复制到粘贴板上了!");
                }
                break;
        }
    }

    public void purchaseOrderDetailsData(PurchaseOrderDetailsGetModel model) {
        tvHtlx.setText(model.getJ_PurcontractTypeText());
        tvHtbh.setText(model.getStrJ_PurcontractNum());
        tvQysj.setText(model.getJ_PTqiandingTime());
        // The status line joins the settlement and shipping status texts with two spaces, for
        // example "A  B".
        tvHtzt.setText(model.getJ_PTjiesuanStaticText() + "  " + model.getJ_PTfahuoStaticText());
        tvGhf.setText(model.getJ_PTmaifangName());
        tvJsfs.setText(model.getJ_PTfukuanTypeText());
        tvYsfs.setText(model.getJ_PTyunhuoTypetext());
        tvPsmc.setText(model.getJ_PTfahuoWuliuname());
        tvPsdh.setText(model.getJ_PTfahuoWuliuNumber());
        // Kept for the copy button, so Number always matches what tvPsdh shows.
        Number = model.getJ_PTfahuoWuliuNumber();
        tvYhr.setText(model.getJ_PTmaifangcontactName());
        tvLxdh.setText(model.getJ_PTmaifangTele());
        tvShdz.setText(model.getJ_PTshouhuoAddress());
        SpannableString Zje = Validator.changTVsize(model.getJ_PTorderTotalPrice());
        tvZje.setText(Zje);
        SpannableString Yhj = Validator.changTVsize(model.getJ_PTyouhuiPrice());
        tvYhj.setText(Yhj);
        SpannableString Cjj = Validator.changTVsize(model.getJ_PTshijiOrderPrice());
        tvCjj.setText(Cjj);
        tvDjz.setText(model.getJ_PTStaticText());
        // Sums each product's purchase count. For example, counts "2" and "3" display "产品总数 5"; a
        // count that is not an integer string makes Integer.valueOf throw NumberFormatException.
        Integer Cpsl = 0;
        if (model.getpTproducts() != null && model.getpTproducts().size() > 0) {
            for (int i = 0; i < model.getpTproducts().size(); i++) {
                GoodsGetModel goodsGetModel = model.getpTproducts().get(i);
                int goodCount = Integer.valueOf(goodsGetModel.getStrBuyCount());
                Cpsl=Cpsl+goodCount;
            }
            tvCpsl.setText("产品总数 "+Cpsl);
            // The list and the adapter share the same instance, keeping icon positions and rows
            // aligned.
            goodsGetModels = model.getpTproducts();
            purchaseGoodsDetailsAdapter = new PurchaseGoodsDetailsAdapter(model.getpTproducts(), mActivity);
            lvGoods.setAdapter(purchaseGoodsDetailsAdapter);
        } else {
            tvCpsl.setText("产品总数 "+Cpsl);
        }
    }

    /**
     * 发起新会话
     */
    private void getsaveNewChat(String proId, String proNumber) {
        showProgressDialog("发起会话 请稍等...");
        // The request carries the stored user ID and enterprise account plus the product ID and
        // order number from the tapped row.
        InitiateSessionSetModel codeSetModel = new InitiateSessionSetModel();
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        String userEnterAccount = SharedPreferencesUtils.getString(mActivity, "userEnterAccount");
        codeSetModel.setQuserId(userId);
        codeSetModel.setqProId(proId);
        codeSetModel.setqUserEnterAccount(userEnterAccount);
        codeSetModel.setqPronumber(proNumber);
        RxHttp.getInstance().getSyncServer().getsaveNewChat(codeSetModel).
                compose(RxSchedulers.<InitiateSessionGetModel>observableIO2Main(mActivity)).
                subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {
                    @Override
                    public void onSuccess(InitiateSessionGetModel model) {
                        // A non-null reply is passed whole as the "session" extra, so
                        // ConversationActivity receives the session returned by the server.
                        if (model != null) {
                            Intent intent = new Intent(mActivity, ConversationActivity.class);
                            intent.putExtra("session", model);
                            startActivity(intent);
                            //更新一下最新的信息状态
                            RxBus.getInstance().post(new ReadCountMsgEvent());
                            dismissProgressDialog();
                        } else {
                            toastShow("发起会话失败,请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Shows the error message supplied by ProgressObserver, then closes the
                        // dialog.
                        toastShow(errorMsg);
                        dismissProgressDialog();
                    }
                });
    }
}
