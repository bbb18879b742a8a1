/*
 * Response type whose data is an ArrayList of TotalScheduleEntity. Its toString prints only that
 * list, which in turn prints each element through the element's own toString.
 */
package com.telsavik.entity;

import java.util.ArrayList;

public class ScheduleEntityData extends RequestWrapEntity {
	private ArrayList<TotalScheduleEntity> data;

	public ArrayList<TotalScheduleEntity> getData() {
		return data;
	}

	public void setData(ArrayList<TotalScheduleEntity> data) {
		this.data = data;
	}

	
	@Override
	public String toString() {
		return "ScheduleEntityData [data=" + data + "]";
	}
	
	
}
