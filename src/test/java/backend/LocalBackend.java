package backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.RetrofitHttpManagerTest;
import com.Free.Drama.giutil.ApiConfig;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * The backend stand-in for one test: started on this machine, with the app's host setting, its API
 * addresses and its HTTP client pointed at it; afterwards stopped and the host set back.
 */
public class LocalBackend extends ExternalResource {
    private Backend backend;
    private String host;
    private boolean switched;

    @Override
    protected void before() throws Exception {
        backend = Backend.start();
        host = System.setProperty("freedrama.host", backend.url());
        ApiConfig.init();
        RetrofitHttpManager.init(RetrofitHttpManagerTest.ACCOUNT);
    }

    @Override
    protected void after() {
        if (switched) {
            System.clearProperty("backend.ab");
            try {
                loadAccount();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        System.setProperty("freedrama.host", host);
        ApiConfig.init();
        backend.stop();
    }

    /** Sets the backend's A/B switches ("key=value,...") and loads them into the account; after() sets them back. */
    public void switches(String ab) throws InterruptedException {
        System.setProperty("backend.ab", ab);
        switched = true;
        loadAccount();
    }

    private static void loadAccount() throws InterruptedException {
        boolean[] loaded = {false};
        UserAccountManager.getInstance().fetchUserInfo(() -> loaded[0] = true);
        await(() -> loaded[0]);
    }

    public String url() {
        return backend.url();
    }

    public int hits(String path) {
        return backend.hits(path);
    }

    /** The app's user info request, as its start sends it: balances, A/B switches, the parameter config and texts. */
    public static void fetchUserInfo() throws InterruptedException {
        boolean[] done = {false};
        UserAccountManager.getInstance().fetchUserInfo(() -> done[0] = true);
        await(() -> done[0]);
    }

    /** Idles the main looper while the backend answers on its own threads; fails when done never holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
