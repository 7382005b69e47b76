/*
 * Holds a hot keyword, an id and a popularity marker as three Strings, each with a plain getter
 * and setter.
 */
package com.wu.jxzn.ui.laboratory.model;

public class PopularLaboratoryGetModel {
	private String hotKeyword;
	private String ad_id;//广告则是 产品ID(ProductID), 否则是实验室基本信息中的ID
	/**
	 * Starts as "0"; the setter accepts any string, including null.
	 */
	private String popular="0"; //0 新宠  1 热销产品

	public String getHotKeyword() {
		return hotKeyword;
	}

	public void setHotKeyword(String hotKeyword) {
		this.hotKeyword = hotKeyword;
	}

	public String getAd_id() {
		return ad_id;
	}

	public void setAd_id(String ad_id) {
		this.ad_id = ad_id;
	}

	public String getPopular() {
		return popular;
	}

	public void setPopular(String popular) {
		this.popular = popular;
	}
}
