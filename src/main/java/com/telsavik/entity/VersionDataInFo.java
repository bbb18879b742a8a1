/*
 * Extends RequestWrapEntity with a single VersionInFo data payload.
 */
package com.telsavik.entity;

public class VersionDataInFo extends RequestWrapEntity {
	private VersionInFo data;

	public VersionInFo getData() {
		return data;
	}

	public void setData(VersionInFo data) {
		this.data = data;
	}

}
