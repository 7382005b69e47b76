/*
 * A mutable holder with one id, which stays null until setId is called.
 */
package com.wu.jxzn.event;

//收藏列表里选中一项：供应商id或产品id
public class CollectionEvent {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
