/*
 * Holds a name, a test standard and a test object as Strings, plus a boolean flag, each behind a
 * plain getter and setter.
 */
package com.wu.jxzn.ui.laboratory.model;

public class TabLaboratoryGetModel {

	private String name;

	private String testStandard;
	private String testObject;


	/**
	 * Defaults to false; its accessor is named isiSarea, matching the same flag in
	 * LaboratoryGetInfo2.
	 */
	private boolean iSarea=false;

	public boolean isiSarea() {
		return iSarea;
	}

	public void setiSarea(boolean iSarea) {
		this.iSarea = iSarea;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTestObject() {
		return testObject;
	}

	public void setTestObject(String testObject) {
		this.testObject = testObject;
	}

	public String getTestStandard() {
		return testStandard;
	}

	public void setTestStandard(String testStandard) {
		this.testStandard = testStandard;
	}
}
