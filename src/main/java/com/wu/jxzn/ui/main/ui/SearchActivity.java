/*
 * Search screen that keeps a local search history and shows server-supplied hot keywords. On
 * create it wires click handlers, focuses the input with the soft keyboard shown, renders the
 * saved history (again on every resume) and requests hot keywords. Submitting a term first posts
 * it to the server with the stored user id; only on success does it open the results screen and
 * append the term to the history list ss, which is persisted as one JSON string array under
 * "searchData". History chips and hot-keyword cells each open the results screen with their text
 * as the "searchkeyword" extra, and the delete icon clears the history after confirmation.
 */
package com.wu.jxzn.ui.main.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.main.ui.adapter.SearchHotAdapter;
import com.wu.jxzn.ui.main.ui.model.HotWordsGetModel;
import com.wu.jxzn.ui.main.ui.model.SearchSetModel;
import com.wu.jxzn.utils.CommonDialog;
import com.wu.jxzn.utils.SharedPreferencesSearchUtils;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.view.ExpandableGridView;
import com.wu.jxzn.view.FlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.gv_rsgjc)
    ExpandableGridView gvRsgjc;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.fl_fh)
    FrameLayout flFh;
    @BindView(R.id.et_ss)
    EditText etSs;
    @BindView(R.id.fl_ss)
    FrameLayout flSs;
    @BindView(R.id.ll_ssls)
    LinearLayout llSsls;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * In-memory history in saved order, oldest first; replaced from storage by initSearchData and
     * written back whole by searchData.
     */
    private List<String> ss = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must follow setContentView so the annotated views exist, since listener() and
        // the later calls dereference them straight away.
        ButterKnife.bind(this);
        listener();
        initView();
        initSearchData();
        data();
    }

    public void listener() {
        flFh.setOnClickListener(this);
        flSs.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        // 这个方法可把 输入框 强行获取焦点
        etSs.setFocusable(true);
        etSs.setFocusableInTouchMode(true);
        etSs.requestFocus();

        // 让软键盘马上显示出来
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_fh:
                finish();
                break;
            case R.id.fl_ss:
                SearchsData();
                break;
            case R.id.iv_delete:
                initDialog();
                break;
        }
    }

    //保存搜索历史
    public void searchData() {
        if (TextUtils.isEmpty(etSs.getText().toString())) {
            toastShow("请输入搜索内容");
            return;
        }
        // Drops an earlier copy of the term so the re-added entry lands at the end, the newest
        // position; for example ["a","b"] with "a" entered becomes ["b","a"].
        for (int i = 0; i < ss.size(); i++) {
            if (etSs.getText().toString().equals(ss.get(i))) {
                ss.remove(i);
            }
        }
        ss.add(etSs.getText().toString());
        Gson gson = new Gson();
        // The whole list is stored as a single JSON array string, replacing the previous value
        // rather than appending to it.
        String str = gson.toJson(ss);
        if (TextUtils.isEmpty(str)) {
            Log.v("--------------", "没有数据可存储的");
        } else {
            SharedPreferencesSearchUtils.putString(mActivity, "searchData", str);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the history so the chips match storage when the user comes back from the results
        // screen.
        initSearchData();
    }

    /**
     * One params object is shared by every chip built in a pass and is recreated on each pass.
     */
    private LinearLayout.LayoutParams layoutParams;

    //加载并显示搜索历史，最新的在前
    public void initSearchData() {
        if (flow != null) {
            flow.removeAllViews();
        }
        String string = SharedPreferencesSearchUtils.getString(mActivity, "searchData");
        List<String> list = null;
        // A blank stored value, including the "" written by the clear dialog, hides the history
        // section and builds no chips.
        if (TextUtils.isEmpty(string)) {
            llSsls.setVisibility(View.GONE);
        } else {
            if (!"null".equals(string) && !"".equals(string)) {
                Gson gson = new Gson();
                list = gson.fromJson(string, new TypeToken<List<String>>() {
                }.getType());
                // 保存顺序不受下面显示用的倒序影响
                ss = new ArrayList<>(list);
            }
            llSsls.setVisibility(View.VISIBLE);
            // Reverses only the display list so the newest term comes first: stored ["a","b","c"]
            // shows as c, b, a.
            Collections.reverse(list);
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 5, 10, 5);
            if (flow != null) {
                flow.removeAllViews();
            }

            for (int i = 0; i < list.size(); i++) {
                // Stops once the index passes 15, so at most the 16 newest terms get chips; the
                // return leaves the whole method.
                if (i > 15) {
                    return;
                }
                final TextView tv = new TextView(this);
                tv.setPadding(28, 10, 28, 10);
                tv.setText(list.get(i));
                // Limiting width to ten ems on a single line keeps long terms compact inside the
                // flow layout.
                tv.setMaxEms(10);
                tv.setTextSize(12);
                tv.setSingleLine();

                tv.setBackgroundResource(R.drawable.shape_round_corner);
                tv.setLayoutParams(layoutParams);

                // The listener reads the chip's own text at click time, so each chip searches for
                // exactly what it shows.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, SearchGoodsActivity.class);
                        intent.putExtra("searchkeyword", tv.getText().toString());
                        startActivity(intent);
                    }
                });
                flow.addView(tv, layoutParams);
            }
        }
    }

    private void data() {
        RxHttp.getInstance().getSyncServer().gethotKeyword_Ad()
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<List<HotWordsGetModel>>(this) {
                    @Override
                    public void onSuccess(List<HotWordsGetModel> result) {
                        // A null or empty result leaves the grid as it was.
                        if (result != null && result.size() > 0) {
                            dataView(result);
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * The adapter and the click listener share the same list, so a clicked position maps directly
     * to the keyword shown there.
     */
    public void dataView(final List<HotWordsGetModel> searchSenSiBeen) {
        SearchHotAdapter adapter = new SearchHotAdapter(searchSenSiBeen, mActivity);
        gvRsgjc.setAdapter(adapter);
        // A transparent selector removes the grid's default press highlight.
        gvRsgjc.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gvRsgjc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HotWordsGetModel hotWordsGetModel = searchSenSiBeen.get(position);
                Intent intent = new Intent(mActivity, SearchGoodsActivity.class);
                intent.putExtra("searchkeyword", hotWordsGetModel.getHotKeyword());
                startActivity(intent);
            }
        });
    }

    /**
     * 搜索词的保存
     **/
    private void SearchsData() {
        if (TextUtils.isEmpty(etSs.getText().toString())) {
            toastShow("请输入搜索内容");
            return;
        }
        SearchSetModel setModel = new SearchSetModel();
        if (TextUtils.isEmpty(etSs.getText().toString())) return;
        setModel.setKeyvalue(etSs.getText().toString());

        // The stored user id is sent with the keyword, or "-1" when none is saved.
        String PongoUserID = SharedPreferencesUtils.getString(mActivity, "userID");
        if (!TextUtils.isEmpty(PongoUserID)) {
            setModel.setPongoUserID(PongoUserID);
        }else{
            setModel.setPongoUserID("-1");
        }
        String cellPhoneNumber = SharedPreferencesUtils.getString(mActivity, "");
        if (!TextUtils.isEmpty(cellPhoneNumber)) {
            setModel.setPongoUserAccount(cellPhoneNumber);
        }else{
            setModel.setPongoUserAccount("");
        }
        RxHttp.getInstance().getSyncServer().getsaveSearchKey(setModel)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<VerificationGetModel>(this) {
                    @Override
                    public void onSuccess(VerificationGetModel model) {
                        // The results screen opens and the term enters the history only after the
                        // server acknowledges it; on failure nothing is recorded and the input is
                        // cleared.
                        Intent intent = new Intent(mActivity, SearchGoodsActivity.class);
                        intent.putExtra("searchkeyword", etSs.getText().toString());
                        startActivity(intent);
                        searchData();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        toastShow(msg);
                        etSs.setText(null);

                    }
                });
    }

    private void initDialog() {
        final CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setMessage("确认要清空搜索历史吗")
                .setTitle("消息提示")
                .setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // Writing "" makes the next initSearchData treat the history as empty, and
                        // clearing ss stops the next save from bringing old entries back.
                        SharedPreferencesSearchUtils.putString(mActivity, "searchData", "");
                        flow.removeAllViews();
                        llSsls.setVisibility(View.GONE);
                        ss.clear();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }


    private void initView() {

    }

    /**
     * Both hooks return true to the base class, choosing dark status-bar text and full-screen mode
     * for this screen.
     */
    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

}
