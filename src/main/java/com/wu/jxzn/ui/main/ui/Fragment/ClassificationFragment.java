/*
 * Shows a two-level category browser: top categories in a RecyclerView and, for the selected one,
 * second-level groups holding third-level items in an ExpandableListView with every group
 * expanded. initData fetches the top list. On success the list is stored, shown, and its first
 * entry is selected. selected(), called from there and on each tap, marks one entry, sets the
 * title and requests that entry's subcategories. Each subcategory request is numbered through
 * subClassRequestId, and only the newest response replaces classificationTwoGetModels and rebuilds
 * the expandable adapter. Tapping a third-level item opens SearchGoodsActivity with its name and
 * id.
 */
package com.wu.jxzn.ui.main.ui.Fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.main.fragment.BaseFragment;
import com.wu.jxzn.ui.main.ui.SearchGoodsActivity;
import com.wu.jxzn.ui.main.ui.adapter.ClassificationAdapter;
import com.wu.jxzn.ui.main.ui.model.ClassificationGetModel;
import com.wu.jxzn.ui.main.ui.model.ClassificationTwoGetModel;
import com.wu.jxzn.ui.main.ui.model.ClassificationTwoSetModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 */
public class ClassificationFragment extends BaseFragment {


    @BindView(R.id.rv_class_a)
    RecyclerView rvClassA;

    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in initView around the initial empty list; the top-list response reaches it later
     * through refresh.
     */
    private ClassificationAdapter classificationAdapter = null;
    /**
     * Replaced by the server list on success, and selected() then changes the selected flags on
     * that same list object.
     */
    private List<ClassificationGetModel> classificationGetModels = new ArrayList<>();

    /**
     * Read on every call by the inner expandable adapter, so the adapter always shows whatever
     * list this field holds.
     */
    private List<ClassificationTwoGetModel> classificationTwoGetModels = new ArrayList<>();

    private MyExpandableListView myExpandableListView;

    /**
     * Sequence number of the latest subcategory request, used to drop responses from older
     * selections.
     */
    private int subClassRequestId = 0;

    @Override
    public void initData() {
        getReturnTopproClass();
    }


    @Override
    protected void initView() {
        classificationAdapter = new ClassificationAdapter(mActivity, classificationGetModels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvClassA.setLayoutManager(layoutManager);
        rvClassA.setAdapter(classificationAdapter);

        classificationAdapter.setRecyclerItemClickListener(new ClassificationAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<ClassificationGetModel> homePageGetModelList) {
                // selected() changes the flags in place and returns the same list, so refresh
                // redraws it with the new highlight. A tap on the already-selected entry still
                // sends a new subcategory request.
                classificationAdapter.refresh(selected(classificationGetModels, position));
            }
        });


    }

    private void getReturnTopproClass() {
        RxHttp.getInstance().getSyncServer().getReturnTopproClass()
                .compose(RxSchedulers.<List<ClassificationGetModel>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<ClassificationGetModel>>(mActivity) {

                    @Override
                    public void onSuccess(List<ClassificationGetModel> classificationGetModel) {
                        // The response uses classificationAdapter and tvTitle, so initView must
                        // already have set them up by then.
                        if (classificationGetModel != null) {
                            classificationGetModels = classificationGetModel;
                            classificationAdapter.refresh(classificationGetModels);
                            // With an empty list nothing is selected, and the title and right-hand
                            // pane keep their earlier content.
                            if (classificationGetModel.size() > 0)
                                selected(classificationGetModel, 0);

                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * Clears every flag and then sets only the chosen one, so exactly one entry is highlighted.
     * position must be inside the list, or get throws before the title or request are touched.
     */
    public List<ClassificationGetModel> selected(List<ClassificationGetModel> mDatas, int position) {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setSelected(false);
        }
       mDatas.get(position).setSelected(true);
        tvTitle.setText(   mDatas.get(position).getTopClassName());
        geterSanProClass( mDatas.get(position).getTopClassId());
        return mDatas;
    }

    /**
     * 获取商品二级三级分类
     *
     * @param topClassId
     */
    private void geterSanProClass(String topClassId) {
        ClassificationTwoSetModel model=new ClassificationTwoSetModel();
        model.setTopProClassId(topClassId);
        // Example: tapping entry A and then entry B gives requestId 1 and 2. If A's response
        // arrives after B's, 1 ≠ 2 and it is ignored, so the pane keeps B's subcategories.
        final int requestId = ++subClassRequestId;
        RxHttp.getInstance().getSyncServer().geterSanProClass(model)
                .compose(RxSchedulers.<List<ClassificationTwoGetModel>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<ClassificationTwoGetModel>>(mActivity) {

                    @Override
                    public void onSuccess(List<ClassificationTwoGetModel> classificationTwoGetModel) {
                        if (requestId != subClassRequestId) {
                            return;
                        }
                        // A null response keeps the previous subcategories on screen.
                        if (classificationTwoGetModel != null) {
                            classificationTwoGetModels=classificationTwoGetModel;
                            init();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });

    }
    /**
     * A new adapter is attached on each accepted response. The default group arrow is removed, and
     * every group is expanded so that all third-level items show without a tap.
     */
    private void init(){
        myExpandableListView = new MyExpandableListView();
        expandableListView.setGroupIndicator(null);
        expandableListView.setAdapter(myExpandableListView);
        for (int i = 0; i < myExpandableListView.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classification;
    }



    /**
     * Groups are second-level categories and children are their third-level lists. Each group's
     * getSanClasList() must be non-null, because its size and elements are read directly.
     */
    class MyExpandableListView extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return classificationTwoGetModels.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return classificationTwoGetModels.get(groupPosition).getSanClasList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return classificationTwoGetModels.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return classificationTwoGetModels.get(groupPosition).getSanClasList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Reuses convertView when given and otherwise inflates item_class_two with no parent, then
         * writes the second-level name into it.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View group = null;
            if (convertView == null) {
                group = getLayoutInflater().inflate(R.layout.item_class_two, null);
            } else {
                group = convertView;
            }
            TextView textView = group.findViewById(R.id.tv_group);
            textView.setText(classificationTwoGetModels.get(groupPosition).getErClassName());
            return group;
        }

        /**
         * Third-level rows use item_class_three; like the group layout, the text view is looked up
         * by the id tv_group.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View child = null;
            if (convertView == null) {
                child = getLayoutInflater().inflate(R.layout.item_class_three, null);
            } else {
                child = convertView;
            }
            TextView textView = child.findViewById(R.id.tv_group);
            textView.setText(classificationTwoGetModels.get(groupPosition).getSanClasList().get(childPosition).getSanClassName());
            // A fresh listener is set on each bind and captures this bind's positions, so a
            // recycled row opens the item it currently shows.
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, SearchGoodsActivity.class);
                    intent.putExtra("key", classificationTwoGetModels.get(groupPosition).getSanClasList().get(childPosition).getSanClassName());
                    // The third-level id is passed through Integer.valueOf before it goes into the
                    // intent.
                    intent.putExtra("proclassId",Integer.valueOf(classificationTwoGetModels.get(groupPosition).getSanClasList().get(childPosition).getSanClassId()));
                    startActivity(intent);
                }
            });
            return child;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

}
