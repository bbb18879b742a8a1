/*
 * Narrows BaseHttpAsyncListener so that failures are reported as an ErrorObject.
 */
package com.library.network.other;

public interface HttpListener<T> extends BaseHttpAsyncListener<T,ErrorObject> {

}
