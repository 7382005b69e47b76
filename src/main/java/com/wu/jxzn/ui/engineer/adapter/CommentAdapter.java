/*
 * Backs a ListView of comments. Each row shows a round-cropped avatar, a user name, the comment
 * text, a creation time and an up count. The avatar comes from the model's image address, or from
 * a bundled image when that address is empty. A tap on the ll_dz area reports the row position and
 * the adapter's current list to the registered listener, which can change that entry and call
 * refresh to redraw. The list is held by reference, and a null list gives zero rows.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.model.CommentSetListModel;
import com.wu.jxzn.utils.CircleTransform;

import java.util.ArrayList;
import java.util.List;

/*
 *评论
 */

public class CommentAdapter extends BaseAdapter {
    private Context context;
    private List<CommentSetListModel> pictures = new ArrayList<>();
    /**
     * Held per instance, so each adapter reports clicks to its own listener.
     */
    private OnRecyclerItemClickListener monItemClickListener;


    public CommentAdapter(List<CommentSetListModel> devices, Context context) {
        this.context = context;
        pictures = devices;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    /**
     * Gets the whole list along with the position, so the receiver can read or change the tapped
     * comment without holding its own copy.
     */
    public interface OnRecyclerItemClickListener {
        public void onItemClick(int position, List<CommentSetListModel> commentModels);
    }

    @Override
    public int getCount() {
        if (pictures != null) {
            return pictures.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return pictures.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        ViewHolder holder;
        // New rows are inflated and their six child views looked up once; recycled rows take the
        // holder back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
            holder.iv_tx = (ImageView) view.findViewById(R.id.iv_tx);
            holder.tvname = (TextView) view.findViewById(R.id.tvname);
            holder.tvnr = (TextView) view.findViewById(R.id.tvnr);
            holder.tvsj = (TextView) view.findViewById(R.id.tvsj);
            holder.tvdz = (TextView) view.findViewById(R.id.tvdz);
            holder.ll_dz = (LinearLayout) view.findViewById(R.id.ll_dz);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CommentSetListModel keyWordsGetModel3 = pictures.get(position);
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // bundled image instead of a remote load.
        if (TextUtils.isEmpty(keyWordsGetModel3.getC_membercode_image())) {
            // A white placeholder shows while the image loads and stays if loading fails, and
            // CircleTransform crops the bitmap before display.
            Picasso.with(context).load(R.mipmap.alfred)
                    .error(R.color.white).placeholder(R.color.white)
                    .transform(new CircleTransform())
                    .into(holder.iv_tx);
        } else {
            Picasso.with(context).load(keyWordsGetModel3.getC_membercode_image())
                    .error(R.color.white).placeholder(R.color.white)
                    .transform(new CircleTransform())
                    .into(holder.iv_tx);
        }
        holder.tvname.setText(keyWordsGetModel3.getC_username());
        holder.tvnr.setText(keyWordsGetModel3.getC_comment());
        holder.tvsj.setText(keyWordsGetModel3.getC_create());
        // Appending "" turns the count into text; a bare int passed to setText would be taken as a
        // string resource id.
        holder.tvdz.setText(keyWordsGetModel3.getUpcount() + "");
        // Replaced on each bind with the current position captured. pictures is read when the tap
        // happens, so the listener gets whatever list refresh last set.
        holder.ll_dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monItemClickListener != null) {
                    monItemClickListener.onItemClick(position, pictures);
                }
            }
        });
        return view;
    }

    class ViewHolder {
        public ImageView iv_tx;
        private TextView tvname;
        private TextView tvnr;
        private TextView tvsj;
        private TextView tvdz;
        private LinearLayout ll_dz;
    }

    public void refresh(List<CommentSetListModel> list) {
        pictures = list;
        notifyDataSetChanged();
    }
}
