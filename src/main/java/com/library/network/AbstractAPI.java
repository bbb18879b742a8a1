/*
 * Fills a new RequestURL's baseURL from baseURL(p) first, then lets the subclass's
 * parseIn(RequestURL, P) finish and return it.
 */
package com.library.network;

import com.library.network.request.RequestURL;

public abstract class AbstractAPI<P,T> implements API<P,T>{
    @Override
    public RequestURL parseIn(P p) {
        RequestURL requestURL = new RequestURL();
        requestURL.baseURL = baseURL(p);
        return parseIn(requestURL,p);
    }
    protected abstract String baseURL(P p);
    protected abstract RequestURL parseIn(RequestURL requestURL,P p);
}
