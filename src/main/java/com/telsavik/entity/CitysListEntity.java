/*
 * Middle level of the area tree: one city's name and area_id with the CitysEntity districts below
 * it, itself held in the child list of a CitysDataListEntity.
 */
package com.telsavik.entity;

import java.util.ArrayList;

/**
 * A city of the area tree; child holds its districts.
 */
public class CitysListEntity {
	private String name;
	private String area_id;
	private ArrayList<CitysEntity> child;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getArea_id() {
		return area_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public ArrayList<CitysEntity> getChild() {
		return child;
	}

	public void setChild(ArrayList<CitysEntity> child) {
		this.child = child;
	}
}
