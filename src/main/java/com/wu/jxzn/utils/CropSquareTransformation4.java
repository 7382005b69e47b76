package com.wu.jxzn.utils;

/**
 * The square crop of CropSquareTransformation, under its own cache key.
 */
public class CropSquareTransformation4 extends CropSquareTransformation {
}
