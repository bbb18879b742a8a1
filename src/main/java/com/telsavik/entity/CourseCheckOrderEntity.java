/*
 * Empty Serializable type; it declares no fields, only a fixed serialVersionUID of 1.
 */
package com.telsavik.entity;

import java.io.Serializable;

/**
 * order_info of a course check. Nothing reads its keys. Serializable, as CourseCheckDataEntity is.
 */
public class CourseCheckOrderEntity implements Serializable {
	private static final long serialVersionUID = 1L;
}
