/*
 * Holds one API request's parameter, result bean and HTTP settings, and starts it on an executor
 * through HttpCore. Both execute paths reset the cancel flag, create the HTTP client and executor
 * on first use, then build a fresh HttpCore per run with the current context, cache policy and
 * cache refresh time. The path without an explicit API guards on isbusy, creates the API through
 * createAPI when needed, and parses the URL on the calling thread unless async mode is set.
 * getmRequestURL and the cache lookups reuse that parsed URL as the cache key, and stop acts on
 * the latest HttpCore.
 */
package com.library.network.request;

import com.library.cache.CacheManager;
import com.library.log.Log;
import com.library.network.API;
import com.library.network.HttpCachePolicy;
import com.library.network.HttpCore;
import com.library.network.other.HttpAsyncListener;
import com.library.network.utils.HttpFactory;
import com.library.resource.ThreadPoolFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * 网络请求
 * 
 * 
 * @param <P>
 *            请求参数(BaseHttpParameter的子类)
 * @param <T>
 *            需要解析的返回Obj类
 */
public abstract class Request<P, T>
{
    // 执行对象
    private Executor executor;
    
    /**
     * Created by createAPI the first time execute or getmApi finds it null, and kept afterwards;
     * createAPI is not called again for this object.
     */
    protected API<P, T> mApi;
    
    // 异步任务
    private HttpCore<P, T> mRequest = null;
    
    // 是否进行异步请求API
    protected boolean asyncRequest = false;
    
    // httpClient客户端
    private AbstractHttpClient mHttpClient = null;
    
    // http请求上下文 ，主要放置cookie，认证等信息
    private HttpContext mHttpContext = null;
    
    // 缓存机制
    private HttpCachePolicy mHttpCachePolicy = HttpCachePolicy.Cache_Policy_NeverUseCache;
    
    /**
     * Parsed from parameter. Once set, it is reused until a synchronous execute parses again.
     */
    private RequestURL mRequestURL = null;
    
    // 返回对象
    protected T bean;
    
    // 请求参数
    protected P parameter;
    
    // 是否繁忙
    protected boolean isbusy = false;
    
    // 取消请求专用标志位
    private AtomicBoolean stopHttp = new AtomicBoolean(false);
    
    // 缓存刷新时间，只针对该Request对象
    private long httpCacheUpdateTime = -1;
    
    public Request()
    {
    }
    
    public Request(T bean)
    {
        this.bean = bean;
    }
    
    /**
     * Subclasses may leave the parameter null here; AnnotationRequest builds it in its own
     * constructor instead.
     */
    public Request(T bean, P p)
    {
        this.bean = bean;
        this.parameter = p;
    }
    
    /**
     * If never set, the first execute stores ThreadPoolFactory.defaultInstance() here, and later
     * runs reuse it.
     */
    public void setExecutor(Executor executor)
    {
        this.executor = executor;
    }
    
    public boolean isStopHttp()
    {
        return stopHttp.get();
    }
    
    public void setStopHttp(boolean isStop)
    {
        stopHttp.set(isStop);
    }
    
    /**
     * Copied into each new HttpCore when execute runs, so a change affects only runs started
     * afterwards; -1 is the starting value.
     */
    public void setHttpCacheUpdateTime(long httpCacheUpdateTime)
    {
        this.httpCacheUpdateTime = httpCacheUpdateTime;
    }
    
    /**
     * Does nothing before the first execute. The flag is set before the task is
     * stopped, so code checking isStopHttp sees the cancel.
     */
    public void stop()
    {
        if (mRequest != null)
        {
            stopHttp.set(true);
            mRequest.stop();
        }
    }
    
    /**
     * 数据请求,HttpCache的主入口，请求的异步操作由这里处理
     * 
     */
    public void execute(API<P, T> api, HttpAsyncListener<T> listener)
    {
        // A null api falls back to the request's own API path, which also applies the isbusy
        // guard.
        if (api == null)
        {
            execute(listener);
        }
        else
        {
            // The client is created once and reused by every later run of this request.
            if (mHttpClient == null)
            {
                mHttpClient = createHttpClient();
            }
            
            // 重置取消标志
            stopHttp.set(false);
            
            // Replaces any earlier HttpCore, so stop acts only on this latest run.
            mRequest = new HttpCore<P, T>(mHttpClient,
                    mHttpContext, mHttpCachePolicy, listener);
            
            mRequest.setHttpCacheUpdateTime(httpCacheUpdateTime);
            
            if (executor == null)
            {
                executor = ThreadPoolFactory.defaultInstance();
            }
            
            // Unlike execute(listener), this path neither checks nor sets isbusy and does not
            // parse the URL before starting.
            mRequest.executeOnExecutor(executor, api, this);
        }
    }
    
    /**
     * 数据请求,HttpCache的主入口，请求的异步操作由这里处理
     */
    public void execute(HttpAsyncListener<T> listener)
    {
        // 是否空闲
        if (!isbusy)
        {
            // Calls made while this is true are dropped without notice; within this class only
            // setIsbusy clears it.
            isbusy = true;
            
            // 重置取消标志
            stopHttp.set(false);
            
            if (mApi == null)
            {
                mApi = createAPI();
            }
            
            // In async mode the URL is not reparsed here, so getmRequestURL builds it on first use
            // and keeps that result for later runs.
            if (!isAsyncRequest())
            {
                // 不进行异步操作，直接在当前线程进行url解析
                mRequestURL = mApi.parseIn(parameter);
            }
            
            if (mHttpClient == null)
            {
                mHttpClient = createHttpClient();
            }
            
            // A new HttpCore per run picks up the client, context and cache policy as they are
            // now.
            mRequest = new HttpCore<P, T>(mHttpClient, mHttpContext,
                    mHttpCachePolicy, listener);
            
            // 缓存设置
            mRequest.setHttpCacheUpdateTime(httpCacheUpdateTime);
            
            if (executor == null)
            {
                executor = ThreadPoolFactory.defaultInstance();
            }
            
            // Started with this request rather than an explicit API, unlike the other overload.
            mRequest.executeOnExecutor(executor, this);
        }
    }
    
    /**
     * 创建网络请求处理对象
     * 
     * @return
     */
    protected AbstractHttpClient createHttpClient()
    {
        // Subclasses override this to add headers and timeouts, as AnnotationRequest does.
        return HttpFactory.createHttpClient();
    }
    
    /**
     * Called at most once per object, from execute or getmApi, while mApi is null.
     */
    public abstract API<P, T> createAPI();
    
    public void setmRequest(HttpCore<P, T> mRequest)
    {
        this.mRequest = mRequest;
    }
    
    public void setHttpContext(HttpContext httpContext)
    {
        this.mHttpContext = httpContext;
    }
    
    public HttpCachePolicy getmHttpCachePolicy()
    {
        return mHttpCachePolicy;
    }
    
    public void setmHttpCachePolicy(HttpCachePolicy mHttpCachePolicy)
    {
        // Read only when execute builds the next HttpCore, so changing it does not affect a run
        // already started.
        this.mHttpCachePolicy = mHttpCachePolicy;
    }
    
    /**
     * Built from the parameter as it is at first call. Later parameter changes show only after a
     * synchronous execute reparses.
     */
    public RequestURL getmRequestURL()
    {
        if (mRequestURL == null)
        {
            mRequestURL = getmApi().parseIn(parameter);
        }
        return mRequestURL;
    }
    
    public T getBean()
    {
        return bean;
    }
    
    public P getParameter()
    {
        return parameter;
    }
    
    public API<P, T> getmApi()
    {
        if (mApi == null)
        {
            mApi = createAPI();
        }
        return mApi;
    }
    
    public void setIsbusy(boolean isbusy)
    {
        this.isbusy = isbusy;
    }
    
    public boolean isAsyncRequest()
    {
        return asyncRequest;
    }
    
    public void setAsyncRequest(boolean asyncRequest)
    {
        this.asyncRequest = asyncRequest;
    }
    
    /**
     * The key is the URL's toString text, which includes the GET URL, POST body and upload paths;
     * a URL not yet parsed is parsed here.
     */
    public boolean hasCached()
    {
        CacheManager cacheManager = CacheManager.getInstance();
        // getmRequestURL is called several times here but returns the same stored object each
        // time.
        Log.d("DEBUG",
                "has cached hit , request:" + getmRequestURL().toString()
                        + ",cache path:"
                        + cacheManager.getCachePath(getmRequestURL()
                                .toString()));
        return cacheManager.getCache(getmRequestURL().toString()) != null;
    }
    
    /**
     * Same key and lookup as hasCached, so this is null exactly when hasCached reports false.
     */
    public byte[] getCache()
    {
        CacheManager cacheManager = CacheManager.getInstance();
        return cacheManager.getCache(getmRequestURL().toString());
    }
}
