package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;

import com.wu.jxzn.ui.main.ui.adapter.ProductPictureDetailsAdapter;

import java.util.List;

/**
 * The picture grid of a DIY post: ProductPictureDetailsAdapter, a cell per picture URL, under the
 * name that DynamicAdapter uses.
 */
public class ProductPictures2Adapter extends ProductPictureDetailsAdapter {

    public ProductPictures2Adapter(List<String> pictures, Context context) {
        super(pictures, context);
    }
}
