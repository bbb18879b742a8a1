/*
 * Pairs a list of AllCommentsEntity with an int next_page.
 */
package com.telsavik.entity;

import java.util.ArrayList;

public class AllCommentListEntity {
	/**
	 * Both fields are public, so code can bypass the accessors; next_page, being an int, reads 0
	 * when never set.
	 */
	public ArrayList<AllCommentsEntity> lists; // 评论列表
	public int next_page;

	public ArrayList<AllCommentsEntity> getLists() {
		return lists;
	}

	public void setLists(ArrayList<AllCommentsEntity> lists) {
		this.lists = lists;
	}

	public int getNext_page() {
		return next_page;
	}

	public void setNext_page(int next_page) {
		this.next_page = next_page;
	}

}
