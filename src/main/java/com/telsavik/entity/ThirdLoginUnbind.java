/*
 * Holds a single int unbind value, 0 until set, with a getter, setter and toString.
 */
package com.telsavik.entity;

public class ThirdLoginUnbind {
	private int unbind;

	public int getUnbind() {
		return unbind;
	}

	public void setUnbind(int unbind) {
		this.unbind = unbind;
	}

	@Override
	public String toString() {
		return "ThirdLoginUnbind [unbind=" + unbind + "]";
	}
}
