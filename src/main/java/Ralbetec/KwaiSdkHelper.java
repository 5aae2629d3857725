package Ralbetec;

import android.content.Context;
import android.text.TextUtils;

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
							params.put(Nordelin.Gantlope_2.Achakzai(), String.valueOf(0));
							KwaiAdSDK.init(context, new SdkConfig.Builder().appId(appId).token(appToken).debug(debug).setInitCallback(new adapter.KwaiInitListener(params)).build());
						} catch (Exception e) {
							e.getMessage();
						}
					}
				}
			}
		}
	}

	/**
	 * The loss is sent through the winner's bid controller with the loser's Belvalia value. The
	 * event is sent only when the loser has an entry under requestKey. Any exception, including a
	 * null win, is reported instead.
	 */
	public static void reportBidLoss(long fetchTime, com.meltanex.transequatorially.Synenia_2 loss, com.meltanex.transequatorially.Synenia_2 win) {
		try {
			if (loss != null && loss.Monothalaman(BidKeys.requestKey) != null) {
				if (win.Shipwork() != null) {
					win.Shipwork().getBidController().sendBidLose("0", String.valueOf(loss.Belvalia()));
				} else if (win.Posthaste() != null) {
					win.Limbing().getBidController().sendBidLose("0", String.valueOf(loss.Belvalia()));
				}
				Freakpot.Achakzai_2.Floey("kw", fetchTime, loss.Monothalaman(BidKeys.requestKey), win, "THIRD-BID-LOSS-FAILURE");
			}
		} catch (Exception e) {
			Freakpot.Achakzai_2.Consension("kw", fetchTime, "THIRD-BID-LOSS-FAILURE", e.getLocalizedMessage());
		}
	}

	/**
	 * The loser's Belvalia value is sent as the win price, so loss must be non-null or the catch
	 * reports the failure.
	 */
	public static void reportBidWin(long fetchTime, com.meltanex.transequatorially.Synenia_2 win, com.meltanex.transequatorially.Synenia_2 loss) {
		try {
			if (win != null && win.Monothalaman(BidKeys.requestKey) != null) {
				if (win.Shipwork() != null) {
					win.Shipwork().getBidController().sendBidWin(String.valueOf(loss.Belvalia()));
				} else if (win.Posthaste() != null) {
					win.Limbing().getBidController().sendBidWin(String.valueOf(loss.Belvalia()));
				}
				Freakpot.Achakzai_2.Floey("kw", fetchTime, win.Monothalaman(BidKeys.requestKey), loss, "THIRD-BID-WIN-SUCCESS");
			}
		} catch (Exception e) {
			Freakpot.Achakzai_2.Consension("kw", fetchTime, "THIRD-BID-WIN-SUCCESS", e.getLocalizedMessage());
		}
	}

}
