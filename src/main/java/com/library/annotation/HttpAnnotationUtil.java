/*
 * Turns an annotated parameter object into request parameters by reflection. Every field carrying
 * @HttpReq with a non-null value is converted to text and routed by its HttpType to the GET, POST
 * or upload parameters of the RequestURL. Nothing is kept between calls.
 */
package com.library.annotation;

import com.library.network.request.RequestURL;
import com.library.network.request.annotation.BaseHttpParameter;

import java.lang.reflect.Field;

/**
 * Puts the @HttpReq fields of a parameter object into a RequestURL.
 */
public class HttpAnnotationUtil {

	private HttpAnnotationUtil() {
	}

	/**
	 * Walks the parameter's class and its superclasses; each non-null @HttpReq field goes in as
	 * String.valueOf(value) under its wire name. needAutoAdd is not read here: the page step is
	 * done by HttpParameterApi.parseOut.
	 */
	public static void parse(RequestURL url, BaseHttpParameter p, boolean needAutoAdd)
			throws IllegalArgumentException, IllegalAccessException {
		// The walk starts at the runtime class, so a subclass's fields are put before its parents'
		// fields. It stops before Object, whose fields are never inspected.
		for (Class<?> c = p.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				HttpReq req = field.getAnnotation(HttpReq.class);
				if (req == null) {
					continue;
				}
				// This lets private and protected fields be read as well.
				field.setAccessible(true);
				Object value = field.get(p);
				if (value == null) {
					continue;
				}
				// For example, an Integer page of 3 becomes "3".
				String s = String.valueOf(value);
				switch (req.httpType()) {
				case Get:
					url.putGetParams(req.httpParams(), s);
					break;
				case Post:
					url.putPostParams(req.httpParams(), s);
					break;
				case Upload:
					url.putUploadParams(req.httpParams(), s);
					break;
				}
			}
		}
	}
}
