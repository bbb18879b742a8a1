/*
 * Decodes a response as UTF-8 JSON, rejects any whose top-level error key holds a non-null value,
 * and hands the text to the subclass's parseJson.
 */
package com.library.network.request.annotation;

import com.library.network.exception.HttpParseException;

import org.json.JSONObject;

/**
 * BaseJsonParse(json解析基类)
 * 
 * 
 * @param <P> 请求参数类
 * @param <T> 输出javaBean
 */
public abstract class BaseJsonParse<P extends BaseHttpParameter, T> extends
        HttpParameterApi<P, T>
{
    public BaseJsonParse(P parameter)
    {
        super(parameter);
    }
    
    /**
     * 
     * @param step 步长累加器
     */
    public BaseJsonParse(P parameter, boolean step)
    {
        super(parameter, step);
    }
    
    @Override
    public T byteToObject(P p, byte[] bytes) throws HttpParseException
    {
        String json = null;
        try
        {
            json = new String(bytes,"UTF-8");
            
            JSONObject jsonObject = new JSONObject(json);
            // A missing error key and an explicit JSON null both pass, e.g.
            // {"error":null,"data":1} reaches parseJson.
            if (!jsonObject.isNull("error"))
            {
                throw new HttpParseException(json);
            }
            return parseJson(json);
        }
        catch (Exception e)
        {
            // Any failure, including a parseJson error or JSON that is not an object, is rethrown
            // with the raw text, or with null if the bytes could not be decoded.
            throw new HttpParseException(json);
        }
    }
    
    public abstract T parseJson(String json) throws HttpParseException;
}
