/*
 * Carries the two lists of filter options, brands and suppliers. Each entry is a small nested
 * holder with an id, a name and a flag. The setters keep the list they are given rather than a
 * copy, so a flag changed on an entry is seen wherever that same list is held. Either list is null
 * until set.
 */
package com.wu.jxzn.ui.main.ui.model;

import java.util.List;

//左边筛选项：品牌和供应商
public class ScreenGetModel {
    private List<BrandGetModel> brandList;
    private List<SupplierGetModel> supplierList;

    public List<BrandGetModel> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandGetModel> brandList) {
        this.brandList = brandList;
    }

    public List<SupplierGetModel> getSupplierList() {
        return supplierList;
    }

    public void setSupplierList(List<SupplierGetModel> supplierList) {
        this.supplierList = supplierList;
    }

    /**
     * One brand option; brand is a primitive boolean that defaults to false, so an entry starts
     * unset unless its source sets it.
     */
    public static class BrandGetModel {
        private String brandid;
        private String brandname;
        private boolean brand;//是否选中

        public String getBrandid() {
            return brandid;
        }

        public void setBrandid(String brandid) {
            this.brandid = brandid;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public boolean isBrand() {
            return brand;
        }

        public void setBrand(boolean brand) {
            this.brand = brand;
        }
    }

    /**
     * Same shape as BrandGetModel, with the flag named supplier; the two types are separate, so
     * code that handles both lists must treat each list on its own.
     */
    public static class SupplierGetModel {
        private String supplierId;
        private String supplierName;
        private boolean supplier;//是否选中

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public boolean isSupplier() {
            return supplier;
        }

        public void setSupplier(boolean supplier) {
            this.supplier = supplier;
        }
    }
}
