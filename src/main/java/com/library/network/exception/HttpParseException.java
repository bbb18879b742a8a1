/*
 * Checked exception for response data that cannot be parsed, as declared by API.parseOut; its four
 * constructors take the same message and cause arguments as Exception's.
 */
package com.library.network.exception;

public class HttpParseException extends Exception {
    private static final long serialVersionUID = 1L;

    public HttpParseException() {
        super();
    }

    public HttpParseException(String msg,Throwable throwable) {
        super(msg,throwable);
    }

    public HttpParseException(String msg) {
        super(msg);
    }

    public HttpParseException(Throwable throwable) {
        super(throwable);
    }
}
