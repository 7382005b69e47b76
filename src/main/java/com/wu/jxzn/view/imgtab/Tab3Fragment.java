/*
 * Lists the instruments tied to one laboratory record. setContent supplies the record, and
 * initData passes its getStrid() value to GetInstrumentList. That method requests the list through
 * RxNewHttp and subscribes with a ProgressObserver tied to mActivity. Each callback shows one of
 * two views: the ListView backed by an InstrumentParameterAdapter when items arrive, or the ll_zw
 * layout for a null or empty list and for any failure.
 */
package com.wu.jxzn.view.imgtab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.laboratory.adapter.InstrumentParameterAdapter;
import com.wu.jxzn.ui.laboratory.model.InstrumentGetModel;
import com.wu.jxzn.ui.laboratory.model.LaboratoryGetInfo3;
import com.wu.jxzn.ui.main.fragment.BaseFragment;

import java.util.List;

public class Tab3Fragment extends BaseFragment {

    /**
     * Package-private so that Tab3Fragment_ViewBinding can assign it directly.
     */
    @BindView(R.id.ll_vw)
    ListView llVw;
    @BindView(R.id.ll_zw)
    LinearLayout ll_zw;

    private LaboratoryGetInfo3 instrumentParametersModel;



    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tab_instrument;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        // setContent must have run first, because the model is dereferenced without a null check.
        GetInstrumentList(instrumentParametersModel.getStrid());
    }

    public void setContent(LaboratoryGetInfo3 mData) {
        this.instrumentParametersModel = mData;
    }

    private void GetInstrumentList(Integer id) {
        RxNewHttp.getInstance().getSyncServer(mActivity).
                GetInstrumentList(id)
                .compose(RxSchedulers.<List<InstrumentGetModel>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<InstrumentGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<InstrumentGetModel> instrumentGetModels) {
                        // The progress dialog is dismissed first on both callbacks, whatever the
                        // result.
                        dismissProgressDialog();
                        // A null list and an empty list are handled alike, both falling to the
                        // else branch.
                        if (instrumentGetModels != null&&instrumentGetModels.size()>0) {
                            ll_zw.setVisibility(View.GONE);
                            llVw.setVisibility(View.VISIBLE);
                            InstrumentParameterAdapter aps = new InstrumentParameterAdapter(instrumentGetModels, mActivity);
                            llVw.setAdapter(aps);
                        }else{
                            ll_zw.setVisibility(View.VISIBLE);
                            llVw.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        // The message is shown as given, then the same placeholder state as an
                        // empty list is applied.
                        toastShow(errorMsg);
                        ll_zw.setVisibility(View.VISIBLE);
                        llVw.setVisibility(View.GONE);
                    }
                });
    }
}
