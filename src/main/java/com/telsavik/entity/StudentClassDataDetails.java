/*
 * Groups the parts of one class-detail payload: base_info, the joined_stu list, the room_info list
 * and a single joined_tch. Each getter returns the stored reference, so a change made to a
 * returned list also shows up in this object.
 */
package com.telsavik.entity;

import java.util.ArrayList;

public class StudentClassDataDetails {
	
	private StudentClassDetailsBaseInfo base_info;
	private ArrayList<StudentClassDetailsJoinedStu> joined_stu;
	private ArrayList<RoomInfo> room_info;
	
	public ArrayList<RoomInfo> getRoom_info() {
		return room_info;
	}

	public void setRoom_info(ArrayList<RoomInfo> room_info) {
		this.room_info = room_info;
	}

	public StudentClassDetailsBaseInfo getBase_info() {
		return base_info;
	}
	public void setBase_info(StudentClassDetailsBaseInfo base_info) {
		this.base_info = base_info;
	}
	public ArrayList<StudentClassDetailsJoinedStu> getJoined_stu() {
		return joined_stu;
	}
	public void setJoined_stu(ArrayList<StudentClassDetailsJoinedStu> joined_stu) {
		this.joined_stu = joined_stu;
	}
	/**
	 * joined_tch is a single object rather than a list like joined_stu, so this payload carries at
	 * most one such entry.
	 */
	private StudentClassDetailsJoinedTch joined_tch;

	public StudentClassDetailsJoinedTch getJoined_tch() {
		return joined_tch;
	}
	public void setJoined_tch(StudentClassDetailsJoinedTch joined_tch) {
		this.joined_tch = joined_tch;
	}
	
	
}
