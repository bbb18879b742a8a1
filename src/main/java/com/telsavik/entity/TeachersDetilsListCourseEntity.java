/*
 * Holds a list of TeachersDetilsListCourseItemEntity items and an int next_page, each with a plain
 * getter and setter; toString prints both, the list through its elements' toString.
 */
package com.telsavik.entity;

import java.util.ArrayList;

public class TeachersDetilsListCourseEntity {
	private ArrayList<TeachersDetilsListCourseItemEntity> lists;
	/**
	 * Stays 0 when it is never set.
	 */
	private int next_page;

	public ArrayList<TeachersDetilsListCourseItemEntity> getLists() {
		return lists;
	}

	public void setLists(ArrayList<TeachersDetilsListCourseItemEntity> lists) {
		this.lists = lists;
	}

	public int getNext_page() {
		return next_page;
	}

	public void setNext_page(int next_page) {
		this.next_page = next_page;
	}

	@Override
	public String toString() {
		return "TeachersDetilsListCourseEntity [lists=" + lists
				+ ", next_page=" + next_page + "]";
	}

}
