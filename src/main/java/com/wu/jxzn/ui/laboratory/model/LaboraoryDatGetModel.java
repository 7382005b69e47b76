/*
 * Data holder for one laboratory entry in a result list. Every field is a string except distance,
 * so counts, scores, coordinates and ids all come back as text and must be parsed before any
 * arithmetic. LaboragoryDatOrderModel sorts these entries by getDistance, which is the only field
 * the shown code reads.
 */
package com.wu.jxzn.ui.laboratory.model;

public class LaboraoryDatGetModel {
    /**
     * Text only, kept together with the laboratory name for display.
     */
    private String strserviceName;
    private String intLaboratoryInfoName;
    /**
     * The identifier is held as a string even though the field name starts with "int".
     */
    private String intLaboratoryInfoID;
    private String title;
    private String strLabSolgan;
    /**
     * Count held as text; parse it before comparing it with a number.
     */
    private String strKezuoServiceItemCount;
    private String strLabSore;
    private String strLabDefaultPic;
    /**
     * strLong and strLat are coordinate strings; a distance would have to be computed elsewhere
     * and stored through setDistance.
     */
    private String strLong;
    private String strLat;
    private String strIsRecomend;
    /**
     * Two opaque strings, neither read by the shown code.
     */
    private String strRoomNeiD;
    private String strRoomWaiD;

    /**
     * The one boxed numeric field. LaboragoryDatOrderModel unboxes it for sorting, so every entry
     * must have it set before a sort, or the comparison throws.
     */
    private Integer distance;

    public String getStrserviceName() {
        return strserviceName;
    }

    public void setStrserviceName(String strserviceName) {
        this.strserviceName = strserviceName;
    }

    public String getIntLaboratoryInfoName() {
        return intLaboratoryInfoName;
    }

    public void setIntLaboratoryInfoName(String intLaboratoryInfoName) {
        this.intLaboratoryInfoName = intLaboratoryInfoName;
    }

    public Integer getDistance() {
        return distance;
    }

    /**
     * Accepts null; only sorting, which unboxes the value, would fail on it later.
     */
    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public String getIntLaboratoryInfoID() {
        return intLaboratoryInfoID;
    }

    public void setIntLaboratoryInfoID(String intLaboratoryInfoID) {
        this.intLaboratoryInfoID = intLaboratoryInfoID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStrLabSolgan() {
        return strLabSolgan;
    }

    public void setStrLabSolgan(String strLabSolgan) {
        this.strLabSolgan = strLabSolgan;
    }

    public String getStrKezuoServiceItemCount() {
        return strKezuoServiceItemCount;
    }

    public void setStrKezuoServiceItemCount(String strKezuoServiceItemCount) {
        this.strKezuoServiceItemCount = strKezuoServiceItemCount;
    }

    public String getStrLabSore() {
        return strLabSore;
    }

    public void setStrLabSore(String strLabSore) {
        this.strLabSore = strLabSore;
    }

    public String getStrLabDefaultPic() {
        return strLabDefaultPic;
    }

    public void setStrLabDefaultPic(String strLabDefaultPic) {
        this.strLabDefaultPic = strLabDefaultPic;
    }



    public String getStrLong() {
        return strLong;
    }

    public void setStrLong(String strLong) {
        this.strLong = strLong;
    }

    public String getStrLat() {
        return strLat;
    }

    public void setStrLat(String strLat) {
        this.strLat = strLat;
    }

    public String getStrIsRecomend() {
        return strIsRecomend;
    }

    public void setStrIsRecomend(String strIsRecomend) {
        this.strIsRecomend = strIsRecomend;
    }

    public String getStrRoomWaiD() {
        return strRoomWaiD;
    }

    public void setStrRoomWaiD(String strRoomWaiD) {
        this.strRoomWaiD = strRoomWaiD;
    }

    public String getStrRoomNeiD() {
        return strRoomNeiD;
    }

    public void setStrRoomNeiD(String strRoomNeiD) {
        this.strRoomNeiD = strRoomNeiD;
    }
}
