package com.wu.jxzn.Rx;

/**
 * The data of a paged answer: the items of the requested page.
 */
public class ResponseList<T> {

    private T items;

    public T getItems() {
        return items;
    }

    public void setItems(T items) {
        this.items = items;
    }
}
