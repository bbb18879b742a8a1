/*
 * Plain holder for one media entry of a teacher; the same class carries photos and videos, told
 * apart only by type.
 */
package com.telsavik.entity;

/**
 * A teacher's photo or video; type is "photo" or "video".
 */
public class TeacherVideoOrPhotoEntity {
	/**
	 * Compared as text; a value other than "photo" or "video" matches neither.
	 */
	private String type;
	private String url;
	/**
	 * The video id and default image belong to video entries; nothing here ties them to type, so a
	 * photo entry may leave them null.
	 */
	private String video_id;
	private String video_default_img;
	private String title;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVideo_id() {
		return video_id;
	}

	public void setVideo_id(String video_id) {
		this.video_id = video_id;
	}

	public String getVideo_default_img() {
		return video_default_img;
	}

	public void setVideo_default_img(String video_default_img) {
		this.video_default_img = video_default_img;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
