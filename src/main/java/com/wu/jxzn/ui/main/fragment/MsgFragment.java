/*
 * Shows the signed-in user's chat sessions in a pull-to-refresh list and keeps an unread-message
 * total in step with it. initView creates the adapter and click handlers. initData then sets up
 * refreshing, loads the list once, and subscribes to two bus event types that each trigger a
 * reload. Each load reads userID from shared preferences, fetches the chats, replaces
 * chatRecordSetModels and posts the summed unread count. A long press asks for confirmation,
 * deletes the chat on the server and then reloads. The load callbacks use the adapter built in
 * initView, so it must exist before initData runs.
 */
package com.wu.jxzn.ui.main.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.ReadCountEvent;
import com.wu.jxzn.event.ReadCountMsg2Event;
import com.wu.jxzn.event.ReadCountMsgEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.main.adapter.ChatRecordAdapter;
import com.wu.jxzn.ui.main.model.ChatRecordSetModel;
import com.wu.jxzn.ui.main.ui.NewsSearchActivity;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.session.model.ChatRecordGetModel;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;
import com.wu.jxzn.ui.session.model.SessionListDeleteSetModel;
import com.wu.jxzn.utils.CommonDialog;
import com.wu.jxzn.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgFragment extends BaseFragment {

    @BindView(R.id.tv_include_name)
    TextView tvIncludeName;
    @BindView(R.id.rv)
    RecyclerView recyclerview;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_ss)
    TextView tvSs;


    /**
     * Null until initView runs; the load, delete and refresh paths all call into it.
     */
    private ChatRecordAdapter chatRecordAdapter = null;
    /**
     * The list most recently handed to the adapter. Loads replace it by reference rather than
     * filling it in, and the long-press handler indexes into it, so it must stay the same list the
     * adapter is showing.
     */
    private List<ChatRecordSetModel> chatRecordSetModels = new ArrayList<>();

    @Override
    protected void initView() {
        // The adapter starts with the empty initial list; rows appear only after the first
        // successful load.
        chatRecordAdapter = new ChatRecordAdapter(mActivity, chatRecordSetModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(chatRecordAdapter);
        tvSs.setOnClickListener(v -> startActivity(new Intent(mActivity, NewsSearchActivity.class)));
        chatRecordAdapter.setRecyclerItemClickListener(new ChatRecordAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<ChatRecordSetModel> mordes) {
                ChatRecordSetModel chatRecordSetModel = mordes.get(position);
                InitiateSessionGetModel initiateSessionGetModel = new InitiateSessionGetModel();
                initiateSessionGetModel.setUserChatID(chatRecordSetModel.getIntChatID());
                initiateSessionGetModel.setChatPRoID(chatRecordSetModel.getIntProID());
                initiateSessionGetModel.setChatPRoNumber(chatRecordSetModel.getStrProNumber());
                Intent intent = new Intent(mActivity, ConversationActivity.class);
                // The chat id, product id and product number travel to ConversationActivity under
                // the key "session".
                intent.putExtra("session", initiateSessionGetModel);
                startActivity(intent);


            }
        });

        chatRecordAdapter.setOnremoveLongListnner(new ChatRecordAdapter.OnremoveLongListnner() {
            @Override
            public void ondelect(int position) {
                // This looks up the row in the fragment's field rather than in the adapter's list.
                // That is correct only because each load gives the adapter the same list it stores
                // here.
                ChatRecordSetModel chatRecordSetModel = chatRecordSetModels.get(position);
                initDialog(chatRecordSetModel.getIntChatID());

            }
        });


    }

    @Override
    public void initData() {
        setPullRefresher();
        getUserChatList();
        rxBusMsg();
        rxBusMsg2();
    }

    private void setPullRefresher() {
        // The header stays fixed behind the content while the list is pulled down; white text on
        // the primary colour.
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.colorPrimary).setAccentColorId(android.R.color.white));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setEnableRefresh(true);
        // Load-more is off: the whole chat list arrives in one request, so only pull-down refresh
        // is offered.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getUserChatList();
                // The spinner is closed after a fixed 2000 ms delay, whether or not the request
                // started above has returned.
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    private void getUserChatList() {
        // The same "userID" key is read again when deleting, so both requests name the same user.
        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        ChatRecordGetModel chatRecordGetModel = new ChatRecordGetModel();
        chatRecordGetModel.setPongobossUserid(userID);
        RxHttp.getInstance().getSyncServer().getUserChatList(chatRecordGetModel)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<ChatRecordSetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<ChatRecordSetModel> chatRecordSetModels) {
                        // A null result and an empty list are handled the same way: the empty page
                        // is shown and no unread total is posted.
                        if (null != chatRecordSetModels && chatRecordSetModels.size() > 0) {
                            pageEmpty.setVisibility(View.GONE);
                            // Keeping the fragment's field and the adapter on one list is what
                            // lets ondelect's index lookup hit the right row.
                            MsgFragment.this.chatRecordSetModels = chatRecordSetModels;
                            chatRecordAdapter.refresh(chatRecordSetModels);
                            // Sum unread counts over all chats and broadcast the total
                            Integer intcount = 0;
                            // Counts arrive as strings. Null or empty ones are skipped, and the
                            // others must be decimal integers, since Integer.valueOf throws on
                            // anything else. Example: counts "2", "" and "5" give intcount 7.
                            for (int i = 0; i < chatRecordSetModels.size(); i++) {
                                String intChatMessNoReadCount = chatRecordSetModels.get(i).getIntChatMessNoReadCount();
                                if (!TextUtils.isEmpty(intChatMessNoReadCount)) {
                                    intcount = intcount + Integer.valueOf(intChatMessNoReadCount);
                                }
                            }
                            // ReadCountEvent is not one of the types this fragment listens for, so
                            // posting it does not trigger another reload here.
                            ReadCountEvent readCountEvent = new ReadCountEvent();
                            readCountEvent.setReadCount(intcount);
                            RxBus.getInstance().post(readCountEvent);
                        } else {
                            pageEmpty.setVisibility(View.VISIBLE);
                            MsgFragment.this.chatRecordSetModels = new ArrayList<ChatRecordSetModel>();
                            chatRecordAdapter.not(MsgFragment.this.chatRecordSetModels);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure the list is cleared and the empty page is shown, so stale
                        // rows do not remain after a failed refresh, and the server's message is
                        // toasted.
                        pageEmpty.setVisibility(View.GONE);
                        pageEmpty.setVisibility(View.VISIBLE);
                        chatRecordSetModels = new ArrayList<ChatRecordSetModel>();
                        chatRecordAdapter.not(chatRecordSetModels);
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * Subscribes to the whole bus stream but reacts only to ReadCountMsgEvent, reloading the list
     * on the main thread because the reload touches views. The subscription is passed to
     * addSubscription.
     */
    private void rxBusMsg() {
        addSubscription(RxBus.getInstance().toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed. Under the RxJava contract this subscriber gets
                        // no further events after onError, so reloads from this event type stop.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object msg) {
                        if (msg instanceof ReadCountMsgEvent) {
                            getUserChatList();
                        }
                    }
                }));
    }

    /**
     * Same as rxBusMsg, but it reacts to ReadCountMsg2Event, so either event type causes a full
     * reload.
     */
    private void rxBusMsg2() {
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
                    public void onNext(Object msg) {
                        if (msg instanceof ReadCountMsg2Event) {
                            getUserChatList();
                        }
                    }
                }));
    }

    /**
     * Sends the user ID and chat ID to the delete endpoint. On success the list is reloaded, which
     * removes the row and posts a fresh unread total. On failure only the error is toasted and the
     * list is left as it was.
     */
    private void getDeleChat(String intChatID) {
        SessionListDeleteSetModel sessionListDeleteSetModel = new SessionListDeleteSetModel();
        sessionListDeleteSetModel.setPongobossUserID(SharedPreferencesUtils.getString(mActivity, "userID"));
        sessionListDeleteSetModel.setUserChatID(intChatID);
        RxHttp.getInstance().getSyncServer().getDeleChat(sessionListDeleteSetModel)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<VerificationGetModel>(mActivity) {
                    @Override
                    public void onSuccess(VerificationGetModel verificationGetModel) {
                        getUserChatList();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);


                    }
                });
    }

    /**
     * id is final so the anonymous listener can capture it. The positive button starts the delete
     * and closes the dialog; the negative button only closes it.
     */
    private void initDialog(final String id) {
        final CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setMessage("确认删除会话吗?").setTitle("消息提示").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                getDeleChat(id);
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();

            }
        }).show();
    }

    @Override
    protected int getLayoutResource() {
        // The layout named here must contain every id that MsgFragment_ViewBinding requires.
        return R.layout.fragment_msg;
    }
}
