// Stand-in for ImageSelector's ImageConfig (com.yancy imageselector, not served): how ImageSelectorActivity looks and
// what it does. Selection is always single: a tap on an image picks it.
package com.yancy.imageselector;

public class ImageConfig {

    final ImageLoader loader;
    final int steepToolBarColor;
    final int titleBgColor;
    final int titleTextColor;
    final boolean crop;
    final boolean showCamera;
    final String filePath;
    final int requestCode;

    private ImageConfig(Builder builder) {
        loader = builder.loader;
        steepToolBarColor = builder.steepToolBarColor;
        titleBgColor = builder.titleBgColor;
        titleTextColor = builder.titleTextColor;
        crop = builder.crop;
        showCamera = builder.showCamera;
        filePath = builder.filePath;
        requestCode = builder.requestCode;
    }

    public static class Builder {

        private final ImageLoader loader;
        private int steepToolBarColor = 0xff000000;
        private int titleBgColor = 0xff000000;
        private int titleTextColor = 0xffffffff;
        private boolean crop;
        private boolean showCamera;
        private String filePath = "/ImageSelector/Pictures";
        private int requestCode;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        /** The status bar's colour. */
        public Builder steepToolBarColor(int color) {
            steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        /** Single selection has no submit button, so this colour is not shown. */
        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        /** The picked image is cut to its centre square, saved under filePath. */
        public Builder crop() {
            crop = true;
            return this;
        }

        public Builder singleSelect() {
            return this;
        }

        /** A first row takes a photo with the camera, saved under filePath. */
        public Builder showCamera() {
            showCamera = true;
            return this;
        }

        /** The folder, under external storage, for photos taken and crops. */
        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
