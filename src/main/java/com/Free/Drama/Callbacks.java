package com.Free.Drama;

/**
 * Plain callback interfaces of the start flow.
 */
public class Callbacks {

    /**
     * Called once when a request has succeeded; the argument is whatever the request hands on.
     */
    public interface SuccessCallback {
        void onSuccess(Object o);
    }

    /**
     * Hands on one string, e.g. the advertising id once it has been read.
     */
    public interface StringCallback {
        void onSuccess(String value);
    }
}
