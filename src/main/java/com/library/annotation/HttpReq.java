/*
 * A field-level annotation kept at runtime, so that reflection in HttpAnnotationUtil can find it.
 * It pairs a wire name with the part of the request the value goes to.
 */
package com.library.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求参数注解: marks a field of a BaseHttpParameter as a request parameter, read by HttpAnnotationUtil.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HttpReq {
	/**
	 * 参数名, as sent
	 */
	String httpParams();

	/**
	 * 参数类型
	 */
	HttpType httpType();

	/**
	 * Get: query parameter; Post: form field; Upload: file part, the field holding the file path.
	 */
	public enum HttpType {
		/**
		 * These three names are the only cases HttpAnnotationUtil's switch handles.
		 */
		Get, Post, Upload
	}
}
