/*
 * Returns the response body as a UTF-8 string and turns on page advancing for every instance.
 */
package com.library.network.request.annotation;

import com.library.network.exception.HttpParseException;

import java.io.UnsupportedEncodingException;

/**
 * StringHttpParameterApi(此类将返回字节转成UTF-8的java字符串)
 * 
 * 
 * @param <P> 请求参数类
 */
public class StringHttpParameterApi<P extends BaseHttpParameter> extends
        HttpParameterApi<P, String>
{
    public StringHttpParameterApi(P p)
    {
        super(p);
        // Set after super, so each successful parse moves a non-null page forward by one.
        needAutoAdd = true;
    }
    
    @Override
    public String byteToObject(P p, byte[] bytes) throws HttpParseException
    {
        try
        {
            return new String(bytes, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            throw new HttpParseException();
        }
    }
}
