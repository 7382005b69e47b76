/*
 * Supplies the item text for the rolling banner from AdvertisementObject.
 */
package com.wu.jxzn.view;

import android.content.Context;
import android.util.AttributeSet;

import com.wu.jxzn.utils.AdvertisementObject;

/**
 * The home page's rolling notices: each shows its info text.
 */
public class MainScrollUpAdvertisementView extends BaseAutoScrollUpTextView<AdvertisementObject> {

    public MainScrollUpAdvertisementView(Context context) {
        super(context);
    }

    public MainScrollUpAdvertisementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getTextTitle(AdvertisementObject data) {
        // A null title makes the shared text builder show only the info, with no leading space.
        return null;
    }

    @Override
    public String getTextInfo(AdvertisementObject data) {
        // Parsed as HTML by the base class, so markup in info is rendered.
        return data.info;
    }
}
