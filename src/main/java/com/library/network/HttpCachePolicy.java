/*
 * Four cache strategies for HTTP requests: never, always, on timeout or failure, or within a set
 * time.
 */
package com.library.network;

/**
 * Http的缓存策略
 */
public enum HttpCachePolicy {
    Cache_Policy_NeverUseCache,         //从不使用缓存
    Cache_Policy_AlwaysUseCache,        //始终使用缓存
    Cache_Policy_UseCacheWhenFailed,    //超时、失败时使用缓存
    Cache_Policy_UseCacheWhenExpired,   //在规定时间内使用缓存
    ;
}
