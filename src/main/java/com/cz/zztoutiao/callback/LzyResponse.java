/*
 * Envelope every reply is parsed into; JsonCallback rejects non-zero codes.
 */
package com.cz.zztoutiao.callback;

/**
 * The server's answer: code 0 means success, otherwise msg tells why.
 */
public class LzyResponse<T> {
    public int code;
    public String msg;
    public T data;
}
