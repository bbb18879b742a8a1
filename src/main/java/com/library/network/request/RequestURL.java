/*
 * Collects a base URL plus GET, POST and upload parameters and turns them into what an HTTP call
 * needs: the full GET URL, a URL-encoded form body, or a multipart body with file parts. Each map
 * is created on first put and keeps insertion order, so encoded parameters appear in the order
 * they were added. isPost and isUpload choose the request shape from which maps hold entries.
 * toString renders everything into one text, which Request uses as its cache key.
 */
package com.library.network.request;

import com.library.network.other.ProgressFileBody;
import com.library.network.other.UploadingCallBack;
import com.sina.mgp.framework.http.entity.mime.HttpMultipartMode;
import com.sina.mgp.framework.http.entity.mime.MultipartEntity;
import com.sina.mgp.framework.http.entity.mime.content.StringBody;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class RequestURL implements ParamEncode
{
    /**
     * Charset for getEncode and postEncode only; postEntity and the multipart text parts use UTF-8
     * directly, so changing this public static field affects only those two.
     */
    public static String Encoding = "UTF-8";
    
    /**
     * getEncode returns this unchanged when there are no GET parameters and prefixes the query
     * with it otherwise.
     */
    public String baseURL;
    
    private Map<String, String> getParameter = null;
    
    private Map<String, String> postParameter = null;
    
    private Map<String, PostContent> binaryParameter = null;
    
    /**
     * Putting an existing key replaces its value but keeps its original position in the order.
     */
    public void putGetParams(String key, String value)
    {
        if (getParameter == null)
        {
            getParameter = new LinkedHashMap<String, String>();
        }
        getParameter.put(key, value);
    }
    
    public void putPostParams(String key, String value)
    {
        if (postParameter == null)
        {
            postParameter = new LinkedHashMap<String, String>();
        }
        postParameter.put(key, value);
    }
    
    /**
     * The value is a file path; the part gets no file name or content type, so postMultipartEntity
     * uses the file-only ProgressFileBody constructor for it.
     */
    public void putUploadParams(String key, String value)
    {
        if (binaryParameter == null)
        {
            binaryParameter = new LinkedHashMap<String, PostContent>();
        }
        binaryParameter.put(key, new PostContent(value));
    }
    
    /**
     * Removes the key from all three maps, so a name used for both GET and POST is cleared from
     * both.
     */
    public void removeParams(String key)
    {
        if (getParameter != null)
        {
            getParameter.remove(key);
        }
        
        if (postParameter != null)
        {
            postParameter.remove(key);
        }
        
        if (binaryParameter != null)
        {
            binaryParameter.remove(key);
        }
        
    }
    
    /**
     * Entries with a null value are dropped, so {a=1, b=null} yields only a=1; paramsMap itself
     * must not be null, since it is iterated directly.
     */
    public List<BasicNameValuePair> getParamsList(Map<String, String> paramsMap)
    {
        List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        
        for (Map.Entry<String, String> parameter : paramsMap.entrySet())
        {
            if (parameter.getValue() != null)
            {
                params.add(new BasicNameValuePair(
                        parameter.getKey(), parameter.getValue()));
            }
        }
        return params;
    }
    
    /**
     * A request with only upload parameters still counts as POST; a created but empty map counts
     * as neither.
     */
    public boolean isPost()
    {
        return (postParameter != null && postParameter.size() > 0)
                || (binaryParameter != null && binaryParameter.size() > 0);
    }
    
    public boolean isUpload()
    {
        return (binaryParameter != null && binaryParameter.size() > 0);
    }
    
    public HttpEntity postEntity()
    {
        UrlEncodedFormEntity entity = null;
        try
        {
            // getParamsList iterates postParameter, so it must already have been created by
            // putPostParams.
            entity = new UrlEncodedFormEntity(getParamsList(postParameter),
                    "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return entity;
        
    }
    
    public HttpEntity postMultipartEntity(UploadingCallBack callback)
    {
        // Text parts are added first, then file parts, each group in insertion order.
        MultipartEntity entity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        
        if (postParameter != null && postParameter.size() > 0)
        {
            List<BasicNameValuePair> parameters = getParamsList(postParameter);
            
            for (int index = 0; index < parameters.size(); index++)
            {
                try
                {
                    // Each POST value becomes a text part encoded in UTF-8; null values were
                    // already dropped by getParamsList.
                    entity.addPart(parameters.get(index).getName(),
                            new StringBody(parameters.get(index).getValue(),
                                    "text", Charset.forName("UTF-8")));
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
            }
        }
        
        if (binaryParameter != null && binaryParameter.size() > 0)
        {
            File file = null;
            for (Map.Entry<String, PostContent> entry : binaryParameter.entrySet())
            {
                PostContent content = entry.getValue();
                // A path to a missing file, a directory or an unreadable file is skipped without
                // notice, so the body can hold fewer parts than binaryParameter.
                file = new File(content.mFilePath);
                
                // 检测该文件是否可以正常读取，不可以的话不上传
                if (file.exists() == true && file.isFile() == true
                        && file.canRead() == true)
                {
                    ProgressFileBody progressHttpEntity = null;
                    // Without a content type the file-only constructor is used, which also leaves
                    // out any mFilename; with one, name and type are both passed.
                    if (content.mContentType == null)
                    {
                        progressHttpEntity = new ProgressFileBody(file,
                                callback);
                    }
                    else
                    {
                        progressHttpEntity = new ProgressFileBody(file,
                                content.mFilename, content.mContentType, null,
                                callback);
                    }
                    
                    // Every file part is given the same callback for progress.
                    entity.addPart(entry.getKey(), progressHttpEntity);
                }
            }
        }
        
        return entity;
    }
    
    @Override
    public String getEncode()
    {
        if (getParameter == null || getParameter.size() == 0)
        {
            return baseURL;
        }
        // Example: baseURL /list with a=1 and b="x y" gives /list?a=1&b=x+y, since the form
        // encoding turns a space into a plus.
        return baseURL + "?" + URLEncodedUtils.format(getParamsList(getParameter), Encoding);
    }
    
    @Override
    public String postEncode()
    {
        // Empty text when no POST map exists; a created but empty map also yields empty text.
        return postParameter != null
                ? URLEncodedUtils.format(getParamsList(postParameter),
                        Encoding)
                : "";
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        
        builder.append("\n");
        builder.append("********************************************************\n");
        
        builder.append("request,http method:");
        
        // The label follows which maps exist, not whether they hold entries, and upload takes
        // precedence over POST.
        if (binaryParameter != null)
        {
            builder.append("UPLOAD\n");
            
        }
        else if (postParameter != null)
        {
            builder.append("POST\n");
        }
        else
        {
            builder.append("GET\n");
        }
        
        // Because POST and upload values are appended too, two requests that differ only in those
        // values still produce different text and so different cache keys.
        builder.append(getEncode());
        
        if (postParameter != null)
        {
            builder.append("\n").append("entry:\n").append(postEncode());
        }
        if (binaryParameter != null)
        {
            builder.append("\n").append("upload entry:\n").append(printUpload());
        }
        builder.append("\n");
        builder.append("\n********************************************************\n");
        return builder.toString();
        
    }
    
    private String printUpload()
    {
        StringBuilder builder = new StringBuilder();
        if (binaryParameter != null)
        {
            for (Map.Entry<String, PostContent> entry : binaryParameter.entrySet())
            {
                // Entries are appended with no separator between them.
                builder.append("key:" + entry.getKey()).append("value: path")
                        .append(entry.getValue().mFilePath);
            }
        }
        return builder.toString();
    }
    
    /**
     * Describes one file part: the path is required, while the file name and content type are
     * optional. Within this file only the path-only constructor is used.
     */
    public static class PostContent
    {
        public String mContentType = null;
        
        public String mFilename = null;
        
        public String mFilePath = null;
        
        public PostContent(String filePath)
        {
            mFilePath = filePath;
        }
        
        public PostContent(String filename, String filePath)
        {
            mFilename = filename;
            mFilePath = filePath;
        }
        
        public PostContent(String contentType, String filename, String filePath)
        {
            mContentType = contentType;
            mFilename = filename;
            mFilePath = filePath;
        }
        
        @Override
        public String toString()
        {
            return this.getClass() + "Content-Type:" + mContentType
                    + "File-Name:" + mFilename + "File-Path:" + mFilePath;
        }
    }
}
