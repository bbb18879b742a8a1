/*
 * Leaf of the area tree, holding a district's name, its own area_id and the parent_id that links
 * it to its city.
 */
package com.telsavik.entity;

/**
 * A district; parent_id is the area_id of its city.
 */
public class CitysEntity {
	private String name;
	private String area_id;
	private String parent_id;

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

	public String getParent_id() {
		return parent_id;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}
}
