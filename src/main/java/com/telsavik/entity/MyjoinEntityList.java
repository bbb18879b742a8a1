/*
 * Holds one page of joined classes from an answer; callers read the list, then check next_page to
 * decide whether to ask for another page.
 */
package com.telsavik.entity;

import java.util.ArrayList;

/**
 * One page of the classes joined; next_page is 1 while more pages follow.
 */
public class MyjoinEntityList {
	/**
	 * Null until setLists runs, so check it before iterating.
	 */
	private ArrayList<MyjoinEntity> lists;
	private int next_page;

	public ArrayList<MyjoinEntity> getLists() {
		return lists;
	}

	public void setLists(ArrayList<MyjoinEntity> lists) {
		this.lists = lists;
	}

	public int getNext_page() {
		return next_page;
	}

	public void setNext_page(int next_page) {
		this.next_page = next_page;
	}
}
