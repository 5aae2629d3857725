package callback;

import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;

/**
 * A request callback whose answers may be left unhandled: callers override what they need and call super.
 */
public class HttpCallback<T> extends SimpleCallBack<T> {
    @Override
    public void onError(ApiException e) {
    }

    @Override
    public void onSuccess(T t) {
    }
}
