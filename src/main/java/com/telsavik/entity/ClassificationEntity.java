/*
 * Holds one first-level category: its cat_id, its display name and the SecondLevelClassEntity
 * children below it, each exposed through a plain getter and setter.
 */
package com.telsavik.entity;

import java.util.ArrayList;

/**
 * First level of the category tree.
 */
public class ClassificationEntity {
	private String cat_id;
	private String name;
	private ArrayList<SecondLevelClassEntity> child;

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

	public ArrayList<SecondLevelClassEntity> getChild() {
		return child;
	}

	public void setChild(ArrayList<SecondLevelClassEntity> child) {
		this.child = child;
	}
}
