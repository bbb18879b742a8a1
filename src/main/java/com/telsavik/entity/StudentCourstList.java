/*
 * Holds one page of StudentCourstListEntity items along with next_page. toString prints both, and
 * it prints each item through that item's own toString.
 */
package com.telsavik.entity;

import java.util.ArrayList;

public class StudentCourstList {
	private ArrayList<StudentCourstListEntity> lists;
    /**
     * next_page is an int, so it reads 0 until set rather than null.
     */
    private int next_page;

	public ArrayList<StudentCourstListEntity> getLists() {
		return lists;
	}

	public void setLists(ArrayList<StudentCourstListEntity> lists) {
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
		return "StudentCourstList [lists=" + lists + ", next_page=" + next_page + "]";
	}
    
}
