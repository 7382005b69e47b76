/*
 * Holds one string, collectionUserid, with a plain getter and setter and no checks.
 */
package com.wu.jxzn.ui.main.ui.model;

public class CollectionListSetModel {

    private String collectionUserid;

    public String getCollectionUserid() {
        return collectionUserid;
    }

    public void setCollectionUserid(String collectionUserid) {
        this.collectionUserid = collectionUserid;
    }
}
