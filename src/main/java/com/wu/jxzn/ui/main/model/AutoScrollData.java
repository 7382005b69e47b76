/*
 * Extracts a title string and an info string from any item of type T, so callers need not know T.
 */
package com.wu.jxzn.ui.main.model;

public interface AutoScrollData<T> {

    String getTextTitle(T t);

    String getTextInfo(T t);


}
