package com.wu.jxzn.utils;

/**
 * The square crop of CropSquareTransformation, under its own cache key.
 */
public class CropSquareTransformation2 extends CropSquareTransformation {
}
