/*
 * Holds one page of HomeworkEntity rows together with the next_page flag sent with that page; both
 * are stored and returned without change.
 */
package com.telsavik.entity;

import java.util.ArrayList;

/**
 * One page of homework; next_page is 1 while more pages follow.
 */
public class HomeworkEntityList {
	private ArrayList<HomeworkEntity> lists;
	private int next_page;

	public ArrayList<HomeworkEntity> getLists() {
		return lists;
	}

	public void setLists(ArrayList<HomeworkEntity> lists) {
		this.lists = lists;
	}

	public int getNext_page() {
		return next_page;
	}

	public void setNext_page(int next_page) {
		this.next_page = next_page;
	}
}
