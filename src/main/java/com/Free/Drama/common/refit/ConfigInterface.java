/*
 * RetrofitHttpManager.init takes the implementation, which the common form-data interceptor then
 * reads.
 */
package com.Free.Drama.common.refit;

/**
 * 公参里的账号信息，由应用提供
 */
public interface ConfigInterface {
    String getYId();

    String getUserId();
}
