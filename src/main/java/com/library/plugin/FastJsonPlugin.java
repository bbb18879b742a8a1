/*
 * A BaseJsonParse that hands the JSON text to fastjson with a Type fixed at construction. The
 * parameter and the paging flag go straight to the base class.
 */
package com.library.plugin;

import com.alibaba.fastjson.JSON;
import com.library.network.exception.HttpParseException;
import com.library.network.request.annotation.BaseHttpParameter;
import com.library.network.request.annotation.BaseJsonParse;

import java.lang.reflect.Type;

/**
 * fastjson解析: turns the response JSON into the given type.
 * 
 * @param <P> 请求参数类
 * @param <T> 输出javaBean
 */
public class FastJsonPlugin<P extends BaseHttpParameter, T> extends BaseJsonParse<P, T> {

	/**
	 * A Type rather than a Class, so generic targets such as a list of beans can be given.
	 */
	private Type type;

	/**
	 * @param type 解析类型
	 * @param needAutoAdd 是否需要步长
	 */
	public FastJsonPlugin(P parameter, Type type, boolean needAutoAdd) {
		super(parameter, needAutoAdd);
		this.type = type;
	}

	/**
	 * A fastjson error goes up to BaseJsonParse, which reports it as an HttpParseException.
	 */
	@Override
	public T parseJson(String json) throws HttpParseException {
		// A null or malformed string is handled by fastjson itself; this method adds no checks.
		return JSON.parseObject(json, type);
	}
}
