/*
 * Filter screen that receives a serializable list of LaboratryExperimentModel and shows it as tags
 * in a drawer on the END side. The checked entries are copied into a second list that shares the
 * same element objects, and a prompt line above the content lists up to four checked names.
 * Tapping a tag in flow_layout_bxz flips its checked flag and rebuilds the second list. tv_cz
 * unchecks everything, and sx opens or closes the drawer. Both adapters are created only in
 * setNavigationView, which runs only when the intent is non-null, so the tag and reset actions
 * depend on that call.
 */
package com.wu.jxzn.ui.supplydemand;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.laboratory.adapter.LaboratoryExperiment2Adapter;
import com.wu.jxzn.ui.laboratory.adapter.LaboratoryExperimentAdapter;
import com.wu.jxzn.ui.laboratory.model.LaboratryExperimentModel;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.utils.flow.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;

public class LaboratoryScreeningActivity extends BaseActivity implements View.OnClickListener,NavigationView.OnNavigationItemSelectedListener{
    @BindView(R.id.tv_cz)
    TextView tvCz;
    @BindView(R.id.tv_sx_qd)
    TextView tvSxQd;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.sx)
    LinearLayout sx;
    @BindView(R.id.tvts)
    TextView tvts;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private FlowTagLayout flow_layout_bxz,flow_layout_xz;//未选中与已选中的标签布局
    /**
     * The adapter for every entry, assigned in setNavigationView and null before it runs.
     */
    private LaboratoryExperimentAdapter laboratoryExperimentAdapter=null;
    /**
     * The full list as received from the intent; its elements' checked flags are the single source
     * of what is selected.
     */
    private List<LaboratryExperimentModel> laboratryExperimentModels=new ArrayList<>();

    private LaboratoryExperiment2Adapter laboratoryExperiment2Adapter=null;
    /**
     * Holds only the checked entries as the same objects found in laboratryExperimentModels, in
     * list order; it is replaced by a new list on each toggle or reset.
     */
    private List<LaboratryExperimentModel> laboratryExperimentModels2=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laboratory_screening);
        ButterKnife.bind(this);

        Intent intent=this.getIntent();
        if(intent!=null){
            // Unchecked cast of the extra; a missing extra returns null, which the next line
            // replaces with an empty list.
            laboratryExperimentModels= (List<LaboratryExperimentModel>) intent.getSerializableExtra("laboratryExperimentModels");
            if(laboratryExperimentModels==null) laboratryExperimentModels=new ArrayList<>();
            if(laboratryExperimentModels!=null&&laboratryExperimentModels.size()>0){
                String str="";
                Integer num=0;
                // Every checked entry goes into laboratryExperimentModels2, but the prompt caps
                // names: for checked A..F it builds "A,B,C,D" with num reaching 4, E appends "等等"
                // and sets num to 5, and F adds nothing, giving "A,B,C,D等等".
                for(int i=0;i<laboratryExperimentModels.size();i++){
                    if(laboratryExperimentModels.get(i).isChecked()){
                        laboratryExperimentModels2.add(laboratryExperimentModels.get(i));
                        if("".equals(str)){
                            num++;
                            str=laboratryExperimentModels.get(i).getName();
                        }else{
                            if(num<4){
                                num++;
                                str=str+","+laboratryExperimentModels.get(i).getName();
                            }else if(num==4){
                                num++;
                                str=str+"等等";
                            }
                        }

                    }
                }
                // If the list is non-empty but nothing is checked, str stays empty and the prompt
                // still shows with nothing inside the quotes.
                tvts.setText("以下是为您搜索含有“"+str+"“关键词的相关内容");
            }else{
                tvts.setVisibility(View.GONE);
            }
            // Must run before any tag or tv_cz click, since it creates both adapters those
            // handlers refresh.
            setNavigationView();
        }
        listener();
        tvKby.setText("暂无实验室信息");
    }


    private void listener(){

        ViewGroup.LayoutParams para1 = llBr.getLayoutParams();
        para1.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(para1);

        tvCz.setOnClickListener(this::onClick);
        tvSxQd.setOnClickListener(this::onClick);
        sx.setOnClickListener(this::onClick);
        llFh.setOnClickListener(this::onClick);
    }
    public void setNavigationView() {
        // This local navView shadows the bound field; both come from R.id.nav_view.
        NavigationView navView = mActivity.findViewById(R.id.nav_view);
        navView.setNavigationItemSelectedListener(this);
        // Both tag layouts are looked up inside header view 0 of the NavigationView, so the layout
        // must supply that header.
        flow_layout_xz = navView.getHeaderView(0).findViewById(R.id.flow_layout_xz);
        flow_layout_bxz = navView.getHeaderView(0).findViewById(R.id.flow_layout_bxz);

        //设置标签布局默认数据
        laboratoryExperimentAdapter=new LaboratoryExperimentAdapter(laboratryExperimentModels,mActivity);
        flow_layout_bxz.setAdapter(laboratoryExperimentAdapter);
        flow_layout_bxz.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // The flag is flipped on the shared model object, so the change is seen through
                // both lists and survives the rebuild below.
                laboratryExperimentModels.get(position).setChecked(!laboratryExperimentModels.get(position).isChecked());
                laboratoryExperimentAdapter.refresh(laboratryExperimentModels);

                //添加到筛选里面
                laboratryExperimentModels2=new ArrayList<>();
                for(int i=0;i<laboratryExperimentModels.size();i++){
                    if(laboratryExperimentModels.get(i).isChecked()){
                        laboratryExperimentModels2.add(laboratryExperimentModels.get(i));
                    }
                }
                // laboratoryExperiment2Adapter is assigned further down in this method, before any
                // tap can reach this listener.
                laboratoryExperiment2Adapter.refresh(laboratryExperimentModels2);

            }
        });

        laboratoryExperiment2Adapter=new LaboratoryExperiment2Adapter(laboratryExperimentModels2,mActivity);
        flow_layout_xz.setAdapter(laboratoryExperiment2Adapter);
        flow_layout_xz.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {

            }
        });


        // Refreshes both layouts once after setup so they show the flags as received from the
        // intent.
        laboratoryExperimentAdapter.refresh(laboratryExperimentModels);
        laboratoryExperiment2Adapter.refresh(laboratryExperimentModels2);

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
        switch (v.getId()){
            case R.id.ll_fh:
                finish();
                break;
            case R.id.tv_cz:
                // Reset empties the selected list first, then clears every flag in the full list
                // and redraws both layouts.
                laboratryExperimentModels2=new ArrayList<>();
                laboratoryExperiment2Adapter.refresh(laboratryExperimentModels2);
                for(int i=0;i<laboratryExperimentModels.size();i++){
                    laboratryExperimentModels.get(i).setChecked(false);
                }
                laboratoryExperimentAdapter.refresh(laboratryExperimentModels);
                break;
            case R.id.sx:
                // The drawer is found by id again rather than through the bound field, and is
                // toggled on the END edge.
                DrawerLayout drawerLayout = mActivity.findViewById(R.id.drawer_layout);
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(Gravity.END);
                }
                break;
        }

    }
    /**
     * Returning false leaves menu items unselected, since all selection happens through the tag
     * layouts.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }
}
