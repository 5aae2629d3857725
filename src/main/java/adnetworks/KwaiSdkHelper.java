package adnetworks;
import report.AdReportHelper;

import android.content.Context;
import android.text.TextUtils;

import com.ads.core.CachedAd;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.SdkConfig;

import java.util.HashMap;

public abstract class KwaiSdkHelper {

	public static boolean initialized = false;

	/**
	 * Init is skipped once initialized is true, or when the token or context is missing.
	 */
	public static void init(Context context, String token, boolean debug) {
		if (!TextUtils.isEmpty(token) && !initialized) {
			if (context != null) {
				// The token must be "appToken&appId" with both parts non-empty. "abc&123" yields
				// two parts. "abc&" yields one and "a&b&c" three, and both are ignored silently.
				String[] split = token.split("&");
				if (split != null && split.length == 2) {
					String appToken = split[0];
					String appId = split[1];
					if (!TextUtils.isEmpty(appToken) && !TextUtils.isEmpty(appId)) {
						try {
							HashMap params = new HashMap<>();
							params.put("DATA-ORIGIN-SOURCE-POINT", "kw");
							params.put(util.Keys.resultKey(), String.valueOf(0));
							KwaiAdSDK.init(context, new SdkConfig.Builder().appId(appId).token(appToken).debug(debug).setInitCallback(new adapter.KwaiInitListener(params)).build());
						} catch (Exception e) {
						}
					}
				}
			}
		}
	}

	/**
	 * The loss is sent through the winner's bid controller with the loser's price. The
	 * event is sent only when the loser has an entry under requestKey. Any exception, including a
	 * null win, is reported instead.
	 */
	public static void reportBidLoss(long fetchTime, CachedAd loss, CachedAd win) {
		try {
			if (loss != null && loss.getAdInfo(BidKeys.requestKey) != null) {
				if (win.getKwaiRewardAd() != null) {
					win.getKwaiRewardAd().getBidController().sendBidLose("0", String.valueOf(loss.getPrice()));
				} else if (win.getKwaiInterstitialAd() != null) {
					win.getKwaiInterstitialAd().getBidController().sendBidLose("0", String.valueOf(loss.getPrice()));
				}
				AdReportHelper.reportCompare("kw", fetchTime, loss.getAdInfo(BidKeys.requestKey), win, "THIRD-BID-LOSS-FAILURE");
			}
		} catch (Exception e) {
			AdReportHelper.reportThirdBidError("kw", fetchTime, "THIRD-BID-LOSS-FAILURE", e.getLocalizedMessage());
		}
	}

	/**
	 * The loser's price is sent as the win price, so loss must be non-null or the catch
	 * reports the failure.
	 */
	public static void reportBidWin(long fetchTime, CachedAd win, CachedAd loss) {
		try {
			if (win != null && win.getAdInfo(BidKeys.requestKey) != null) {
				if (win.getKwaiRewardAd() != null) {
					win.getKwaiRewardAd().getBidController().sendBidWin(String.valueOf(loss.getPrice()));
				} else if (win.getKwaiInterstitialAd() != null) {
					win.getKwaiInterstitialAd().getBidController().sendBidWin(String.valueOf(loss.getPrice()));
				}
				AdReportHelper.reportCompare("kw", fetchTime, win.getAdInfo(BidKeys.requestKey), loss, "THIRD-BID-WIN-SUCCESS");
			}
		} catch (Exception e) {
			AdReportHelper.reportThirdBidError("kw", fetchTime, "THIRD-BID-WIN-SUCCESS", e.getLocalizedMessage());
		}
	}

}
