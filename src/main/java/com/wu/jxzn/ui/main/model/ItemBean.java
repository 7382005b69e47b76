/*
 * A plain holder of an int image value plus title and content strings, read and written through
 * getters and setters.
 */
package com.wu.jxzn.ui.main.model;

public class ItemBean {
    private int itemImage;
    private String itemTitle;
    private String itemContent;

    public int getItemImage() {
        return itemImage;
    }

    public void setItemImage(int itemImage) {
        this.itemImage = itemImage;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }
}
