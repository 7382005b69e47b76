/*
 * Holds five String properties with plain getters and setters. None is initialised, so each reads
 * null until it is set.
 */
package com.wu.jxzn.ui.main.ui.model;

public class VersionUpdateGetModel {
    /**
     * appCompare is kept as text, so any comparison of it against another value must be done by
     * the caller, since this class performs none.
     */
    private String  appCompare;
    private String  appDownloadAdress;
    private String  appEditionShow;
    private String  appFixintroduce;
    private String  appQingzhiFix;
    /**
     * The accessors appear in a different order from the field declarations, which has no effect
     * because each pair touches only its own field.
     */
    public String getAppQingzhiFix() {
        return appQingzhiFix;
    }

    public void setAppQingzhiFix(String appQingzhiFix) {
        this.appQingzhiFix = appQingzhiFix;
    }

    public String getAppCompare() {
        return appCompare;
    }

    public void setAppCompare(String appCompare) {
        this.appCompare = appCompare;
    }

    public String getAppEditionShow() {
        return appEditionShow;
    }

    public void setAppEditionShow(String appEditionShow) {
        this.appEditionShow = appEditionShow;
    }

    public String getAppDownloadAdress() {
        return appDownloadAdress;
    }

    public void setAppDownloadAdress(String appDownloadAdress) {
        this.appDownloadAdress = appDownloadAdress;
    }

    public String getAppFixintroduce() {
        return appFixintroduce;
    }

    public void setAppFixintroduce(String appFixintroduce) {
        this.appFixintroduce = appFixintroduce;
    }
}
