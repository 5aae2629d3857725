package Ralbetec;

import Atacameno.Zenvirio_2;
import Atacameno.Desalted_2;
import Atacameno.Floey_2;
import Atacameno.Liman_2;

import android.text.TextUtils;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

/**
 * Every LevelPlay callback is posted through Medievally_2.Achakzai rather than handled inline.
 * Each handler swallows its own exceptions, so a failure never reaches the SDK.
 */
public final class LevelPlayInterstitialListener implements LevelPlayInterstitialAdListener {

    public final Desalted_2 holder;
    public final Zenvirio_2 requestInfo;
    public final LevelPlayInterstitialAd interstitialAd;
    public final Liman_2 listenerContext;
    /**
     * shownAt is written by showAd and read by handleClosed. If a close arrives with no display
     * first, it is still 0 and the reported duration equals the current epoch milliseconds.
     */
    public long shownAt;

    public LevelPlayInterstitialListener(final Zenvirio_2 requestInfo,
            final Desalted_2 holder, final LevelPlayInterstitialAd interstitialAd,
            final Liman_2 listenerContext) {
        this.requestInfo = requestInfo;
        this.holder = holder;
        this.interstitialAd = interstitialAd;
        this.listenerContext = listenerContext;
    }

    @Override
    public final void onAdInfoChanged(final LevelPlayAdInfo info) {
        final String unit = requestInfo.Croissant;
    }

    @Override
    public final void onAdClicked(final LevelPlayAdInfo info) {
        Medievally_2.Achakzai.post(() -> handleClick(holder));
    }

    @Override
    public final void onAdDisplayed(final LevelPlayAdInfo info) {
        final String unit = requestInfo.Croissant;
        Medievally_2.Achakzai.post(
                () -> showAd(info, holder, requestInfo));
    }

    @Override
    public final void onAdDisplayFailed(final LevelPlayAdError error,
            final LevelPlayAdInfo info) {
        Medievally_2.Achakzai.post(
                () -> handleShowFailed(holder, error, requestInfo));
    }

    @Override
    public final void onAdClosed(final LevelPlayAdInfo info) {
        final String unit = requestInfo.Croissant;
        Medievally_2.Achakzai.post(() -> handleClosed(holder));
    }

    @Override
    public final void onAdLoaded(final LevelPlayAdInfo info) {
        final String unit = requestInfo.Croissant;
        // A load is forwarded only when the info has a non-empty unit id or non-zero revenue.
        // Otherwise it is dropped with no success or error callback.
        if (info != null
                && (!TextUtils.isEmpty(info.getAdUnitId()) || info.getRevenue() != 0.0)
                && requestInfo != null) {
            Medievally_2.Achakzai.post(
                    () -> handleLoaded(holder, interstitialAd,
                            info, requestInfo, listenerContext));
        }
    }

    @Override
    public final void onAdLoadFailed(final LevelPlayAdError adError) {
        adError.getErrorCode();
        adError.getErrorMessage();
        Medievally_2.Achakzai.post(
                () -> handleLoadFailed(requestInfo, adError, listenerContext));
    }

    public static void handleClick(final Desalted_2 holder) {
        try {
            if (holder != null && holder.Galidia != null) {
                holder.Galidia.onAdVideoBarClick();
            }
            Freakpot.Nordelin_2.Nordelin("PROMOTION-INTERACT-CLICK-TAP", Freakpot.Achakzai_2
                    .Obdanex(holder.Nordelin_5));
        } catch (final Exception ignored) {
        }
    }

    public final void handleClosed(final Desalted_2 holder) {
        try {
            // On close, completion, reward and close events are sent together in this order, and
            // only when a Galidia listener exists.
            if (holder != null && holder.Galidia != null) {
                holder.Galidia.onVideoComplete();
                holder.Galidia.Achakzai(true, 0, "");
                holder.Galidia.onAdClose();
                Freakpot.Nordelin_2.Nordelin("PROMOTION-FINISH-COMPLETE-END",
                        Freakpot.Achakzai_2.Obdanex(holder.Nordelin_5));
                Freakpot.Nordelin_2.Nordelin("PROMOTION-COMPENSATION-REWARD-PAY",
                        Freakpot.Achakzai_2.Obdanex(holder.Nordelin_5));
                Freakpot.Nordelin_2.Nordelin("PROMOTION-TERMINATE-CLOSE-EXIT",
                        Freakpot.Achakzai_2.Obdanex(holder.Nordelin_5));
            }
            final Floey_2 ev = holder.Nordelin_5;
            // This is the display duration. For example, shown at 10000 and closed at 25000 gives
            // 15000 ms.
            Freakpot.Achakzai_2.Achakzai(System.currentTimeMillis() - shownAt, ev);
            Nordelin.Newsdealer_2.Achakzai(500L, holder.Nordelin_5);
        } catch (final Exception ignored) {
        }
    }

    public static void handleLoaded(final Desalted_2 holder,
            final LevelPlayInterstitialAd ad,
            final LevelPlayAdInfo info, final Zenvirio_2 requestInfo,
            final Liman_2 context) {
        try {
            holder.Atacameno = ad;
            // A null holder is passed here, whereas showAd passes the real holder.
            final Floey_2 es = Medievally_2.Nordelin(null,
                    info, requestInfo);
            es.Chickadees = System.currentTimeMillis() - requestInfo.Brileren;
            es.Obia = System.currentTimeMillis() - requestInfo.Sickroom;
            holder.Nordelin_5 = es;
            // Without a Closable, nothing is reported, and the stored record keeps its non-zero
            // elapsed times.
            if (context.Closable != null) {
                Freakpot.Achakzai_2.Flatuosity(es);
                // The times are zeroed after Flatuosity so Presentist sees 0, the same as the Kwai
                // reward path.
                es.Chickadees = 0;
                es.Obia = 0;
                if (!context.Velrano) {
                    Freakpot.Achakzai_2.Presentist(es);
                }
                context.Closable.Closable.Teutonophobia(holder);
            }
        } catch (final Exception ignored) {
        }
    }

    public static void handleLoadFailed(final Zenvirio_2 requestInfo,
            final LevelPlayAdError adError, final Liman_2 context) {
        try {
            Freakpot.Achakzai_2.Synenia(requestInfo.Closable,
                    requestInfo.Nortetra,
                    adError.getErrorCode(), adError.getErrorMessage());
            if (context.Closable != null) {
                // The SDK code is folded into the message, and listeners always get 60007. For
                // example, code 509 and message "No fill" become "509:No fill".
                final String message = adError.getErrorCode() + ":" + adError.getErrorMessage();
                context.Closable.Closable.onError(60007, message);
            }
        } catch (final Exception ignored) {
        }
    }

    public static void handleShowFailed(final Desalted_2 holder,
            final LevelPlayAdError adError, final Zenvirio_2 requestInfo) {
        try {
            if (holder != null && holder.Galidia != null) {
                holder.Galidia.Nordelin(adError.getErrorCode(),
                        adError.getErrorMessage());
            }
            // Here the message comes before the code, the reverse of handleLoadFailed.
            Freakpot.Achakzai_2.Synenia(requestInfo.Closable,
                    "lvp", 60007,
                    adError.getErrorMessage() + ":" + adError.getErrorCode());
        } catch (final Exception ignored) {
        }
    }

    public final void showAd(final LevelPlayAdInfo info, final Desalted_2 holder,
            final Zenvirio_2 requestInfo) {
        // A null info skips the show entirely, so shownAt keeps its previous value.
        if (info == null) return;
        try {
            final Floey_2 eventState =
                    Medievally_2.Nordelin(holder, info, requestInfo);
            if (holder != null) {
                holder.Nordelin_5 = eventState;
            }
            // shownAt is taken after the record is stored and marks the start of the close
            // duration.
            shownAt = System.currentTimeMillis();
            Freakpot.Achakzai_2.Chickadees(eventState);
            if (holder != null && holder.Galidia != null) {
                holder.Galidia.onAdShow();
            }
        } catch (final Exception ignored) {
        }
    }
}
