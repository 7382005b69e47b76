/*
 * Shows a full-screen picker with two lists: a single-column list of topic categories, seeded with
 * one entry, and a two-column grid of topic content entries in which one entry at a time is marked
 * selected. onCreate binds the views through ButterKnife before listener(), topic() and
 * topicContent() run, because those methods use the bound fields. Tapping a grid item clears every
 * selection flag, sets only the tapped one, and hands the same list back to the adapter. A back
 * row at the top finishes the activity, and a spacer row is sized to the status bar height.
 */
package com.wu.jxzn.ui.engineer;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.adapter.TopicContentAdapter;
import com.wu.jxzn.ui.engineer.adapter.TopicTypeAdapter;
import com.wu.jxzn.ui.engineer.model.TopicContentGetModel;
import com.wu.jxzn.ui.engineer.model.TopicTypeGetModel;
import com.wu.jxzn.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectPublishingAreaActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.llBr)
    LinearLayout llBr;//顶部留白
    @BindView(R.id.ll_fh)
    LinearLayout llFh;//返回
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv2)
    RecyclerView rv2;


    private TopicTypeAdapter topicTypeAdapter = null;
    private List<TopicTypeGetModel> topicTypeGetModels = new ArrayList<>();

    private TopicContentAdapter topicContentAdapter = null;
    private List<TopicContentGetModel> topicContentGetModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_publishing_area);
        // Must come before the calls below, since listener(), topic() and topicContent() all
        // dereference llBr, llFh, rv and rv2, which stay null until binding.
        ButterKnife.bind(this);
        listener();

        //topic
        topic();

        //topic content
        topicContent();
    }

    /**
     * topic
     */
    public void topic() {
        // The category list starts with this single local entry and is not loaded from anywhere
        // else in this class.
        TopicTypeGetModel topicTypeGetModel = new TopicTypeGetModel();
        topicTypeGetModel.setTopicName("全部专区");
        topicTypeGetModels.add(topicTypeGetModel);

        topicTypeAdapter = new TopicTypeAdapter(mActivity, topicTypeGetModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(topicTypeAdapter);
        topicTypeAdapter.setRecyclerItemClickListener(new TopicTypeAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<TopicTypeGetModel> topicTypeGetModels) {
            }
        });
    }
    /**
     * topic content
     */
    public void topicContent() {
        // Selection is kept as the boolean flag on each model, and this entry starts out as the
        // selected one.
        TopicContentGetModel topicContentGetModel = new TopicContentGetModel();
        topicContentGetModel.setTopicContent(true);
        topicContentGetModels.add(topicContentGetModel);

        TopicContentGetModel topicContentGetModel2 = new TopicContentGetModel();
        topicContentGetModel2.setTopicContent(false);
        topicContentGetModels.add(topicContentGetModel2);

        TopicContentGetModel topicContentGetModel3 = new TopicContentGetModel();
        topicContentGetModel3.setTopicContent(false);
        topicContentGetModels.add(topicContentGetModel3);

        topicContentAdapter = new TopicContentAdapter(mActivity, topicContentGetModels);
        // With a span count of 2, the three entries lay out as a full row of two and a second row
        // of one.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mActivity, 2);
        rv2.setLayoutManager(linearLayoutManager);
        rv2.setAdapter(topicContentAdapter);
        topicContentAdapter.setRecyclerItemClickListener(new TopicContentAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<TopicContentGetModel> list) {
                // Clears the whole list so only one flag stays true. For example, tapping position
                // 2 gives [false, false, true]. The loop reads the activity's own list rather than
                // the list argument.
                for (int i = 0; i < topicContentGetModels.size(); i++) {
                    topicContentGetModels.get(i).setTopicContent(false);
                }
                topicContentGetModels.get(position).setTopicContent(true);
                // The same list instance goes back to the adapter, so refresh only needs to redraw
                // with the changed flags.
                topicContentAdapter.refresh(topicContentGetModels);
            }
        });
    }

    /**
     * listener
     */
    private void listener() {
        // Sets the spacer's height to the status bar height, so in full-screen mode the content
        // starts below the status bar instead of under it.
        ViewGroup.LayoutParams lp = llBr.getLayoutParams();
        lp.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(lp);
        // The method reference sends back-row taps to onClick below, which matches on the view id.
        llFh.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //顶部返回
            case R.id.ll_fh:
                finish();
                break;
        }
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
