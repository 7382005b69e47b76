/*
 * Loads every brand from the sync server, shows them in a RecyclerView, and lets a side letter bar
 * scroll to each letter's first brand. initView starts the request. A successful, non-null result
 * goes to data(), which records where each letter starts in mLetterPositionMap, builds the adapter
 * and attaches the click and letter-bar listeners. The letter-bar listener reads that map to pick
 * a scroll target. Tapping a brand opens SearchGoodsActivity with the brand's name and id.
 */
package com.wu.jxzn.ui.main.ui.Fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.main.fragment.BaseFragment;
import com.wu.jxzn.ui.main.ui.SearchGoodsActivity;
import com.wu.jxzn.ui.main.ui.adapter.BrandAdapter;
import com.wu.jxzn.ui.main.ui.model.BrandGetModel;
import com.wu.jxzn.view.SlideBar;
import com.wu.jxzn.view.SmoothScrollLayoutManager;

import java.util.HashMap;
import java.util.List;

/**
 * 品牌
 */
public class BrandFragment extends BaseFragment {

    @BindView(R.id.refresh_list)
    RecyclerView vRefreshList;
    @BindView(R.id.slide_bar)
    SlideBar mSlideBar;
    @BindView(R.id.check_letter)
    TextView vCheckLetterView;

    /**
     * Maps a letter to the adapter position of the first brand in its run. data() fills it, and
     * the slide bar listener reads it.
     */
    private HashMap<String, Integer> mLetterPositionMap = new HashMap<>();
    private BrandAdapter brandAdapter = null;



    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        // initData is empty, so the brand list is loaded only from here.
        getallbrand();

    }

    private void getallbrand() {
        // The dialog is shown before the request, and both callbacks dismiss it.
        showProgressDialog("品牌信息 请稍等...");
        RxHttp.getInstance().getSyncServer().getallbrand()
                .compose(RxSchedulers.<List<BrandGetModel>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<BrandGetModel>>(mActivity) {

                    @Override
                    public void onSuccess(List<BrandGetModel> brandGetModel) {
                        dismissProgressDialog();
                        // A null result leaves the list without an adapter, and no message is
                        // shown.
                        if (brandGetModel != null) {
                            data(brandGetModel);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                        dismissProgressDialog();
                    }
                });
    }

    public void data(List<BrandGetModel> brandGetModels) {
        if (brandGetModels == null) {
            toastShow("没有品牌");
            return;
        }
        // Starts as null so the first item never matches and always opens a group; every item
        // needs a non-null letter, because equals is called on it.
        String strGroup = null;
        for (int i = 0; i < brandGetModels.size(); i++) {
            // Only consecutive items are grouped: for letters A, A, B the map gets A→0 and B→2,
            // and item 1's letter is set to null. If a letter appears again later, its entry is
            // overwritten with the later index.
            if (!brandGetModels.get(i).getBrandZimu().equals(strGroup)) {
                mLetterPositionMap.put(brandGetModels.get(i).getBrandZimu(), i);
                strGroup = brandGetModels.get(i).getBrandZimu();
            } else {
                brandGetModels.get(i).setBrandZimu(null);
            }
        }
        // The adapter receives the same list after the repeated letters were cleared, so only the
        // first item of each run still carries its letter.
        brandAdapter = new BrandAdapter(mActivity, brandGetModels);
        SmoothScrollLayoutManager manager = new SmoothScrollLayoutManager(mActivity);
        vRefreshList.setLayoutManager(manager);
        vRefreshList.setAdapter(brandAdapter);
        brandAdapter.setRecyclerItemClickListener(new BrandAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<BrandGetModel> brandsList) {
                Intent intent = new Intent(mActivity, SearchGoodsActivity.class);
                intent.putExtra("key",brandsList.get(position).getBrandName());
                // The brand id is passed through Integer.valueOf before it goes into the intent as
                // an Integer extra.
                intent.putExtra("probrandId",Integer.valueOf(brandsList.get(position).getBrandId()));
                startActivity(intent);

            }

        });
        //注册监听
        mSlideBar.setOnSelectItemListener(new SlideBar.OnSelectItemListener() {
            @Override
            public void onItemSelect(int index, String letter) {
                // The overlay shows the letter currently touched on the bar, and onItemUnSelect
                // hides it again.
                if (vCheckLetterView.getVisibility() != View.VISIBLE) {
                    vCheckLetterView.setVisibility(View.VISIBLE);
                }
                vCheckLetterView.setText(letter);
                Integer pos = mLetterPositionMap.get(letter);
                // A letter with no brand has no map entry, so the overlay still shows it but the
                // list does not move.
                if (null != pos) {
                    vRefreshList.smoothScrollToPosition(pos);
                }
            }

            @Override
            public void onItemUnSelect() {
                vCheckLetterView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_brand;
    }

}
