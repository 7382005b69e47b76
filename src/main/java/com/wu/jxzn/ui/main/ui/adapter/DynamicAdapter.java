/*
 * Lists DiyListSetModel entries. Each row shows a title, three description texts, an attachment
 * name, a topic, a creation text and a browse count, plus an ExpandableGridView of pictures fed by
 * ProductPictures2Adapter. Rows are reused through a ViewHolder kept in the view tag. refresh
 * swaps the list reference and redraws.
 */
package com.wu.jxzn.ui.main.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.adapter.ProductPictures2Adapter;
import com.wu.jxzn.ui.engineer.model.DiyListSetModel;
import com.wu.jxzn.view.ExpandableGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DynamicAdapter extends BaseAdapter {
    private Context context;
    private List<DiyListSetModel> pictures = new ArrayList<>();

    /**
     * The list is kept by reference; getCount returns 0 when it is null.
     */
    public DynamicAdapter(Context context, List<DiyListSetModel> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        if (pictures != null) {
            return pictures.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder {
        public TextView tvbt;
        private TextView tvgnms;
        private TextView tvyyly;
        private TextView tvcpjz;
        private ExpandableGridView gv_tp;
        private TextView tvfjname;
        private TextView tvht;
        private TextView tvtiem;
        private TextView tvlls;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        View rowView;
        // The row is inflated and its views are looked up only once, after which the holder is
        // read back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.item_dynamic, null, true);
            holder.tvbt = (TextView) rowView
                    .findViewById(R.id.tvbt);
            holder.tvgnms = (TextView) rowView
                    .findViewById(R.id.tvgnms);
            holder.tvyyly = (TextView) rowView
                    .findViewById(R.id.tvyyly);
            holder.tvcpjz = (TextView) rowView
                    .findViewById(R.id.tvcpjz);
            holder.gv_tp = (ExpandableGridView) rowView
                    .findViewById(R.id.gv_tp);
            holder.tvfjname = (TextView) rowView
                    .findViewById(R.id.tvfjname);
            holder.tvht = (TextView) rowView
                    .findViewById(R.id.tvht);
            holder.tvtiem = (TextView) rowView
                    .findViewById(R.id.tvtiem);
            holder.tvlls = (TextView) rowView.findViewById(R.id.tvlls);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        }
        final DiyListSetModel picture = pictures.get(position);

        // The title is indented by four leading spaces.
        holder.tvbt.setText("    "+picture.getC_title());
        holder.tvgnms.setText(picture.getC_function_desc());
        holder.tvyyly.setText(picture.getC_apply_field());
        holder.tvcpjz.setText(picture.getC_product_value());
        // c_pic is split on commas: "x,y" gives two entries and "" gives one empty entry, while
        // "," gives none, because split drops trailing empty strings.
        List list = Arrays.asList(picture.getC_pic().split(","));
        // Zero entries give one column and any other count gives three: "," gives 1 column, and
        // "x" gives 3.
        if (list.size() == 0) {
            holder.gv_tp.setNumColumns(1);
        } else {
            holder.gv_tp.setNumColumns(3);
        }
        // A new picture adapter is made on each bind, so a reused row never shows the previous
        // entry's pictures.
        ProductPictures2Adapter adapter = new ProductPictures2Adapter(list, context);

        holder.gv_tp.setAdapter(adapter);
        // Null or empty filenames show fixed placeholder text instead.
        if(TextUtils.isEmpty(picture.getC_filename())){
            holder.tvfjname.setText("*用户没有上传附件*");
        }else{
            holder.tvfjname.setText(picture.getC_filename());
        }
        holder.tvht.setText(picture.getC_topic());
        // The creation text is followed by "发布", and the browse count is preceded by "浏览".
        holder.tvtiem.setText(picture.getC_create() + "发布");
        holder.tvlls.setText("浏览" + picture.getC_browse_count());

        return rowView;
    }

    /**
     * The new list is kept by reference, and every row is redrawn.
     */
    public void refresh(List<DiyListSetModel> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }
}
