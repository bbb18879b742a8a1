/*
 * Leaf node of the category tree: an id and a display name, with no children below it.
 */
package com.telsavik.entity;

/**
 * Third level of the category tree.
 */
public class ThreeLevelEntity {
	private String cat_id;
	private String name;

	public String getCat_id() {
		return cat_id;
	}

	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
