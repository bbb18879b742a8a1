/*
 * Plain holder for one help question's text; content stays null until set.
 */
package com.telsavik.entity;

/**
 * A question of the help list.
 */
public class ProblemsEntity {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
