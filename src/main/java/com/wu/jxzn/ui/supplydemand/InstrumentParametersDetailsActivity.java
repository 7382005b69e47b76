/*
 * Screen that reads an int "id" from its launching intent, requests a list of InstrumentGetModel
 * for that id through RxNewHttp, and shows the results in the ListView llVw. When the result is
 * null or empty, or the request fails, it hides the list and shows llZw instead. onCreate binds
 * views first, then starts the request, then sizes the llBr spacer to the status bar height and
 * wires the back button. The ll_fh click only calls finish.
 */
package com.wu.jxzn.ui.supplydemand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.laboratory.adapter.InstrumentParameterAdapter;
import com.wu.jxzn.ui.laboratory.model.InstrumentGetModel;
import com.wu.jxzn.utils.ScreenUtil;

import java.util.List;

public class InstrumentParametersDetailsActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.ll_tj)
    LinearLayout llTj;
    @BindView(R.id.ll_zw)
    LinearLayout llZw;
    @BindView(R.id.ll_vw)
    ListView llVw;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrument_parameters_details);
        // Must run after setContentView so the bound fields are filled; every later view access in
        // this class depends on it.
        ButterKnife.bind(this);

        Intent intent=getIntent();
        if(intent!=null){
            // getIntExtra yields 0 when the extra is absent, and autoboxing an int never gives
            // null, so the request is always sent, with id 0 in that case.
            Integer id=intent.getIntExtra("id",0);
            if(id!=null){
                GetInstrumentList(id);
            }
        }

        // llBr is resized to the status bar height so content starts below the bar while
        // isUseFullScreenMode returns true.
        ViewGroup.LayoutParams para1 = llBr.getLayoutParams();
        para1.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(para1);

        llFh.setOnClickListener(this::onClick);
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only ll_fh is handled; clicks from any other view do nothing.
        switch (v.getId()){
            case R.id.ll_fh:
                finish();
                break;
        }
    }


    /**
     * 获取仪器设备对外共享详情
     * @param id
     */
    private void GetInstrumentList(Integer id){
        // The ProgressObserver is built with mActivity; both callbacks below call
        // dismissProgressDialog before touching the views.
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .GetInstrumentList(id)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<InstrumentGetModel>>(mActivity){
                    @Override
                    public void onSuccess(List<InstrumentGetModel> instrumentGetModels) {
                        dismissProgressDialog();
                        // A null list and an empty list are treated alike and fall to the llZw
                        // branch.
                        if(instrumentGetModels!=null&&instrumentGetModels.size()>0){
                            llZw.setVisibility(View.GONE);
                            llVw.setVisibility(View.VISIBLE);
                            // A new adapter is created for each successful response and replaces
                            // the previous one.
                            InstrumentParameterAdapter adapter=new InstrumentParameterAdapter(instrumentGetModels,mActivity);
                            llVw.setAdapter(adapter);

                        }else{
                            llZw.setVisibility(View.VISIBLE);
                            llVw.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Failure shows the observer's errorMsg as a toast and then switches to
                        // the same llZw state as an empty result.
                        dismissProgressDialog();
                        toastShow(errorMsg);
                        llZw.setVisibility(View.VISIBLE);
                        llVw.setVisibility(View.GONE);

                    }
                });
    }
}
