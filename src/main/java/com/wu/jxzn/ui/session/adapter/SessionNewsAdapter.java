/*
 * Binds a chat message list to a RecyclerView, showing each message as a left or right row
 * according to its getChatLR value and choosing the row's content by its message type string.
 * getItemViewType gives every position its own view type: the position for left rows and -1 -
 * position for right rows. onCreateViewHolder picks one of two layouts by the sign of that type,
 * and onBindViewHolder fills the matching LeftHolder or RightHolder. Text, image, audio and file
 * messages each show one content view and hide the others; right rows also handle types "-2" and
 * "-4", which show a progress bar. The message list and the row click listener are static fields,
 * so every instance of this adapter shares them, and right rows share the rightUrl avatar field in
 * the order they are bound.
 */
package com.wu.jxzn.ui.session.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.ui.ZoomImageViewActivity;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.session.model.SessionNewsGetModel;
import com.wu.jxzn.utils.CropSquareTransformation2;
import com.wu.jxzn.utils.CropSquareTransformation3;
import com.wu.jxzn.utils.CropSquareTransformation4;
import com.wu.jxzn.utils.SessionSpannableString;
import com.wu.jxzn.utils.file.AndroidDownloadManager;
import com.wu.jxzn.utils.file.AndroidDownloadManagerListener;
import com.wu.jxzn.view.AudioPlayerView;
import com.wu.jxzn.view.AudioPlayerView2;

import java.util.List;

public class SessionNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves as the Picasso context, the starter of the zoom activity, the source of the clipboard
     * service and the context of every toast shown from row listeners.
     */
    private Activity mActivity = null;

    /**
     * Static, so constructing a second adapter replaces the list that every instance reads in
     * getItemCount, getItemViewType, binding and the row click callbacks.
     */
    private static List<SessionNewsGetModel> mList;

    /**
     * Compared with each message's getChatLR in getItemViewType; any other value, null included,
     * makes the row a right row.
     */
    private String LEFT_TYPE = "1";
    private String RIGHT_TYPE = "2";

    /**
     * Stores the caller's list by reference, so later add and refresh calls change that same list
     * object as well.
     */
    public SessionNewsAdapter(Activity mActivity, List<SessionNewsGetModel> mList) {
        this.mList = mList;
        this.mActivity = mActivity;
    }

    /**
     * One listener for the whole class: setting it through any adapter instance changes what the
     * rows of all instances report to.
     */
    private static OnRecyclerItemClickListener monItemClickListener;

    /**
     * Receives the row's adapter position together with the full shared message list, so the
     * receiver can look the message up itself.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<SessionNewsGetModel> listEntity);
    }


    /**
     * Replaces the shared listener; passing null turns row clicks into no-ops, because both
     * holders check for null before calling it.
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    /**
     * Defers to the base adapter, which returns RecyclerView.NO_ID, so the rows have no stable
     * ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the returned view to the parent
     * itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType gives left rows their position and right rows -1 - position.
        if (viewType >= 0) {
            // Left rows use item_news_session, which holds the fixed agent name label and the
            // agent avatar view.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_session, parent, false);
            LeftHolder leftHolder = new LeftHolder(view);
            return leftHolder;
        } else {
            // Right rows use item_news_session2, which adds a progress bar used by the "-2" and
            // "-4" types.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_session2, parent, false);
            RightHolder rightHolder = new RightHolder(view);
            return rightHolder;
        }
    }

    /**
     * Chooses the branch by holder class rather than by view type; both branches read the message
     * at the same position from the shared list.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LeftHolder) {
            final SessionNewsGetModel bean = mList.get(position);
            final LeftHolder leftHolder = (LeftHolder) holder;
            // tv_zx_xx is hidden on every bind and never shown again; only tv_zx_sj shows the
            // time, and only when getStrShowTime is non-empty.
            leftHolder.tv_zx_xx.setVisibility(View.GONE);
            leftHolder.tv_zx_sj.setVisibility(View.GONE);
            if (TextUtils.isEmpty(bean.getStrShowTime())) {
                leftHolder.tv_zx_xx.setVisibility(View.GONE);
                leftHolder.tv_zx_sj.setVisibility(View.GONE);
            } else {
                leftHolder.tv_zx_sj.setText(bean.getStrShowTime());
                leftHolder.tv_zx_xx.setVisibility(View.GONE);
                leftHolder.tv_zx_sj.setVisibility(View.VISIBLE);
            }
            // Every left row shows this same fixed name, whatever the message holds.
            leftHolder.tv_kf_name.setText("示例在线客服");
            // Type "1" is text, turned into styled text by SessionSpannableString before display.
            // A left message whose type is none of "1" to "4" changes no content view, so the
            // views keep whatever the layout or an earlier bind left.
            if ("1".equals(bean.getIntsendMess_Type())) {
                leftHolder.tv_nr.setText(SessionSpannableString.spannable(mActivity, bean.getSendMessContent()));
                leftHolder.tv_nr.setVisibility(View.VISIBLE);
                leftHolder.iv_tp.setVisibility(View.GONE);
                leftHolder.ll_wj.setVisibility(View.GONE);
                leftHolder.ll_yy.setVisibility(View.GONE);
            } else if ("2".equals(bean.getIntsendMess_Type())) {
                // The error drawable replaces an image that fails to load. Picasso refuses an empty
                // path, so an empty URL is passed as null and keeps the placeholder.
                Picasso.with(mActivity).load(TextUtils.isEmpty(bean.getSendMessContent()) ? null : bean.getSendMessContent()).error(R.mipmap.ic_zw)
                        .placeholder(R.color.white)
                        .transform(new CropSquareTransformation3()).into(leftHolder.iv_tp);

                leftHolder.tv_nr.setVisibility(View.GONE);
                leftHolder.iv_tp.setVisibility(View.VISIBLE);
                leftHolder.ll_wj.setVisibility(View.GONE);
                leftHolder.ll_yy.setVisibility(View.GONE);

                // Opens the zoom screen with the message content as the "url" extra, so a tap
                // works only as well as that stored URL does.
                leftHolder.iv_tp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, ZoomImageViewActivity.class);
                        intent.putExtra("url", bean.getSendMessContent());
                        mActivity.startActivity(intent);
                    }
                });
            } else if ("3".equals(bean.getIntsendMess_Type())) {
                leftHolder.tv_nr.setVisibility(View.GONE);
                leftHolder.iv_tp.setVisibility(View.GONE);
                leftHolder.ll_wj.setVisibility(View.GONE);
                leftHolder.ll_yy.setVisibility(View.VISIBLE);
                // The audio row label shows getStrFileSite, the same field that file rows show as
                // their second line.
                leftHolder.tv_apv.setText(bean.getStrFileSite());
                leftHolder.ll_yy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap hands the player the message content again through resetUrl;
                        // the label above does not change.
                        leftHolder.apv.resetUrl(bean.getSendMessContent());
                    }
                });

            } else if ("4".equals(bean.getIntsendMess_Type())) {
                leftHolder.tv_wj_mc.setText(bean.getStrFileName());
                leftHolder.tv_wj_dx.setText(bean.getStrFileSite());
                // Only these exact, lowercase, dot-prefixed names get an icon; for any other name,
                // such as ".PDF" or ".png", iv_wj_type keeps whatever image it already had.
                if (".xlsx".equals(bean.getStrFileTypename()) || ".xls".equals(bean.getStrFileTypename())) {
                    leftHolder.iv_wj_type.setImageResource(R.mipmap.ic_wj_x);
                } else if (".doc".equals(bean.getStrFileTypename()) || ".docx".equals(bean.getStrFileTypename())) {
                    leftHolder.iv_wj_type.setImageResource(R.mipmap.ic_wj_w);
                } else if (".pdf".equals(bean.getStrFileTypename())) {
                    leftHolder.iv_wj_type.setImageResource(R.mipmap.ic_wj_pdf);
                } else if (".rar".equals(bean.getStrFileTypename())) {
                    leftHolder.iv_wj_type.setImageResource(R.mipmap.ic_wj_rar);
                } else if (".zip".equals(bean.getStrFileTypename())) {
                    leftHolder.iv_wj_type.setImageResource(R.mipmap.ic_wj_zip);
                } else if (".txt".equals(bean.getStrFileTypename())) {
                    leftHolder.iv_wj_type.setImageResource(R.mipmap.ic_wj_txt);
                }

                leftHolder.ll_wj.setVisibility(View.VISIBLE);
                leftHolder.tv_nr.setVisibility(View.GONE);
                leftHolder.iv_tp.setVisibility(View.GONE);
                leftHolder.ll_yy.setVisibility(View.GONE);
                leftHolder.ll_wj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every tap builds a new download manager for the content URL and calls
                        // download(), so two taps start two separate downloads, each with its own
                        // toasts.
                        AndroidDownloadManager adm = new AndroidDownloadManager(mActivity, bean.getSendMessContent());
                        adm.setListener(new AndroidDownloadManagerListener() {
                            @Override
                            public void onPrepare() {
                                Log.d(">>>>", "onPrepare");
                                Toast.makeText(mActivity, "文件下载中...:", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onSuccess(String path) {
                                Log.d(">>>>", "onSuccess >>>>" + path);
                                // 就是刚才保存的路径了
                                Toast.makeText(mActivity, "保存位置:" + path, Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                Log.e(">>>>", "onFailed", e);
                                // 一些错误处理
                                Toast.makeText(mActivity, "文件下载失败:", Toast.LENGTH_LONG).show();
                            }
                        });
                        adm.download();
                    }
                });
                // A long press copies the content URL to the clipboard under the label
                // "HSFAppDemoClip", or shows a toast when the URL is empty.
                leftHolder.ll_wj.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (TextUtils.isEmpty(bean.getSendMessContent())) {
                            Toast.makeText(mActivity, "没有链接可复制的！", Toast.LENGTH_LONG).show();
                        } else {
                            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("HSFAppDemoClip", bean.getSendMessContent()));
                            Toast.makeText(mActivity, "复制到粘贴板上了!", Toast.LENGTH_LONG).show();
                        }
                        // Returning true consumes the long press, so the download click listener
                        // does not also fire when the finger lifts.
                        return true;
                    }
                });

            }

            // With no avatar URL the built-in agent image is loaded directly. Otherwise the remote
            // image is cropped by CropSquareTransformation2 and resized to 130 by 130 pixels, with
            // the same built-in image as the error fallback.
            if (TextUtils.isEmpty(bean.getChatHeadPic())) {
                Picasso.with(mActivity).load(R.mipmap.ic_xin_zkf).placeholder(R.mipmap.ic_xin_zkf).into(leftHolder.iv_kf_tx);
            } else {
                Picasso.with(mActivity).load(bean.getChatHeadPic())
                        .placeholder(R.color.white)
                        .error(R.mipmap.ic_xin_zkf)
                        .transform(new CropSquareTransformation2()).resize(130, 130).into(leftHolder.iv_kf_tx);
            }
        } else if (holder instanceof RightHolder) {

            final SessionNewsGetModel bean = mList.get(position);
            final RightHolder rightHolder = (RightHolder) holder;
            rightHolder.tv_zx_xx.setVisibility(View.GONE);
            rightHolder.tv_zx_sj.setVisibility(View.GONE);
            // The progress bar starts hidden and is shown again only by the "-2" and "-4" branches
            // below.
            rightHolder.pb_bar.setVisibility(View.GONE);
            if (TextUtils.isEmpty(bean.getStrShowTime())) {
                rightHolder.tv_zx_xx.setVisibility(View.GONE);
                rightHolder.tv_zx_sj.setVisibility(View.GONE);
            } else {
                rightHolder.tv_zx_sj.setText(bean.getStrShowTime());
                rightHolder.tv_zx_xx.setVisibility(View.GONE);
                rightHolder.tv_zx_sj.setVisibility(View.VISIBLE);
            }

            if ("1".equals(bean.getIntsendMess_Type())) {
                rightHolder.tv_nr.setText(SessionSpannableString.spannable(mActivity, bean.getSendMessContent()));
                rightHolder.tv_nr.setVisibility(View.VISIBLE);
                rightHolder.iv_tp.setVisibility(View.GONE);
                rightHolder.pb_bar.setVisibility(View.GONE);
                rightHolder.ll_wj.setVisibility(View.GONE);
                rightHolder.ll_yy.setVisibility(View.GONE);
            } else if ("2".equals(bean.getIntsendMess_Type())) {
                // Own images use CropSquareTransformation4, while received images and pending "-2"
                // images use CropSquareTransformation3.
                Picasso.with(mActivity).load(TextUtils.isEmpty(bean.getSendMessContent()) ? null : bean.getSendMessContent()).error(R.mipmap.ic_zw)
                        .placeholder(R.color.white)
                        .transform(new CropSquareTransformation4()).into(rightHolder.iv_tp);
                rightHolder.tv_nr.setVisibility(View.GONE);
                rightHolder.iv_tp.setVisibility(View.VISIBLE);
                rightHolder.pb_bar.setVisibility(View.GONE);
                rightHolder.ll_wj.setVisibility(View.GONE);
                rightHolder.ll_yy.setVisibility(View.GONE);

                rightHolder.iv_tp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the soft keyboard before the zoom screen opens, using the tapped
                        // image view as the window token source.
                        ConversationActivity.hideSoftInput(mActivity, rightHolder.iv_tp);
                        Intent intent = new Intent(mActivity, ZoomImageViewActivity.class);
                        intent.putExtra("url", bean.getSendMessContent());
                        mActivity.startActivity(intent);
                    }
                });

            } else if ("3".equals(bean.getIntsendMess_Type())) {
                rightHolder.tv_nr.setVisibility(View.GONE);
                rightHolder.iv_tp.setVisibility(View.GONE);
                rightHolder.pb_bar.setVisibility(View.GONE);
                rightHolder.ll_wj.setVisibility(View.GONE);
                rightHolder.ll_yy.setVisibility(View.VISIBLE);
                rightHolder.tv_apv.setText(bean.getStrFileSite());
                rightHolder.ll_yy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rightHolder.apv.resetUrl(bean.getSendMessContent());
                    }
                });

            } else if ("4".equals(bean.getIntsendMess_Type())) {
                rightHolder.tv_wj_mc.setText(bean.getStrFileName());
                rightHolder.tv_wj_dx.setText(bean.getStrFileSite());
                if (".xlsx".equals(bean.getStrFileTypename()) || ".xls".equals(bean.getStrFileTypename())) {
                    rightHolder.iv_wj_type.setImageResource(R.mipmap.ic_wj_x);
                } else if (".doc".equals(bean.getStrFileTypename()) || ".docx".equals(bean.getStrFileTypename())) {
                    rightHolder.iv_wj_type.setImageResource(R.mipmap.ic_wj_w);
                } else if (".pdf".equals(bean.getStrFileTypename())) {
                    rightHolder.iv_wj_type.setImageResource(R.mipmap.ic_wj_pdf);
                } else if (".rar".equals(bean.getStrFileTypename())) {
                    rightHolder.iv_wj_type.setImageResource(R.mipmap.ic_wj_rar);
                } else if (".zip".equals(bean.getStrFileTypename())) {
                    rightHolder.iv_wj_type.setImageResource(R.mipmap.ic_wj_zip);
                } else if (".txt".equals(bean.getStrFileTypename())) {
                    rightHolder.iv_wj_type.setImageResource(R.mipmap.ic_wj_txt);
                }
                rightHolder.ll_wj.setVisibility(View.VISIBLE);
                rightHolder.tv_nr.setVisibility(View.GONE);
                rightHolder.iv_tp.setVisibility(View.GONE);
                rightHolder.ll_yy.setVisibility(View.GONE);
                rightHolder.pb_bar.setVisibility(View.GONE);
                // Same copy behaviour as on left rows; the long press is consumed so no download
                // starts.
                rightHolder.ll_wj.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (TextUtils.isEmpty(bean.getSendMessContent())) {
                            Toast.makeText(mActivity, "没有链接可复制的！", Toast.LENGTH_LONG).show();
                        } else {
                            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("HSFAppDemoClip", bean.getSendMessContent()));
                            Toast.makeText(mActivity, "复制到粘贴板上了!", Toast.LENGTH_LONG).show();
                        }
                        return true;
                    }
                });
                rightHolder.ll_wj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AndroidDownloadManager adm = new AndroidDownloadManager(mActivity, bean.getSendMessContent());
                        adm.setListener(new AndroidDownloadManagerListener() {
                            @Override
                            public void onPrepare() {
                                Log.d(">>>>", "onPrepare");
                                Toast.makeText(mActivity, "文件下载中:...", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onSuccess(String path) {
                                Log.d(">>>>", "onSuccess >>>>" + path);
                                // 就是刚才保存的路径了
                                Toast.makeText(mActivity, "保存位置:" + path, Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                Log.e(">>>>", "onFailed", e);
                                // 一些错误处理
                                Toast.makeText(mActivity, "文件下载失败:", Toast.LENGTH_LONG).show();
                            }
                        });
                        adm.download();
                    }
                });
            } else if ("-2".equals(bean.getIntsendMess_Type())) {
                Picasso.with(mActivity).load("file://" + bean.getSendMessContent()).error(R.mipmap.ic_zw)
                        .placeholder(R.color.white)
                        .transform(new CropSquareTransformation3()).into(rightHolder.iv_tp);
                rightHolder.tv_nr.setVisibility(View.GONE);
                rightHolder.iv_tp.setVisibility(View.VISIBLE);
                rightHolder.pb_bar.setVisibility(View.VISIBLE);
                rightHolder.ll_wj.setVisibility(View.GONE);
                rightHolder.ll_yy.setVisibility(View.GONE);
            } else if ("-4".equals(bean.getIntsendMess_Type())) {
                // Type "-4" shows the same file card as type "4" with the progress bar visible,
                // but this branch sets no click or long-click listener on ll_wj.
                rightHolder.tv_wj_mc.setText(bean.getStrFileName());
                rightHolder.tv_wj_dx.setText(bean.getStrFileSite());
                if (".xlsx".equals(bean.getStrFileTypename()) || ".xls".equals(bean.getStrFileTypename())) {
                    rightHolder.iv_wj_type.setImageResource(R.mipmap.ic_wj_x);
                } else if (".doc".equals(bean.getStrFileTypename()) || ".docx".equals(bean.getStrFileTypename())) {
                    rightHolder.iv_wj_type.setImageResource(R.mipmap.ic_wj_w);
                } else if (".pdf".equals(bean.getStrFileTypename())) {
                    rightHolder.iv_wj_type.setImageResource(R.mipmap.ic_wj_pdf);
                } else if (".rar".equals(bean.getStrFileTypename())) {
                    rightHolder.iv_wj_type.setImageResource(R.mipmap.ic_wj_rar);
                } else if (".zip".equals(bean.getStrFileTypename())) {
                    rightHolder.iv_wj_type.setImageResource(R.mipmap.ic_wj_zip);
                } else if (".txt".equals(bean.getStrFileTypename())) {
                    rightHolder.iv_wj_type.setImageResource(R.mipmap.ic_wj_txt);
                }
                rightHolder.ll_wj.setVisibility(View.VISIBLE);
                rightHolder.tv_nr.setVisibility(View.GONE);
                rightHolder.iv_tp.setVisibility(View.GONE);
                rightHolder.pb_bar.setVisibility(View.VISIBLE);
                rightHolder.ll_yy.setVisibility(View.GONE);
            }
            // The default picture is used only when both this message's avatar and the shared
            // rightUrl are empty. For example, if position 3 carries "a.png" and position 5
            // carries none, position 5 shows "a.png" when it is bound after position 3, and shows
            // the default when it is bound first.
            if (TextUtils.isEmpty(bean.getChatHeadPic()) && TextUtils.isEmpty(rightUrl)) {
                Picasso.with(mActivity).load(R.mipmap.ic_lt_tx).placeholder(R.mipmap.ic_lt_tx).into(rightHolder.iv_yh_tx);
            } else {
                // keep the last known avatar when this message carries none
                if (!TextUtils.isEmpty(bean.getChatHeadPic())) {
                    rightUrl = bean.getChatHeadPic();
                }
                Picasso.with(mActivity).load(rightUrl)
                        .placeholder(R.color.white)
                        .error(R.mipmap.ic_lt_tx)
                        .transform(new CropSquareTransformation2()).resize(130, 130).into(rightHolder.iv_yh_tx);
            }
        }
    }

    /**
     * Shared by every right row of this adapter instance and updated whenever a bound right
     * message carries an avatar URL, so what a row shows depends on the order in which rows are
     * bound.
     */
    private String rightUrl = null;

    @Override
    public int getItemCount() {
        // Counts the shared static list, so any change made to it must be followed by a notify
        // call before the RecyclerView lays out again.
        return mList.size();
    }

    public void add(List<SessionNewsGetModel> list) {
        // Appends after the current end; with 10 messages and 3 new ones they land at positions 10
        // to 12, and the insert notice covers exactly that range. A null list throws before
        // anything is notified.
        int size = mList.size();
        mList.addAll(size, list);
        notifyItemRangeInserted(size, list.size());
    }

    public void refresh(List<SessionNewsGetModel> list) {
        // Removing every element of a list from itself empties it. Passing the adapter's own list
        // to refresh therefore leaves it empty, because it is cleared before being copied back.
        mList.removeAll(mList);
        mList.addAll(list);
        // A full change notice rebinds every row, which also re-runs the rightUrl avatar
        // carry-over in the new binding order.
        notifyDataSetChanged();
    }

    /**
     * Holds the views of a received message row: the time labels, the agent name and avatar, and
     * the text, image, file and audio blocks. Only one of these blocks is visible after a bind of
     * types "1" to "4".
     */
    public class LeftHolder extends RecyclerView.ViewHolder {
        View myView;
        TextView tv_zx_xx;
        TextView tv_zx_sj;
        TextView tv_kf_name;
        ImageView iv_kf_tx;
        TextView tv_nr;
        ImageView iv_tp;
        LinearLayout ll_wj;
        ImageView iv_wj_type;
        TextView tv_wj_mc;
        TextView tv_wj_dx;
        LinearLayout ll_yy;
        AudioPlayerView2 apv;
        TextView tv_apv;

        public LeftHolder(View v) {
            super(v);
            myView = v;
            tv_zx_xx = (TextView) v.findViewById(R.id.tv_zx_xx);
            tv_zx_sj = (TextView) v.findViewById(R.id.tv_zx_sj);

            tv_kf_name = (TextView) v.findViewById(R.id.tv_kf_name);
            iv_kf_tx = (ImageView) v.findViewById(R.id.iv_kf_tx);
            tv_nr = (TextView) v.findViewById(R.id.tv_nr);
            iv_tp = (ImageView) v.findViewById(R.id.iv_tp);

            ll_wj = (LinearLayout) v.findViewById(R.id.ll_wj);
            iv_wj_type = (ImageView) v.findViewById(R.id.iv_wj_type);
            tv_wj_mc = (TextView) v.findViewById(R.id.tv_wj_mc);
            tv_wj_dx = (TextView) v.findViewById(R.id.tv_wj_dx);
            ll_yy = (LinearLayout) v.findViewById(R.id.ll_yy);
            apv = (AudioPlayerView2) v.findViewById(R.id.apv);
            tv_apv = (TextView) v.findViewById(R.id.tv_apv);
            // The whole row reports clicks, while the image, file and audio blocks set their own
            // listeners when bound and handle taps on themselves.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION, which is -1, while
                        // the adapter is being updated, and the listener then receives -1 with the
                        // list.
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                    }
                }
            });
        }
    }

    /**
     * Holds the views of an own message row; it matches LeftHolder apart from having no name
     * label, having a progress bar and using AudioPlayerView instead of AudioPlayerView2.
     */
    public class RightHolder extends RecyclerView.ViewHolder {
        View myView;
        TextView tv_zx_xx;
        TextView tv_zx_sj;
        ImageView iv_yh_tx;
        TextView tv_nr;
        ImageView iv_tp;
        ProgressBar pb_bar;
        LinearLayout ll_wj;
        ImageView iv_wj_type;
        TextView tv_wj_mc;
        TextView tv_wj_dx;
        LinearLayout ll_yy;
        AudioPlayerView apv;
        TextView tv_apv;

        public RightHolder(View v) {
            super(v);
            myView = v;
            tv_zx_xx = (TextView) v.findViewById(R.id.tv_zx_xx);
            tv_zx_sj = (TextView) v.findViewById(R.id.tv_zx_sj);
            iv_yh_tx = (ImageView) v.findViewById(R.id.iv_yh_tx);
            tv_nr = (TextView) v.findViewById(R.id.tv_nr);

            iv_tp = (ImageView) v.findViewById(R.id.iv_tp);
            pb_bar = (ProgressBar) v.findViewById(R.id.pb_bar);
            ll_wj = (LinearLayout) v.findViewById(R.id.ll_wj);
            iv_wj_type = (ImageView) v.findViewById(R.id.iv_wj_type);
            tv_wj_mc = (TextView) v.findViewById(R.id.tv_wj_mc);
            tv_wj_dx = (TextView) v.findViewById(R.id.tv_wj_dx);
            ll_yy = (LinearLayout) v.findViewById(R.id.ll_yy);
            apv = (AudioPlayerView) v.findViewById(R.id.apv);
            tv_apv = (TextView) v.findViewById(R.id.tv_apv);
            // Same whole-row click reporting as LeftHolder, through the same static listener and
            // shared list.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                    }
                }
            });
        }
    }

    /**
     * Each position and side is its own view type, so holders are only recycled for the same
     * position on the same side, also after refresh() moves a message of the other side there.
     */
    @Override
    public int getItemViewType(int position) {
        // For example, a left message at position 3 gets type 3 and a right message at position 0
        // gets type -1. A null getChatLR yields a right row, because the comparison is made on the
        // constant.
        return LEFT_TYPE.equals(mList.get(position).getChatLR()) ? position : -1 - position;
    }


}
