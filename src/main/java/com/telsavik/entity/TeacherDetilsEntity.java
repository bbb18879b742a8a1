/*
 * Aggregates one detail payload from six parts: the cnt_info counters, tch_info, and lists for
 * tch_course, tch_photo_video, tch_comment and tch_tags. TeacherEntity wraps it as its data. Every
 * getter returns the stored object itself, so the lists are shared rather than copied. Any part
 * that was not set stays null.
 */
package com.telsavik.entity;

import java.util.ArrayList;

public class TeacherDetilsEntity {
	private TeacherDetilsCntInfo cnt_info;
	private ArrayList<TeachersDetilsListCourseItemEntity> tch_course;
	private TeacherDetilsTchInfo tch_info;
	private ArrayList<TeacherVideoOrPhotoEntity> tch_photo_video;
	private ArrayList<TeacherCommentEntity> tch_comment;
	private ArrayList<TeacherTchTagsEntity> tch_tags;

	public TeacherDetilsCntInfo getCnt_info() {
		return cnt_info;
	}

	public void setCnt_info(TeacherDetilsCntInfo cnt_info) {
		this.cnt_info = cnt_info;
	}

	public ArrayList<TeachersDetilsListCourseItemEntity> getTch_course() {
		return tch_course;
	}

	public void setTch_course(ArrayList<TeachersDetilsListCourseItemEntity> tch_course) {
		this.tch_course = tch_course;
	}

	public TeacherDetilsTchInfo getTch_info() {
		return tch_info;
	}

	public void setTch_info(TeacherDetilsTchInfo tch_info) {
		this.tch_info = tch_info;
	}

	public ArrayList<TeacherVideoOrPhotoEntity> getTch_photo_video() {
		return tch_photo_video;
	}

	public void setTch_photo_video(ArrayList<TeacherVideoOrPhotoEntity> tch_photo_video) {
		this.tch_photo_video = tch_photo_video;
	}

	public ArrayList<TeacherCommentEntity> getTch_comment() {
		return tch_comment;
	}

	public void setTch_comment(ArrayList<TeacherCommentEntity> tch_comment) {
		this.tch_comment = tch_comment;
	}

	public ArrayList<TeacherTchTagsEntity> getTch_tags() {
		return tch_tags;
	}

	public void setTch_tags(ArrayList<TeacherTchTagsEntity> tch_tags) {
		this.tch_tags = tch_tags;
	}

	/**
	 * Builds the string from each part's own toString. The ArrayList parts print their elements
	 * one by one, so for example a tch_comment list of fifty entries adds fifty
	 * TeacherCommentEntity strings to this output.
	 */
	@Override
	public String toString() {
		return "TeacherDetilsEntity [cnt_info=" + cnt_info + ", tch_course=" + tch_course + ", tch_info=" + tch_info
				+ ", tch_photo_video=" + tch_photo_video + ", tch_comment=" + tch_comment + ", tch_tags=" + tch_tags
				+ "]";
	}
	
	
}
