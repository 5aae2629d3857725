package callback;

import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;

/**
 * A request callback whose answers a caller may leave unhandled: onSuccess and onError do nothing
 * unless overridden.
 */
public class HttpCallback<T> extends SimpleCallBack<T> {

    @Override
    public void onError(ApiException e) {
    }

    @Override
    public void onSuccess(T t) {
    }
}
