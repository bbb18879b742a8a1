/*
 * Runs one HTTP request as a background task and reports each stage to an HttpAsyncListener:
 * doInBackground calls publishProgress with an action code, and onProgressUpdate turns that code
 * into the matching listener call. The request's API and RequestURL come from the task parameters.
 * Depending on the HttpCachePolicy, a cached copy from CacheManager may answer first. A GET or
 * POST is then run on the supplied client, parsed through api.parseOut and possibly written back
 * to the cache. Failures map to HttpError codes, and the finally block may substitute a cached
 * copy or send a cancel or failure event instead. Upload progress arrives through progress(), and
 * stop() aborts the request held in requestBase.
 */
package com.library.network;

import android.text.TextUtils;

import com.library.cache.CacheManager;
import com.library.log.Log;
import com.library.network.exception.Http3xxException;
import com.library.network.exception.Http4xxException;
import com.library.network.exception.Http5xxException;
import com.library.network.exception.HttpException;
import com.library.network.exception.HttpParseException;
import com.library.network.other.HttpAsyncCancelListener;
import com.library.network.other.HttpAsyncListener;
import com.library.network.other.HttpAsyncProgressListener;
import com.library.network.other.HttpError;
import com.library.network.other.UploadingCallBack;
import com.library.network.request.Request;
import com.library.network.request.RequestURL;
import com.library.network.utils.HttpUtil;
import com.library.resource.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.protocol.HttpContext;

public class HttpCore<P extends Object, T extends Object> extends
        AsyncTask<Object, Object, Object> implements UploadingCallBack {

    /**
     * Action codes passed as the first value of every publishProgress call; onProgressUpdate
     * switches on them, so the values must stay distinct.
     */
    private static final int HTTP_START = 1;
    private static final int HTTP_LOADING = 2;
    private static final int HTTP_FAILURE = 3;
    private static final int HTTP_SUCCESS = 4;
    private static final int HTTP_CANCEL = 5;

    private static final String TAG = "http";

    private AbstractHttpClient mClient;

    private HttpContext mContext;

    private HttpCachePolicy mCachePolicy;

    private HttpAsyncListener<T> mHttpAsyncListener;

    /**
     * Shared cache store taken in the constructor; every read and write keys it by
     * RequestURL.toString().
     */
    private CacheManager httpCache;

    /**
     * Assigned in doInBackground before execute and read by stop(), so another thread can abort
     * the request in progress; null until the request has been built.
     */
    private HttpRequestBase requestBase = null;

    /**
     * Passed to CacheManager only by the UseCacheWhenExpired branch of readCache; it keeps the
     * default -1 unless the setter is called.
     */
    private long httpCacheUpdateTime = -1;

    /**
     * Filled from the task parameters in doInBackground and used afterwards by sendHttpSuccess to
     * parse response bytes.
     */
    private API<P, T> api = null;

    public HttpCore(AbstractHttpClient client,
                    HttpAsyncListener<T> httpListener) {
        this(client, null, null, httpListener);
    }

    public HttpCore(AbstractHttpClient client, HttpContext context,
                    HttpAsyncListener<T> httpListener) {
        this(client, context, null, httpListener);
    }

    /**
     * A null cachePolicy becomes NeverUseCache, so the switches in readCache and mayBeWriteCache
     * always receive a policy.
     */
    public HttpCore(AbstractHttpClient client, HttpContext context,
                    HttpCachePolicy cachePolicy, HttpAsyncListener<T> httpListener) {
        mClient = client;
        mContext = context;
        mCachePolicy = cachePolicy;
        if (mCachePolicy == null) {
            mCachePolicy = HttpCachePolicy.Cache_Policy_NeverUseCache;
        }
        httpCache = CacheManager.getInstance();

        mHttpAsyncListener = httpListener;
    }

    /**
     * Read only by readCache during doInBackground, so it affects a request only if set before the
     * task executes.
     */
    public void setHttpCacheUpdateTime(long httpCacheUpdateTime) {
        this.httpCacheUpdateTime = httpCacheUpdateTime;
    }

    /**
     * Accepts either a Request alone or an API followed by a Request, and always returns null; all
     * results reach the listener through publishProgress.
     */
    @Override
    protected Object doInBackground(Object... params) {
        boolean used = false;
        Request<P, T> request = null;
        RequestURL requestURL = null;
        if (params[0] instanceof Request) {
            request = (Request<P, T>) params[0];
            api = request.getmApi();
            requestURL = request.getmRequestURL();
            if (request.isAsyncRequest()) {//异步请求时重新解析，以获取到最新的请求
                requestURL = request.getmApi().parseIn(request.getParameter());
            }
            // With a Request, the start event carries its bean.
            publishProgress(HTTP_START, request.getBean());
        }

        // In this form the request is read from params[1], and the start event carries no bean.
        if (params[0] instanceof API) {
            api = (API<P, T>) params[0];
            request = (Request<P, T>) params[1];
            requestURL = api.parseIn(null);
            publishProgress(HTTP_START, null);
        }

        // If params[0] is neither a Request nor an API, both references stay null and the task
        // ends with the error_1 message before any network or cache access.
        if (api == null || (request == null && requestURL == null)) {
            publishProgress(HTTP_FAILURE, null,
                    HttpError.errorDict.get(HttpError.error_1));
            return null;
        }
        int errorCode = 0;
        Exception httpException = null;
        // The cache key is the full URL text (method, query, form body and upload paths), so
        // requests that differ only in their parameters are cached apart.
        byte[] data = readCache(requestURL);
        // A cache hit is delivered at once. Under AlwaysUseCache the task stops here. The only
        // other policy that returns data from readCache is UseCacheWhenExpired, and there the
        // network request still runs, so the listener can get onSuccess twice.
        if (data != null) {
            try {
                Log.d(TAG, "readCache:" + requestURL.baseURL);
                sendHttpSuccess(request, requestURL, data);
                used = true;
                if (request != null) {
                    request.setIsbusy(false);
                }
                if (mCachePolicy == HttpCachePolicy.Cache_Policy_AlwaysUseCache) {
                    return null;
                }
            } catch (HttpParseException e) {
                httpException = e;
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Log.d(TAG, "server message:" + e.getMessage());
                    publishProgress(HTTP_FAILURE, httpException, e.getMessage());
                    return null;
                } else {
                    errorCode = HttpError.error_9;
                    publishProgress(HTTP_FAILURE, httpException, HttpError.errorDict.get(errorCode));
                    e.printStackTrace();
                    return null;
                }
            }
        }

        // The method is chosen by the RequestURL, and the request is kept in requestBase so stop()
        // can reach it.
        if (requestURL.isPost()) {
            requestBase = createHttpPost(requestURL);
        } else {
            requestBase = createHttpGet(requestURL);
        }
        printLog(requestURL);

        try {
            HttpResponse response = mClient.execute(requestBase, mContext);
            data = HttpUtil.entityTobyte(response);
            // When the Request was stopped while the response arrived, the result is neither
            // delivered nor cached; used stays false, so the finally block reports a cancel.
            if (request == null || !request.isStopHttp()) {
                sendHttpSuccess(request, requestURL, data);
                mayBeWriteCache(requestURL, data);
                used = true;
            }
        } catch (UnknownHostException e) {
            errorCode = HttpError.error_2;
            httpException = e;
            e.printStackTrace();
        } catch (HttpHostConnectException e) {
            errorCode = HttpError.error_2;
            httpException = e;
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            errorCode = HttpError.error_3;
            httpException = e;
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            errorCode = HttpError.error_3;
            httpException = e;
            e.printStackTrace();
        } catch (Http3xxException e) {
            errorCode = HttpError.error_4;
            httpException = e;
            e.printStackTrace();
        } catch (Http4xxException e) {
            errorCode = HttpError.error_5;
            httpException = e;
            e.printStackTrace();
        } catch (Http5xxException e) {
            errorCode = HttpError.error_6;
            httpException = e;
            e.printStackTrace();
        } catch (HttpException e) {
            errorCode = HttpError.error_7;
            httpException = e;
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            errorCode = HttpError.error_8;
            httpException = e;
            e.printStackTrace();
        } catch (HttpParseException e) {
            errorCode = HttpError.error_9;
            httpException = e;
            e.printStackTrace();
        } catch (IOException e) {
            errorCode = HttpError.error_10;
            httpException = e;
            e.printStackTrace();
        } catch (Exception e) {
            errorCode = HttpError.error_11;
            httpException = e;
            e.printStackTrace();
        } finally {
            // Runs after success and failure alike: it clears the busy flag and aborts any request
            // not yet aborted, so the connection is released.
            if (request != null) {
                request.setIsbusy(false);
            }
            if (requestBase != null && !requestBase.isAborted()) {
                requestBase.abort();
            }
            // The failure fallback applies only when nothing was delivered and the policy is
            // UseCacheWhenFailed. Its key is requestURL.toString(), the same key that
            // mayBeWriteCache(RequestURL, byte[]) writes.
            if (!used
                    && mCachePolicy == HttpCachePolicy.Cache_Policy_UseCacheWhenFailed) {
                if (httpCache != null) {
                    data = httpCache.getCache(requestURL.toString());
                }
                if (data != null) {
                    try {
                        Log.d(TAG,
                                "cache hit:" + httpCache.getCachePath(requestURL.toString()));
                        Log.d(TAG,
                                mCachePolicy.toString() + "," + "data:" + new String(data));
                        sendHttpSuccess(request, requestURL, data);
                    } catch (HttpParseException e) {
                        httpException = e;
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Log.d(TAG, "server message:" + e.getMessage());
                            publishProgress(HTTP_FAILURE, httpException, e.getMessage());
                        } else {
                            errorCode = HttpError.error_9;
                            publishProgress(HTTP_FAILURE, httpException, HttpError.errorDict.get(errorCode));
                            e.printStackTrace();
                        }
                    }
                    // Set even when the cached copy failed to parse, so the block below does not
                    // publish a second failure.
                    used = true;
                }
            }
            if (!used) {
                // The cancel event is published only to an HttpAsyncCancelListener; with any other
                // listener, a stopped request reports nothing.
                if (request != null && request.isStopHttp()) {//判断是否请求被取消
                    Log.d(TAG, "send cancel message");
                    if (mHttpAsyncListener != null && mHttpAsyncListener instanceof HttpAsyncCancelListener) {
                        publishProgress(HTTP_CANCEL);
                    }
                } else {
                    // Message precedence is HttpException.getHttpErrorMessage, then the parse
                    // exception's message, then the dictionary text for errorCode. An
                    // UnknownHostException supplies neither of the first two, so the error_2
                    // dictionary entry is sent.
                    String httpErrorMessage = null;
                    if (httpException instanceof HttpException) {
                        httpErrorMessage = ((HttpException) httpException).getHttpErrorMessage();
                    } else if (httpException instanceof HttpParseException) {
                        httpErrorMessage = httpException.getMessage();
                    }

                    if (TextUtils.isEmpty(httpErrorMessage)) {
                        httpErrorMessage = HttpError.errorDict.get(errorCode);
                    }
                    publishProgress(HTTP_FAILURE, httpException, httpErrorMessage);
                }
            }
        }
        return null;
    }

    /**
     * Aborts the request but does not mark the Request as stopped; doInBackground reports a cancel
     * instead of a failure only when request.isStopHttp() is true.
     */
    public void stop() {
        if (requestBase != null && !requestBase.isAborted()) {
            requestBase.abort();
            Log.d(TAG, "execute cancel");
        }
    }

    /**
     * Parsing runs here on the background thread, so onProgressUpdate receives the finished T; the
     * Request's bean is passed to parseOut only when a Request exists.
     */
    private void sendHttpSuccess(Request<P, T> request, RequestURL httpUrl, byte[] data) throws HttpParseException {
        if (request != null) {
            publishProgress(HTTP_SUCCESS, api.parseOut(request.getBean(), data));
        } else {
            publishProgress(HTTP_SUCCESS, api.parseOut(null, data));
        }
    }

    private void printLog(RequestURL httpUrl) {
        if (httpUrl != null) {
            Log.d(TAG, httpUrl.toString());
        }
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        // values[0] is converted through its string form, which reads the Integer that
        // publishProgress boxed from the action constant.
        int action = Integer.valueOf(String.valueOf(values[0]));
        switch (action) {
            case HTTP_START:
                if (mHttpAsyncListener != null) {
                    if (values.length > 1) {
                        mHttpAsyncListener.onStart();
                    } else {
                        mHttpAsyncListener.onStart();
                    }
                }
                break;
            // Values are the file, the bytes sent so far and the total length, in the order
            // progress() publishes them.
            case HTTP_LOADING:
                if (mHttpAsyncListener != null && mHttpAsyncListener instanceof HttpAsyncProgressListener) {

                    ((HttpAsyncProgressListener<T>) mHttpAsyncListener).onLoading((File) values[1], (Long) values[2], (Long) values[3]);
                }
                break;
            // values[2] goes through String.valueOf, so a null message reaches the listener as the
            // text "null".
            case HTTP_FAILURE:
                if (mHttpAsyncListener != null) {
                    mHttpAsyncListener.onFailure((Throwable) values[1],
                            String.valueOf(values[2]));
                }
                break;
            case HTTP_SUCCESS:
                if (mHttpAsyncListener != null) {
                    mHttpAsyncListener.onSuccess((T) values[1]);
                }
                break;

            case HTTP_CANCEL:
                if (mHttpAsyncListener != null && mHttpAsyncListener instanceof HttpAsyncCancelListener) {
                    ((HttpAsyncCancelListener) mHttpAsyncListener).onCancel();
                }
                break;
        }

        super.onProgressUpdate(values);
    }

    private HttpGet createHttpGet(RequestURL httpURL) {
        return new HttpGet(httpURL.getEncode());
    }

    /**
     * Upload requests get a multipart entity built with this instance as the UploadingCallBack,
     * which is how progress() is called during an upload.
     */
    private HttpPost createHttpPost(RequestURL httpURL) {
        HttpPost post = new HttpPost(httpURL.getEncode());
        HttpEntity entity = null;
        if (httpURL.isUpload()) {
            entity = httpURL.postMultipartEntity(this);
        } else {
            entity = httpURL.postEntity();
        }
        post.setEntity(entity);
        return post;
    }

    /**
     * Keyed by the full URL string. Under UseCacheWhenExpired it passes httpCacheUpdateTime.
     */
    private byte[] readCache(RequestURL httpURL) {
        Log.d("kk", "readCache1:" + mCachePolicy + ";" + httpURL.toString() + ";" + httpCache);
        byte[] data = null;
        // Only AlwaysUseCache and UseCacheWhenExpired read before the network call;
        // UseCacheWhenFailed reads in doInBackground's finally block instead.
        switch (mCachePolicy) {
            case Cache_Policy_NeverUseCache:
                break;
            case Cache_Policy_AlwaysUseCache:
                if (httpCache != null) {
                    data = httpCache.getCache(httpURL.toString());
                }
                break;
            case Cache_Policy_UseCacheWhenExpired:
                if (httpCache != null) {

                    data = httpCache.getCache(httpURL.toString(), httpCacheUpdateTime);
                }
                break;
            case Cache_Policy_UseCacheWhenFailed:
                break;
        }

        return data;
    }

    private void mayBeWriteCache(RequestURL httpURL, byte[] data) {
        // Every policy except NeverUseCache stores the fresh response under the URL key, which is
        // the entry the UseCacheWhenFailed fallback later reads.
        switch (mCachePolicy) {
            case Cache_Policy_NeverUseCache:
                break;
            case Cache_Policy_AlwaysUseCache:
            case Cache_Policy_UseCacheWhenExpired:
            case Cache_Policy_UseCacheWhenFailed:
                if (httpCache != null) {
                    httpCache.putCache(httpURL.toString(), data);
                    Log.d(TAG,
                            "write cache:"
                                    + httpCache.getCachePath(httpURL.toString()));
                }
                break;
        }
    }


    @Override
    public void progress(File file, long download, long length) {
        // Events are published only when the listener can take them, so onProgressUpdate never
        // receives loading events it would ignore.
        if (mHttpAsyncListener instanceof HttpAsyncProgressListener) {
            if (shouldSendHttpLoading(download, length, 0)) {
                publishProgress(HTTP_LOADING, file, download, length);
            }
        }
    }

    /**
     * Returns true when the transfer is complete or the fraction done minus lastProgress is at
     * least 0.02. progress() always passes 0, so every callback from 2% onward is published.
     */
    private boolean shouldSendHttpLoading(long download, long length, float lastProgress) {
        boolean issubmit = false;
        // This early return also covers an empty transfer: with download and length both 0 it
        // returns true without dividing.
        if (download == length) {
            return true;
        }
        // Example: 50 of 1000 bytes gives 0.05, so the advance over lastProgress 0 is 0.05.
        float progress = (float) download / length;
        float advance = progress - lastProgress;//完成的比率
        if (advance >= HttpAsyncProgressListener.PERCENT) {
            issubmit = true;
        }
        return issubmit;
    }


}
