/*
 * Endpoint paths for RequestInterface; the leading slash makes Retrofit resolve each one from the
 * host root of the base URL.
 */
package com.Free.Drama.common.network;

public class ApiPaths {

    public static final String PATH_FLOGGINGS = "/floggings/";
    public static final String PATH_CK_I = "/afaf/ck_i";
    public static final String PATH_TOASTMISTRESSES = "/toastmistresses/";
    public static final String PATH_C_L = "/afaf/c_l";
}
