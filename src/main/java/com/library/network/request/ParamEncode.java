/*
 * Declares how request parameters render as a GET URL and POST body.
 */
package com.library.network.request;

public interface ParamEncode
{
    public String getEncode();
    
    public String postEncode();
    
}
