/*
 * An immutable description of one page: the fields are set only in the constructor and have no
 * setters, and the page is given as a class rather than an instance.
 */
package com.wu.jxzn.ui.main.ui.model;

//ViewPager 的一页：标题、类型（以 "flag" 传给 Fragment）和 Fragment 类
public class FragmentInfo {
    private String title;
    private int type;
    private Class<?> fragment;

    public FragmentInfo(String title, int type, Class<?> fragment) {
        this.title = title;
        this.type = type;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public Class<?> getFragment() {
        return fragment;
    }
}
