/*
 * Response type whose data field holds a PayStatusEntity, matching the nested data object in the
 * sample JSON above.
 */
package com.telsavik.entity;

//{"code":"0","msg":"success","data":{"pay_status":0}}
public class PayStatusEntityData extends RequestWrapEntity {

	private PayStatusEntity data;

	public PayStatusEntity getData() {
		return data;
	}

	public void setData(PayStatusEntity data) {
		this.data = data;
	}


	
}
