// Stand-in for PowerMenu's OnMenuItemClickListener (com.skydoves:powermenu; the served 2.2.0+ needs androidx).
package com.skydoves.powermenu;

public interface OnMenuItemClickListener<T> {
    void onItemClick(int position, T item);
}
