/*
 * Runs the screen where an engineer picks service areas and, inside each picked area, the fields
 * they are good at, then passes the result on. The full list is fetched once from the server;
 * custom() appends a "自定义" entry to every area's field list and one more to the end of the list,
 * and area() binds the two adapters. Tapping a "自定义" entry records in service and subscript which
 * list it belongs to and opens ServiceAreaCustomActivity; the text entered there comes back as an
 * RxBus event that is inserted before that trailing entry. isdata() turns the checked items into
 * areData, which the next button sends on as JSON.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.adapter.AreasExpertiseAdapter;
import com.wu.jxzn.ui.engineer.adapter.ServiceArea3Adapter;
import com.wu.jxzn.ui.engineer.model.ServiceAreaDoesBestGetModel;
import com.wu.jxzn.utils.AppConfig;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.utils.flow.OnTagClickListener;
import com.wu.jxzn.view.NestedListView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 服务领域
 */

public class ServiceAreaActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.size_flow_layout)
    FlowTagLayout sizeFlowLayout;
    @BindView(R.id.lv_jxjl)
    NestedListView lvJxjl;
    @BindView(R.id.iv_bt)
    ImageView ivBt;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll_bd)
    LinearLayout llBd;
    /**
     * Next-step button; isdata() shows it only while areData holds at least one area.
     */
    @BindView(R.id.ll_xyb)
    LinearLayout llXyb;

    /**
     * Lists the checked areas (serviceAre) with their field entries under the flow layout.
     */
    private AreasExpertiseAdapter areasExpertiseAdapter;

    /**
     * All areas from the server plus a trailing "自定义" entry; stays null until the request
     * succeeds.
     */
    private List<ServiceAreaDoesBestGetModel> serviceAreaDoesBestGetModels;
    private ServiceArea3Adapter serviceAreaAdapter;
    /**
     * Tells the RxBus handler where the next custom entry goes: 1 adds a new area, 0 adds a field
     * to serviceAre[subscript]; both are reset to 0 after each event.
     */
    private Integer service = 0;//0是适配器，1是flowlayout
    /**
     * Index into serviceAre of the area whose "自定义" field entry was tapped.
     */
    private Integer subscript = 0;


    /**
     * Checked areas, in list order; holds the same objects as serviceAreaDoesBestGetModels, so
     * toggling a field here also changes the full list.
     */
    private List<ServiceAreaDoesBestGetModel> serviceAre = new ArrayList<>();
    /**
     * Filtered deep copy of serviceAre built by isdata(); this is what the next button serialises.
     */
    private List<ServiceAreaDoesBestGetModel> areData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_area);
        ButterKnife.bind(this);
        listener();
        // The request is asynchronous, so area() and its adapters only exist after it succeeds;
        // the RxBus handler relies on them.
        getServiceDictionaries();
        rxBusMain();
    }


    private void listener() {
        // llBr is sized to the status bar height to fill the strip the status bar covers, since
        // isUseFullScreenMode() returns true.
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();

        //Get the height of status bar in the system
        int height = ScreenUtil.getStatusBarHeight(mActivity);

        layoutParams.height = height;
        llBr.setLayoutParams(layoutParams);

        llFh.setOnClickListener(this);

        llXyb.setOnClickListener(this);
    }

    /**
     * Must run after custom(), because both click handlers treat the last entry of each list as
     * the "自定义" entry.
     */
    private void area() {
        serviceAreaAdapter = new ServiceArea3Adapter(serviceAreaDoesBestGetModels, mActivity);
        sizeFlowLayout.setAdapter(serviceAreaAdapter);
        serviceAreaAdapter.refresh(serviceAreaDoesBestGetModels);

        sizeFlowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {

                ServiceAreaDoesBestGetModel serviceAreaDoesBestGetModel = serviceAreaDoesBestGetModels.get(position);

                // The flag is flipped even on the last, custom tag.
                serviceAreaDoesBestGetModels.get(position).setChecked(!serviceAreaDoesBestGetModel.isChecked());
                serviceAreaAdapter.refresh(serviceAreaDoesBestGetModels);

                // The last tag is the "自定义" entry from custom(); service = 1 makes the RxBus
                // handler add the returned text as a new area.
                if (position == serviceAreaDoesBestGetModels.size() - 1) {
                    service = 1;
                    Intent intent = new Intent(mActivity, ServiceAreaCustomActivity.class);
                    intent.putExtra("service", 1);
                    startActivity(intent);
                } else {
                    // Rebuilt from scratch on every tap, so serviceAre follows the order of the
                    // full list rather than the order of tapping.
                    serviceAre = new ArrayList<>();
                    // Stops one short of the end, so the "自定义" tag never lands in serviceAre.
                    for (int i = 0; i < serviceAreaDoesBestGetModels.size() - 1; i++) {
                        if (serviceAreaDoesBestGetModels.get(i).isChecked()) {
                            serviceAre.add(serviceAreaDoesBestGetModels.get(i));
                        }
                    }
                    // serviceAre now points to a new list, so the adapter has to be handed it
                    // again through refresh().
                    areasExpertiseAdapter.refresh(serviceAre);
                    isdata();
                }
            }

        });

        // Built after the tag listener is set, but before any tap can reach it, since the flow
        // layout is empty until setAdapter has run above.
        areasExpertiseAdapter = new AreasExpertiseAdapter(serviceAre, mActivity);
        lvJxjl.setAdapter(areasExpertiseAdapter);
        areasExpertiseAdapter.setRecyclerItemClickListener(new AreasExpertiseAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int positiona, int position) {

                // positiona picks the area in serviceAre and position the entry in its field list;
                // the last entry is that area's "自定义" item.
                if (position == serviceAre.get(positiona).getFieldList().size() - 1) {

                    service = 0;
                    // Saved so the RxBus handler knows which area's field list gets the new entry.
                    subscript = positiona;
                    Intent intent = new Intent(mActivity, ServiceAreaCustomActivity.class);
                    intent.putExtra("service", 0);
                    startActivity(intent);
                } else {
                    serviceAre.get(positiona).getFieldList().get(position).setChecked(!serviceAre.get(positiona).getFieldList().get(position).isChecked());
                    areasExpertiseAdapter.refresh(serviceAre);

                    isdata();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fh://返回
                finish();
                break;
            case R.id.ll_xyb://下一步
                // Gson turns areData into a JSON array, and it is stored on the shared engineer
                // info before SkillsActivity opens.
                String s = new Gson().toJson(areData);
                AppConfig.engineerBaseInfo.setService(s);
                startActivity(new Intent(mActivity, SkillsActivity.class));
                break;
        }
    }

    /**
     * 获取所有的服务领域
     */
    private void getServiceDictionaries() {
        RxNewHttp.getInstance().getSyncServer(mActivity).GetServiceDictionaries()
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<ServiceAreaDoesBestGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<ServiceAreaDoesBestGetModel> data) {
                        // A null or empty reply stops here, so nothing is bound and the screen
                        // stays empty.
                        if (data == null || data.size() <= 0) {
                            toastShow("没有找到服务领域，稍后再试或联系客服");
                            return;
                        }

                        serviceAreaDoesBestGetModels = data;

                        // custom() changes the server list in place by adding the "自定义" entries,
                        // then binds the views.
                        custom();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }


    private void rxBusMain() {
        // Receives on the main thread because the handler refreshes adapters; every event on the
        // bus arrives here.
        addSubscription(RxBus.getInstance().toObserverable()
                .subscribeOn(Schedulers.io())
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
                    public void onNext(Object o) {
                        // Other event types are ignored, and service and subscript are only reset
                        // for this type.
                        if (o instanceof ServiceAreaDoesBestGetModel) {
                            ServiceAreaDoesBestGetModel areaDoesBestGetModel = (ServiceAreaDoesBestGetModel) o;
                            if (service == 1 && areaDoesBestGetModel != null) {

                                // Inserting at size - 1 keeps "自定义" last; e.g. [A, B, 自定义] becomes
                                // [A, B, new, 自定义].
                                serviceAreaDoesBestGetModels = insert(serviceAreaDoesBestGetModels.size() - 1, serviceAreaDoesBestGetModels, areaDoesBestGetModel);
                                serviceAreaAdapter.refresh(serviceAreaDoesBestGetModels);

                                // The new area gets only its own "自定义" field entry, matching what
                                // custom() gives the server areas.
                                List<ServiceAreaDoesBestGetModel> data = new ArrayList<>();//自定义
                                ServiceAreaDoesBestGetModel serviceAreaDoesBestGetModel = new ServiceAreaDoesBestGetModel();
                                serviceAreaDoesBestGetModel.setValue("自定义");
                                serviceAreaDoesBestGetModel.setChecked(false);
                                data.add(serviceAreaDoesBestGetModel);

                                // After the insert the new area sits at size - 2, just before the
                                // trailing "自定义".
                                serviceAreaDoesBestGetModels.get(serviceAreaDoesBestGetModels.size() - 2).setFieldList(data);

                                // The posted model arrives already checked, so it joins the
                                // checked list without being tapped.
                                serviceAre.add(serviceAreaDoesBestGetModels.get(serviceAreaDoesBestGetModels.size() - 2));

                                areasExpertiseAdapter.refresh(serviceAre);

                            } else {

                                // The new field goes in before the area's last "自定义" entry; e.g.
                                // fields [x, 自定义] become [x, new, 自定义].
                                serviceAre.get(subscript).setFieldList(insert(serviceAre.get(subscript).getFieldList().size() - 1, serviceAre.get(subscript).getFieldList(), areaDoesBestGetModel));

                                areasExpertiseAdapter.refresh(serviceAre);

                                isdata();

                            }

                            // Reset so that a later event without a new tap on "自定义" falls into
                            // the field branch for index 0.
                            subscript = 0;
                            service = 0;

                        }
                    }
                }));

    }

    /**
     * @param index  位置
     * @param list   之后加
     */
    public List<ServiceAreaDoesBestGetModel> insert(int index, List<ServiceAreaDoesBestGetModel> list, ServiceAreaDoesBestGetModel newdata) {
        //判断要插入的位置后面是否还有元素，如果有需要将后面的元素都向后移动一个位置
        List<ServiceAreaDoesBestGetModel> data = list;
        // Returns a new list, leaving the passed one unchanged; an index greater than the size
        // logs and returns null, and an index equal to the size appends.
        int count = data.size(); //插入前的长度，从1开始数
        if (index > count) {
            Log.v("错误", "插入下标大于数组值");
            return null;
        }
        List<ServiceAreaDoesBestGetModel> list1 = new ArrayList<>();
        List<ServiceAreaDoesBestGetModel> list2 = new ArrayList<>();
        List<ServiceAreaDoesBestGetModel> list3 = new ArrayList<>();
        // Copies the elements before index, then the rest; newdata goes between the two parts.
        for (int x = 0; x < index; x++) {
            list1.add(data.get(x));
        }
        for (int y = index; y < data.size(); y++) {
            list2.add(data.get(y));
        }
        list3.addAll(list1);
        list3.add(newdata);
        list3.addAll(list2);
        return list3;


    }


    /**
     * 自定义
     */
    public void custom() {
        // Each area gets a trailing "自定义" field entry; an area with no field list gets a new list
        // holding only that entry.
        for (int i = 0; i < serviceAreaDoesBestGetModels.size(); i++) {
            if ( serviceAreaDoesBestGetModels.get(i).getFieldList()==null) {
                List<ServiceAreaDoesBestGetModel> data = new ArrayList<>();//自定义
                ServiceAreaDoesBestGetModel serviceAreaDoesBestGetModel = new ServiceAreaDoesBestGetModel();
                serviceAreaDoesBestGetModel.setValue("自定义");
                serviceAreaDoesBestGetModel.setChecked(false);
                data.add(serviceAreaDoesBestGetModel);
                serviceAreaDoesBestGetModels.get(i).setFieldList(data);
            } else {
                ServiceAreaDoesBestGetModel serviceAreaDoesBestGetModel = new ServiceAreaDoesBestGetModel();
                serviceAreaDoesBestGetModel.setValue("自定义");
                serviceAreaDoesBestGetModel.setChecked(false);
                serviceAreaDoesBestGetModels.get(i).getFieldList().add(serviceAreaDoesBestGetModel);
            }
        }

        // One more "自定义" entry at the end of the area list; the tag click handler relies on it
        // being last.
        ServiceAreaDoesBestGetModel serviceAreaDoesBestGetModel = new ServiceAreaDoesBestGetModel();
        serviceAreaDoesBestGetModel.setValue("自定义");
        serviceAreaDoesBestGetModel.setChecked(false);
        serviceAreaDoesBestGetModels.add(serviceAreaDoesBestGetModel);

        area();
    }

    /**
     * 是否有数据
     */
    public void isdata() {
        // Starts fresh on each call, so areData always reflects the current checks.
        areData = new ArrayList<>();
        List<ServiceAreaDoesBestGetModel> data = new ArrayList<>();
        // Works on a serialised copy, so trimming field lists here does not change the objects
        // shown in the adapters.
        data.addAll(deepCopy(serviceAre));

        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isChecked()) {
                    areData.add(data.get(i));
                    // A size above 1 means there are real entries besides the trailing "自定义" one.
                    if (areData.get(i).getFieldList() != null && areData.get(i).getFieldList().size() > 1) {//判断自定义里是否有数据
                        List<ServiceAreaDoesBestGetModel> data2 = new ArrayList<>();
                        // Stops one short of the end, so the "自定义" entry never goes into the
                        // result.
                        for (int j = 0; j < areData.get(i).getFieldList().size() - 1; j++) {
                            if (areData.get(i).getFieldList().get(j).isChecked()) {
                                data2.add(areData.get(i).getFieldList().get(j));
                            }
                        }
                        // The area just added gets either its checked fields or an empty list,
                        // never null.
                        if (data2.size() > 0) {
                            areData.get(areData.size() - 1).setFieldList(data2);
                        } else {
                            List<ServiceAreaDoesBestGetModel> dapten = new ArrayList<>();
                            areData.get(areData.size() - 1).setFieldList(dapten);
                        }
                    } else {
                        List<ServiceAreaDoesBestGetModel> dapten = new ArrayList<>();
                        areData.get(areData.size() - 1).setFieldList(dapten);
                    }
                }
            }
        }

        // Shows the next button only when something is selected, otherwise removes it from the
        // layout.
        if (areData != null && areData.size() > 0) {
            llXyb.setVisibility(View.VISIBLE);
        } else {
            llXyb.setVisibility(View.GONE);
        }
    }


    /**
     * 深度克隆
     */
    public static <E> List<E> deepCopy(List<E> src) {
        // Copies by writing the list out with Java serialisation and reading it back, so the list
        // and every element it reaches must be Serializable.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            @SuppressWarnings("unchecked")
            List<E> dest = (List<E>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<E>();
        }
    }


    /**
     * Full-screen mode is what lets listener() fill the status bar area with llBr.
     */
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
}
