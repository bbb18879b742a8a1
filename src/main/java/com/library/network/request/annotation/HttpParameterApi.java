/*
 * Adapts a BaseHttpParameter to AbstractAPI: the base URL comes from the parameter,
 * HttpAnnotationUtil fills in the rest of the URL from the parameter's annotations, and the
 * subclass's byteToObject turns the response bytes into the result. When needAutoAdd is set, each
 * successful parse moves the parameter's page forward by one.
 */
package com.library.network.request.annotation;

import com.library.annotation.HttpAnnotationUtil;
import com.library.network.AbstractAPI;
import com.library.network.exception.HttpParseException;
import com.library.network.request.RequestURL;

/**
 * @param <P>
 * @param <T>
 */
public abstract class HttpParameterApi<P extends BaseHttpParameter, T>
        extends AbstractAPI<P, T>
{
    // 是否加步长
    protected boolean needAutoAdd = false;
    
    protected P p;
    
    public HttpParameterApi(P p_)
    {
        p = p_;
    }
    
    /**
     * 
     * @param p_ 请求参数
     * @param needAutoAdd 是否需要步长
     */
    public HttpParameterApi(P p_, boolean needAutoAdd)
    {
        this.needAutoAdd = needAutoAdd;
        p = p_;
    }
    
    @Override
    protected String baseURL(BaseHttpParameter p)
    {
        return p.getUrl();
    }
    
    /**
     * Reflection errors are printed and the URL is returned as it stands.
     */
    @Override
    protected RequestURL parseIn(RequestURL initRequestURL, BaseHttpParameter p)
    {
        try
        {
            HttpAnnotationUtil.parse(initRequestURL, p, needAutoAdd);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        return initRequestURL;
    }
    
    @Override
    public T parseOut(T t, byte[] bytes) throws com.library.network.exception.HttpParseException
    {
        try
        {
            // The page moves only after byteToObject succeeds, e.g. page 2 becomes 3, while a
            // parse failure leaves it at 2; a null page is never changed.
            t = byteToObject(p, bytes);
            
            // 如果需要page则累加
            if (needAutoAdd && p.getPage() != null)
            {
                p.setPage(p.getPage() + 1);
            }
            
            return t;
        }
        catch (HttpParseException e)
        {
            throw e;
        }
    }
    
    public abstract T byteToObject(P p, byte[] bytes) throws HttpParseException;
}
