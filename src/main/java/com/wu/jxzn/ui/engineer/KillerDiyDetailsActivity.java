/*
 * Shows one DIY article and lets the user act on it. onCreate reads the article id and starts
 * three independent requests: details, likers' avatars and comments. The details answer fills the
 * field article, which every later action reads and updates in place before showCounts redraws the
 * counters. Actions other than sharing pass a UserAuthentication check first. Follow, collect,
 * like and share results are applied locally instead of reloading the details, while a new or
 * liked comment reloads the whole comment list.
 */
package com.wu.jxzn.ui.engineer;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.adapter.CommentAdapter;
import com.wu.jxzn.ui.engineer.adapter.ProductPictures2Adapter;
import com.wu.jxzn.ui.engineer.model.CommentSetListModel;
import com.wu.jxzn.ui.engineer.model.CommentSetModel;
import com.wu.jxzn.ui.engineer.model.DiyListSetModel;
import com.wu.jxzn.ui.engineer.model.ShareSetModel;
import com.wu.jxzn.utils.CircleTransform;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.UserAuthentication;
import com.wu.jxzn.view.ExpandableGridView;
import com.wu.jxzn.view.NestedListView;
import com.wu.jxzn.view.discussionavatarview.DiscussionAvatarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DIY 文章详情: the article whose id comes in the "id" extra, with its author, pictures and
 * attachment, the avatars of those who liked it and its comments. The user can follow the author,
 * collect, like and share the article, comment on it and like a comment.
 */
public class KillerDiyDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The screen is drawn under a transparent status bar, and listener pads llBr to make room for
     * it.
     */
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    /**
     * BaseActivity applies dark status bar icons only from API 23 up.
     */
    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.gv_tp)
    ExpandableGridView gvTp;
    @BindView(R.id.daview)
    DiscussionAvatarView daview;
    @BindView(R.id.lv_pj)
    NestedListView lvPj;
    @BindView(R.id.iv_tx)
    ImageView ivTx;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvhyd)
    TextView tvhyd;
    @BindView(R.id.ivgzr)
    ImageView ivgzr;
    @BindView(R.id.tvbt)
    TextView tvbt;
    @BindView(R.id.tvgnms)
    TextView tvgnms;
    @BindView(R.id.tvyyly)
    TextView tvyyly;
    @BindView(R.id.tvcpjz)
    TextView tvcpjz;
    @BindView(R.id.tvfjname)
    TextView tvfjname;
    @BindView(R.id.ivfjxz)
    ImageView ivfjxz;
    @BindView(R.id.tvht)
    TextView tvht;
    @BindView(R.id.tvtiem)
    TextView tvtiem;
    @BindView(R.id.tvlls)
    TextView tvlls;
    @BindView(R.id.etpl)
    EditText etpl;
    @BindView(R.id.tvsc)
    TextView tvsc;
    @BindView(R.id.tvfx)
    TextView tvfx;
    @BindView(R.id.tvpl)
    TextView tvpl;
    @BindView(R.id.tv_dz)
    TextView tvDz;
    @BindView(R.id.lldz)
    LinearLayout lldz;
    @BindView(R.id.tvfs)
    TextView tvfs;
    @BindView(R.id.tv_plts)
    TextView tvPlts;
    @BindView(R.id.ll_plzw)
    LinearLayout llPlzw;
    @BindView(R.id.lldzsl)
    LinearLayout lldzsl;
    @BindView(R.id.ivfx)
    ImageView ivfx;

    /**
     * A boxed 1 compared with equals, so a null flag from the server counts as not set instead of
     * failing on unboxing.
     */
    private static final Integer ONE = 1;

    /**
     * Taken from the "id" extra; when the extra is missing it is 0, and 0 is sent to the server as
     * is.
     */
    private Integer articleId;
    /**
     * Null until the details answer arrives. showCounts and the action handlers read it, so
     * onClick skips the actions while it is null.
     */
    private DiyListSetModel article;
    /**
     * Replaced wholesale by each comment-list answer and handed to the adapter through refresh.
     */
    private List<CommentSetListModel> commentSetListModels = new ArrayList<>();
    private CommentAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_killer_diy_details);
        // BaseActivity.setContentView has already bound the views; this second bind reassigns the
        // same fields.
        ButterKnife.bind(this);

        articleId = getIntent().getIntExtra("id", 0);

        // The listeners and the adapter are set before the requests start, so commentAdapter
        // exists when the comment answer arrives.
        listener();
        // The three requests run in parallel and may answer in any order. Each ProgressObserver
        // shows the one shared progress dialog, and the first to complete dismisses it.
        getArticleInfo();
        getArticleUpList();
        getCommentList();
    }

    private void listener() {
        // The spacer takes the status bar's height, as the screen is drawn under it.
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);

        llFh.setOnClickListener(this);
        ivgzr.setOnClickListener(this);
        ivfjxz.setOnClickListener(this);
        tvsc.setOnClickListener(this);
        tvfx.setOnClickListener(this);
        ivfx.setOnClickListener(this);
        lldz.setOnClickListener(this);
        tvfs.setOnClickListener(this);

        // The adapter starts on the empty list and is refreshed when the comments arrive.
        commentAdapter = new CommentAdapter(commentSetListModels, mActivity);
        lvPj.setAdapter(commentAdapter);
        //评论点赞
        commentAdapter.setRecyclerItemClickListener(new CommentAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<CommentSetListModel> commentModels) {
                // When no user is signed in, the login prompt is shown instead of sending the
                // like.
                if (UserAuthentication.authentication(mActivity)) {
                    // The comment is taken from the list the adapter passes back, not from
                    // commentSetListModels.
                    getCommentUp(commentModels.get(position).getC_id());
                } else {
                    UserAuthentication.authenticationLogin(mActivity);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fh://返回
                finish();
                break;
            case R.id.ivfjxz://附件
                // The attachment opens in whatever app handles its URL.
                if (article != null && !TextUtils.isEmpty(article.getC_file())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(article.getC_file())));
                }
                break;
            case R.id.tvfx://分享
            case R.id.ivfx:
            case R.id.ivgzr://关注作者
            case R.id.tvsc://收藏
            case R.id.lldz://点赞
            case R.id.tvfs://评论
                // All six actions need the article loaded, so a tap before the details arrive does
                // nothing.
                if (article == null) {
                    break;
                }
                // Sharing needs no sign-in; the other four actions check it first.
                if (view.getId() == R.id.tvfx || view.getId() == R.id.ivfx) {
                    getShareInfo();
                    break;
                }
                if (!UserAuthentication.authentication(mActivity)) {
                    UserAuthentication.authenticationLogin(mActivity);
                    break;
                }
                if (view.getId() == R.id.ivgzr) {
                    // fromSite 2 is an engineer, 3 an article; the state sent is the one wanted.
                    getAddOrCancelFocusEng(ONE.equals(article.getC_ismembercodefocus()) ? 0 : 1, article.getC_membercode(), 2);
                } else if (view.getId() == R.id.tvsc) {
                    // Collecting sends the article id as text with fromSite 3. For example,
                    // c_isfocus 1 sends 0 to cancel, and any other value, null included, sends 1.
                    getAddOrCancelFocusEng(ONE.equals(article.getC_isfocus()) ? 0 : 1, String.valueOf(articleId), 3);
                } else if (view.getId() == R.id.lldz) {
                    getArticleUp();
                } else {
                    // The text is trimmed, so input of only spaces counts as empty and gets the
                    // prompt.
                    String comment = etpl.getText().toString().trim();
                    if (TextUtils.isEmpty(comment)) {
                        toastShow("请输入评论内容");
                    } else {
                        getInsertComment(comment);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 文章详情
     */
    private void getArticleInfo() {
        // The answer carries the signed-in user's follow and collect flags, which the server can
        // tie to the user through the userID header that RxNewHttp adds.
        RxNewHttp.getInstance().getSyncServer(mActivity).GetArticleInfo(articleId)
                .compose(RxSchedulers.<DiyListSetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<DiyListSetModel>(mActivity) {
                    @Override
                    public void onSuccess(DiyListSetModel model) {
                        // A null result leaves article null, so the actions stay inert.
                        if (model != null) {
                            article = model;
                            showArticle();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * Needs article to be set; it runs once per details answer.
     */
    private void showArticle() {
        // With no author picture, the bundled default avatar is shown, cropped round like the
        // loaded ones.
        if (TextUtils.isEmpty(article.getC_image())) {
            Picasso.with(mActivity).load(R.mipmap.alfred).transform(new CircleTransform()).into(ivTx);
        } else {
            // White shows while the picture loads and if loading fails.
            Picasso.with(mActivity).load(article.getC_image())
                    .error(R.color.white).placeholder(R.color.white)
                    .transform(new CircleTransform()).into(ivTx);
        }
        tvTitle.setText(article.getC_username());
        tvhyd.setText(article.getC_active_time());
        tvbt.setText(article.getC_title());
        tvgnms.setText(article.getC_function_desc());
        tvyyly.setText(article.getC_apply_field());
        tvcpjz.setText(article.getC_product_value());
        // c_pic holds the picture URLs separated by commas.
        List<String> pictures = new ArrayList<>();
        if (!TextUtils.isEmpty(article.getC_pic())) {
            // For example, "a.jpg,b.jpg" gives two pictures. The emptiness check makes a missing
            // c_pic an empty grid instead of one blank entry.
            pictures.addAll(Arrays.asList(article.getC_pic().split(",")));
        }
        gvTp.setAdapter(new ProductPictures2Adapter(pictures, mActivity));
        // The attachment name alone decides whether the download icon shows; the click handler
        // checks c_file separately.
        if (TextUtils.isEmpty(article.getC_filename())) {
            tvfjname.setText("*用户没有上传附件*");
            ivfjxz.setVisibility(View.GONE);
        } else {
            tvfjname.setText(article.getC_filename());
            ivfjxz.setVisibility(View.VISIBLE);
        }
        tvht.setText(article.getC_topic());
        tvtiem.setText(article.getC_create() + "发布");
        tvlls.setText("浏览" + article.getC_browse_count());
        // Kept separate so that actions can redraw only the counters instead of the whole article.
        showCounts();
    }

    /**
     * The follow, collect, share and like states and counts, which change while the screen is open.
     */
    private void showCounts() {
        // A filled heart shows when the author is followed (flag 1), and an empty heart otherwise.
        ivgzr.setImageResource(ONE.equals(article.getC_ismembercodefocus()) ? R.mipmap.ic_xin_diy_xh_xz : R.mipmap.ic_xin_diy_xh_wxz);
        // For example, c_isfocus 1 with 12 collections shows "已收藏 12".
        tvsc.setText((ONE.equals(article.getC_isfocus()) ? "已收藏 " : "收藏 ") + article.getC_focus_count());
        tvfx.setText("分享 " + article.getC_share_count());
        tvDz.setText(String.valueOf(article.getC_up_count()));
    }

    /**
     * 点赞的人的头像
     */
    private void getArticleUpList() {
        RxNewHttp.getInstance().getSyncServer(mActivity).GetArticleUpList(articleId)
                .compose(RxSchedulers.<List<String>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<String>>(mActivity) {
                    @Override
                    public void onSuccess(List<String> images) {
                        // Cleared first because this method runs again after each like; without it
                        // the avatars would be added twice.
                        daview.removeAllViews();
                        if (images == null || images.size() == 0) {
                            // When nobody has liked the article, the whole avatar row is hidden.
                            lldzsl.setVisibility(View.GONE);
                            return;
                        }
                        lldzsl.setVisibility(View.VISIBLE);
                        // 28 dp converted to pixels; at density 3 each avatar is 84 px square.
                        int size = (int) (28 * getResources().getDisplayMetrics().density);
                        for (String image : images) {
                            ImageView imageView = new ImageView(mActivity);
                            daview.addView(imageView, new LinearLayout.LayoutParams(size, size));
                            // An empty URL gets the default avatar directly, and a URL that fails
                            // to load falls back to the same picture.
                            if (TextUtils.isEmpty(image)) {
                                Picasso.with(mActivity).load(R.mipmap.alfred).transform(new CircleTransform()).into(imageView);
                            } else {
                                Picasso.with(mActivity).load(image).error(R.mipmap.alfred)
                                        .transform(new CircleTransform()).into(imageView);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * 评论列表
     */
    private void getCommentList() {
        RxNewHttp.getInstance().getSyncServer(mActivity).GetArticleCommentList(articleId)
                .compose(RxSchedulers.<List<CommentSetListModel>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<CommentSetListModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<CommentSetListModel> list) {
                        // A null answer becomes an empty list, so the counts below show 0 and the
                        // placeholder appears.
                        commentSetListModels = list != null ? list : new ArrayList<CommentSetListModel>();
                        commentAdapter.refresh(commentSetListModels);
                        // The placeholder shows while there is no comment.
                        llPlzw.setVisibility(commentSetListModels.size() == 0 ? View.VISIBLE : View.GONE);
                        // With 3 comments, the header reads "评论(3)" and the bottom bar reads "评论
                        // 3".
                        tvPlts.setText("评论(" + commentSetListModels.size() + ")");
                        tvpl.setText("评论 " + commentSetListModels.size());
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * 发表评论
     */
    private void getInsertComment(String comment) {
        // Besides the text, the body names the article and the signed-in user, read from the same
        // "userID" preference that RxNewHttp puts in the header.
        CommentSetModel model = new CommentSetModel();
        model.setC_diy_articleid(articleId);
        model.setC_membercode(SharedPreferencesUtils.getString(mActivity, "userID"));
        model.setC_comment(comment);
        RxNewHttp.getInstance().getSyncServer(mActivity).getInsertComment(model)
                .compose(RxSchedulers.<String>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        // The input is cleared only on success, so a failed send keeps the text
                        // for another try.
                        etpl.setText(null);
                        // The list is reloaded from the server instead of being appended to, so
                        // both counts follow the server.
                        getCommentList();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * 评论点赞
     */
    private void getCommentUp(Integer commentId) {
        RxNewHttp.getInstance().getSyncServer(mActivity).getCommentUp(commentId)
                .compose(RxSchedulers.<String>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        // Reloaded so that the liked comment's count comes from the server.
                        getCommentList();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * 文章点赞
     */
    private void getArticleUp() {
        RxNewHttp.getInstance().getSyncServer(mActivity).getArticleUp(articleId)
                .compose(RxSchedulers.<String>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        // Counted locally, so 4 likes become 5 without reloading the details; the
                        // avatar row is reloaded so it includes the user.
                        article.setC_up_count(article.getC_up_count() + 1);
                        showCounts();
                        getArticleUpList();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * 关注作者或收藏文章: isFocus 1 adds, 0 cancels.
     */
    private void getAddOrCancelFocusEng(final Integer isFocus, String objectId, final Integer fromSite) {
        // The user is sent as a query parameter as well as in the header that RxNewHttp adds.
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        RxNewHttp.getInstance().getSyncServer(mActivity).GetAddOrCancelFocusEng(isFocus, objectId, userId, fromSite)
                .compose(RxSchedulers.<String>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        // Following the author (fromSite 2) only sets the flag. Collecting
                        // (fromSite 3) also moves the count: isFocus 1 turns 12 into 13, and
                        // isFocus 0 turns it back to 12.
                        if (fromSite == 2) {
                            article.setC_ismembercodefocus(isFocus);
                        } else {
                            article.setC_isfocus(isFocus);
                            article.setC_focus_count(article.getC_focus_count() + (isFocus == 1 ? 1 : -1));
                        }
                        showCounts();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * 点击分享: the title, link, picture and description of the article, type 3 being an article.
     */
    private void getShareInfo() {
        // Shown with its own text before subscribing. ProgressObserver then passes a null message,
        // which keeps this text instead of replacing it.
        showProgressDialog("分享内容 请稍后....");
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .getShareInfo(String.valueOf(articleId), 3)
                .compose(RxSchedulers.<ShareSetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ShareSetModel>(mActivity) {
                    @Override
                    public void onSuccess(ShareSetModel shareSetModel) {
                        // Closed before the sheet opens. ProgressObserver's dismiss on completion
                        // then finds no dialog showing and does nothing.
                        dismissProgressDialog();
                        // When the data is null, nothing is shown.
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
        // The thumbnail is the picture URL from the share info, scaled when it is compressed; the
        // title and description go on the web card.
        UMImage image = new UMImage(mActivity, shareSetModel.getPicpath());//网络图片
        image.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb web = new UMWeb(shareSetModel.getUrl());
        web.setTitle(shareSetModel.getTitle());//标题
        web.setThumb(image);
        web.setDescription(shareSetModel.getContent());//描述
        // The outcome of the share arrives in umShareListener.
        new ShareAction(mActivity)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * The share sheet of the product page: one entry per platform, at the bottom of the screen.
     */
    private void mDialog(final ShareSetModel shareSetModel) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.itme_share, null, false);
        final Dialog dialog = new Dialog(mActivity, R.style.ParameterDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Full display width, so the sheet spans the bottom edge.
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(params);

        view.findViewById(R.id.qx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // ids and medias are parallel arrays: the i-th view shares to the i-th platform, so ll_qq
        // shares to QQ. Both arrays must keep the same length and order.
        int[] ids = {R.id.ll_wxhy, R.id.ll_pyq, R.id.ll_qq, R.id.ll_qqkj};
        final SHARE_MEDIA[] medias = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        for (int i = 0; i < ids.length; i++) {
            // Copied to a final local so the anonymous listener can capture it.
            final SHARE_MEDIA media = medias[i];
            view.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the share is handed to the platform.
                    dialog.dismiss();
                    share(media, shareSetModel);
                }
            });
        }
        dialog.show();
    }

    /**
     * Receives the outcome of every share started from share.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            toastShow(platform + " 分享成功啦");
            // Counted locally, so 7 shares show as 8. article is already set here, because sharing
            // can only be started once it has loaded.
            article.setC_share_count(article.getC_share_count() + 1);
            showCounts();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            toastShow(platform + " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            toastShow(platform + " 分享取消了");
        }
    };
}
