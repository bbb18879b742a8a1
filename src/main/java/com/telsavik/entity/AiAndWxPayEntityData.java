/*
 * Adds a single AiAndWxPayEntity data field to RequestWrapEntity.
 */
package com.telsavik.entity;

public class AiAndWxPayEntityData extends RequestWrapEntity {
	private AiAndWxPayEntity data;

	public AiAndWxPayEntity getData() {
		return data;
	}

	public void setData(AiAndWxPayEntity data) {
		this.data = data;
	}

	/**
	 * AiAndWxPayEntity has no toString of its own, so data prints in Object's default
	 * class-and-hash form, or as null when unset.
	 */
	@Override
	public String toString() {
		return "AiPayEntityData [data=" + data + "]";
	}
	
}
