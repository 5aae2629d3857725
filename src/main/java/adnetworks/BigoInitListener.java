/*
 * Marks the Bigo SDK as ready by setting BigoBidding.bigoInitialized once Bigo calls back after
 * initialization.
 */
package adnetworks;
import sg.bigo.ads.BigoAdSdk;

public final class BigoInitListener implements BigoAdSdk.InitListener
{
    @Override
    public final void onInitialized()
    {
        BigoBidding.bigoInitialized = true;
    }
}
