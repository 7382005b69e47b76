/*
 * Screen that records voice while a button is held. onCreate binds views, builds a popup with a
 * microphone icon and a timer, and registers a recorder listener that drives both. The touch
 * handler is attached only once storage-write and audio-record permissions are both granted,
 * either at once or in onRequestPermissionsResult. Pressing shows the popup and starts recording;
 * releasing or cancelling stops it and hides the popup.
 */
package com.wu.jxzn.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.session.voice.AudioRecoderUtils;
import com.wu.jxzn.ui.session.voice.PopupWindowFactory;
import com.wu.jxzn.ui.session.voice.TimeUtils;

public class TestActivity extends BaseActivity {

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.button)
    Button mButton;
    private PopupWindowFactory mPop;//弹出的Pop窗口
    private TextView mTextView;//显示时间的textview
    private ImageView mImageView;//随音量大小显示的话筒

    private AudioRecoderUtils mAudioRecoderUtils;//录音的工具类

    /**
     * Order matters: ButterKnife.bind must run before rl or mButton are touched, and context must
     * be set before requestPermissions reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);

        context = this;
        /**
         * 新建pop，pop是view+mActivity绑定的
         */
        View popView = View.inflate(this, R.layout.layout_microphone, null);
        // The popup wraps popView, so the icon and timer looked up below live inside it and are
        // visible only while the popup shows.
        mPop = new PopupWindowFactory(this, popView);

        //录音动画
        mImageView = (ImageView) popView.findViewById(R.id.iv_recording_icon);
        //显示时长
        mTextView = (TextView) popView.findViewById(R.id.tv_recording_time);

        mAudioRecoderUtils = new AudioRecoderUtils();

        // Decibels map to a drawable level as db*60+3000: 0 dB gives 3000, 50 dB gives 6000, 100
        // dB gives 9000, all within Android's 0–10000 level range.
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            //录音中....db为声音分贝，time为录音时长
            @Override
            public void onUpdate(double db, long time) {
                //根据分贝值来设置录音时话筒图标的上下波动，音量越大，话筒图标上升高度越高
                mImageView.getDrawable().setLevel((int) (db * 6000 / 100 + 3000));
                mTextView.setText(TimeUtils.long2String(time));

            }

            //录音结束，filePath为保存路径
            @Override
            public void onStop(String filePath, long time) {
                Toast.makeText(mActivity, "录音保存在：" + filePath, Toast.LENGTH_SHORT).show();
                mTextView.setText(TimeUtils.long2String(0));
            }
        });

        // Called last so the recorder and popup exist before StartListener attaches the touch
        // handler.
        requestPermissions();
    }

    /**
     * 动态申请权限
     */
    private void requestPermissions() {
        //判断权限是否通过 ，未通过去申请
        int hasCameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasCameraPermission1 = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        //判断权限是否已经授予
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED && hasCameraPermission1 == PackageManager.PERMISSION_GRANTED) {
            //已经授权
            StartListener();
        } else {
            //未授权，则请求权限
            String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
            // context is this activity, so the cast holds; the answer arrives in
            // onRequestPermissionsResult with VOICE_REQUEST_CODE.
            ActivityCompat.requestPermissions((Activity) context, permission, VOICE_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == VOICE_REQUEST_CODE) {
            // The length check covers an interrupted request, which can return an empty array;
            // indexes 0 and 1 follow the requested array's order, storage then audio.
            if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //权限已授权
                StartListener();
            } else {
                // If either is refused the button never gets its touch handler, so holding it
                // records nothing.
                Toast.makeText(context, "已拒绝权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //按住说话：按下开始录音，松开保存
    public void StartListener() {
        /*此处是通过onTouch自己实现的按住说话的按钮，onTouch按下事件响应，移动事件响应，弹起事件响应*/
        mButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPop.showAtLocation(rl, Gravity.CENTER, 0, 0);
                        mButton.setText("松开保存");
                        //开始录音
                        mAudioRecoderUtils.startRecord();//startRecord()方法为开始录音的方法。
                        break;

                    // CANCEL is handled like UP, so a gesture taken over by a parent still stops
                    // the recorder and hides the popup.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        //结束录音（保存录音文件）
                        mAudioRecoderUtils.stopRecord();//stopRecord()方法为结束录音（保存录音文件）的方法。
                        mPop.dismiss();
                        mButton.setText("按住说话");
                        break;
                }
                // Returning true consumes each touch event, so the Button's own press handling
                // never runs.
                return true;
            }
        });
    }

    private Context context;
    static final int VOICE_REQUEST_CODE = 0x42;

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return false;
    }

}
