/*
 * Pairs a title string with a text string, both fixed in the constructor; with no setters, they
 * never change afterwards.
 */
package com.wu.jxzn.ui.main.model;

public class CardItem {
    /**
     * Argument order is title first, then text, and swapping them swaps what getTitle and getText
     * return.
     */
    public CardItem(String titleResource,String textResource) {
        mTitleResource = titleResource;
        mTextResource = textResource;
    }
    private String mTextResource;
    private String mTitleResource;

    public String getText() {
        return mTextResource;
    }

    public String getTitle() {
        return mTitleResource;
    }
}
