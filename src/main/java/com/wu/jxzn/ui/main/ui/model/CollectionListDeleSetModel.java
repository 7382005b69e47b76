/*
 * Holds two strings, collectionUserID and collectionIDLength, with plain getters and setters.
 * collectionIDLength is a String, so any count it carries must be written as text by the caller.
 */
package com.wu.jxzn.ui.main.ui.model;

public class CollectionListDeleSetModel {

    private String collectionUserID;
    private String collectionIDLength;

    public String getCollectionUserID() {
        return collectionUserID;
    }

    public void setCollectionUserID(String collectionUserID) {
        this.collectionUserID = collectionUserID;
    }

    public String getCollectionIDLength() {
        return collectionIDLength;
    }

    public void setCollectionIDLength(String collectionIDLength) {
        this.collectionIDLength = collectionIDLength;
    }
}
