// Stand-in for PowerMenu's PowerMenuItem (com.skydoves:powermenu; the served 2.2.0+ needs androidx): one row's
// title and whether it shows as selected.
package com.skydoves.powermenu;

public class PowerMenuItem {

    private final String title;
    boolean isSelected;

    public PowerMenuItem(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
    }

    public String getTitle() {
        return title;
    }
}
