/*
 * Shows the signed-in user's supplier application status and lets them act on it. onCreate binds
 * the views, wires the click handler, requests the status for the stored userID and subscribes to
 * RxBus so that a CertificationEvent repeats that request. The response's status string is parsed
 * into an int, and typeData switches the icon, the status panels and the two buttons to match.
 * Every click except back first requires authentication. Copy puts a stored value on the
 * clipboard, download opens a stored URL, and apply opens SupplierApplyActivity.
 */
package com.wu.jxzn.ui.main.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.CertificationEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.main.model.UserEnterinfoSetModel;
import com.wu.jxzn.ui.main.ui.model.SupplierApplyGetModel;
import com.wu.jxzn.utils.SharedPreferencesHttpUtils;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.UserAuthentication;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupplierApplyRecordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fl_include_fh)
    FrameLayout flIncludeFh;
    @BindView(R.id.tv_include_name)
    TextView tvIncludeName;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.ll_sqzt3)
    LinearLayout llSqzt3;
    @BindView(R.id.ll_sqzt2)
    LinearLayout llSqzt2;
    @BindView(R.id.ll_sqzt1)
    LinearLayout llSqzt1;
    @BindView(R.id.tv_sfz)
    TextView tvSfz;
    @BindView(R.id.tv_fz)
    TextView tvFz;
    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.tv_mm)
    TextView tvMm;
    @BindView(R.id.ll_tg)
    LinearLayout llTg;
    @BindView(R.id.bt_xz_cs)
    Button btXzCs;
    @BindView(R.id.bt_xz_cs2)
    Button btXzCs2;
    @BindView(R.id.ll_gys_bg)
    LinearLayout llGysBg;
    @BindView(R.id.tv_dz)
    TextView tvDz;

    /**
     * Set only in onSuccess, right before typeData is called with a parsed non-empty status. That
     * means typeData(1), which reads the account and password from it, always finds it non-null.
     */
    private SupplierApplyGetModel results = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_apply_record);
        // Binding has to come before any view access, because setText below and listener() both
        // use fields that stay null until bind fills them.
        ButterKnife.bind(this);
        tvIncludeName.setText("申请成为供应商");
        listener();
        // The status request is started before the RxBus subscription exists. A CertificationEvent
        // posted later triggers this same request again.
        getuserSupplierappliInfo();
        rxBusObservers();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return false;
    }

    private void listener() {
        // All four views share one handler, which tells them apart by view id.
        flIncludeFh.setOnClickListener(this::onClick);
        tvFz.setOnClickListener(this::onClick);
        btXzCs.setOnClickListener(this::onClick);
        btXzCs2.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // The back button skips the authentication check, so a user who is not signed in can still
        // leave. For any other view, such a user is sent to login and nothing else happens.
        if (v.getId() != R.id.fl_include_fh && !UserAuthentication.authentication(mActivity)) {
            UserAuthentication.authenticationLogin(mActivity);
            return;
        }
        switch (v.getId()) {
            case R.id.fl_include_fh:
                finish();
                break;
            case R.id.tv_fz:
                // Copies the value stored under "gongyingshidenglu" as plain text. For an approved
                // application, typeData shows the same value in tvDz.
                String gys = SharedPreferencesHttpUtils.getString(mActivity, "gongyingshidenglu");
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("HSFAppDemoClip", gys);
                cm.setPrimaryClip(mClipData);
                toastShow("复制到粘贴板上了!");
                break;
            case R.id.bt_xz_cs://下载
                String url = SharedPreferencesHttpUtils.getString(mActivity, "appurl");
                // TextUtils.isEmpty treats null and "" alike, so a missing URL shows a toast and
                // no intent is started.
                if (TextUtils.isEmpty(url)) {
                    toastShow("暂无下载地址!");
                    return;
                }

                Intent intent = new Intent();
                // This string equals Intent.ACTION_VIEW, so the system picks an app able to view
                // the parsed URI.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.bt_xz_cs2://去申请
                startActivity(new Intent(mActivity, SupplierApplyActivity.class));
                break;
        }
    }

    //是否通过 -1 申请  0 等待审核 1 审核通过 2 审核失败
    public void typeData(int type) {
        // Every handled branch sets the icon and all seven toggled views (three status panels,
        // llGysBg, llTg and both buttons), so the result does not depend on the earlier state. A
        // status outside -1..2 leaves the screen unchanged. Example: server status "2" is parsed
        // to 2, which shows llSqzt3 and the apply button.
        switch (type) {
            // -1 is produced locally when the server's status string is empty. It hides every
            // panel and both buttons, leaving only the icon.
            case -1:
                ivType.setImageResource(R.mipmap.ic_gys_sb);
                llSqzt3.setVisibility(View.GONE);
                llSqzt2.setVisibility(View.GONE);
                llSqzt1.setVisibility(View.GONE);
                llGysBg.setVisibility(View.GONE);
                llTg.setVisibility(View.GONE);
                btXzCs.setVisibility(View.GONE);
                btXzCs2.setVisibility(View.GONE);
                break;
            case 0:

                // While waiting, only llSqzt2 is shown and neither button is offered.
                btXzCs.setVisibility(View.GONE);
                ivType.setImageResource(R.mipmap.ic_gys_dd);
                llSqzt3.setVisibility(View.GONE);
                llSqzt2.setVisibility(View.VISIBLE);
                llSqzt1.setVisibility(View.GONE);

                llGysBg.setVisibility(View.GONE);
                llTg.setVisibility(View.GONE);
                btXzCs2.setVisibility(View.GONE);
                break;
            case 1:

                // Approved is the only state that fills in data. It shows the account name and
                // password from results plus the stored "gongyingshidenglu" value, and it offers
                // only the download button.
                String gys = SharedPreferencesHttpUtils.getString(mActivity, "gongyingshidenglu");
                ivType.setImageResource(R.mipmap.ic_gys_tg);
                llSqzt3.setVisibility(View.GONE);
                llSqzt2.setVisibility(View.GONE);
                llSqzt1.setVisibility(View.VISIBLE);

                llGysBg.setVisibility(View.VISIBLE);
                llTg.setVisibility(View.VISIBLE);
                btXzCs.setVisibility(View.VISIBLE);
                btXzCs2.setVisibility(View.GONE);
                tvZh.setText(results.getGongyinsupenterEnterName());
                tvMm.setText(results.getGongyinsupenterPWD());
                tvDz.setText(gys);
                break;

            case 2:

                // Failed shows llSqzt3 together with the apply button, so the user can submit a
                // new application.
                ivType.setImageResource(R.mipmap.ic_gys_sb);
                llSqzt3.setVisibility(View.VISIBLE);
                llSqzt2.setVisibility(View.GONE);
                llSqzt1.setVisibility(View.GONE);
                llGysBg.setVisibility(View.GONE);
                llTg.setVisibility(View.GONE);
                btXzCs.setVisibility(View.GONE);
                btXzCs2.setVisibility(View.VISIBLE);
                break;
        }
    }

    //获取成为供应商信息
    private void getuserSupplierappliInfo() {
        UserEnterinfoSetModel useSign = new UserEnterinfoSetModel();
        // The user id comes from SharedPreferencesUtils, while the click handler and typeData read
        // their values through SharedPreferencesHttpUtils.
        useSign.setQuserId(SharedPreferencesUtils.getString(mActivity, "userID"));
        RxHttp.getInstance().getSyncServer().getuserSupplierappliInfo(useSign)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<SupplierApplyGetModel>(mActivity) {
                    @Override
                    public void onSuccess(SupplierApplyGetModel model) {
                        dismissProgressDialog();
                        // An empty or null status maps to -1 and leaves results as it was.
                        // Otherwise the string is parsed, e.g. "1" becomes 1 and selects the
                        // approved layout.
                        if (TextUtils.isEmpty(model.getGongyingShangSQStatic())) {
                            typeData(-1);
                        } else {
                            results = model;
                            typeData(Integer.valueOf(model.getGongyingShangSQStatic()));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failure only shows the message, and the views keep whatever state they
                        // already had.
                        toastShow(errorMsg);
                    }
                });
    }

    private void rxBusObservers() {
        // observeOn(mainThread) makes onNext run on the UI thread, so the refetch it starts is
        // begun from there.
        Subscription subscription = RxBus.getInstance().toObserverable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object object) {
                        // Events of any other type on the shared bus are ignored.
                        if (object instanceof CertificationEvent) {
                            getuserSupplierappliInfo();
                        }
                    }
                });
        addSubscription(subscription);
    }


}
