/*
 * Holds one page of ConsumerCouponEntity rows together with the next_page flag returned with it.
 */
package com.telsavik.entity;

import java.util.ArrayList;

/**
 * One page of coupons; next_page is 1 while more pages follow.
 */
public class ConsumerCouponListEntity {
	private ArrayList<ConsumerCouponEntity> lists;
	/**
	 * An int, so it reads 0 when never set.
	 */
	private int next_page;

	public ArrayList<ConsumerCouponEntity> getLists() {
		return lists;
	}

	public void setLists(ArrayList<ConsumerCouponEntity> lists) {
		this.lists = lists;
	}

	public int getNext_page() {
		return next_page;
	}

	public void setNext_page(int next_page) {
		this.next_page = next_page;
	}
}
