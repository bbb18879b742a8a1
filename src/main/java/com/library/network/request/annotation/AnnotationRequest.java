/*
 * Request base that builds its parameter and result type by reflection from the subclass's generic
 * arguments, sends device headers, and adapts results into HttpListener callbacks that carry
 * ErrorObject values. The String constructor reads the concrete subclass's type arguments,
 * constructs P through its public String constructor, and records T for JSON parsing; createAPI
 * then hands that parameter to the subclass's createParser. execute(HttpListener) wraps the
 * listener, so a null result or a failure message arrives as an ErrorObject.
 */
package com.library.network.request.annotation;

import com.library.network.API;
import com.library.network.other.ErrorObject;
import com.library.network.other.HttpAsyncListener;
import com.library.network.other.HttpListener;
import com.library.network.request.Request;
import com.library.network.utils.HttpFactory;
import com.library.utils.SystemDevice;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.impl.client.AbstractHttpClient;
import org.json.JSONObject;

/**
 * @param <P>
 * @param <T>
 */
public abstract class AnnotationRequest<P extends BaseHttpParameter, T>
        extends Request<P, T>
{
    /**
     * Second generic argument of the subclass, returned by getClazzBean; it stays null if
     * reflection fails or the no-arg constructor is used.
     */
    private Type clazz;
    
    public AnnotationRequest()
    {
        
    }
    
    /**
     * 
     * 
     * @param value
     *            网络请求地址(可能为动态请求)
     */
    public AnnotationRequest(final String value)
    {
        this();
        
        try
        {
            // Works only when the direct subclass names concrete types, e.g. class X extends
            // AnnotationRequest<MyParam, MyBean>; any error, such as P lacking a public String
            // constructor, is printed and leaves parameter and clazz null.
            Type type = getClass().getGenericSuperclass();
            Type[] trueTypes = ((ParameterizedType) type)
                    .getActualTypeArguments();
            Class<P> parameterClass = (Class<P>) trueTypes[0];
            
            Constructor cons = parameterClass
                    .getConstructor(new Class[] { String.class });
            parameter = (P) cons.newInstance(value);
            // json解析类型指定
            clazz = trueTypes[1];
        }
        catch (Exception e)
        {
            e.printStackTrace();
            
        }
        
    }
    
    /**
     * Called from createAPI with the parameter built in the constructor.
     */
    public abstract HttpParameterApi<P, T> createParser(P p);
    
    @Override
    public API<P, T> createAPI()
    {
        return createParser(parameter);
    }
    
    private static final int timeout = 15000;
    
    /**
     * UA 版本号,平台等信息设置
     */
    @Override
    protected AbstractHttpClient createHttpClient()
    {
        // Every request made by this class sends the headers from createHead along with the
        // timeout value below.
        return HttpFactory.createHttpClient(createHead(),
                3, timeout, null);
    }
    
    /**
     * Sng SDK平台相关Header参数设置
     * 
     * @return
     */
    private Map<String, String> createHead()
    {
        Map<String, String> headers = new HashMap<String, String>();
        // If SystemDevice has no instance, the map stays empty and the client is built without
        // these headers.
        if (SystemDevice.getInstance() != null)
        {
            // Sng版本
            headers.put("version", SystemDevice.getInstance().SDK_VERSION);
            // 平台
            headers.put("platform",
                    SystemDevice.getInstance().SDK_PLATFORM);
            
            headers.put("ua", SystemDevice.getInstance().UA);
        }
        return headers;
    }
    
    public void execute(final HttpListener<T> listener)
    {
        // Every callback checks for a null listener, so passing null runs the request with no
        // notifications.
        super.execute(new HttpAsyncListener<T>()
        {
            
            @Override
            public void onStart()
            {
                if (listener != null)
                {
                    listener.onStart();
                }
            }
            
            @Override
            public void onSuccess(T t)
            {
                if (listener != null)
                {
                    // A call that succeeds but yields a null result goes to onFailure with code
                    // 60008 instead of onSuccess.
                    if (t != null)
                    {
                        listener.onSuccess(t);
                    }
                    else
                    {
                        ErrorObject error = new ErrorObject();
                        error.setError("服务器返回数据出现异常,请稍后再试");
                        error.setError_code(60008);
                        listener.onFailure(error);
                    }
                    
                }
                
            }
            
            @Override
            public void onFailure(Throwable e, String str)
            {
                if (listener != null)
                {
                    // The Throwable argument is not used; only str decides the reported error.
                    ErrorObject errorObject = new ErrorObject();
                    try
                    {
                        // The failure text is read as JSON with error and error_code. Missing keys
                        // give "" and 0. Text that is null or not JSON is passed on raw with code
                        // 60008.
                        JSONObject jsonObject = new JSONObject(str);
                        errorObject.setError(jsonObject.optString("error"));
                        errorObject.setError_code(jsonObject.optInt("error_code"));
                    }
                    catch (Throwable e1)
                    {
                        e1.printStackTrace();
                        errorObject.setError(str);
                        errorObject.setError_code(60008);
                    }
                    
                    listener.onFailure(errorObject);
                }
            }
            
        });
    }
    
    public Type getClazzBean()
    {
        return clazz;
    }
    
}
