package adnetworks;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;

/** Listener for LevelPlay SDK initialization result. */
public final class InitListener implements LevelPlayInitListener {

    public InitListener(final String appKey) { }

    /**
     * Only a successful init sets LevelPlayAds.isInitialized to true. A failed init never changes
     * it.
     */
    @Override
    public final void onInitSuccess(final LevelPlayConfiguration configuration) {
        LevelPlayAds.isInitialized = true;
    }

    @Override
    public final void onInitFailed(final LevelPlayInitError error) {
        error.getErrorCode();
        error.getErrorMessage();
    }
}
