package callbacks;

/**
 * 操作结果回调接口
 * 
 */
public interface ResultCallback {
    /**
     * 成功回调
     */
    void onSuccess();
    
    /**
     * 失败回调
     * 
     * @param message 错误信息
     */
    void onFailure(String message);
}
