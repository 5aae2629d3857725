/*
 * Holds a Handler bound to the main looper, so work posted through it runs on the Android main
 * thread.
 */
package adload;
import android.os.Handler;
import android.os.Looper;

public final class BidRunner {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BidRunner() {
    }
}
