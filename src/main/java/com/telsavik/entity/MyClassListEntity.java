/*
 * Pairs a list of MyClassEntity with an int next_page; the list is returned by reference, and
 * next_page reads 0 when never set.
 */
package com.telsavik.entity;

import java.util.ArrayList;

public class MyClassListEntity {
	private ArrayList<MyClassEntity> lists;
	private int next_page;

	public ArrayList<MyClassEntity> getLists() {
		return lists;
	}

	public void setLists(ArrayList<MyClassEntity> lists) {
		this.lists = lists;
	}

	public int getNext_page() {
		return next_page;
	}

	public void setNext_page(int next_page) {
		this.next_page = next_page;
	}
}
