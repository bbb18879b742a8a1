/*
 * Base for the app's request classes. It fixes the backend root, builds a FastJson parser for each
 * request's parameter and response types, and builds the HTTP client with the headers from
 * createHead and a fixed timeout. Subclasses append a path to BaseUrl and fill their parameter
 * object before calling execute.
 */
package com.telsavik.api;

import com.library.network.other.HttpListener;
import com.library.network.request.annotation.AnnotationRequest;
import com.library.network.request.annotation.BaseHttpParameter;
import com.library.network.request.annotation.HttpParameterApi;
import com.library.network.utils.HttpFactory;
import com.library.plugin.FastJsonPlugin;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.impl.client.AbstractHttpClient;

public abstract class LSDHttpRequest<P extends BaseHttpParameter, T> extends AnnotationRequest<P, T> {
    /**
     * The system property telsavik.host, when set, points the app at another backend.
     */
    public static String host = System.getProperty("telsavik.host", "https://s.school-api.example/");
    /**
     * Copied from host when the class is initialised. Subclass URLs read it in their own static
     * initialisers, so reassigning it later does not move those addresses.
     */
    public static String BaseUrl = host;

    private static final int timeout = 15000;

    public LSDHttpRequest(String requestUrl) {
        super(requestUrl);
    }

    @Override
    public HttpParameterApi<P, T> createParser(P parameter) {
        return new FastJsonPlugin<P, T>(parameter, getClazzBean(), true);
    }

    /**
     * 发送http协议时 设置的头
     */
    public Map<String, String> createHead() {
        // Returns a new empty map on each call; a subclass can override this to add headers to
        // every client it creates.
        return new HashMap<String, String>();
    }

    @Override
    public void execute(HttpListener<T> listener) {
        super.execute(listener);
    }

    @Override
    public AbstractHttpClient createHttpClient() {
        return HttpFactory//
                .createHttpClient(//
                        createHead(),
                        3,
                        timeout,
                        null);
    }

}
