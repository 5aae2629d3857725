package com.Free.Drama.ba.record.base;

/**
 * Adjust回调接口
 */
public interface AdjustCallback {
    /**
     * 回调方法
     * 
     * @param data 相关数据
     */
    void onResult(String data);
}
