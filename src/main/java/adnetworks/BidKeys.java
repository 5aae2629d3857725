package adnetworks;
/**
 * The shared key is read on every KwaiSdkHelper bid report. It must be set before reporting.
 */
public abstract class BidKeys {
	/**
	 * Key used to look up bid results.
	 */
	public static String requestKey = "";

}
