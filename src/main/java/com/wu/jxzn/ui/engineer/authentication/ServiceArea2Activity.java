/*
 * Lets an engineer pick service areas and the specialities under each, then submits the choice.
 * The category list comes from the server. custom() then appends a "自定义" entry to every category's
 * field list and one more to the end of the top-level list, and area() binds the tags and the
 * nested list. Tag and item clicks toggle checked flags and call isdata(), which rebuilds areData;
 * the next button posts areData as JSON. Choosing a "自定义" entry opens ServiceAreaCustomActivity,
 * whose result comes back as an RxBus event that service and subscript route to the top level or
 * to one category.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.BecomeAnExpertEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.adapter.AreasExpertiseAdapter;
import com.wu.jxzn.ui.engineer.adapter.ServiceArea3Adapter;
import com.wu.jxzn.ui.engineer.model.ServiceAreaDoesBestGetModel;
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
 * 功能：服务区域
 */
public class ServiceArea2Activity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.size_flow_layout)
    FlowTagLayout sizeFlowLayout;
    /**
     * Server categories plus the trailing "自定义" entries from custom(); null until the first
     * successful fetch, and replaced by a new list on each top-level RxBus insert.
     */
    private List<ServiceAreaDoesBestGetModel> serviceAreaDoesBestGetModels;
    private ServiceArea3Adapter serviceAreaAdapter;
    private AreasExpertiseAdapter areasExpertiseAdapter;
    @BindView(R.id.lv_jxjl)
    NestedListView lvJxjl;
    @BindView(R.id.ll_xyb)
    LinearLayout llXyb;
    private Integer service = 0; // 1.自定义一级 0.自定义二级
    /**
     * Index into serviceAre of the category whose "自定义" sub-item was tapped, so the RxBus result
     * lands in that category's field list.
     */
    private Integer subscript = 0;
    /**
     * Checked top-level categories shown in lvJxjl; they are the same objects as in
     * serviceAreaDoesBestGetModels, so sub-item checks made in the list change those shared
     * objects.
     */
    private List<ServiceAreaDoesBestGetModel> serviceAre = new ArrayList<>();
    /**
     * Filtered copy of the current selection built by isdata(), serialized to JSON by the next
     * button.
     */
    private List<ServiceAreaDoesBestGetModel> areData = new ArrayList<>();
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
        setContentView(R.layout.activity_service_area2);
        // Views must be bound before listener() touches llBr, llFh and llXyb.
        ButterKnife.bind(this);
        listener();
        // The adapters are only created once this request succeeds, through custom() and area(),
        // so the tag and list click handlers do not exist before data arrives.
        getServiceDictionaries();
        rxBusMain();
    }
    private void listener() {
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        // Sizes the top spacer to the status bar height, since full-screen mode lets the layout
        // draw under the status bar.
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        llFh.setOnClickListener(this);
        llXyb.setOnClickListener(this);
    }

    private void area() {
        serviceAreaAdapter = new ServiceArea3Adapter(serviceAreaDoesBestGetModels,mActivity);
        sizeFlowLayout.setAdapter(serviceAreaAdapter);
        serviceAreaAdapter.refresh(serviceAreaDoesBestGetModels);
        sizeFlowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                ServiceAreaDoesBestGetModel serviceAreaDoesBestGetModel = serviceAreaDoesBestGetModels.get(position);
                // Toggles the tapped tag, the trailing "自定义" tag included.
                serviceAreaDoesBestGetModels.get(position).setChecked(!serviceAreaDoesBestGetModel.isChecked());
                serviceAreaAdapter.refresh(serviceAreaDoesBestGetModels);
                // 判断是否点击的自定义
                if (position == serviceAreaDoesBestGetModels.size()-1){
                    service = 1;
                    Intent intent = new Intent(mActivity,ServiceAreaCustomActivity.class);
                    intent.putExtra("service",1);
                    startActivity(intent);
                }else {
                    // Rebuilt from scratch on each tap, skipping the last index because that is
                    // the "自定义" tag appended by custom(); e.g. with [A, B, 自定义] and only A
                    // checked, serviceAre becomes [A].
                    serviceAre = new ArrayList<>();
                    for (int i = 0; i < serviceAreaDoesBestGetModels.size()-1; i++) {
                        if (serviceAreaDoesBestGetModels.get(i).isChecked()){
                            serviceAre.add(serviceAreaDoesBestGetModels.get(i));
                        }
                    }
                    areasExpertiseAdapter.refresh(serviceAre);

                    isdata();
                }
            }
        });

        // Bound to serviceAre's initial empty list; later changes reach it through refresh() with
        // the current serviceAre.
        areasExpertiseAdapter = new AreasExpertiseAdapter(serviceAre,mActivity);
        lvJxjl.setAdapter(areasExpertiseAdapter);
        areasExpertiseAdapter.setRecyclerItemClickListener(new AreasExpertiseAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, int posichild) {
                // Each category's field list ends with a "自定义" entry, so tapping the last child
                // opens the custom screen instead of toggling a speciality, and service and
                // subscript record where the result belongs.
                if (posichild == serviceAre.get(position).getFieldList().size() -1) {
                    service = 0;
                    subscript = position;
                    Intent intent = new Intent(mActivity,ServiceAreaCustomActivity.class);
                    intent.putExtra("service",0);
                    startActivity(intent);
                }else {
                    ServiceAreaDoesBestGetModel serviceAreaDoesBestGetModel = serviceAre.get(position).getFieldList().get(posichild);
                    serviceAre.get(position).getFieldList().get(posichild).setChecked(!serviceAreaDoesBestGetModel.isChecked());
                    areasExpertiseAdapter.refresh(serviceAre);

                    isdata();
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_fh:
                finish();
                break;
            case R.id.ll_xyb:
                // Sends whatever isdata() last computed; llXyb is only visible while that list is
                // non-empty.
                getupadateEngineerBaseInfo(new Gson().toJson(areData));
                break;
        }
    }
    /**
     * Http获取服务领域分类
     */
    private void getServiceDictionaries() {
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .GetServiceDictionaries()
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<ServiceAreaDoesBestGetModel>>(mActivity) {

                    @Override
                    public void onSuccess(List<ServiceAreaDoesBestGetModel> serviceAreaDoesBestGetModels) {
                        // A null or empty list leaves the adapters uncreated and only shows a
                        // toast.
                        if (serviceAreaDoesBestGetModels != null&&serviceAreaDoesBestGetModels.size()>0) {
                            ServiceArea2Activity.this.serviceAreaDoesBestGetModels = serviceAreaDoesBestGetModels;
                            custom();
                        }else {
                            toastShow("没有找到服务领域，稍后再试或联系客服");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * Receives custom entries from ServiceAreaCustomActivity as ServiceAreaDoesBestGetModel
     * objects on the shared RxBus; other event types are ignored.
     */
    private void rxBusMain() {
        // 订阅自定义服务领域的返回结果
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
                    public void onNext(Object obj) {
                        if (obj instanceof ServiceAreaDoesBestGetModel) {
                            ServiceAreaDoesBestGetModel serviceAreaDoesBestGetModel = ((ServiceAreaDoesBestGetModel) obj);
                            if (service == 1&&serviceAreaDoesBestGetModel!=null){
                                // Top-level result is inserted just before the trailing "自定义" tag,
                                // e.g. [A, B, 自定义] becomes [A, B, X, 自定义], which is why X is then
                                // read back at size-2.
                                serviceAreaDoesBestGetModels = insert(serviceAreaDoesBestGetModels.size()-1,serviceAreaDoesBestGetModels,serviceAreaDoesBestGetModel);
                                serviceAreaAdapter.refresh(serviceAreaDoesBestGetModels);
                                // The new category gets a field list holding only a "自定义" entry,
                                // keeping the rule that every field list ends with one.
                                List<ServiceAreaDoesBestGetModel> fieldDate = new ArrayList<>();
                                ServiceAreaDoesBestGetModel doesBestGetModel = new ServiceAreaDoesBestGetModel();
                                doesBestGetModel.setValue("自定义");
                                doesBestGetModel.setChecked(false);
                                fieldDate.add(doesBestGetModel);
                                serviceAreaDoesBestGetModels.get(serviceAreaDoesBestGetModels.size()-2).setFieldList(fieldDate);
                                serviceAre.add(serviceAreaDoesBestGetModels.get(serviceAreaDoesBestGetModels.size()-2));
                                areasExpertiseAdapter.refresh(serviceAre);
                            }else {
                                // Second-level result is inserted before the last ("自定义") entry of
                                // the category at subscript.
                                serviceAre.get(subscript).setFieldList(insert(serviceAre.get(subscript).getFieldList().size()-1,serviceAre.get(subscript).getFieldList(),serviceAreaDoesBestGetModel));
                                areasExpertiseAdapter.refresh(serviceAre);

                                isdata();
                            }
                            // Both routing flags go back to their defaults after each handled
                            // result.
                            subscript = 0;
                            service = 0;
                        }
                    }
                }));
    }
    /**
     * 在数组的第index个元素位置插入元素
     * @param index 插入下标
     * @param oldArr 数据集合
     * @param newElement 插入值
     * @return 插入后数组
     */
    public List<ServiceAreaDoesBestGetModel> insert(int index, List<ServiceAreaDoesBestGetModel> oldArr, ServiceAreaDoesBestGetModel newElement){
        // An index equal to the size appends at the end; only a larger one logs and returns null
        // instead of throwing.
        if(index > oldArr.size()){
            Log.v("错误","插入下标大于数组值");
            return null;
        }
        // Builds a fresh list rather than changing oldArr, so callers must store the returned
        // list.
        List<ServiceAreaDoesBestGetModel> head = new ArrayList<>();
        List<ServiceAreaDoesBestGetModel> tail = new ArrayList<>();
        List<ServiceAreaDoesBestGetModel> newArr = new ArrayList<>();
        for (int i = 0;i<index;i++){
            head.add(oldArr.get(i));
        }
        for (int i = index;i<oldArr.size();i++){
            tail.add(oldArr.get(i));
        }
        newArr.addAll(head);
        newArr.add(newElement);
        newArr.addAll(tail);

        return newArr;
    }

    /**
     * Tag标签自定义，主要是在数据集合上做文章
     */
    public void custom() {
        // Gives every category a field list ending in a "自定义" entry with dickey 0, creating the
        // list when the server sent none.
        for (int i = 0; i < serviceAreaDoesBestGetModels.size(); i++) {
            if (serviceAreaDoesBestGetModels.get(i).getFieldList() == null){
                List<ServiceAreaDoesBestGetModel> fieldList = new ArrayList<>();
                ServiceAreaDoesBestGetModel doesBestGetModel = new ServiceAreaDoesBestGetModel();
                doesBestGetModel.setValue("自定义");
                doesBestGetModel.setDickey(0);
                doesBestGetModel.setChecked(false);
                fieldList.add(doesBestGetModel);
                serviceAreaDoesBestGetModels.get(i).setFieldList(fieldList);
            }else{
                ServiceAreaDoesBestGetModel doesBestGetModel = new ServiceAreaDoesBestGetModel();
                doesBestGetModel.setValue("自定义");
                doesBestGetModel.setChecked(false);
                doesBestGetModel.setDickey(0);
                serviceAreaDoesBestGetModels.get(i).getFieldList().add(doesBestGetModel);
            }
        }
        // A final "自定义" tag at the end of the top-level list; area() and the RxBus handler rely on
        // it staying last.
        ServiceAreaDoesBestGetModel serviceAreaDoesBestGetModel = new ServiceAreaDoesBestGetModel();
        serviceAreaDoesBestGetModel.setValue("自定义");
        serviceAreaDoesBestGetModel.setChecked(false);
        serviceAreaDoesBestGetModel.setDickey(0);
        serviceAreaDoesBestGetModels.add(serviceAreaDoesBestGetModel);
        area();
    }

    /**
     * 添加数据
     */
    public void isdata(){
        // Works on a deep copy so that replacing field lists below does not alter serviceAre,
        // whose objects still back the list adapter.
        areData = new ArrayList<>();
        List<ServiceAreaDoesBestGetModel> serviceAres = new ArrayList<>();
        serviceAres.addAll(deepCopy(serviceAre));
        if (serviceAres.size()>0){
            for (int i = 0; i < serviceAres.size(); i++) {
                if (serviceAres.get(i).isChecked()){
                    areData.add(serviceAres.get(i));
                    // A field list of size 1 holds only the "自定义" placeholder, so that category
                    // ends up with an empty list.
                    if (areData.get(i).getFieldList()!= null&&areData.get(i).getFieldList().size()>1){
                        List<ServiceAreaDoesBestGetModel> ar = new ArrayList<>();
                        // Stops before the last entry to leave out the placeholder; e.g. fields [a
                        // checked, b, 自定义] give [a].
                        for (int i1 = 0; i1 < areData.get(i).getFieldList().size()-1; i1++) {
                            if (areData.get(i).getFieldList().get(i1).isChecked()){
                                ar.add(areData.get(i).getFieldList().get(i1));
                            }
                        }
                        if (ar.size()>0){
                            areData.get(areData.size()-1).setFieldList(ar);
                        }else {
                            List<ServiceAreaDoesBestGetModel> areees = new ArrayList<>();
                            areData.get(areData.size()-1).setFieldList(areees);
                        }
                    }else {
                        List<ServiceAreaDoesBestGetModel> areees = new ArrayList<>();
                        areData.get(areData.size()-1).setFieldList(areees);
                    }
                }
            }
        }
        // Shows the next button only when at least one category is selected.
        if (areData != null&&areData.size()>0){
            llXyb.setVisibility(View.VISIBLE);
        }else {
            llXyb.setVisibility(View.GONE);
        }
    }
    //List集合深拷贝，实体类要实现Serializable接口
    public static <E> List<E> deepCopy(List<E> src) {
        // Returned only on failure, so a copy error yields an empty list and isdata() then hides
        // the next button.
        List<E> dest = new ArrayList<E>();
        try{
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            // Writing and reading back the whole list makes each element and its nested field list
            // new objects; the element types must be Serializable for this to work.
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            @SuppressWarnings("unchecked")
            List<E> dest1 = (List<E>) in.readObject();
            return dest1;
        }catch(Exception e) {
            e.printStackTrace();
            return dest;
        }
    }
    /**
     * Http工程师专业认证(改)
     * @param serviceDate  服务领域
     */
    private void getupadateEngineerBaseInfo(String serviceDate) {
        // The dialog is dismissed in both callbacks.
        showProgressDialog("变更领域 请稍等...");
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .getupadateEngineerBaseInfo(serviceDate)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {

                    @Override
                    public void onSuccess(String bergerBaseIfoModel) {
                        dismissProgressDialog();
                        // Tells other screens over RxBus that the expertise changed before this
                        // one closes.
                        RxBus.getInstance().post(new BecomeAnExpertEvent());
                        toastShow("变更成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        toastShow(errorMsg);
                    }
                });
    }

}
