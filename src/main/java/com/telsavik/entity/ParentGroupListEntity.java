/*
 * Holds one page of ParentGroupEntity rows plus next_page. The list is stored and returned by
 * reference, not copied, and next_page reads 0 until it is set.
 */
package com.telsavik.entity;

import java.util.ArrayList;

public class ParentGroupListEntity {
	private ArrayList<ParentGroupEntity> lists;
	private int next_page;
	public ArrayList<ParentGroupEntity> getLists() {
		return lists;
	}
	public void setLists(ArrayList<ParentGroupEntity> lists) {
		this.lists = lists;
	}
	public int getNext_page() {
		return next_page;
	}
	public void setNext_page(int next_page) {
		this.next_page = next_page;
	}
	
	
	
}
