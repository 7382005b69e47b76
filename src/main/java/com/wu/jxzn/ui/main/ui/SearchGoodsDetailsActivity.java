/*
 * Shows one product's details and lets the user go back, start a chat, toggle a collection and
 * share. onCreate reads proId and proNumber, either from the query of a VIEW intent's URI or from
 * extras, then requests the details through getproDetial. prudctData stores the response and fills
 * the text views, the detail image list and the top banner. A successful collection calls
 * getproDetial(true), which only redraws the collection icon. Sharing first fetches share info,
 * then shows a bottom dialog of platforms; any final share callback closes the activity.
 */
package com.wu.jxzn.ui.main.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.NumberCollectionsEvent;
import com.wu.jxzn.event.ReadCountMsgEvent;
import com.wu.jxzn.event.SearchResultWholeEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.model.ShareSetModel;
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.main.ui.adapter.ProductPictureDetails2Adapter;
import com.wu.jxzn.ui.main.ui.model.CollectionSetModel;
import com.wu.jxzn.ui.main.ui.model.ProductDetailsGetModel;
import com.wu.jxzn.ui.main.ui.model.ProductDetailsSetModel;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;
import com.wu.jxzn.ui.session.model.InitiateSessionSetModel;
import com.wu.jxzn.utils.ObservableScrollView2;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.UserAuthentication;
import com.wu.jxzn.view.NestedListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品页
 */
public class SearchGoodsDetailsActivity extends BaseActivity implements View.OnClickListener
        , BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {
    /**
     * These fields are bound by ButterKnife.bind in onCreate, so they are null before that call
     * and each id must exist in activity_search_goods_details.
     */
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.rv_hf)
    ImageView rvHf;
    @BindView(R.id.iv_kf)
    LinearLayout ivKf;
    @BindView(R.id.tv_sc_zt)
    TextView tvScZt;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;
    @BindView(R.id.ll_ztl)
    LinearLayout llZtl;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.llbt)
    LinearLayout llbt;
    @BindView(R.id.ll_dh_xq)
    LinearLayout llDhXq;
    @BindView(R.id.lvgoods)
    NestedListView lvgoods;
    @BindView(R.id.tvcpms)
    TextView tvcpms;
    @BindView(R.id.tvjszb)
    TextView tvjszb;
    @BindView(R.id.msv_view)
    ObservableScrollView2 msvView;
    @BindView(R.id.banner_main_default)
    BGABanner bannerMainDefault;
    @BindView(R.id.tvbz)
    TextView tvbz;
    @BindView(R.id.tv_kzl)
    TextView tvKzl;
    @BindView(R.id.tv_sj_type)
    ImageView tvSjType;
    @BindView(R.id.tv_bt)
    TextView tvBt;
    @BindView(R.id.tv_pp)
    TextView tvPp;
    @BindView(R.id.tv_xh)
    TextView tvXh;
    @BindView(R.id.hq)
    TextView hq;
    /**
     * Set once in onCreate and sent with the detail, collection and chat requests; sharing sends
     * only proId. Either may stay null if the launching intent lacks it.
     */
    private String proId;
    private String proNumber;
    /**
     * Holds the last detail response set by prudctData. It stays null until the first successful
     * load, and the collection click does nothing while it is null.
     */
    private ProductDetailsGetModel productDetailsGetModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods_details);
        ButterKnife.bind(this);
        // The llZtl spacer is sized to the status bar height so content starts below the bar in
        // full-screen mode.
        ViewGroup.LayoutParams layoutParams = llZtl.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llZtl.setLayoutParams(layoutParams);
        listener();
        Intent intent = getIntent();

        // A VIEW intent carries the ids as the URI query parameters pId and pNumber; any other
        // intent carries them as the extras proId and proNumber.
        if (intent != null) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri uri = intent.getData();
                if (uri != null) {
                    proId = uri.getQueryParameter("pId");
                    proNumber = uri.getQueryParameter("pNumber");
                }
            } else {
                proId = intent.getStringExtra("proId");
                proNumber = intent.getStringExtra("proNumber");
            }
        }
        // The getproDetial callbacks dismiss this dialog on both success and failure.
        showProgressDialog("产品信息 请稍等...");
        // false asks prudctData for a full fill of the page, not just the collection icon.
        getproDetial(false);
    }

    private void listener() {
        rvHf.setOnClickListener(this::onClick);
        ivKf.setOnClickListener(this::onClick);
        llDhXq.setOnClickListener(this::onClick);
        llSc.setOnClickListener(this::onClick);
        // Fades the top bar llbt from transparent to white as the page scrolls and retints the
        // back icon to match.
        msvView.setOnScrollChangedListener(new ObservableScrollView2.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView2 scrollView, int x, int y, int oldX, int oldY) {

                // scrollY up to 50 maps to 0 and above 500 maps to 255; between them alpha rises
                // linearly. For example, scrollY 275 gives (225 * 255) / 450 = 127 in integer
                // division.
                if (scrollView.getScrollY() <= 50) {
                    mAlpha = 0;
                } else if (scrollView.getScrollY() > 500) {
                    mAlpha = 255;
                } else {
                    mAlpha = ((scrollView.getScrollY() - 50) * 255 / (500 - 50));
                }
                // At both ends the back icon is black; only the bar alpha differs (0 or 255).
                if (mAlpha <= 0) {
                    iconColorFilter(Color.parseColor("#000000"));
                    llbt.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (mAlpha >= 255) {
                    iconColorFilter(Color.parseColor("#000000"));
                    llbt.setBackgroundColor(Color.argb(mAlpha, 255, 255, 255));
                } else {
                    // In mid-fade the back icon is tinted grey at the same level as the alpha, and
                    // the bar is white at that alpha.
                    iconColorFilter(Color.rgb(mAlpha, mAlpha, mAlpha));
                    llbt.setBackgroundColor(Color.argb(mAlpha, 255, 255, 255));
                }
            }
        });
    }

    /**
     * Written only by the scroll listener; its value stays within 0 to 255 by the clamping there.
     */
    int mAlpha = 0;

    /**
     * SRC_ATOP paints the colour only over the icon's opaque pixels, so the icon's shape and
     * transparency are kept.
     */
    private void iconColorFilter(int color) {
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        rvHf.setColorFilter(filter);
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    /**
     * Back finishes the activity. Chat and collection require a logged-in user and otherwise open
     * the login flow; share needs no login.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rv_hf:
                finish();
                break;
            case R.id.iv_kf: //客服
                if (!UserAuthentication.authentication(mActivity)) {
                    UserAuthentication.authenticationLogin(mActivity);
                    return;
                }
                getsaveNewChat();
                break;
            case R.id.ll_sc://收藏
                if (!UserAuthentication.authentication(mActivity)) {
                    UserAuthentication.authenticationLogin(mActivity);
                    return;
                }
                if (productDetailsGetModel == null) return;
                // The collection request combines the saved userID, this screen's ids and the
                // supplier id from the loaded details.
                CollectionSetModel collectionSetModel = new CollectionSetModel();
                collectionSetModel.setColltionUserId(SharedPreferencesUtils.getString(mActivity, "userID"));
                collectionSetModel.setColltionPRoId(proId);
                collectionSetModel.setColltionPRoNumber(proNumber);
                collectionSetModel.setSupplierID(productDetailsGetModel.getIntGongyingShangID());
                getsaveUserCollectionPro(collectionSetModel);
                break;
            case R.id.ll_dh_xq://点击分享按钮
               getShareInfo();//分享
                break;
        }

    }

    /**
     * Sends the collection request. On success it shows the server's tips, reloads details with
     * refresh true to update the heart icon, and posts two RxBus events so other screens can
     * react. On failure it shows a fixed message.
     */
    private void getsaveUserCollectionPro(CollectionSetModel collectionSetModel) {
        RxHttp.getInstance().getSyncServer().getsaveUserCollectionPro(collectionSetModel)
                .compose(RxSchedulers.<VerificationGetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<VerificationGetModel>(mActivity) {
                    @Override
                    public void onSuccess(VerificationGetModel s) {
                        toastShow(s.getTips());
                        getproDetial(true);
                        RxBus.getInstance().post(new NumberCollectionsEvent());
                        RxBus.getInstance().post(new SearchResultWholeEvent());
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow("收藏失败");
                    }
                });
    }

    /**
     * Loads details for proId and proNumber with the saved userID. mBoolean is passed to
     * prudctData as its refresh flag; a null response is ignored.
     */
    private void getproDetial(final boolean mBoolean) {
        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        ProductDetailsSetModel productDetailsSetModel = new ProductDetailsSetModel();
        productDetailsSetModel.setPongobossUserId(userID);
        productDetailsSetModel.setProId(proId);
        productDetailsSetModel.setProNumber(proNumber);
        RxHttp.getInstance().getSyncServer().getproDetial(productDetailsSetModel)
                .compose(RxSchedulers.<ProductDetailsGetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ProductDetailsGetModel>(mActivity) {
                    @Override
                    public void onSuccess(ProductDetailsGetModel productDetailsGetModel) {
                        dismissProgressDialog();
                        if (productDetailsGetModel != null)
                            prudctData(productDetailsGetModel, mBoolean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                    }
                });

    }

    /**
     * Always stores the model and sets the collection icon. With refresh true it stops there, so
     * repeated collection clicks do not rebuild the adapters or the banner.
     */
    public void prudctData(final ProductDetailsGetModel productDetailsGetModel,boolean refresh) {
        this.productDetailsGetModel = productDetailsGetModel;
        // Only the string "1" selects the filled heart icon; any other value, including null,
        // shows the empty one.
        if ("1".equals(productDetailsGetModel.getIntProCurrCollectionStatic())) {//是否收藏了:0未收藏 1已收藏
            ivSc.setImageResource(R.mipmap.ic_xin_cpxzxh);
        } else {
            ivSc.setImageResource(R.mipmap.ic_xin_cpxh);
        }
        if(refresh)return;
        // The flag "1" shows tvKzl with the response's text; "0", null or any other value hides
        // it.
        if ("0".equals(productDetailsGetModel.getIntIsKeZuling())) {//是否可租赁
            tvKzl.setVisibility(View.GONE);//0不可租赁  1可租赁
        } else if ("1".equals(productDetailsGetModel.getIntIsKeZuling())) {
            tvKzl.setVisibility(View.VISIBLE);
            tvKzl.setText(productDetailsGetModel.getStrJ_proIsYesZulingText());
        } else {
            tvKzl.setVisibility(View.GONE);
        }

        if ("0".equals(productDetailsGetModel.getIntGongyingShangID())) {
            tvSjType.setVisibility(View.VISIBLE);
        } else {
            tvSjType.setVisibility(View.VISIBLE);
        }

        // The detail image URLs arrive as one comma-separated string. Each piece becomes a list
        // row, and tapping a row opens ZoomImageViewActivity with that URL.
        if (!TextUtils.isEmpty(productDetailsGetModel.getStrProDetailUrl())) {
            List<String> ims = splitData(productDetailsGetModel.getStrProDetailUrl());
            ProductPictureDetails2Adapter productPictureDetails2Adapter = new ProductPictureDetails2Adapter(ims, mActivity);
            lvgoods.setAdapter(productPictureDetails2Adapter);
            lvgoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mActivity, ZoomImageViewActivity.class);
                    intent.putExtra("url", ims.get(position));
                    startActivity(intent);
                }
            });
        } else {
            // With no detail URLs the list is hidden, and no adapter or click listener is set.
            lvgoods.setVisibility(View.GONE);
        }

        tvBt.setText("　　　" + productDetailsGetModel.getStrProname());
        tvPp.setText(productDetailsGetModel.getStrBrandname());
        tvXh.setText(productDetailsGetModel.getStrProXinghao());
        // The number shown comes from the launching intent, not from the response.
        hq.setText(proNumber);
        // Each empty or null text field falls back to a fixed placeholder message.
        if (TextUtils.isEmpty(productDetailsGetModel.getStrProContent())) {
            tvcpms.setText("暂无产品描述");
        } else {
            tvcpms.setText(productDetailsGetModel.getStrProContent());
        }
        if (TextUtils.isEmpty(productDetailsGetModel.getStrProQitaCanshu())) {
            tvjszb.setText("暂无技术指标");
        } else {
            tvjszb.setText(productDetailsGetModel.getStrProQitaCanshu());
        }

        if (TextUtils.isEmpty(productDetailsGetModel.getStrPromark())) {
            tvbz.setText("暂无备注");
        } else {
            tvbz.setText(productDetailsGetModel.getStrPromark());
        }

        // This activity is both the banner's adapter and its delegate, so fillBannerItem and
        // onBannerItemClick receive each item.
        bannerMainDefault.setAdapter(this);
        bannerMainDefault.setDelegate(this);
        if (TextUtils.isEmpty(productDetailsGetModel.getStrProImgUrl())) {
            List<String> topImages = new ArrayList<>();
            topImages.add("");
            List<String> urls = new ArrayList<>();
            urls.add("http://");
            bannerMainDefault.setData(urls, topImages);
        } else {
            List<String> topImages = new ArrayList<>();
            topImages.add("");
            List<String> urls = splitData(productDetailsGetModel.getStrProImgUrl());
            bannerMainDefault.setData(urls, topImages);
            // With a single image, autoplay is stopped so the banner does not cycle onto the same
            // picture.
            if (urls.size() <= 1) { //自动播放，当只有一张图片的时候，不开启自动轮播
                bannerMainDefault.stopAutoPlay();
            }

        }
    }

    /**
     * 按逗号分割为列表
     */
    private List<String> splitData(String strProImgUrl) {
        // An empty or null input returns a new empty list. Otherwise the result is a fixed-size
        // Arrays.asList view: "a.jpg,b.jpg" gives [a.jpg, b.jpg], trailing empty pieces are
        // dropped by String.split, and "a,,b" keeps an empty middle entry.
        List<String> ims = new ArrayList<>();
        if (TextUtils.isEmpty(strProImgUrl)) return ims;
        String[] split = strProImgUrl.split(",");
        ims = Arrays.asList(split);
        return ims;
    }

    /**
     * The view most recently passed to fillBannerItem. The transformation reads its width, so it
     * must be assigned before each Picasso load starts.
     */
    private ImageView itemViews;

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemViews, @Nullable String model, int position) {
        this.itemViews = itemViews;
        if("http://".equals(model)){
            Picasso.with(itemViews.getContext())
                    .load(R.mipmap.ic_zw_xq)
                    .transform(transformation)
                    .into(itemViews);
        }else {
            Picasso.with(itemViews.getContext())
                    .load(model)
                    .error(R.mipmap.ic_zw_xq)
                    .placeholder(R.color.white)
                    .transform(transformation)
                    .into(itemViews);
        }
    }

    /**
     * Scales the image to the banner view's width, keeping its aspect ratio, then cuts 80 pixels
     * from the height. For example, with width 1080 and a 800x600 source, the height is 1080 *
     * 0.75 = 810, giving a 1080x730 bitmap. The source is returned unchanged when its width is 0,
     * the view width is 0, or the computed height is 80 or less.
     */
    Transformation transformation = new Transformation() {
        @Override
        public Bitmap transform(Bitmap source) {
            int desiredWidth = itemViews.getWidth();
            if (source.getWidth() == 0) {
                return source;
            }

            //按控件宽度等比计算高度，再减去80
            double result = desiredWidth * ((double) source.getHeight() / source.getWidth());
            int desiredHeight = (int) result;
            if (desiredHeight > 80 && desiredWidth != 0) {
                Bitmap newBitmap = Bitmap.createScaledBitmap(source, desiredWidth, desiredHeight - 80, false);
                // Picasso requires the source to be recycled when a different bitmap is returned;
                // recycling it when the same object came back would break the result.
                if (newBitmap != source) {
                    source.recycle();
                }
                return newBitmap;
            } else {
                return source;
            }
        }

        @Override
        public String key() {
            // The key includes the view width, so cached results made for different widths are
            // kept apart.
            return "transformation" + " desiredWidth" + itemViews.getWidth();
        }
    };

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        Intent intent = new Intent(mActivity, ZoomImageViewActivity.class);
        intent.putExtra("url", model);
        startActivity(intent);
    }

    /**
     * 发起会话
     */
    private void getsaveNewChat() {
        // The dialog is dismissed after a non-null success or a failure.
        showProgressDialog("发起会话 请稍等...");
        InitiateSessionSetModel initiateSessionSetModel = new InitiateSessionSetModel();
        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        String userEnterAccount = SharedPreferencesUtils.getString(mActivity, "userEnterAccount");
        initiateSessionSetModel.setQuserId(userID);
        initiateSessionSetModel.setqProId(proId);
        initiateSessionSetModel.setqPronumber(proNumber);
        initiateSessionSetModel.setqUserEnterAccount(userEnterAccount);

        RxHttp.getInstance().getSyncServer().getsaveNewChat(initiateSessionSetModel)
                .compose(RxSchedulers.<InitiateSessionGetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<InitiateSessionGetModel>(mActivity) {
                    @Override
                    public void onSuccess(InitiateSessionGetModel initiateSessionGetModel) {
                        // A non-null result opens ConversationActivity with the session model
                        // under the extra "session", then posts ReadCountMsgEvent.
                        if (initiateSessionGetModel != null) {
                            Intent intent = new Intent(mActivity, ConversationActivity.class);
                            intent.putExtra("session", initiateSessionGetModel);
                            startActivity(intent);
                            RxBus.getInstance().post(new ReadCountMsgEvent());
                            dismissProgressDialog();
                        } else {
                            toastShow("发起会话失败,请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 点击分享
     */
    private void getShareInfo() {
        // Asks the second HTTP client for share data with proId and the constant 6; a non-null
        // result opens the platform picker.
        showProgressDialog("分享内容 请稍后....");
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .getShareInfo(proId, 6)
                .compose(RxSchedulers.<ShareSetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ShareSetModel>(mActivity) {

                    @Override
                    public void onSuccess(ShareSetModel shareSetModel) {
                        dismissProgressDialog();
                        if (shareSetModel != null)
                            mDialog(shareSetModel);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                        dismissProgressDialog();
                    }
                });
    }


    /**
     * 分享到指定平台
     */
    private void share(SHARE_MEDIA media, ShareSetModel shareSetModel) {
        // Builds a web-link share from the server's URL, title and description, with the server's
        // picture as a thumbnail; results go to umShareListener.
        UMImage image = new UMImage(mActivity, shareSetModel.getPicpath());//网络图片
        // SCALE compression shrinks the thumbnail by scaling it, not by lowering its quality.
        image.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb web = new UMWeb(shareSetModel.getUrl());
        web.setTitle(shareSetModel.getTitle());//标题
        web.setThumb(image);  //网络图片
        web.setDescription(shareSetModel.getContent());//描述
        new ShareAction(mActivity)
                .setPlatform(media)//传入平台
                .withMedia(web)
                .setCallback(umShareListener)//回调监听器
                .share();
    }

    /**
     * Shows the itme_share layout in a Dialog styled ParameterDialog, pinned to the bottom of the
     * window and as wide as the display. The cancel text dismisses it, and each platform row
     * shares the same ShareSetModel to its platform.
     */
    private void mDialog(final ShareSetModel shareSetModel) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.itme_share, null, false);
        alertDialog.setView(view);
        final Dialog dialog = new Dialog(mActivity, R.style.ParameterDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        WindowManager wm = window.getWindowManager();
        // Display.getWidth returns the width in pixels, which becomes the dialog's window width.
        int width = wm.getDefaultDisplay().getWidth();
        params.width = width;
        window.setAttributes(params);
        LinearLayout ll_wxhy = (LinearLayout) view.findViewById(R.id.ll_wxhy);
        LinearLayout ll_pyq = (LinearLayout) view.findViewById(R.id.ll_pyq);
        LinearLayout ll_qq = (LinearLayout) view.findViewById(R.id.ll_qq);
        LinearLayout ll_bc = (LinearLayout) view.findViewById(R.id.ll_bc);
        LinearLayout ll_zxwl = (LinearLayout) view.findViewById(R.id.ll_zxwl);
        LinearLayout ll_qqkj = (LinearLayout) view.findViewById(R.id.ll_qqkj);

        TextView qx = (TextView) view.findViewById(R.id.qx);

        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Clicking a platform row leaves the dialog open; after the share finishes the listener
        // closes the whole activity.
        ll_wxhy.setOnClickListener(new View.OnClickListener() {//微信好友
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN, shareSetModel);
            }
        });
        ll_pyq.setOnClickListener(new View.OnClickListener() {//微信朋友圈
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE, shareSetModel);
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {//QQ
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.QQ, shareSetModel);
            }
        });
        ll_qqkj.setOnClickListener(new View.OnClickListener() {//QQ空间
            @Override
            public void onClick(View v) {//QQ空间
                share(SHARE_MEDIA.QZONE, shareSetModel);
            }
        });
        ll_bc.setOnClickListener(new View.OnClickListener() {//保存
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }

    /**
     * The result, error and cancel callbacks each show a toast naming the platform and then finish
     * this activity; onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // The enum's name is compared as text, so only WEIXIN_FAVORITE gets the collection
            // toast and every other platform gets the share toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
            finish();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mActivity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            // The error's message is logged only when a Throwable is supplied.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
            finish();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
            finish();
        }
    };
}
