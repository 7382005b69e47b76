/*
 * Hosts the app's four main pages in a pager driven by a bottom navigation bar, with an
 * unread-count badge attached to the third tab. On creation it starts several HTTP requests
 * (stored link strings, a version check, city-region data and a startup report), asks for runtime
 * permissions and then takes one location fix that may offer to switch the saved city, and starts
 * an MQTT client on a background thread. Broker messages go from the Paho callback thread to a
 * main-thread Handler, which parses the JSON and raises notifications, head toasts and RxBus
 * events. Three separate RxBus subscriptions restore the selected tab, update the badges and
 * reconnect MQTT.
 */
package com.wu.jxzn.ui;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tot.badges.IconBadgeNumManager;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.CertificationEvent;
import com.wu.jxzn.event.HomeEvent;
import com.wu.jxzn.event.MainEvent;
import com.wu.jxzn.event.PendingEvent;
import com.wu.jxzn.event.ReadCountEvent;
import com.wu.jxzn.event.ReadCountMsgEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.laboratory.model.CityRegionGetModel;
import com.wu.jxzn.ui.main.adapter.MyFragAdapter;
import com.wu.jxzn.ui.main.fragment.CoreFragment;
import com.wu.jxzn.ui.main.fragment.HomeFragment;
import com.wu.jxzn.ui.main.fragment.MsgFragment;
import com.wu.jxzn.ui.main.fragment.MainFragment;
import com.wu.jxzn.ui.main.model.HttpGetModel;
import com.wu.jxzn.ui.main.ui.SearchActivity;
import com.wu.jxzn.ui.main.ui.model.VersionUpdateGetModel;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.session.model.GlobalPushMsgData;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;
import com.wu.jxzn.ui.session.model.ReadCountMsgData;
import com.wu.jxzn.ui.session.model.ResponseData;
import com.wu.jxzn.ui.session.model.SessionResponse;
import com.wu.jxzn.ui.session.tosat.WindowHeadToast;
import com.wu.jxzn.utils.AppConfig;
import com.wu.jxzn.utils.CityUtil;
import com.wu.jxzn.utils.CommonDialog;
import com.wu.jxzn.utils.CommonUpdateDialog;
import com.wu.jxzn.utils.FileSizeUtil;
import com.wu.jxzn.utils.NotificationMsgUtil;
import com.wu.jxzn.utils.NotificationUtil;
import com.wu.jxzn.utils.PackageUtils;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesHttpUtils;
import com.wu.jxzn.utils.SharedPreferencesSearchListUtils;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.UserAuthentication;
import com.wu.jxzn.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Main Page
 */
public class MainActivity extends BaseActivity {

    /**
     * Pages in pager order: 0 home, 1 main, 2 messages, 3 core; index 3 also receives the results
     * forwarded by onActivityResult.
     */
    List<Fragment> listFragment;
    CustomViewPager viewPager;
    /**
     * Static cache of the region data set by gepcityareadataList; it stays null until that request
     * succeeds with a non-null body.
     */
    public static CityRegionGetModel cityRegionGetModel;
    private TextView textView;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Kept static and read by the page-change listener and the PendingEvent handler to set the
     * checked menu item.
     */
    public static BottomNavigationView navigation;
    /**
     * Index of the page last reached through a tab or a session intent; the search tab never
     * changes it, so a PendingEvent can put the bar back on the page that is really shown.
     */
    private int ItemId = 0;

    /**
     * Assigned in handlerMqtt; messageArrived dereferences it, so it must exist before the first
     * broker message is delivered.
     */
    private Handler handler;
    //MQTT服务器地址
    private String broker;
    //设置主题
    private String[] topic = {"ZLB_Whole"};
    /**
     * The one live client; initClient closes any earlier instance before it builds a new one and
     * stores it here.
     */
    private MqttClient sampleClient;
    //设置qos，各个topic同一个也可以分别设置
    final int[] qosTopic = {1};
    //ClientID前缀
    private String clientId = "client";
    //客户端和服务器之间使用用户名/密码连接
    private String userName = "admin";
    /**
     * Passed with userName to createConnectOptions on every connect.
     */
    private String passWord = "YOUR_MQTT_PASSWORD";
    private NotificationManager mNotificationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView runs before the RxBus subscriptions because their handlers use textView,
        // navigation and viewPager, which initView assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        UserAuthentication.authentication(mActivity);
        initView();
        rxBusObservers();
        rxBusReadCount();
        rxBusMain();
        dataHttp();
        getappnewFix();
        gepcityareadataList();
        // The four requests above are asynchronous and start together, so their callbacks can
        // arrive in any order.
        getInsertStartInfo();
//获取定位和手机信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asked for as one batch; request code 11112 is matched in onRequestPermissionsResult
            // to start locating.
            String list[] = {Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS};

            // Only fine location decides whether to ask: if it is missing the whole list is
            // requested and getLocation waits for the result callback; if it is granted, locating
            // starts at once and the other permissions are not requested here.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 没有权限，申请权限。
                ActivityCompat.requestPermissions(this, list, 11112);
            } else {

                getLocation();
            }


        } else {
            // Below API 23 permissions are granted at install time, so locating starts straight
            // away.
            getLocation();
        }
        // Only calls NotificationUtil.notification when NotificationUtil reports that
        // notifications are not enabled for the app.
        if (!NotificationUtil.isNotifyEnabled(mActivity)) {

            NotificationUtil.notification(true, mActivity);

        }
        // mQtt only starts a thread, so handlerMqtt still runs right after it; messageArrived
        // posts to the handler created there.
        mQtt();
        handlerMqtt();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // getLocation runs whatever the grant results are; a denied permission then appears as a
        // location error code in the listener.
        if (11112 == requestCode) {
            getLocation();
        }

    }


    private void initView() {
        viewPager = findViewById(R.id.view_pager);
        // A limit of 4 on each side keeps all four pages alive, so switching tabs never recreates
        // a fragment.
        viewPager.setOffscreenPageLimit(4);
        navigation = findViewById(R.id.navigation);
        // Reaches into the design library's internal views: child 0 of the bar is the menu view
        // and its child 2 is the third item, which gets the inflated badge.
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(2);
        View badge = LayoutInflater.from(this).inflate(R.layout.im_badge, bottomNavigationMenuView, false);
        itemView.addView(badge);
        textView = (TextView) badge.findViewById(R.id.texT);
        // The badge starts hidden and is shown only by rxBusReadCount when the count is above
        // zero.
        textView.setVisibility(View.GONE);
        listFragment = new ArrayList<>();
        listFragment.add(new HomeFragment());
        listFragment.add(new MainFragment());
        listFragment.add(new MsgFragment());
        listFragment.add(new CoreFragment());
        MyFragAdapter adapter = new MyFragAdapter(getSupportFragmentManager(), this, listFragment);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
        // A launch intent can carry an InitiateSessionGetModel under "session" to open that
        // conversation directly.
        Intent intent = this.getIntent();
        if (intent != null) {
            InitiateSessionGetModel getModel = (InitiateSessionGetModel) intent.getSerializableExtra("session");
            if (getModel != null) {
                // A user who is not logged in is sent to login with MainActivity recorded as the
                // forward target; a logged-in user gets the messages page and then
                // ConversationActivity. Both paths post PendingEvent to resync the bar.
                if (!UserAuthentication.authentication(mActivity)) {
                    UserAuthentication.recordForwardData(MainActivity.class, null, 0);
                    UserAuthentication.authenticationLogin(mActivity);
                    RxBus.getInstance().post(new PendingEvent());
                } else {
                    viewPager.setCurrentItem(2);
                    ItemId = 2;
                    Intent intent1 = new Intent(mActivity, ConversationActivity.class);
                    intent1.putExtra("session", getModel);
                    startActivity(intent1);
                    RxBus.getInstance().post(new PendingEvent());
                }
            }
        }
        // Returning true lets the bar mark the tapped item as checked; for taps that open another
        // screen, the PendingEvent posted afterwards moves the check back to ItemId.
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        viewPager.setCurrentItem(0);
                        ItemId = 0;
                        return true;
                    // Opens search without changing the page or ItemId, so the PendingEvent puts
                    // the highlight back on the current tab.
                    case R.id.navigation_search:
                        Intent intent1 = new Intent(mActivity, SearchActivity.class);
                        startActivity(intent1);
                        RxBus.getInstance().post(new PendingEvent());
                        return true;
                    case R.id.navigation_dashboard:
                        // The messages tab needs a logged-in user; otherwise it opens login
                        // instead of switching pages.
                        if (!UserAuthentication.authentication(mActivity)) {
                            UserAuthentication.recordForwardData(MainActivity.class, null, 0);
                            UserAuthentication.authenticationLogin(mActivity);
                            RxBus.getInstance().post(new PendingEvent());

                        } else {
                            viewPager.setCurrentItem(2);
                            ItemId = 2;
                        }
                        return true;
                    case R.id.navigation_notifications:
                        viewPager.setCurrentItem(3);
                        ItemId = 3;
                        // Switching to the core page also posts CertificationEvent so that
                        // listeners can refresh certification state.
                        RxBus.getInstance().post(new CertificationEvent());
                        return true;
                }
                // An unknown item id returns false, so the bar keeps its previous selection.
                return false;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Assumes that the menu item at index N matches page N, so programmatic page
                // changes move the highlight too.
                navigation.getMenu().getItem(position).setChecked(true);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected boolean isUseFullScreenMode() {//是否使用状态栏
        // Taken from BaseActivity; returning true requests full-screen status-bar mode.
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {//设置状态栏文字颜色，true 为深色，false 为白色
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Back sends the task to the home screen instead of finishing this activity, so the pages
        // and the MQTT client stay alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键回到桌面
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            mActivity.startActivity(home);
        }
        // Returns true for every key, so no key-up event reaches the default handling.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Hands every result to the core page fragment; results aimed at other pages are not
        // forwarded from here.
        listFragment.get(3).onActivityResult(requestCode, resultCode, data);

    }

    private void dataHttp() {
        // Fetches link settings and stores five of them in SharedPreferencesHttpUtils under fixed
        // keys for other screens to read; a failure only shows a toast.
        RxHttp.getInstance().getSyncServer().geth5url()
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<HttpGetModel>(this) {
                    @Override
                    public void onSuccess(HttpGetModel getModel) {
                        if (getModel != null) {
                            {

                                SharedPreferencesHttpUtils.putString(mActivity,
                                        "serviceagreement", getModel.getUserServiceagreement());

                                SharedPreferencesHttpUtils.putString(mActivity,
                                        "privacypolicy", getModel.getUserPrivacypolicy());
                                SharedPreferencesHttpUtils.putString(mActivity,
                                        "xinrenyouli", getModel.getXinrenyouli());
                                SharedPreferencesHttpUtils.putString(mActivity,
                                        "appurl", getModel.getPongosupplierAPPdown());
                                SharedPreferencesHttpUtils.putString(mActivity,
                                        "gongyingshidenglu", getModel.getGongyingPClogin());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });

    }


    private void rxBusObservers() {
        // Each of the three rx* methods subscribes on its own to the same bus, so every posted
        // object reaches all three and each one filters by type; the results run on the main
        // thread because they change views.
        addSubscription(RxBus.getInstance().toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {


                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();

                    }

                    @Override
                    public void onNext(Object event) {

                        // Puts both the checked item and the page back to ItemId, undoing the
                        // highlight the bar moved to when a tab opened another screen or the login
                        // screen.
                        if (event instanceof PendingEvent) {
                            if ((event instanceof PendingEvent)) {
                                navigation.getMenu().getItem(ItemId).setChecked(true);
                                viewPager.setCurrentItem(ItemId);

                            }

                        }


                    }
                }));
    }

    private void rxBusReadCount() {
        addSubscription(RxBus.getInstance().toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {


                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();

                    }

                    @Override
                    public void onNext(Object event) {

                        // Keeps the tab badge and the launcher badge in step. For example, a
                        // logged-in user with count 5 sees "5" and sendIconNumNotification(5)
                        // runs; a count of null or 0, or a logged-out user, hides the badge and
                        // posts 0.
                        if (event instanceof ReadCountEvent) {
                            if (textView != null) {
                                ReadCountEvent event1 = (ReadCountEvent) event;
                                if (UserAuthentication.authentication(mActivity)) {
                                    if (event1.getReadCount() != null && event1.getReadCount() > 0) {
                                        textView.setText(String.valueOf(event1.getReadCount()));
                                        textView.setVisibility(View.VISIBLE);
                                        sendIconNumNotification(event1.getReadCount());
                                        //角标显示
                                    } else {
                                        sendIconNumNotification(0);
                                        textView.setVisibility(View.GONE);

                                    }
                                } else {
                                    sendIconNumNotification(0);
                                    textView.setVisibility(View.GONE);

                                }
                            }
                        }

                    }
                }));
    }

    private void rxBusMain() {
        addSubscription(RxBus.getInstance().toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {


                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();

                    }

                    @Override
                    public void onNext(Object event) {
                        // A MainEvent makes listeners refresh certification and read counts, then
                        // rebuilds the MQTT client so connectComplete checks the login state again
                        // and picks the topics to subscribe to.
                        if (event instanceof MainEvent) {
                            MainEvent event1 = (MainEvent) event;
                            RxBus.getInstance().post(new CertificationEvent());
                            RxBus.getInstance().post(new ReadCountEvent());
                            RxBus.getInstance().post(new ReadCountMsgEvent());
                            mQtt();

                        }


                    }
                }));
    }


    /**
     * MqttClient.connect blocks until it connects or fails and does network work, so it runs on a
     * new thread instead of the main thread; each call starts another thread.
     */
    public void mQtt() {

        //启动一个线程用来连接mqtt
        new Thread(new Runnable() {
            @Override
            public void run() {
                initClient();
            }
        }).start();
    }

    /**
     * 初始化连接
     */
    public void initClient() {
        //host为主机名，clientid即连接MQTT的客户端ID，一般以唯一标识符表示，MemoryPersistence设置clientid的保存形式，默认为以内存保存
        closeClient();
        // closeClient runs first so that an earlier client is disconnected and released. The
        // statement just below appends the current millis to clientId's previous value, so every
        // connect uses a new ID and the ID keeps growing: "client"+t1, then "client"+t1+t2.
        try {
            // MemoryPersistence keeps in-flight QoS 1 state in memory only, so it is lost with the
            // process.
            MemoryPersistence persistence = new MemoryPersistence();
            //每个client的clientid不能重复，否则容易掉线
            clientId = clientId + System.currentTimeMillis();
            // Default subscription, used when no user is logged in: the broadcast topic at QoS 1.
            final String[] topic1 = topic;
            final int[] topicQos = qosTopic;
            // The broker URL comes from a string resource, so changing servers needs no code
            // change.
            broker = getString(R.string.mqtt_broker_url);
            sampleClient = new MqttClient(broker, clientId, persistence);
            // Paho calls these methods on its own threads, never on the main thread, so they must
            // not touch views.
            sampleClient.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean b, String serverURI) {
                    // connectComplete also runs after each automatic reconnect, so subscribing
                    // here renews the topics every time.
                    Log.v("mqtt", "connectComplete: " + serverURI);
                    // Logged-in users also subscribe to a personal topic named by the stored
                    // "userID", at QoS 0, next to the broadcast topic at QoS 1.
                    if (UserAuthentication.authentication(mActivity)) {

                        String Id = SharedPreferencesUtils.getString(mActivity, "userID");


                        String[] topic1 = {"ZLB_Whole", Id};
                        int[] topicQos = {1, 0};
                        //订阅多个topic

                        try {
                            sampleClient.subscribe(topic1, topicQos);
                            Log.v("mqtt", "subscribe: " + serverURI);
                        } catch (MqttException e) {
                            Log.v("mqtt", "subscribeException: " + e.getMessage());
                        }
                    } else {
                        try {
                            sampleClient.subscribe(topic1, topicQos);
                            Log.v("mqtt", "subscribe: " + serverURI);
                        } catch (MqttException e) {
                            Log.v("mqtt", "subscribeException: " + e.getMessage());
                        }
                    }

                }

                @Override
                public void connectionLost(Throwable cause) {
                    // The client keeps trying to reconnect by itself, so a lost connection is only
                    // logged here.
                    Log.v("mqtt", "connectionLostException: " + cause.getMessage());
                }

                @Override
                public void messageArrived(String s, MqttMessage mqttMessage) {
                    // subscribe后得到的消息会执行到这里面
                    Message message = new Message();
                    // what = 1 is the only value handleMessage acts on; obj carries the payload as
                    // text.
                    message.what = 1;
                    message.obj = mqttMessage.toString();
                    // Moves the work to the main thread, since the handler was created there and
                    // its code shows notifications and toasts.
                    handler.sendMessage(message);
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
                    Log.v("mqtt", "deliveryComplete");
                }
            });

            //进行连接
            MqttConnectOptions mOption = createConnectOptions(userName, passWord);
            // Blocks this worker thread for up to the 30-second timeout; a failed first connect is
            // only logged and is not retried automatically.
            Log.v("mqtt", "Connecting to broker: " + broker);
            sampleClient.connect(mOption);
        } catch (MqttException e) {
            Log.v("mqtt", "initException: " + e.getMessage());
        }
    }

    /**
     * Publishes a fixed text to the broadcast topic at QoS 1, and only while a client exists and
     * is connected; at other times it does nothing.
     */
    public void publishMsg() {
        String strMsg = "我推送消息";
        if (TextUtils.isEmpty(strMsg)) {
            strMsg = "Hello MQTT ";
        }
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        MqttMessage mMsg = new MqttMessage(strMsg.getBytes());
        mMsg.setQos(1);
        try {
            if (sampleClient != null && sampleClient.isConnected()) {
                sampleClient.publish(topic[0], mMsg);
                Log.v("mqtt", "publishMsg: " + mMsg);
            }
        } catch (MqttException e) {
            Log.v("mqtt", " publishException: " + e.getMessage());
        }
    }

    //自定义配置
    private MqttConnectOptions createConnectOptions(String userName, String passWord) {
        // Builds the options used by every connect: login credentials, automatic reconnect, a 30 s
        // connect timeout, a 20 s keep-alive ping and a persistent session, which lets the broker
        // keep subscriptions and queued QoS 1 messages for the same client ID.
        MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
        //客户端和服务器之间使用用户名/密码连接
        mqttConnectOptions.setUserName(userName);
        mqttConnectOptions.setPassword(passWord.toCharArray());
        //断线后自动重连
        mqttConnectOptions.setAutomaticReconnect(true);
        // 连接的超时时间，单位为秒
        mqttConnectOptions.setConnectionTimeout(30);
        // 会话心跳时间，单位为秒
        mqttConnectOptions.setKeepAliveInterval(20);
        // false 表示服务器会保留客户端的会话记录
        mqttConnectOptions.setCleanSession(false);
        return mqttConnectOptions;
    }

    private void closeClient() {
        // Nothing to release before the first connect.
        if (sampleClient == null) {
            return;
        }
        // Disconnects first, because Paho's close throws while the client is still connected.
        disconnect();
        try {
            sampleClient.close();
        } catch (MqttException e) {
            Log.v("mqtt", "closeException: " + e.getMessage());
        }
    }

    //断开连接
    public void disconnect() {
        // Reached through closeClient after its null check; a failed disconnect is logged so that
        // close is still attempted.
        try {
            sampleClient.disconnect();
        } catch (MqttException e) {
            Log.v("disconnectException", "disconnectException: " + e.getMessage());
        }
    }

    private void handlerMqtt() {

        // The no-argument Handler binds to the looper of the thread that creates it, here the main
        // thread from onCreate.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        String strMessage = (String) msg.obj;
                        if (!TextUtils.isEmpty(strMessage)) {
                            Gson gson = new Gson();
                            SessionResponse sessionResponse;
                            try {
                                // Malformed JSON gives null and is dropped, just like a message
                                // whose code is not 1; a valid message is then sent by typeStatus.
                                sessionResponse = gson.fromJson(strMessage, SessionResponse.class);
                            } catch (JsonSyntaxException e) {
                                sessionResponse = null;
                            }
                            if (sessionResponse != null && sessionResponse.getCode() == 1) {
                                switch (sessionResponse.getTypeStatus()) {
                                    // Types -1, 1 and 2 all post CertificationEvent and read the
                                    // title and content from the same ResponseData shape; they
                                    // differ only in which NotificationMsgUtil method builds the
                                    // system notification.
                                    case -1:
                                        RxBus.getInstance().post(new CertificationEvent());
                                        ResponseData responseDataAll = gson.fromJson(strMessage, ResponseData.class);
                                        NotificationMsgUtil.notificationAuthentications(mActivity, responseDataAll.getData().getRenZhengTitle(), responseDataAll.getData().getRenZhengContent());
                                        new WindowHeadToast(mActivity).
                                                showCustomToast(responseDataAll.getData().getRenZhengTitle(), responseDataAll.getData().getRenZhengContent());

                                        break;
                                    case 1:
                                        RxBus.getInstance().post(new CertificationEvent());
                                        ResponseData responseData = gson.fromJson(strMessage, ResponseData.class);
                                        NotificationMsgUtil.notificationAuthentication(mActivity, responseData.getData().getRenZhengTitle(), responseData.getData().getRenZhengContent());
                                        new WindowHeadToast(mActivity).
                                                showCustomToast(responseData.getData().getRenZhengTitle(), responseData.getData().getRenZhengContent());

                                        break;
                                    case 2:
                                        RxBus.getInstance().post(new CertificationEvent());
                                        ResponseData responseData1 = gson.fromJson(strMessage, ResponseData.class);
                                        NotificationMsgUtil.notificationApply(mActivity, responseData1.getData().getRenZhengTitle(), responseData1.getData().getRenZhengContent());
                                        new WindowHeadToast(mActivity).
                                                showCustomToast(responseData1.getData().getRenZhengTitle(), responseData1.getData().getRenZhengContent());

                                        break;
                                    case 3:
                                        // Chat message: its data is posted on the bus for other
                                        // screens first, then the system notification and toast
                                        // are skipped only when all four checks pass, namely
                                        // ConversationActivity is the last activity,
                                        // getBroadcastReceiver() is true, the chat ID equals
                                        // ConversationActivity.sessionId and the app is in the
                                        // foreground.
                                        ReadCountMsgData data = gson.fromJson(strMessage, ReadCountMsgData.class);
                                        RxBus.getInstance().post(data.getData());
                                        // 正在前台查看该会话时不再提醒
                                        if (activityManagerUtil.getLastActivity().getClass().equals(ConversationActivity.class) && getBroadcastReceiver() && data.getData().getMessChatID().equals(ConversationActivity.sessionId) && ScreenUtil.isRunningForeground(mActivity)) {

                                        } else {
                                            NotificationMsgUtil.notificationMsg(mActivity, data.getData());
                                            new WindowHeadToast(mActivity).
                                                    showCustomToast(data.getData().getMessTitle(), data.getData().getMessContent());
                                        }
                                        break;
                                    // Global push is notified once per getStrTimeCC value, with
                                    // seen IDs saved as a list under "messageid". For example, a
                                    // list holding "A" blocks a second "A" but lets "B" through
                                    // and then saves ["A","B"].
                                    case 9:
                                        SharedPreferencesSearchListUtils utils = new SharedPreferencesSearchListUtils();
                                        GlobalPushMsgData data9 = gson.fromJson(strMessage, GlobalPushMsgData.class);

                                        // 已提醒过的消息不再重复提醒
                                        List<String> messageidList = utils.getDataList("messageid");
                                        if (messageidList != null) {
                                            for (int i = 0; i < messageidList.size(); i++) {
                                                if (messageidList.get(i).equals(data9.getData().getStrTimeCC())) {
                                                    // return leaves handleMessage entirely, skipping the
                                                    // notification, the list update and the toast.
                                                    return;
                                                }
                                            }
                                        }

                                        // A first-time message is notified before its ID is
                                        // recorded, so a failure inside the notifier leaves the ID
                                        // unrecorded.
                                        NotificationMsgUtil.notificationGlobalPushMsg(mActivity, data9.getData().getStrUSerTitle(), data9.getData().getStrUserContent(), data9.getData().getStrUserLinkAddress());
                                        if (messageidList == null) {
                                            messageidList = new ArrayList<>();
                                        }
                                        messageidList.add(data9.getData().getStrTimeCC());

                                        utils.setDataList("messageid", messageidList);
                                        new WindowHeadToast(mActivity).
                                                showCustomToast(data9.getData().getStrUSerTitle(), data9.getData().getStrUserContent());


                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void getappnewFix() {
        // Shows the update dialog only when the server's appCompare is above the installed
        // versionCode, e.g. 12 against 11; equal or lower values do nothing. Integer.valueOf
        // throws on non-numeric text.
        RxHttp.getInstance().getSyncServer().getappnewFix()
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<VersionUpdateGetModel>(mActivity) {
                    @Override
                    public void onSuccess(VersionUpdateGetModel resultBean) {
                        if (resultBean != null) {

                            Integer appCompare = Integer.valueOf(resultBean.getAppCompare());
                            Integer versionCode = PackageUtils.getVersionCode(mActivity);
                            if (appCompare > versionCode) {
                                initDialog2(resultBean);
                            }


                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }


    private void initDialog2(VersionUpdateGetModel result) {

        // Any value of getAppQingzhiFix other than "0", null included, makes the update forced:
        // the dialog cannot be cancelled, shows a single button and stays open after the download
        // starts.
        boolean isCanel = !"0".equals(result.getAppQingzhiFix());
        final CommonUpdateDialog dialog = new CommonUpdateDialog(mActivity);
        dialog.setCancelable(!isCanel);
        dialog.setMessage(result.getAppFixintroduce())
                .setTitle("发现新版本" + result.getAppEditionShow())
                .setSingle(isCanel).setOnClickBottomListener(new CommonUpdateDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                FileSizeUtil fileSizeUtil = new FileSizeUtil();
                // The file name is a fixed prefix plus the version label shown to the user.
                fileSizeUtil.downloadAPK(mActivity, result.getAppDownloadAdress(), "行老板App" + result.getAppEditionShow());
                if (!isCanel) {
                    // Only an optional update closes the dialog after the download starts.
                    dialog.dismiss();
                }
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    private void sendIconNumNotification(int count) {
        IconBadgeNumManager iconBadgeNumManager = new IconBadgeNumManager();
        // Uses a local manager; the mNotificationManager field of the same name is not touched
        // here.
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (mNotificationManager == null) return;

        String CHANNEL_ID = null; // The id of the channel.
        // Channels exist only from API 26; below that CHANNEL_ID stays null, which the compat
        // builder ignores.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            NotificationChannel mChannel = createNotificationChannel();
            // Creating a channel with an existing ID does not duplicate it, so calling this on
            // every count change is harmless.
            mNotificationManager.createNotificationChannel(mChannel);
            CHANNEL_ID = mChannel.getId();
        }
        try {
            //set notification
            Notification notification;
            // The notification has no title or text; it carries the count, which
            // IconBadgeNumManager applies to the launcher icon.
            notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setNumber(count).build();

            //send msg
            mNotificationManager.notify(1, iconBadgeNumManager.setIconBadgeNum(MainActivity.this.getApplication(), notification, count));


        } catch (Exception e) {
            // Any failure while building or posting the badge is printed and does not disturb the
            // caller.
            e.printStackTrace();
        }

    }

    /**
     * Builds the badge channel with ID "test", default importance, a red light and badges enabled
     * so launchers can show the count.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static NotificationChannel createNotificationChannel() {
        // The user-visible name of the channel.
        CharSequence name = "Channel1";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel mChannel = new NotificationChannel("test", name, importance);
        // Configure the notification channel.
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.RED);
        mChannel.setShowBadge(true); //在长按桌面图标时显示此渠道的通知
        return mChannel;
    }

    private void getLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        // A new client with one-shot mode is built on each call; the listener stops it after the
        // first successful fix.
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    //声明定位回调监听器
    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error code 0 means success; code 12 is ignored without a toast, and any other
                // code shows its code and info.
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    double longitude = aMapLocation.getLongitude();//获取经度
                    double latitude = aMapLocation.getLatitude();//获取纬度
                    // Saves the coordinates in static AppConfig fields for other screens to read.
                    AppConfig.strLong = longitude;
                    AppConfig.strLat = latitude;

                    //getCity
                    if (aMapLocation.getCity() != null && !aMapLocation.getCity().equals("")) {
                        String Province1 = aMapLocation.getProvince();
                        String City1 = aMapLocation.getCity();
                        String AreaCode1 = aMapLocation.getDistrict();
                        if (TextUtils.isEmpty(CityUtil.getCity(mActivity))) {
                            CityUtil.setProvince(mActivity, Province1);
                            CityUtil.setCity(mActivity, City1);
                            CityUtil.setArea(mActivity, AreaCode1);
                        } else {
                            if (City1.equals(CityUtil.getCity(mActivity))) {
                                CityUtil.setProvince(mActivity, Province1);
                                CityUtil.setCity(mActivity, City1);
                                CityUtil.setArea(mActivity, AreaCode1);
                            } else {
                                initDialog(Province1, City1, AreaCode1);
                            }
                        }
                        RxBus.getInstance().post(new HomeEvent());
                    }
                    // Stops only after success, so an error leaves the client as it is until
                    // onDestroy.
                    mLocationClient.stopLocation();//停止定位

                } else if (aMapLocation.getErrorCode() == 12) {

                } else {
                    //定位失败
                    toastShow("location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Releases the location client, closes MQTT and drops queued handler messages, so no
        // broker message is processed after the activity is gone.
        super.onDestroy();
        /**
         *销毁定位客户端之后，若要重新开启定位请重新New一个AMapLocationClient对象。
         */
        if (mLocationClient != null) {
            // The destroyed client cannot be reused; getLocation builds a new one.
            mLocationClient.onDestroy();
        }
        closeClient();
        if (handler != null) {
            // A null token removes every pending callback and message of this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Saves the located area only when the user confirms; cancelling keeps the previously saved
     * city.
     */
    private void initDialog(final String Province, final String City, final String AreaCode) {

        final CommonDialog dialog = new CommonDialog(mActivity);
        dialog
                .setMessage("是否切换城市")
                .setTitle("消息提示")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                CityUtil.setProvince(mActivity, Province);
                CityUtil.setCity(mActivity, City);
                CityUtil.setArea(mActivity, AreaCode);
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();

    }

    private void gepcityareadataList() {
        RxHttp.getInstance().getSyncServer().gepcityareadataList()
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<CityRegionGetModel>(mActivity) {
                    @Override
                    public void onSuccess(CityRegionGetModel getModel) {
                        if (getModel != null) {
                            // A null body leaves the static cache unchanged.
                            cityRegionGetModel = getModel;
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    private void getInsertStartInfo() {
        // Reports a start event with argument 1; the success result is ignored and only a failure
        // shows a toast.
        RxNewHttp.getInstance().getSyncServer(mActivity).getInsertStartInfo(1)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }
}
