/*
 * Data holder for one top-level area: its name, its area_id and a child list of CitysListEntity,
 * each of which in turn lists CitysEntity districts.
 */
package com.telsavik.entity;

import java.util.ArrayList;

/**
 * Top of the area tree; child holds its provinces/cities.
 */
public class CitysDataListEntity {
	private String name;
	private String area_id;
	private ArrayList<CitysListEntity> child;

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

	public ArrayList<CitysListEntity> getChild() {
		return child;
	}

	public void setChild(ArrayList<CitysListEntity> child) {
		this.child = child;
	}
}
