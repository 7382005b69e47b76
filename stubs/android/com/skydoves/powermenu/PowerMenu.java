// Stand-in for PowerMenu (com.skydoves:powermenu; the served 2.2.0+ needs androidx, which clashes with the support
// library): a PopupWindow holding a ListView of the items' titles, the selected one in the selected colours, on a
// rounded background with the given shadow. A click on a row goes to the listener with its position and item.
package com.skydoves.powermenu;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PowerMenu {

    private final Builder builder;
    private final PopupWindow popupWindow;
    private final ArrayAdapter<PowerMenuItem> adapter;

    private PowerMenu(final Builder builder) {
        this.builder = builder;
        final Context context = builder.context;
        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        adapter = new ArrayAdapter<PowerMenuItem>(context, 0, builder.items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView != null ? (TextView) convertView : new TextView(context);
                row.setPadding(padding * 2, padding, padding * 2, padding);
                PowerMenuItem item = getItem(position);
                row.setText(item.getTitle());
                row.setTextColor(item.isSelected ? builder.selectedTextColor : builder.textColor);
                row.setBackgroundColor(item.isSelected ? builder.selectedMenuColor : builder.menuColor);
                return row;
            }
        };
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (builder.listener != null) {
                    builder.listener.onItemClick(position, builder.items.get(position));
                }
            }
        });
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.menuColor);
        background.setCornerRadius(builder.menuRadius);
        listView.setBackground(background);
        listView.setClipToOutline(true);

        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setElevation(builder.menuShadow);
        popupWindow.setOutsideTouchable(true);
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.START);
    }

    /** Marks the item at position as the selected one, and no other. */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < builder.items.size(); i++) {
            builder.items.get(i).isSelected = i == position;
        }
        adapter.notifyDataSetChanged();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /** Closes the popup; the menu can be shown again. */
    public void onDestroy() {
        dismiss();
    }

    public static class Builder {

        private final Context context;
        private final List<PowerMenuItem> items = new ArrayList<>();
        private OnMenuItemClickListener<PowerMenuItem> listener;
        private float menuRadius;
        private float menuShadow;
        private int textColor = 0xff000000;
        private int selectedTextColor = 0xff000000;
        private int menuColor = 0xffffffff;
        private int selectedMenuColor = 0xffdddddd;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addItemList(List<PowerMenuItem> items) {
            this.items.addAll(items);
            return this;
        }

        /** The popup opens without an animation. */
        public Builder setAnimation(MenuAnimation animation) {
            return this;
        }

        public Builder setMenuRadius(float radius) {
            menuRadius = radius;
            return this;
        }

        public Builder setMenuShadow(float shadow) {
            menuShadow = shadow;
            return this;
        }

        /** The popup never dims the screen behind it. */
        public Builder setShowBackground(boolean show) {
            return this;
        }

        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            selectedTextColor = color;
            return this;
        }

        public Builder setMenuColor(int color) {
            menuColor = color;
            return this;
        }

        public Builder setSelectedMenuColor(int color) {
            selectedMenuColor = color;
            return this;
        }

        public Builder setOnMenuItemClickListener(OnMenuItemClickListener<PowerMenuItem> listener) {
            this.listener = listener;
            return this;
        }

        public PowerMenu build() {
            return new PowerMenu(this);
        }
    }
}
