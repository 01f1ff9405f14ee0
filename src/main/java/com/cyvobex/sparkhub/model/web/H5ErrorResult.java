package com.cyvobex.sparkhub.model.web;

/**
 * Message carrying only the result code of an action done in the page; 200 means the user's
 * settings changed.
 */
public class H5ErrorResult {

    private int code;

    public int getCode() {
        return code;
    }
}
