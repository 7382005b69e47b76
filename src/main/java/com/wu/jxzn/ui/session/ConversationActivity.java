/*
 * Runs one chat session screen. It reads the session from the "session" extra, loads the history
 * into a RecyclerView wrapped by SessionRecyclerAdapter, and adds a header card chosen by chat
 * type, which its own request fills in. Every outgoing message ends in getsaveUserCollectionPro.
 * Text goes there directly; images, documents and voice clips are first uploaded by netata,
 * getsaveMessFiles or getVoice, whose replies supply the content to send. Each successful send,
 * and each ReadCountMsgEvent for this chat, reloads the whole history and replaces any locally
 * added rows. The flags expression, aBoolean and yy drive the bottom input area.
 */
package com.wu.jxzn.ui.session;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.ReadCountMsg2Event;
import com.wu.jxzn.event.ReadCountMsgEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.EngineerDetailsActivity;
import com.wu.jxzn.ui.engineer.adapter.CharacteristicAdapter;
import com.wu.jxzn.ui.engineer.model.EngineerInformationInfoModel;
import com.wu.jxzn.ui.engineer.model.EngineerListItemBean;
import com.wu.jxzn.ui.engineer.model.ServiceAreaDoesBestGetModel;
import com.wu.jxzn.ui.laboratory.adapter.ProjectIdentificationAdapter;
import com.wu.jxzn.ui.laboratory.model.ChatLabModel;
import com.wu.jxzn.ui.laboratory.model.ProjectIdentificationModel;
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.main.ui.SearchGoodsDetailsActivity;
import com.wu.jxzn.ui.session.adapter.GridViewAdapter;
import com.wu.jxzn.ui.session.adapter.SessionNewsAdapter;
import com.wu.jxzn.ui.session.adapter.SessionRecyclerAdapter;
import com.wu.jxzn.ui.session.adapter.ViewPagerGridViewAdapter;
import com.wu.jxzn.ui.session.model.ConversationCurrmessImsModel;
import com.wu.jxzn.ui.session.model.ConversationProductGetModel;
import com.wu.jxzn.ui.session.model.ConversationProductSetModel;
import com.wu.jxzn.ui.session.model.ExpressionSetModle;
import com.wu.jxzn.ui.session.model.FileGetModel;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;
import com.wu.jxzn.ui.session.model.SendMessageSetModel;
import com.wu.jxzn.ui.session.model.SessionNewsGetModel;
import com.wu.jxzn.ui.session.model.SessionNewsSetModel;
import com.wu.jxzn.ui.session.voice.AudioRecoderUtils;
import com.wu.jxzn.ui.session.voice.PopupWindowFactory;
import com.wu.jxzn.ui.session.voice.TimeUtils;
import com.wu.jxzn.ui.supplydemand.SupplyDemandDetailsActivity;
import com.wu.jxzn.ui.supplydemand.model.DemandSetModel;
import com.wu.jxzn.utils.BitmapUtil;
import com.wu.jxzn.utils.CircleTransform;
import com.wu.jxzn.utils.CropSquareTransformation3;
import com.wu.jxzn.utils.ExpressionData;
import com.wu.jxzn.utils.FileSizeUtil;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.SoftKeyBoardListener;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.view.SessionRecyclerView;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import wx.com.filepicker.activity.ImagePickActivity;
import wx.com.filepicker.activity.NormalFilePickActivity;
import wx.com.filepicker.filter.entity.ImageFile;
import wx.com.filepicker.filter.entity.NormalFile;

/**
 * 会话
 */
public class ConversationActivity extends BaseActivity implements View.OnClickListener, SessionRecyclerAdapter.OnItemClickListener {

    /**
     * Message list. Its adapter is the header-capable wrapper, so the product, engineer,
     * laboratory, supply or service card is added to it as a header above the message rows rather
     * than as a separate view.
     */
    @BindView(R.id.rv)
    SessionRecyclerView mRecyclerView;
    @BindView(R.id.fl_include_fh)
    FrameLayout flIncludeFh;
    @BindView(R.id.tv_include_name)
    TextView tvIncludeName;
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_bq)
    LinearLayout llBq;
    @BindView(R.id.ll_fj)
    LinearLayout llFj;
    @BindView(R.id.ll_qj)
    LinearLayout llQj;
    @BindView(R.id.iv_fj)
    ImageView ivFj;

    @BindView(R.id.et_srk)
    EditText etSrk;
    @BindView(R.id.iv_fs)
    ImageView ivFs;
    /**
     * Bound to rl_softinput_bottom despite the field name. This is the plus panel whose height
     * switches between mSoftInputHeight2 (tools only) and mSoftInputHeight (emoji grid open). Its
     * visibility is what onBackPressed, onItemClick and the plus button test to decide whether the
     * panel is open.
     */
    @BindView(R.id.rl_softinput_bottom)
    LinearLayout llSoftinputTabs;
    /**
     * Shown at mSoftInputHeight when the input box is tapped. The keyboard-hide callback in
     * bottomLayout hides it again in both of its branches.
     */
    @BindView(R.id.rl_softinput)
    LinearLayout rlSoftinput;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.ll_xc)
    LinearLayout llXc;
    @BindView(R.id.ll_xj)
    LinearLayout llXj;


    /**
     * Session handed in by the caller. UserChatID identifies the chat for loading history, sending
     * and matching refresh events. ChatPRoID identifies what the header card shows. The
     * laboratory, supply and project-list requests parse ChatPRoID with Integer.valueOf, so a
     * non-numeric value throws before those requests start.
     */
    private InitiateSessionGetModel initiateSessionGetModel;
    // 会话内容集合
    private List<SessionNewsGetModel> sessionNewsGetModels = new ArrayList<>();
    // 适配器
    private SessionNewsAdapter sessionNewsAdapter = null;
    // 拓展类适配器
    private SessionRecyclerAdapter wrapRecyclerAdapter = null;

    /**
     * Last reply from getsaveMessFiles or getVoice. getsaveUserCollectionPro reads it for types
     * "4" and "3". Those two types are only sent from inside the upload callbacks, right after
     * this field is assigned, so the send sees that upload's reply. If two uploads overlap, the
     * field holds whichever reply arrived last.
     */
    private FileGetModel fileGetModel=null;

    /**
     * Pixel heights written straight into layout params. mSoftInputHeight is used for rlSoftinput
     * while typing and for the panel when the emoji grid is open. mSoftInputHeight2 is the panel
     * height with only the tool row. The plus button returns early when mSoftInputHeight is 0.
     */
    private int mSoftInputHeight = 851;
    private int mSoftInputHeight2 = 280;

    /**
     * Media type that prepareFilePart gives every upload part, whether the file is a compressed
     * image, a picked document or a recorded voice clip.
     */
    public final static String MULTIPART_FORM_DATA = "image/jpg";

    /**
     * True while the emoji grid is open. expressionNoYes flips it, so a caller that wants the grid
     * closed whatever its state sets it to true first and then calls expressionNoYes, as the input
     * box, plus button and list taps do.
     */
    private boolean expression = false;
    /**
     * Emojis per pager page. It sizes each GridViewAdapter page, gives pageCount by ceiling
     * division, and turns a tap inside one grid into an index into the whole emoji list.
     */
    private int pageSize = 25;
    /**
     * Pager page currently selected. onPageSelected updates it. It is read both to clear the old
     * dot and to offset grid taps, so both depend on it being current.
     */
    private int curIndex = 0;
    /**
     * Cleared only when the plus button opens the panel. The keyboard-hide callback then hides
     * just rlSoftinput and leaves the panel open. It then sets the flag back to true, so only the
     * first hide after opening is spared.
     */
    private boolean aBoolean = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        ButterKnife.bind(this);

        this.tvIncludeName.setText("在线客服");
        // Everything that needs the session (history, adapters, header card) runs only when an
        // intent is present. The listeners, emoji pages and recorder set up after this block run
        // in either case.
        Intent intent = getIntent();
        if (intent != null) {
            initiateSessionGetModel = (InitiateSessionGetModel) intent.getSerializableExtra("session");
            // Public and static, so it can be read without an instance. Each new conversation
            // screen overwrites it with its own chat ID.
            sessionId = initiateSessionGetModel.getUserChatID();
            Integer flag = intent.getIntExtra("initial", 0);

            // Starts the history request before the adapters below are created. The reply's
            // onSuccess uses sessionNewsAdapter and wrapRecyclerAdapter, which are assigned a few
            // lines later, so this relies on the network reply arriving after onCreate continues.
            getChatMessageInfo();

            // 布局管理器
            this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            sessionNewsAdapter = new SessionNewsAdapter(this, sessionNewsGetModels);
            // The inner adapter renders messages and the wrapper adds header support and item
            // clicks. Later updates call refresh on the inner adapter, then notifyDataSetChanged
            // on the wrapper, because the RecyclerView observes the wrapper.
            wrapRecyclerAdapter = new SessionRecyclerAdapter(sessionNewsAdapter);
            mRecyclerView.setAdapter(wrapRecyclerAdapter);
            wrapRecyclerAdapter.setOnItemClickListener(this);

            // Maps the server's chat type string to a header: "1" laboratory, "2" engineer, "5"
            // supply or demand, "6" market product, "400" general service. Any other string leaves
            // chatType at -1, which no case matches, so the chat opens without a header. For
            // example, "6" gives 3 and calls headTopView.
            String type = initiateSessionGetModel.getChattype();
            int chatType = -1;
            switch (type) {
                case "1":
                    chatType = 0;
                    break;
                case "2":
                    chatType = 1;
                    break;
                case "5":
                    chatType = 2;
                    break;
                case "6":
                    chatType = 3;
                    break;
                case "400":
                    chatType = 4;
                    break;
            }
            switch (chatType) {
                case 0:
                    laboratory();
                    // Only a laboratory chat opened with initial == 1 shows the project picker at
                    // once. Otherwise it opens from the header button.
                    if (flag == 1) {
                        mDialog();
                    }
                    break;
                case 1:
                    engineer();
                    break;
                case 2:
                    supplyDemand();
                    break;
                case 3:
                    headTopView();
                    break;
                case 4:
                    generalCustomerService();
                    break;
            }
        }
        // Setup order: bind click handlers, subscribe to refresh events, size the bottom panel and
        // watch the keyboard, build the emoji pages and dots, then prepare the recorder and ask
        // for audio permission. expression must run before anything opens the emoji grid, since it
        // fills mPager and mLlDot.
        listener();
        rxBusMsg();
        bottomLayout();
        expression();

        voice();
        //拍照
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCameraPermission = ContextCompat.checkSelfPermission(mActivity,
                    Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                // 没有权限，向用户请求权限
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 1001);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_include_fh://返回
                // Hides the keyboard while etSrk is still attached, then closes the screen.
                hideSoftInput(mActivity,etSrk);
                finish();
                break;
            case R.id.ll_bq://表情
                expressionNoYes();
                break;
            case R.id.ll_fj://附件
                // Document picker limited to one file with one of the listed suffixes. Its result
                // comes back to onActivityResult under request code 1024.
                Intent intentFile = new Intent(this, NormalFilePickActivity.class);
                intentFile.putExtra("MaxNumber", 1);
                intentFile.putExtra("Suffix", new String[]{"xlsx", "xls", "doc", "docx", "pdf",});
                startActivityForResult(intentFile, 1024);
                break;
            case R.id.ll_xc://相册
                // On Android 6 and later, the picker needs both storage and camera. If either is
                // missing, both are requested and a toast points to the settings. The picker only
                // opens on a later tap once both are granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int hasStoragePermission = ContextCompat.checkSelfPermission(mActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    int hasCameraPermission = ContextCompat.checkSelfPermission(mActivity,
                            Manifest.permission.CAMERA);
                    if (hasStoragePermission == PackageManager.PERMISSION_GRANTED && hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                        img();
                    } else {
                        // 没有权限，向用户请求权限
                        ActivityCompat.requestPermissions(mActivity,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                        toastShow("没有权限 设置-应用管理-拍照/存储权限");
                    }
                } else {
                    img();
                }
                break;
            case R.id.ll_xj://拍照
                // Same permission flow as the album button, but img2 opens the image picker with
                // the camera option enabled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int hasStoragePermission = ContextCompat.checkSelfPermission(mActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    int hasCameraPermission = ContextCompat.checkSelfPermission(mActivity,
                            Manifest.permission.CAMERA);
                    if (hasStoragePermission == PackageManager.PERMISSION_GRANTED && hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                        img2();
                    } else {
                        // 没有权限，向用户请求权限
                        ActivityCompat.requestPermissions(mActivity,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                        toastShow("没有权限 设置-应用管理-拍照/存储权限");
                    }
                } else {
                    img2();
                }
                break;
            // Typing mode. The plus panel is hidden, the emoji grid is forced closed (expression
            // set true, then toggled), and rlSoftinput is shown at mSoftInputHeight before the
            // keyboard is requested.
            case R.id.et_srk://输入框
                etSrk.requestFocus();
                llSoftinputTabs.setVisibility(View.GONE);
                ivFj.setImageResource(R.mipmap.ic_msg_jh);
                expression = true;
                expressionNoYes();
                rlSoftinput.getLayoutParams().height = mSoftInputHeight;
                rlSoftinput.requestLayout();
                rlSoftinput.setVisibility(View.VISIBLE);
                showSoftInput(mActivity,etSrk);
                break;

            case R.id.iv_et_long://语音与键盘输入切换
                // yy true means hold-to-talk mode. Leaving it restores the input box and send
                // button and refocuses the box. Entering it hides both and shows the talk label,
                // whose touch listener is only attached once audio permission is granted.
                if (yy) {
                    yy = false;
                    ivEtLong.setImageResource(R.mipmap.ic_yy_sr);
                    etSrk.setVisibility(View.VISIBLE);
                    tvYy.setVisibility(View.GONE);
                    ivFs.setVisibility(View.VISIBLE);
                    focusable();
                } else {
                    yy = true;
                    ivEtLong.setImageResource(R.mipmap.ic_jb_sr);
                    etSrk.setVisibility(View.GONE);
                    tvYy.setVisibility(View.VISIBLE);
                    ivFs.setVisibility(View.GONE);
                }
                break;

            case R.id.iv_fj://加号
                // Plus button. If the panel is open, it closes the panel and forces the emoji grid
                // shut. Otherwise it opens the panel with the close icon. Both branches hide the
                // keyboard and scroll to the newest message.
                if (mSoftInputHeight == 0) {
                    return;
                }
                //当底部面板显示时
                if (llSoftinputTabs.getVisibility() == View.VISIBLE) {
                    hideSoftInput(mActivity, etSrk);
                    llSoftinputTabs.setVisibility(View.GONE);
                    // Scrolls to the index equal to the message count. With one header view in the
                    // wrapper, that index is the last message row.
                    mRecyclerView.scrollToPosition(sessionNewsGetModels.size());
                    expression = true;
                    ivFj.setImageResource(R.mipmap.ic_msg_jh);
                    expressionNoYes();
                    //当底部面板不显示时
                } else {
                    // Cleared before hiding the keyboard, so the keyboard-hide callback this
                    // triggers leaves the just-opened panel visible.
                    aBoolean = false;
                    hideSoftInput(mActivity, etSrk);
                    llSoftinputTabs.setVisibility(View.VISIBLE);
                    ivFj.setImageResource(R.mipmap.ic_msg_ch);
                    mRecyclerView.scrollToPosition(sessionNewsGetModels.size());
                }
                // Focus goes to the bottom bar first, then back to the input box through
                // focusable().
                llBt.requestFocus();
                focusable();
                break;
            case R.id.iv_fs://发送
                // Blank input only shows a toast. Otherwise the send button is disabled until the
                // reply arrives, which stops a second tap from sending the same text twice; both
                // callbacks of getsaveUserCollectionPro enable it again.
                if (TextUtils.isEmpty(etSrk.getText().toString())) {
                    toastShow("请输入发送消息");
                    return;
                }
                ivFs.setClickable(false);
                getsaveUserCollectionPro(etSrk.getText().toString(), "1");
                break;
        }
    }


    private void listener() {
        // Sets the spacer llBr to the status bar height so the header starts below the status bar.
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        //获取系统状态栏高度
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        this.flIncludeFh.setOnClickListener(this);
        this.ivFj.setOnClickListener(this);
        this.ivFs.setOnClickListener(this);
        this.llBq.setOnClickListener(this);
        this.etSrk.setOnClickListener(this);
        this.llXj.setOnClickListener(this);
        this.llXc.setOnClickListener(this);
        this.llFj.setOnClickListener(this);
        // ivEtLong is declared further down, but ButterKnife.bind in onCreate has already set
        // every @BindView field before listener() runs.
        this.ivEtLong.setOnClickListener(this);
    }

    /**
     * 圆点指示器
     */
    @BindView(R.id.ll_dot)
    LinearLayout mLlDot;
    /**
     * ViewPager
     */
    @BindView(R.id.viewpager)
    ViewPager mPager;
    /**
     * 数据源
     */
    private List<ExpressionSetModle> mDatas;
    /**
     * 表情页面列表
     */
    private List<View> mPagerList;
    /**
     * 页面个数
     */
    private int pageCount;
    @BindView(R.id.iv_et_long)
    ImageView ivEtLong;
    @BindView(R.id.ll_bt)
    LinearLayout llBt;

    /**
     * Popup shown while recording. It holds the level icon and the elapsed-time text below.
     */
    private PopupWindowFactory mPop;// 录音显示Popupwindow
    private ImageView mImageView; // 录音的动画
    private TextView mTextView;   // 计时的文本显示

    /**
     * Reports its progress through the listener set in voice(): onUpdate while recording and
     * onStop with the finished file.
     */
    private AudioRecoderUtils mAudioRecoderUtils;

    /**
     * false means text input and true means hold-to-talk. Only the iv_et_long button changes it.
     */
    private boolean yy = false;
    @BindView(R.id.tv_yy)
    TextView tvYy;
    private void voice() {


        // 初始化语音布局
        View recording_container = View.inflate(this, R.layout.layout_microphone, null);
        // The microphone layout is inflated once and reused for every recording. StartListener
        // shows and dismisses it around each press.
        mPop = new PopupWindowFactory(this, recording_container);
        mImageView = (ImageView) recording_container.findViewById(R.id.iv_recording_icon);
        mTextView = (TextView) recording_container.findViewById(R.id.tv_recording_time);
        mAudioRecoderUtils = new AudioRecoderUtils();

        // 录音回调
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {

            @Override
            public void onUpdate(double db, long time) {
                // db为分贝数，time为录音时长（毫秒）
                mImageView.getDrawable().setLevel((int) (3000 + 6000 * db / 100));
                mTextView.setText(TimeUtils.long2String(time));
            }

            @Override
            public void onStop(String filePath, long voiceTime) {
                // filePath为文件路径，voiceTime为录音时长（毫秒）
                getVoice(filePath,".mp4","语音",String.valueOf(voiceTime / 1000));
                mTextView.setText(TimeUtils.long2String(0));
            }
        });
            // Asks for storage and audio permissions. The hold-to-talk listener is attached only
            // once both are granted.
            requestPermissions();
    }

    private void requestPermissions() {
        // Both permissions are needed. If either is missing, both are requested under
        // VOICE_REQUEST_CODE and the listener waits for onRequestPermissionsResult. If both are
        // already granted, the listener is attached at once.
        if (ContextCompat.checkSelfPermission(mActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mActivity,
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                    VOICE_REQUEST_CODE);
        } else {
                    StartListener();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only VOICE_REQUEST_CODE is handled. Grants for camera request 1001 take effect the next
        // time the user taps.
        if (requestCode == VOICE_REQUEST_CODE) {
            // Needs two results, both granted. A cancelled request gives an empty array, which
            // fails the length test and shows the refusal toast, as does a partial grant.
            if (grantResults.length < 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(mActivity, "已拒绝权限！", Toast.LENGTH_SHORT).show();
            } else {
                StartListener();
            }
        }
    }

    /**
     * Press-and-hold recording on the talk label. Pressing shows the popup over the root layout
     * and starts recording. Lifting or a cancelled gesture stops it, closes the popup and resets
     * the label.
     */
    public  void StartListener(){
        tvYy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPop.showAtLocation(llQj, Gravity.CENTER, 0, 0);
                        tvYy.setText("松开 发送");
                        mAudioRecoderUtils.startRecord();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // A zero return from stopRecord means the press was too short. The toast
                        // is shown, and the popup and label are reset in every case.
                        if (mAudioRecoderUtils.stopRecord() == 0L) {
                            toastShow("说话时间太短");
                        }
                        mPop.dismiss();
                        tvYy.setText("按住 说话");
                        break;
                }
                // Consumes every event. Without this, the view would not receive the later
                // ACTION_UP or ACTION_CANCEL for the press, and recording would never stop.
                return true;
            }
        });
    }


    // =======================图片的上传=========================

    static final int VOICE_REQUEST_CODE = 0x42;

    /**
     * Opens the image picker without the camera option, limited to one image. The result returns
     * under request code 256. setVmPolicy installs a policy built from a fresh builder, which
     * replaces any VM policy set before.
     */
    public void img() {

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
        // 跳转到图片选择器。
        Intent intent = new Intent(this, ImagePickActivity.class);
        intent.putExtra(IS_NEED_CAMERA, false);
        intent.putExtra("MaxNumber", 1);
        startActivityForResult(intent, 256);

    }

    /**
     * Extra key the image picker reads to decide whether to offer taking a photo.
     */
    public static final String IS_NEED_CAMERA = "IsNeedCamera";

    /**
     * Same as img(), except the picker is asked to offer the camera.
     */
    public void img2() {

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }

        // 跳转到图片选择器。
        Intent intent = new Intent(this, ImagePickActivity.class);
        intent.putExtra(IS_NEED_CAMERA, true);
        intent.putExtra("MaxNumber", 1);
        startActivityForResult(intent, 256);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 256 comes from the image picker and 1024 from the document picker. Cancelled
        // results fall through with no change.
        if (requestCode == 256) {
            if (resultCode == RESULT_OK) {
                // 获取选择器返回的数据
                ArrayList<ImageFile> images = data.getParcelableArrayListExtra("ResultPickImage");

                for (ImageFile image : images) {
                    // Each picked image is compressed and the compressed path is uploaded. A local
                    // row with type "-2" and the original path is added at once, so the image
                    // shows before the server confirms. The history reload after the send replaces
                    // the whole list, placeholder included.
                    String options = BitmapUtil.compressImage(image.getPath());
                    netata(options);
                    SessionNewsGetModel sessionNewsGetModel = new SessionNewsGetModel();
                    sessionNewsGetModel.setChatLR("2");
                    sessionNewsGetModel.setIntsendMess_Type("-2");
                    sessionNewsGetModel.setSendMessContent(image.getPath());
                    sessionNewsGetModel.setStrTime(String.valueOf(System.currentTimeMillis()));
                    sessionNewsGetModels.add( sessionNewsGetModel);
                    sessionNewsAdapter.refresh(sessionNewsGetModels);
                    wrapRecyclerAdapter.notifyDataSetChanged();
                    mRecyclerView.scrollToPosition(sessionNewsGetModels.size());
                }
            }
        } else if (requestCode == 1024) {
            if (resultCode == RESULT_OK) {
                // 获取选择器返回的数据
                ArrayList<NormalFile> files = data.getParcelableArrayListExtra("ResultPickFILE");
                for (NormalFile file : files) {
                    String name = file.getName();
                    // The size is formatted as text and the extension is taken from the path with
                    // a leading dot, so ".../report.pdf" gives ".pdf". Name, extension and size go
                    // both to the upload and to the local row.
                    String size = FileSizeUtil.FormetFileSize(file.getSize());
                    String extensionName="."+ScreenUtil.getExtensionName(file.getPath());
                    getsaveMessFiles(file.getPath(),extensionName,name,size);
                    SessionNewsGetModel sessionNewsGetModel = new SessionNewsGetModel();
                    sessionNewsGetModel.setChatLR("2");
                    // Local placeholder row of type "-4", holding the file's name, size text and
                    // extension until the history reload after sending replaces the list.
                    sessionNewsGetModel.setIntsendMess_Type("-4");
                    sessionNewsGetModel.setStrTime(String.valueOf(System.currentTimeMillis()));
                    sessionNewsGetModel.setStrFileName(name+extensionName);
                    sessionNewsGetModel.setStrFileSite(size);
                    sessionNewsGetModel.setStrFileTypename(extensionName);
                    sessionNewsGetModels.add( sessionNewsGetModel);
                    sessionNewsAdapter.refresh(sessionNewsGetModels);
                    wrapRecyclerAdapter.notifyDataSetChanged();
                    mRecyclerView.scrollToPosition(sessionNewsGetModels.size());
                }
            }
        }
    }


    @NonNull
    public static MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        //1、创建 File--> ”文件”
        File file = new File(fileUri);
        //2、创建 RequestBody 封装file
        RequestBody requestBody = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
        //3、创建 MultipartBody.Part --> 请求部分，以便作为请求正文的一部分发送。
        return MultipartBody.Part.createFormData(partName, file.getName(), requestBody);
    }

    public void netata(String uri) {
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        // The stored user ID is parsed with Integer.valueOf, which throws NumberFormatException
        // for a missing or non-numeric value before any request is made.
        RxHttp.getInstance().getSyncServer().getsaveMesageImg(prepareFilePart("file1", uri), Integer.valueOf(userId))
                .compose(RxSchedulers.observableIO2Main(mActivity)).subscribe(new ProgressObserver<ConversationCurrmessImsModel>(mActivity) {
            @Override
            public void onSuccess(ConversationCurrmessImsModel model) {
                // On success, the server's image reference in CurrmessIMG is sent as a type "2"
                // message. A null reply only shows a failure toast, and the local placeholder row
                // stays until some later reload.
                dismissProgressDialog();
                if (model != null) {
                    getsaveUserCollectionPro(model.getCurrmessIMG(), "2");
                } else {
                    toastShow("图片发送失败");
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                toastShow(errorMsg);
            }
        });
    }

    public void getsaveMessFiles(String fileUri,String extensionName,String name,String size) {
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        // Uploads a picked document with its extension, name and size text. The reply is stored in
        // fileGetModel before sending, because the type "4" send reads its site, type name and
        // file name from that field.
        RxHttp.getInstance().getSyncServer().getsaveMessFiles(prepareFilePart("file1", fileUri), Integer.valueOf(userId),extensionName,name,size)
                .compose(RxSchedulers.observableIO2Main(mActivity)).subscribe(new ProgressObserver<FileGetModel>(mActivity) {
            @Override
            public void onSuccess(FileGetModel model) {
                if (model != null) {
                    fileGetModel=model;
                    getsaveUserCollectionPro(model.getCurrmessFILE(), "4");
                } else {
                    toastShow("附件发送失败");
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                toastShow(errorMsg);
            }
        });
    }

    public void getVoice(String fileUri,String extensionName,String name,String size) {
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        // Uploads a finished recording. The reply goes into fileGetModel, then its CurrmessFILE is
        // sent as a type "3" message, which reads the site from that field.
        RxHttp.getInstance().getSyncServer().getVoice(prepareFilePart("file1", fileUri), Integer.valueOf(userId),extensionName,name,size)
                .compose(RxSchedulers.observableIO2Main(mActivity)).subscribe(new ProgressObserver<FileGetModel>(mActivity) {
            @Override
            public void onSuccess(FileGetModel model) {
                if (model != null) {
                    fileGetModel=model;
                    getsaveUserCollectionPro(model.getCurrmessFILE(), "3");
                } else {
                    toastShow("语音发送失败");
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                toastShow(errorMsg);
            }
        });
    }


    /**
     * 初始化表情
     */
    private void expression() {
        //获取表情集合
        mDatas = ExpressionData.expressionGetData();
        //数据源inflater，加载布局文件
        inflater = LayoutInflater.from(this);
        //页面个数   页面个数=表情个数转double/每页显示个数
        pageCount = (int) Math.ceil(mDatas.size() * 1.0 / pageSize);
        //页面集合
        mPagerList = new ArrayList<>();
        //循环页面个数
        for (int i = 0; i < pageCount; i++) {
            //截取布局为表情外部容器
            GridView gridview = (GridView) inflater.inflate(R.layout.layout_gridview, mPager, false);
            //设置适配器
            gridview.setAdapter(new GridViewAdapter(this, mDatas, i, pageSize));
            //将显示的页面添加到集合
            mPagerList.add(gridview);
            //设置点击监听
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Pages are consecutive, so the tapped cell's index is offset by the current page.
                // On page 1 (curIndex 1) with 25 per page, cell 3 gives position 28. The delete
                // check reads ExpressionData.expressionGetData and the insertion reads
                // expressionGetData2 at the same position.
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                    //考虑到ViewPager是连续的，因此这个表情名字集合的下标,应该是累加的
                    //表情下标+当前ViewPager下标*每页的个数
                    int position = index + curIndex * pageSize;
                    //id为0的表情是‘删除’
                    if (ExpressionData.expressionGetData().get(position).getId() == 0) {
                        //发送删除事件,模拟手机删除键
                        KeyEvent event_down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                        // The delete cell sends a down then up DEL key to the input box, as a
                        // hardware key press would, so the box handles the deletion itself.
                        KeyEvent event_up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                        etSrk.onKeyDown(KeyEvent.KEYCODE_DEL, event_down);
                        etSrk.onKeyUp(KeyEvent.KEYCODE_DEL, event_up);
                    } else {
                        //获取表情bean对象
                        ExpressionSetModle expressionSetModle = ExpressionData.expressionGetData2().get(position);

                        // Inserts the emoji's label text with an ImageSpan over its full length.
                        // The box shows the picture while the text, which is what gets sent, holds
                        // the label.
                        final SpannableString spannableString = new SpannableString(expressionSetModle.getLabel());
                        Drawable drawable = getResources().getDrawable(expressionSetModle.getImgUrl());
                        // Bounds from 5 to 65 pixels draw the image at 60 by 60, inset by 5.
                        drawable.setBounds(5, 5, 65, 65);
                        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the
                        // label out of the image span.
                        spannableString.setSpan(imageSpan, 0, expressionSetModle.getLabel().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        etSrk.append(spannableString);
                    }
                }
            });

        }
        //表情适配器
        ViewPagerGridViewAdapter mPagerItemAdapter = new ViewPagerGridViewAdapter(mPagerList);
        //设置适配器
        mPager.setAdapter(mPagerItemAdapter);
        //设置滑点
        setOvalLayout();
    }


    /**
     * 设置滑点
     */
    public void setOvalLayout() {
        // Adds one dot per page. pageCount is the ceiling of emojis over pageSize, so 60 emojis at
        // 25 per page give 3 pages and 3 dots. The line that highlights child 0 expects at least
        // one page.
        for (int i = 0; i < pageCount; i++) {
            mLlDot.addView(inflater.inflate(R.layout.item_dot, null));
        }
        // 默认显示第一页
        mLlDot.getChildAt(0).findViewById(R.id.iv_dot).setBackgroundResource(R.mipmap.ic_bq_xz);
        // Keeps one dot highlighted. The previous page's dot is cleared using curIndex, then the
        // new page's dot is set.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 取消圆点选中
                mLlDot.getChildAt(curIndex).findViewById(R.id.iv_dot).setBackgroundResource(R.mipmap.ic_bq_mxz);
                // 圆点选中
                mLlDot.getChildAt(position).findViewById(R.id.iv_dot).setBackgroundResource(R.mipmap.ic_bq_xz);
                // Must come after both dot updates, since the old value picks the dot to clear.
                // Grid taps read it for their offset.
                curIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Assigned in expression() and reused by setOvalLayout, so expression has to run before the
     * dots are built.
     */
    private LayoutInflater inflater;
    @BindView(R.id.iv_msg_xl)
    ImageView ivMsgXl;
    @BindView(R.id.rl_bq_lb)
    RelativeLayout rlBqLb;

    private void bottomLayout() {
        //设置底部面板的高
        llSoftinputTabs.getLayoutParams().height = mSoftInputHeight2;
        llSoftinputTabs.requestLayout();

        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            //软件键盘隐藏
            @Override
            public void keyBoardHide(int height) {
                // Normally a keyboard hide closes the panel and rlSoftinput and resets the plus
                // icon. When aBoolean was cleared by opening the panel, only rlSoftinput is
                // hidden. The flag is restored either way.
                if (aBoolean) {
                    llSoftinputTabs.setVisibility(View.GONE);
                    rlSoftinput.setVisibility(View.GONE);
                    //隐藏软键盘
                    hideSoftInput(mActivity, etSrk);
                    ivFj.setImageResource(R.mipmap.ic_msg_jh);
                }else {
                    rlSoftinput.setVisibility(View.GONE);
                }
                aBoolean=true;
            }

            //软件键盘显示
            @Override
            public void keyBoardShow(int height) {
            }
        });

        etSrk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Makes the box focusable on every touch. Returning false lets the EditText still
                // handle the touch itself, including cursor placement and the click handler.
                etSrk.setFocusableInTouchMode(true);
                etSrk.setFocusable(true);
                return false;
            }
        });
    }

    /**
     * 显示软键盘
     */
    public static void showSoftInput(Context mContext, View view) {
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, as the plus button,
        // list taps, back navigation and onDestroy do.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard that belongs to the view's window, using its window token, with no
        // extra flags.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
    }


    @Override
    public void onBackPressed() {
        // The first back press closes an open plus panel and restores its icon. Only a press with
        // the panel hidden leaves the screen.
        if (llSoftinputTabs.getVisibility() == View.VISIBLE) {
            llSoftinputTabs.setVisibility(View.GONE);
            ivFj.setImageResource(R.mipmap.ic_msg_jh);
        } else {
            super.onBackPressed();
        }
    }


    private void expressionNoYes() {

        // Toggles the emoji grid. Closing shrinks the panel to mSoftInputHeight2, hides the emoji
        // area and sets the closed arrow icon. Opening grows it to mSoftInputHeight and shows the
        // grid. Either way the list scrolls to the newest message, since the visible area has
        // changed.
        if (expression) {
            expression = false;
            this.llSoftinputTabs.getLayoutParams().height = mSoftInputHeight2;
            this.llSoftinputTabs.requestLayout();
            this.rlBqLb.setVisibility(View.GONE);
            ivMsgXl.setImageResource(R.mipmap.ic_bq_xl);


        } else {
            expression = true;
            this.llSoftinputTabs.getLayoutParams().height = mSoftInputHeight;
            this.llSoftinputTabs.requestLayout();
            this.rlBqLb.setVisibility(View.VISIBLE);
            ivMsgXl.setImageResource(R.mipmap.ic_bq_xlh);
        }
        mRecyclerView.scrollToPosition(sessionNewsGetModels.size());


    }

    // 集市商品模块
    private void headTopView() {
        View headView = getLayoutInflater().inflate(R.layout.item_msg_classification, mRecyclerView, false);
        ImageView iv_goods = (ImageView) headView.findViewById(R.id.iv_goods);
        TextView tv_goodsName = (TextView) headView.findViewById(R.id.tv_goodsName);
        TextView tv_xh = (TextView) headView.findViewById(R.id.tv_xh);
        TextView tv_pp = (TextView) headView.findViewById(R.id.tv_pp);
        TextView tv_bh = (TextView) headView.findViewById(R.id.tv_bh);
        TextView tv_jg = (TextView) headView.findViewById(R.id.tv_jg);
        ImageView iv_zy = (ImageView) headView.findViewById(R.id.iv_zy);
        // The header is added at once with layout defaults and filled when the product reply
        // arrives. On failure it stays unfilled and only a toast is shown.
        wrapRecyclerAdapter.addHeaderView(headView);
        // 模型
        ConversationProductSetModel conversationProductSetModel = new ConversationProductSetModel();
        conversationProductSetModel.setChatPRoId(initiateSessionGetModel.getChatPRoID());
        conversationProductSetModel.setChatPRoNumber(initiateSessionGetModel.getChatPRoNumber());
        RxHttp.getInstance().getSyncServer()
                .getchatPRoInfo(conversationProductSetModel)
                .compose(RxSchedulers.<ConversationProductGetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ConversationProductGetModel>(mActivity) {
                    @Override
                    public void onSuccess(ConversationProductGetModel result) {
                        // An empty image URL loads the fallback drawable. Otherwise the remote
                        // image is cropped by CropSquareTransformation3, with the same fallback on
                        // error and white while loading.
                        if (TextUtils.isEmpty(result.getStrJ_proImageurl())) {
                            Picasso.with(mActivity)
                                    .load(R.mipmap.ic_zw)
                                    .error(R.mipmap.ic_zw)
                                    .placeholder(R.color.white)
                                    .into(iv_goods);
                        } else {
                            Picasso.with(mActivity)
                                    .load(result.getStrJ_proImageurl())
                                    .error(R.mipmap.ic_zw)
                                    .placeholder(R.color.white)
                                    .transform(new CropSquareTransformation3())
                                    .into(iv_goods);
                        }
                        tv_goodsName.setText(result.getStrJ_ProName());
                        tv_xh.setText(result.getStrJ_proXinghao());
                        tv_pp.setText(result.getBrandname());
                        tv_bh.setText(result.getProductNum());
                        // An empty price shows "暂无报价" in place of a number.
                        if (TextUtils.isEmpty(result.getProductPrice())) {
                            tv_jg.setText("暂无报价");
                        } else {
                            tv_jg.setText(result.getProductPrice());
                        }

                        // Only a self-support value of exactly "1" shows the badge. Any other
                        // value, or null, hides it.
                        if ("1".equals(result.getStrselfsupport())) {
                            iv_zy.setVisibility(View.VISIBLE);
                        } else {
                            iv_zy.setVisibility(View.GONE);
                        }
                        // The click handler is set only after a successful reply, so the card does
                        // nothing before then. It opens the goods details with the session's
                        // product ID and the product number from the reply.
                        headView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (initiateSessionGetModel != null) {
                                    //跳转商品详情
                                    Intent intent = new Intent(mActivity, SearchGoodsDetailsActivity.class);
                                    intent.putExtra("proId", initiateSessionGetModel.getChatPRoID());
                                    intent.putExtra("proNumber", result.getProductNum());
                                    startActivity(intent);
                                }

                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * 通用模块
     */
    private void generalCustomerService() {
        View headView = getLayoutInflater().inflate(R.layout.item_customer_service, mRecyclerView, false);
        // General service chats get a fixed header with no request and no click action.
        wrapRecyclerAdapter.addHeaderView(headView);
    }

    // 供需
    private void supplyDemand() {
        View headView = getLayoutInflater().inflate(R.layout.item_supply_demand, mRecyclerView, false);
        TextView c_title = (TextView) headView.findViewById(R.id.c_title);
        ImageView c_istop = (ImageView) headView.findViewById(R.id.c_istop);
        TextView c_cost = (TextView) headView.findViewById(R.id.c_cost);
        TextView c_city = (TextView) headView.findViewById(R.id.c_city);
        TextView c_company = (TextView) headView.findViewById(R.id.c_company);
        LinearLayout ll_c_detailDesc = (LinearLayout) headView.findViewById(R.id.ll_c_detailDesc);
        TextView c_detailDesc = (TextView) headView.findViewById(R.id.c_detailDesc);
        LinearLayout ll_c_detailDesc2 = (LinearLayout) headView.findViewById(R.id.ll_c_detailDesc2);
        TextView c_detailDesc2 = (TextView) headView.findViewById(R.id.c_detailDesc2);
        LinearLayout ll_c_detailDesc3 = (LinearLayout) headView.findViewById(R.id.ll_c_detailDesc3);
        TextView c_detailDesc3 = (TextView) headView.findViewById(R.id.c_detailDesc3);
        TextView c_begintime = (TextView) headView.findViewById(R.id.c_begintime);
        TextView c_endtime = (TextView) headView.findViewById(R.id.c_endtime);
        TextView c_consultNum = (TextView) headView.findViewById(R.id.c_consultNum);
        TextView c_browerNum = (TextView) headView.findViewById(R.id.c_browerNum);
        LinearLayout ll_c_isfocus = (LinearLayout) headView.findViewById(R.id.ll_c_isfocus);
        ImageView c_isfocus = (ImageView) headView.findViewById(R.id.c_isfocus);

        wrapRecyclerAdapter.addHeaderView(headView);
        // Loads the supply or demand item whose ID is ChatPRoID parsed as an integer, then fills
        // the card and makes it open the details screen with the loaded bean.
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .getGetSupplyInfo(Integer.valueOf(initiateSessionGetModel.getChatPRoID()))
                .compose(RxSchedulers.<DemandSetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<DemandSetModel>(mActivity) {
                    @Override
                    public void onSuccess(DemandSetModel bean) {
                        c_title.setText(bean.getC_title());
                        if (1 == bean.getC_istop()) {
                            c_istop.setVisibility(View.VISIBLE);
                        } else {
                            c_istop.setVisibility(View.GONE);
                        }

                        c_cost.setText(bean.getC_cost());
                        c_city.setText(bean.getC_city());
                        c_company.setText(bean.getC_company());

                        // 描述
                        String a = bean.getC_detailDesc();
                        // The description holds up to three sections joined by "#&", each shown in
                        // its own row. "a#&b" shows two rows, "a#&b#&c#&d" shows the first three
                        // and drops the rest. split drops trailing empty parts, so "a#&" counts as
                        // one section, and "" gives one empty section.
                        List<String> sList = Arrays.asList(a.split("#&"));
                        if (sList != null && sList.size() == 1) {
                            ll_c_detailDesc.setVisibility(View.VISIBLE);
                            ll_c_detailDesc2.setVisibility(View.GONE);
                            ll_c_detailDesc3.setVisibility(View.GONE);
                            c_detailDesc.setText(sList.get(0));
                        }
                        if (sList != null && sList.size() == 2) {
                            ll_c_detailDesc.setVisibility(View.VISIBLE);
                            ll_c_detailDesc2.setVisibility(View.VISIBLE);
                            ll_c_detailDesc3.setVisibility(View.GONE);
                            c_detailDesc.setText(sList.get(0));
                            c_detailDesc2.setText(sList.get(1));
                        }
                        if (sList != null && sList.size() > 2) {
                            ll_c_detailDesc.setVisibility(View.VISIBLE);
                            ll_c_detailDesc2.setVisibility(View.VISIBLE);
                            ll_c_detailDesc3.setVisibility(View.VISIBLE);
                            c_detailDesc.setText(sList.get(0));
                            c_detailDesc2.setText(sList.get(1));
                            c_detailDesc3.setText(sList.get(2));
                        }


                        c_begintime.setText(bean.getC_begintime());
                        c_endtime.setText(bean.getC_endtime());
                        c_consultNum.setText("当前进度：有" + bean.getC_consultNum() + "人与客服咨询该项目");
                        c_browerNum.setText("有" + bean.getC_browerNum() + "人浏览");

                        // A focus value of 1 shows the filled heart icon. Any other value shows
                        // the empty one.
                        if (1 == bean.getC_isfocus()) {
                            c_isfocus.setImageResource(R.mipmap.ic_xin_diy_xh_xz);
                        } else {
                            c_isfocus.setImageResource(R.mipmap.ic_xin_diy_xh_wxz);
                        }
                        headView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, SupplyDemandDetailsActivity.class);
                                intent.putExtra("demandSetModel", bean);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    // 工程师
    private void engineer() {
        View headView = getLayoutInflater().inflate(R.layout.item_engineer_msg, mRecyclerView, false);
        ImageView iv_tx = (ImageView) headView.findViewById(R.id.iv_tx);
        TextView tv_mz = (TextView) headView.findViewById(R.id.tv_mz);
        TextView istop = (TextView) headView.findViewById(R.id.istop);
        TextView edu_max_desc = (TextView) headView.findViewById(R.id.edu_max_desc);
        TextView mark = (TextView) headView.findViewById(R.id.mark);
        FlowTagLayout size_flow_layout = (FlowTagLayout) headView.findViewById(R.id.size_flow_layout);

        wrapRecyclerAdapter.addHeaderView(headView);
        // Unlike the product card, this card is clickable at once. It opens engineer details with
        // ChatPRoID as "id", whether or not the reply below has arrived.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, EngineerDetailsActivity.class).putExtra("id", initiateSessionGetModel.getChatPRoID()));

            }
        });

        RxNewHttp.getInstance().getSyncServer(mActivity)
                .getSaveEngineer(initiateSessionGetModel.getChatPRoID())
                .compose(RxSchedulers.<EngineerInformationInfoModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<EngineerInformationInfoModel>(mActivity) {
                    @Override
                    public void onSuccess(EngineerInformationInfoModel engineerInformationInfoModel) {

                        EngineerListItemBean engineerListItemBean = engineerInformationInfoModel.getBaseInfo();

                        // An empty image URL loads the default avatar. Otherwise the remote image
                        // is loaded with that avatar as placeholder and cropped to a circle.
                        if (TextUtils.isEmpty(engineerListItemBean.getImage())) {
                            Picasso.with(mActivity)
                                    .load(R.mipmap.ic_xin_wd_wtx)
                                    .into(iv_tx);
                        } else {
                            Picasso.with(mActivity)
                                    .load(engineerListItemBean.getImage())
                                    .placeholder(R.mipmap.ic_xin_wd_wtx)
                                    .transform(new CircleTransform())
                                    .into(iv_tx);
                        }

                        if (!TextUtils.isEmpty(engineerListItemBean.getService())) {

                            Gson gson = new Gson();
                            // Service is a JSON array parsed with Gson. Each entry adds its own
                            // value, then its field values, and only the first three tags are
                            // kept. [{A, fields B, C}, {D}] becomes A, B, C, D, then A, B, C.
                            List<ServiceAreaDoesBestGetModel> list = gson.fromJson(engineerListItemBean.getService(), new TypeToken<List<ServiceAreaDoesBestGetModel>>() {
                            }.getType());
                            List<String> list2 = new ArrayList<>(3);

                            for (int i = 0; i < list.size(); i++) {
                                list2.add(list.get(i).getValue());
                                if (list.get(i).getFieldList() != null) {
                                    for (int j = 0; j < list.get(i).getFieldList().size(); j++) {
                                        list2.add(list.get(i).getFieldList().get(j).getValue());
                                    }
                                }
                            }
                            if (list2.size() > 3) {
                                // subList returns a view of the first three entries, which the tag
                                // adapter receives instead of the longer list.
                                list2 = list2.subList(0, 3);
                            }
                            CharacteristicAdapter mFlowTagAdapter = new CharacteristicAdapter(list2, mActivity);
                            size_flow_layout.setAdapter(mFlowTagAdapter);
                            mFlowTagAdapter.refresh(list2);
                        }

                        tv_mz.setText(engineerListItemBean.getName());

                        if ("1".equals(engineerListItemBean.getIstop())) {
                            istop.setVisibility(View.VISIBLE);
                        } else {
                            istop.setVisibility(View.GONE);
                        }

                        // The highest education text is shown with "毕业" appended.
                        edu_max_desc.setText(engineerListItemBean.getEdu_max_desc() + "毕业");
                        mark.setText(engineerListItemBean.getMark());

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    // 实验室模块
    private void laboratory() {

        View headView = getLayoutInflater().inflate(R.layout.item_laboratory_top, mRecyclerView, false);
        ImageView ivsc = (ImageView) headView.findViewById(R.id.ivsc);
        TextView tv_symc = (TextView) headView.findViewById(R.id.tv_symc);
        ImageView ivCzxm = (ImageView) headView.findViewById(R.id.iv_czxm);
        TabLayout tableLayout = (TabLayout) headView.findViewById(R.id.tableLayout);
        TextView tv_kzxm = (TextView) headView.findViewById(R.id.tv_kzxm);
        TextView tv_fwnx = (TextView) headView.findViewById(R.id.tv_fwnx);
        TextView tv_gr = (TextView) headView.findViewById(R.id.tv_gr);
        TextView tv_wcd = (TextView) headView.findViewById(R.id.tv_wcd);
        wrapRecyclerAdapter.addHeaderView(headView);

        ivCzxm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's project button opens the same project picker that onCreate opens
                // automatically when the initial flag is 1.
                mDialog();
            }
        });

        RxNewHttp.getInstance().getSyncServer(mActivity)
                .GetLaboratoryAnduserInfo(Integer.valueOf(initiateSessionGetModel.getChatPRoID()))
                .compose(RxSchedulers.<ChatLabModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ChatLabModel>(mActivity) {
                    @Override
                    public void onSuccess(ChatLabModel models) {

                        if (models != null) {

                            if (models.getIsFcous() == 1) {
                                ivsc.setImageResource(R.mipmap.ic_xin_diy_xh_xz);
                            } else {
                                ivsc.setImageResource(R.mipmap.ic_xin_diy_xh_wxz);
                            }
                            tv_symc.setText(models.getLaboratoryName());

                            // Appending "" turns each value into a String. Passed as a bare int,
                            // setText would read it as a string resource ID instead of showing the
                            // number.
                            tv_kzxm.setText(models.getLabServiceItems() + "");
                            tv_fwnx.setText(models.getLabServerYears() + "");
                            tv_gr.setText(models.getLabWorkers() + "");
                            tv_wcd.setText(models.getLabScore() + "");

                            // One tab per checked service and per checked sub-item, each added
                            // unselected. A null or empty service list gives a single white
                            // "选择咨询项目" placeholder tab. A list in which nothing is checked adds no
                            // tabs.
                            if (models.getLaboratoryServiceList() != null && models.getLaboratoryServiceList().size() > 0) {
                                for (int i = 0; i < models.getLaboratoryServiceList().size(); i++) {

                                    if (models.getLaboratoryServiceList().get(i).getIsCheck() == 1) {
                                        TabLayout.Tab tab = tableLayout.newTab();
                                        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.tapic_laboratory, null);
                                        LinearLayout interceptLayout = (LinearLayout) inflate.findViewById(R.id.llLabel);
                                        TextView textView = (TextView) inflate.findViewById(R.id.tvLabel);
                                        textView.setText(models.getLaboratoryServiceList().get(i).getServiceName());
                                        tab.setCustomView(inflate);
                                        tableLayout.addTab(tab, false);
                                    }

                                    if (models.getLaboratoryServiceList().get(i).getSubItemList() != null && models.getLaboratoryServiceList().get(i).getSubItemList().size() > 0) {
                                        for (int j = 0; j < models.getLaboratoryServiceList().get(i).getSubItemList().size(); j++) {
                                            if (models.getLaboratoryServiceList().get(i).getSubItemList().get(j).getIsCheck() == 1) {

                                                TabLayout.Tab tab = tableLayout.newTab();
                                                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.tapic_laboratory, null);
                                                LinearLayout interceptLayout = (LinearLayout) inflate.findViewById(R.id.llLabel);
                                                TextView textView = (TextView) inflate.findViewById(R.id.tvLabel);
                                                textView.setText(models.getLaboratoryServiceList().get(i).getSubItemList().get(j).getServiceName());
                                                tab.setCustomView(inflate);
                                                tableLayout.addTab(tab, false);
                                            }
                                        }
                                    }
                                }
                            } else {
                                TabLayout.Tab tab = tableLayout.newTab();
                                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.tapic_laboratory, null);
                                LinearLayout interceptLayout = (LinearLayout) inflate.findViewById(R.id.llLabel);
                                interceptLayout.setBackgroundColor(getResources().getColor(R.color.white));
                                TextView textView = (TextView) inflate.findViewById(R.id.tvLabel);
                                textView.setText("选择咨询项目");
                                textView.setTextColor(getResources().getColor(R.color.colorText));
                                tab.setCustomView(inflate);
                                tableLayout.addTab(tab, false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    private ProjectIdentificationAdapter projectIdentificationAdapter;

    private void mDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.itme_dialog_laboratory, null, false);
        builder.setView(view);

        // The picker uses a plain Dialog in the ParameterDialog style. The window is centred and
        // sized from the display in pixels: a 1080 by 1920 display gives 980 by 1520.
        final Dialog dialog_Dialog = new Dialog(mActivity, R.style.ParameterDialog);
        dialog_Dialog.setContentView(view);
        Window window = dialog_Dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Display display = window.getWindowManager().getDefaultDisplay();
        layoutParams.width = display.getWidth() - 100;
        layoutParams.height = display.getHeight() - 400;
        window.setAttributes(layoutParams);

        ImageView ivqx = (ImageView) view.findViewById(R.id.ivqx);
        ImageView ivcz = (ImageView) view.findViewById(R.id.ivcz);
        TextView tvqd = (TextView) view.findViewById(R.id.tvqd);
        ListView listview = (ListView) view.findViewById(R.id.list_view);
        // The adapter starts with the current pictures list. projectDataNo, called at the end,
        // replaces that list with the server's and pushes it into the adapter.
        projectIdentificationAdapter = new ProjectIdentificationAdapter(pictures, mActivity);
        listview.setAdapter(projectIdentificationAdapter);
        dialog_Dialog.show();

        ivqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_Dialog.dismiss();
            }
        });
        ivcz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset greys out the confirm button and reloads the server's selections, which
                // discards the local toggles.
                tvqd.setTextColor(mActivity.getResources().getColor(R.color.my_cgdj_se));
                tvqd.setBackgroundResource(R.color.colorFFF4F4F4);
                projectDataNo();
            }
        });
        tvqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm saves the current selections and closes the dialog straight away. The
                // save's own progress dialog and toast report the outcome.
                projectData();
                dialog_Dialog.dismiss();
            }
        });

        projectIdentificationAdapter.setRecyclerItem2ClickListener(new ProjectIdentificationAdapter.OnRecyclerItem2ClickListener() {
            @Override
            public void onItemClick(int position, int position2) {
                int is = 0;
                // A value of 0 becomes 1, and any other value becomes 0. Once anything is toggled,
                // the confirm button turns blue, and it stays so until reset.
                if (pictures.get(position).getSubItemList().get(position2).getIsCheck() == 0) {
                    is = 1;
                } else {
                    is = 0;
                }
                pictures.get(position).getSubItemList().get(position2).setIsCheck(is);
                projectIdentificationAdapter.notifyData(pictures);
                tvqd.setTextColor(mActivity.getResources().getColor(R.color.white));
                tvqd.setBackgroundResource(R.color.color0078ff);
            }
        });

        projectIdentificationAdapter.setRecyclerItemClickListener(new ProjectIdentificationAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                int is = 0;
                if (pictures.get(position).getIsCheck() == 0) {
                    is = 1;
                } else {
                    is = 0;
                }
                pictures.get(position).setIsCheck(is);
                projectIdentificationAdapter.notifyData(pictures);

                tvqd.setTextColor(mActivity.getResources().getColor(R.color.white));
                tvqd.setBackgroundResource(R.color.color0078ff);
            }
        });
        projectDataNo();
    }

    /**
     * Project list shared by the dialog's adapter, both toggle handlers and the save request.
     * projectDataNo replaces the reference rather than changing the old list.
     */
    List<ProjectIdentificationModel> pictures = new ArrayList<>();

    private void projectDataNo() {
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .GetLaboratoryServiceInfo(Integer.valueOf(initiateSessionGetModel.getChatPRoID()))
                .compose(RxSchedulers.<List<ProjectIdentificationModel>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<ProjectIdentificationModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<ProjectIdentificationModel> projectIdentificationModels) {

                        // A null reply leaves the previous list and adapter contents in place.
                        if (projectIdentificationModels != null) {
                            pictures = projectIdentificationModels;
                            projectIdentificationAdapter.notifyData(projectIdentificationModels);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    private void projectData() {
        showProgressDialog("更新中 请稍等...");
        // Sends the whole pictures list with its isCheck flags, as toggled in the dialog.
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .GetSaveLabuserInfo(pictures)
                .compose(RxSchedulers.<String>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String s) {
                        dismissProgressDialog();
                        toastShow("更新成功");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        toastShow(errorMsg);
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping a message row while either input area is open hides the keyboard, forces the
        // emoji grid shut, hides the plus panel and resets its icon. With both closed, the tap
        // does nothing.
        if (llSoftinputTabs.getVisibility() == View.VISIBLE || rlSoftinput.getVisibility() == View.VISIBLE) {
            hideSoftInput(mActivity, etSrk);
            expression = true;
            expressionNoYes();
            llSoftinputTabs.setVisibility(View.GONE);
            ivFj.setImageResource(R.mipmap.ic_msg_jh);
        }
    }

    public static String sessionId;

    // 聊天内容
    private void getChatMessageInfo() {
        SessionNewsSetModel sessionNewsSetModel = new SessionNewsSetModel();
        // Fetches the full history for this chat's UserChatID.
        sessionNewsSetModel.setMessCharID(initiateSessionGetModel.getUserChatID());
        RxHttp.getInstance().getSyncServer()
                .getChatMessageInfo(sessionNewsSetModel)
                .compose(RxSchedulers.<List<SessionNewsGetModel>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<SessionNewsGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<SessionNewsGetModel> sessionNewsGetModels) {
                        if (sessionNewsGetModels != null) {
                            // Replaces the list object with the server's, dropping any local
                            // placeholder rows. Later optimistic rows are added to this new list.
                            // The scroll lands on the newest message, focus returns to the input
                            // box, and a ReadCountMsg2Event is posted after each load.
                            ConversationActivity.this.sessionNewsGetModels = sessionNewsGetModels;
                            sessionNewsAdapter.refresh(ConversationActivity.this.sessionNewsGetModels);
                            wrapRecyclerAdapter.notifyDataSetChanged();
                            mRecyclerView.scrollToPosition(ConversationActivity.this.sessionNewsGetModels.size());
                            focusable();
                            RxBus.getInstance().post(new ReadCountMsg2Event());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * Makes the input box focusable and gives it focus, ready for typing.
     */
    public void focusable() {
        etSrk.setFocusableInTouchMode(true);
        etSrk.setFocusable(true);
        etSrk.requestFocus();
    }


    private void rxBusMsg() {
        // Listens on RxBus and acts only on ReadCountMsgEvent. A reload happens only when the
        // event's chat ID matches this session's UserChatID. Other event types, and events for
        // other chats, are ignored.
        this.addSubscription(RxBus.getInstance().toObserverable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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

                        if (o instanceof ReadCountMsgEvent) {
                            ReadCountMsgEvent event = (ReadCountMsgEvent) o;
                            if (event != null) {
                                if (initiateSessionGetModel.getUserChatID().equals(event.getMessChatID())) {
                                    getChatMessageInfo();
                                }
                            } else {
                                getChatMessageInfo();
                            }
                        }

                    }
                }));
    }

    /**
     * 发送消息
     */
    private void getsaveUserCollectionPro(String message,String messContentType) {

        // Builds one outgoing message. It carries the stored user ID, this chat's ID, the content
        // type ("1" text, "2" image, "3" voice, "4" file) and the content: typed text, or the
        // reference returned by an upload.
        SendMessageSetModel sendMessageSetModel = new SendMessageSetModel();
        sendMessageSetModel.setPongobossuserId(SharedPreferencesUtils.getString(mActivity, "userID"));
        sendMessageSetModel.setChatmid(initiateSessionGetModel.getUserChatID());
        sendMessageSetModel.setMessContentType(messContentType);
        sendMessageSetModel.setSmessContent(message);
        // File messages take site and type name from the latest upload reply. The file name is
        // that reply's name joined with its type name.
        if("4".equals(messContentType)){
            sendMessageSetModel.setStrFileSite(fileGetModel.getStrFileSite());
            sendMessageSetModel.setStrFileTypename(fileGetModel.getStrFileTypename());
            sendMessageSetModel.setStrfileName(fileGetModel.getStrfileName()+fileGetModel.getStrFileTypename());
        }
        // Voice messages take only the site from the upload reply. The type name is always ".amr"
        // and the file name is always "语音".
        if("3".equals(messContentType)){
            sendMessageSetModel.setStrFileSite(fileGetModel.getStrFileSite());
            sendMessageSetModel.setStrFileTypename(".amr");
            sendMessageSetModel.setStrfileName("语音");
        }
        RxHttp.getInstance().getSyncServer()
                .getuserSendMessage(sendMessageSetModel)
                .compose(RxSchedulers.<VerificationGetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<VerificationGetModel>(mActivity) {
                    @Override
                    public void onSuccess(VerificationGetModel verificationGetModel) {
                        // On success the send button is enabled again, the input box is cleared
                        // and the history is reloaded. On failure the typed text stays, so it can
                        // be sent again.
                        ivFs.setClickable(true);
                        etSrk.setText(null);
                        getChatMessageInfo();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                        ivFs.setClickable(true);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard before the base class tears the screen down.
        hideSoftInput(mActivity, etSrk);
        super.onDestroy();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.td_tm;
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
