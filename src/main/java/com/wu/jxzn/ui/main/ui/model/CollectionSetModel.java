/*
 * Mutable holder for four strings: colltionUserId, colltionPRoId, colltionPRoNumber and
 * supplierID. Each has a plain getter and setter with no checks, and colltionPRoNumber is text, so
 * any number it holds must be parsed by whoever reads it.
 */
package com.wu.jxzn.ui.main.ui.model;

public class CollectionSetModel {

    private String colltionUserId;
    private String colltionPRoId;
    private String colltionPRoNumber;
    private String supplierID;

    public String getColltionUserId() {
        return colltionUserId;
    }

    public void setColltionUserId(String colltionUserId) {
        this.colltionUserId = colltionUserId;
    }

    public String getColltionPRoId() {
        return colltionPRoId;
    }

    public void setColltionPRoId(String colltionPRoId) {
        this.colltionPRoId = colltionPRoId;
    }

    public String getColltionPRoNumber() {
        return colltionPRoNumber;
    }

    public void setColltionPRoNumber(String colltionPRoNumber) {
        this.colltionPRoNumber = colltionPRoNumber;
    }


    public String getSupplierID() {
        return supplierID;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }
}
