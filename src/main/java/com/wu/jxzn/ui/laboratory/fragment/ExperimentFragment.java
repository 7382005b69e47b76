/*
 * Shows one laboratory tab: a list of LaboratoryGetInfo3 entries, a placeholder when that list is
 * empty, and up to five instrument names fetched from the server for a service id. The owner
 * passes the list and id through setContent. initData later reads both fields to choose between
 * list and placeholder and to decide whether to fetch instruments, so setContent must run before
 * initData. A list row opens a ParameterDialog with that row's model. The details label starts
 * InstrumentParametersDetailsActivity with the same service id.
 */
package com.wu.jxzn.ui.laboratory.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.laboratory.adapter.TabLaboratoryAdapter;
import com.wu.jxzn.ui.laboratory.model.InstrumentGetModel;
import com.wu.jxzn.ui.laboratory.model.LaboratoryGetInfo3;
import com.wu.jxzn.ui.main.fragment.BaseFragment;
import com.wu.jxzn.ui.main.ui.Fragment.ParameterDialog;
import com.wu.jxzn.ui.supplydemand.InstrumentParametersDetailsActivity;

import java.util.List;

public class ExperimentFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_ckxq)
    TextView tvCkxq;
    @BindView(R.id.tv_b1)
    TextView tvB1;
    @BindView(R.id.tv_b2)
    TextView tvB2;
    @BindView(R.id.tv_b3)
    TextView tvB3;
    @BindView(R.id.tv_b4)
    TextView tvB4;
    @BindView(R.id.tv_b5)
    TextView tvB5;
    @BindView(R.id.rl_zj)
    RelativeLayout rlZj;
    @BindView(R.id.ll_zw)
    LinearLayout llZw;
    @BindView(R.id.lv_xw)
    ListView lvXw;
    /**
     * Stays null until setContent runs; the adapter is then built over a null list and the
     * placeholder shows.
     */
    private List<LaboratoryGetInfo3> tabLaboratoryGetModels=null;
    private TabLaboratoryAdapter tabLaboratoryAdapter=null;
    /**
     * When null, initData skips the instrument fetch, and the details activity receives a null id.
     */
    private Integer service_id;
    @Override
    public void initData() {
        // Treats null and empty alike: either case shows llZw and hides the list.
        if (tabLaboratoryGetModels!=null&&tabLaboratoryGetModels.size()>0){
            llZw.setVisibility(View.GONE);
            lvXw.setVisibility(View.VISIBLE);
        }else {
            llZw.setVisibility(View.VISIBLE);
            lvXw.setVisibility(View.GONE);
        }
        // The adapter and the item-click handler share the same list object, so a row position
        // maps straight to an entry of tabLaboratoryGetModels.
        tabLaboratoryAdapter=new TabLaboratoryAdapter(tabLaboratoryGetModels,getContext());
        lvXw.setAdapter(tabLaboratoryAdapter);
        lvXw.setVerticalScrollBarEnabled(false);//去除ListView滚动条

        // This per-row callback only shows a toast; the row click below does the real navigation.
        tabLaboratoryAdapter.setRecyclerItemClickListener(new TabLaboratoryAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<LaboratoryGetInfo3> info1) {
                Toast.makeText(getContext(), "客服", Toast.LENGTH_LONG).show();

            }
        });
        lvXw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Position i indexes the list the adapter was built from, so it points at the
                // tapped entry.
                LaboratoryGetInfo3 model=tabLaboratoryGetModels.get(i);
                Bundle bundle=new Bundle();
                // The model goes in as a Serializable under the key "laboratory", which
                // ParameterDialog reads from its arguments.
                bundle.putSerializable("laboratory",model);
                ParameterDialog parameterDialog = new ParameterDialog();
                parameterDialog.setArguments(bundle);
                // Uses the child fragment manager, so the dialog is tied to this fragment.
                parameterDialog.show(getChildFragmentManager(), "");
            }
        });

        // Fetching only with an id keeps the instrument labels in their layout state when no
        // service was given.
        if (service_id!=null)
        {
            GetInstrumentList(service_id);
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tab;
    }

    @Override
    protected void initView() {
        // Only wires the click listener here; data-driven setup waits for initData.
        listener();
    }

    private void listener() {
        tvCkxq.setOnClickListener(this);
    }
    /**
     * Stores the references only and touches no views, so it can be called before the layout
     * exists.
     */
    public void setContent(List<LaboratoryGetInfo3> models,Integer serviceId){
        tabLaboratoryGetModels=models;
        service_id=serviceId;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_ckxq:
                Intent intent=new Intent(mActivity, InstrumentParametersDetailsActivity.class);
                intent.putExtra("id",service_id);
                startActivity(intent);
                break;
        }
    }
    /**
     * Hides all five labels first, so any label without a matching instrument stays hidden. The
     * request runs through the scheduler transform and a ProgressObserver. On success, entry i
     * fills label i+1; for example, three instruments show tvB1 to tvB3, and tvB4 and tvB5 stay
     * hidden.
     */
    private void GetInstrumentList(Integer service_id) {
        tvB1.setVisibility(View.GONE);
        tvB2.setVisibility(View.GONE);
        tvB3.setVisibility(View.GONE);
        tvB4.setVisibility(View.GONE);
        tvB5.setVisibility(View.GONE);
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .GetInstrumentList(service_id)
                .compose(RxSchedulers.<List<InstrumentGetModel>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<InstrumentGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<InstrumentGetModel> list) {
                        ExperimentFragment.this.dismissProgressDialog();
                        // A null or empty response leaves every label hidden.
                        if (list!=null){
                            if (list.size()>0){
                                for (int i=0;i<list.size();i++) {
                                    InstrumentGetModel model=list.get(i);
                                        // The switch only has cases 0 to 4, so a sixth or later
                                        // instrument is skipped without error.
                                        switch (i){
                                            case 0:
                                                tvB1.setText(model.getInstrument_name());
                                                tvB1.setVisibility(View.VISIBLE);
                                                break;
                                            case 1:
                                                tvB2.setText(model.getInstrument_name());
                                                tvB2.setVisibility(View.VISIBLE);
                                                break;
                                            case 2:
                                                tvB3.setText(model.getInstrument_name());
                                                tvB3.setVisibility(View.VISIBLE);
                                                break;
                                            case 3:
                                                tvB4.setText(model.getInstrument_name());
                                                tvB4.setVisibility(View.VISIBLE);
                                                break;
                                            case 4:
                                                tvB5.setText(model.getInstrument_name());
                                                tvB5.setVisibility(View.VISIBLE);
                                                break;
                                        }

                                }
                            }
                        }


                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The progress dialog is dismissed on both paths so it never stays on
                        // screen after the call ends; the server's error text is shown as a toast.
                        ExperimentFragment.this.dismissProgressDialog();
                        ExperimentFragment.this.toastShow(errorMsg);
                    }
                });
    }

}
