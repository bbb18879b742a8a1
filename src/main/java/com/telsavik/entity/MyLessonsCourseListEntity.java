/*
 * Pairs a list of MyLessonsCourseEntity with an int next_page, which reads 0 until set.
 */
package com.telsavik.entity;

import java.util.ArrayList;

public class MyLessonsCourseListEntity {
	private ArrayList<MyLessonsCourseEntity> lists;

	private int next_page;

	public ArrayList<MyLessonsCourseEntity> getLists() {
		return lists;
	}

	public void setLists(ArrayList<MyLessonsCourseEntity> lists) {
		this.lists = lists;
	}

	public int getNext_page() {
		return next_page;
	}

	public void setNext_page(int next_page) {
		this.next_page = next_page;
	}

	/**
	 * ArrayList prints each element, and MyLessonsCourseEntity has no toString, so entries appear
	 * in Object's default class-and-hash form; an empty list shows as lists=[].
	 */
	@Override
	public String toString() {
		return "MyLessonsCourseListEntity [lists=" + lists + ", next_page="
				+ next_page + "]";
	}

}
