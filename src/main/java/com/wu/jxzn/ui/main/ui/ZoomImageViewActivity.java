/*
 * Loads the image with Picasso into a ZoomImageView, and shows a fallback picture if loading
 * fails. Tapping the save button stores whatever bitmap the view holds, and a toast reports
 * success or failure.
 */
package com.wu.jxzn.ui.main.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.view.ZoomImageView;

/**
 * Shows the picture given as the "url" extra in a zoomable view; the save button puts it in the
 * gallery.
 */
public class ZoomImageViewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_img)
    ZoomImageView iv_img;
    @BindView(R.id.iv_bc)
    ImageView ivBc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image_view);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        Picasso.with(mActivity).load(url).error(R.mipmap.ic_zw).into(iv_img);
        ivBc.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bc:
                saveImage();
                break;
            default:
                break;
        }
    }

    private void saveImage() {
        Drawable drawable = iv_img.getDrawable();
        // Only a BitmapDrawable yields a bitmap to save; anything else, including no image yet,
        // goes straight to the failure toast.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Adds the bitmap to the media store under a name built from the current time, so
            // repeated saves get different titles; a null result means the insert failed.
            String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                    "img" + System.currentTimeMillis(), null);
            if (uri != null) {
                toastShow(getString(R.string.zoom_image_saved));
                return;
            }
        }
        toastShow(getString(R.string.zoom_image_save_failed));
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return false;
    }
}
