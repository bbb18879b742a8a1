/*
 * Holds one homework entry as plain strings: the course name and step, the student's task text,
 * the teacher's name and avatar, and a start time. Nothing here parses start_time, so it keeps
 * whatever format the response carried.
 */
package com.telsavik.entity;

/**
 * Homework of one lesson.
 */
public class HomeworkEntity {
	private String course_name;
	private String course_step;
	private String stu_task;
	private String tch_name;
	private String tch_avatar;
	private String start_time;

	public String getCourse_name() {
		return course_name;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	public String getCourse_step() {
		return course_step;
	}

	public void setCourse_step(String course_step) {
		this.course_step = course_step;
	}

	public String getStu_task() {
		return stu_task;
	}

	public void setStu_task(String stu_task) {
		this.stu_task = stu_task;
	}

	public String getTch_name() {
		return tch_name;
	}

	public void setTch_name(String tch_name) {
		this.tch_name = tch_name;
	}

	public String getTch_avatar() {
		return tch_avatar;
	}

	public void setTch_avatar(String tch_avatar) {
		this.tch_avatar = tch_avatar;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
}
