/*
 * Fills list rows for honor items, showing an icon by honor type and either the name and picture,
 * or a masked title and a grey placeholder when the item is marked hidden. Rows are recycled
 * through a tag-stored ViewHolder, and refresh() swaps in a new list and redraws.
 */
package com.wu.jxzn.ui.engineer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.model.HonorSetModel;

import java.util.ArrayList;
import java.util.List;

public class PatentsObtained2Adapter extends BaseAdapter {
    private Activity context;
    /**
     * The constructor replaces this initial empty list with the caller's list and keeps that same
     * reference, so outside changes show up after a redraw.
     */
    private List<HonorSetModel> pictures = new ArrayList<>();

    public PatentsObtained2Adapter(List<HonorSetModel> pictures, Activity context) {
        this.context = context;
        this.pictures = pictures;
    }

    /**
     * A null list counts as zero rows; getItem and getView do not check for null and rely on this
     * count.
     */
    @Override
    public int getCount() {
        if (pictures != null) {
            return pictures.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A new row is inflated only when convertView is null; a recycled row reuses the holder stored
     * in its tag, and every field is reset below because that holder still shows the previous
     * item.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_patents_obtained_chu, null);

            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.iv_tp = convertView.findViewById(R.id.iv_tp);
            holder.iv_zl = convertView.findViewById(R.id.iv_zl);

            holder.iv_tp_2 = convertView.findViewById(R.id.iv_tp_2);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HonorSetModel model = pictures.get(position);

        // Type 1 gets one icon, and every other type, including any value besides 1, gets the
        // other.
        if (model.getHonor_type().equals(1)) {
            holder.iv_zl.setImageResource(R.mipmap.ic_xin_shzl);
        } else {
            holder.iv_zl.setImageResource(R.mipmap.ic_xin_zzjn);
        }

        // honor_ishide equal to 1 masks the title and loads only the grey colour into the picture
        // view; any other value shows the name followed by the "公开" suffix and loads the picture
        // path.
        if (model.getHonor_ishide()==1){
            holder.tv_title.setText("******证书 隐藏");
            holder.tv_time.setText(model.getHonor_time());

            // Loading the colour as well as using it as the placeholder replaces any picture left
            // over from the row's previous item.
            Picasso.with(context).load(R.color.color50999999).placeholder(R.color.color50999999).into(holder.iv_tp);

        }else {
            holder.tv_title.setText(model.getHonor_name()+"公开");
            holder.tv_time.setText(model.getHonor_time());

            Picasso.with(context).load(model.getHonor_path()).placeholder(R.color.color50999999).into(holder.iv_tp);

        }


        return convertView;

    }

    /**
     * Replaces the list reference and redraws; passing null empties the view through getCount.
     */
    public void refresh(List<HonorSetModel> pictures ) {

        this.pictures = pictures;
        this.notifyDataSetChanged();

    }

    /**
     * Caches the row's child views so getView avoids calling findViewById on recycled rows.
     */
    class ViewHolder {
        public TextView tv_title;
        public TextView tv_time;
        public ImageView iv_tp;
        public ImageView iv_zl;
        public ImageView iv_tp_2;
    }

}
