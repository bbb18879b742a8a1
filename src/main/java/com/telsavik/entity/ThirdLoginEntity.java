/*
 * Extends RequestWrapEntity with one ThirdLoginUnbind payload; toString prints it through that
 * object's own toString.
 */
package com.telsavik.entity;

public class ThirdLoginEntity extends RequestWrapEntity {
	private ThirdLoginUnbind data;

	public ThirdLoginUnbind getData() {
		return data;
	}

	public void setData(ThirdLoginUnbind data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "ThirdLoginEntity [data=" + data + "]";
	}
}
