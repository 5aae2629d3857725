/*
 * Receives the Kwai SDK's interstitial load result for one request. On success, the ad goes onto
 * the shared holder, an AdInfo record is built from the request and the ad's price and attached to
 * the holder, and the holder is handed to the callback. On a null ad or a load failure, control
 * moves to the fallback chain when it has entries; otherwise the callback gets an error. Reports
 * are sent only while the options' enabled flag is false.
 */
package adnetworks;
import com.kwai.network.sdk.constant.KwaiError;

public final class KwaiInterstitialLoadListener implements com.kwai.network.sdk.loader.common.interf.AdLoadCallbacks.LoadListener {

    public final mediation.LoadOptions Synenia;
    public final mediation.AdHolder Nordelin;
    public final model.AdRequest Achakzai;

    public KwaiInterstitialLoadListener(
            mediation.LoadOptions config, model.AdRequest request, mediation.AdHolder rewardAd) {
        this.Nordelin = rewardAd;
        this.Achakzai = request;
        this.Synenia = config;
    }

    @Override
    public final void onAdLoadSuccess(String s, Object obj) {
        com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAd adItemData = (com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAd) obj;
        if (adItemData != null) {
            this.Nordelin.kwaiInterstitialAd = adItemData;

            mediation.AdInfo record = new mediation.AdInfo(Achakzai.slotId, this.Achakzai.placementId);
            record.source = "kw";
            record.sdkType = 3;
            // The record's source ends up as the request's network, overwriting the "kw" set just
            // above.
            record.source = this.Achakzai.network;
            record.priceType = Achakzai.bidType;
            record.groupId = Achakzai.group;
            record.requestDuration = System.currentTimeMillis() - Achakzai.requestTime;
            record.loadDuration = System.currentTimeMillis() - Achakzai.loadStartTime;
            record.status = 0;
            record.mode = Achakzai.strategy;
            record.networkPlacement = Achakzai.placementId;
            record.adnUnitId = this.Achakzai.placementId;
            // The price string is parsed with Double.parseDouble, so a non-numeric price throws
            // here, before the holder gets its record or the callback runs.
            record.price = Double.parseDouble(adItemData.getPrice());
            record.bidPrice = Double.parseDouble(adItemData.getPrice());

            this.Nordelin.adInfo = record;

            report.AdReportHelper.reportContentFill(record);
            // The durations are zeroed after the fill report, so later reports see 0.
            record.requestDuration = 0L;
            record.loadDuration = 0L;
            if (!this.Synenia.enabled)
                report.AdReportHelper.reportLoaded(record);

            if (this.Synenia.callback != null)
                this.Synenia.callback.delegate.onLoaded(this.Nordelin);


            record.toString();
        } else {
            if (this.Synenia.fallback != null && !this.Synenia.fallback.isEmpty()) {
                this.Synenia.fallback.next("kw");
            } else if (this.Synenia.callback != null) {

                this.Synenia.callback.delegate.onError(-1, "fetch kwai instl no fill");
            }

            if (!this.Synenia.enabled)
                report.AdReportHelper.reportMalfunction(Achakzai.slotId, "kw", 60008, "");
        }
    }


    @Override
    public final void onAdLoadStart(String s) {
    }

    @Override
    public final void onAdLoadFailed(String s, KwaiError adError) {
        int code = adError.getCode();
        String str = adError.getMsg();
        // Only the report gets the combined text; for example, code 40001 with message "no fill"
        // gives "40001:no fill". The callback receives the raw code and message.
        String errorMsg = code + ":" + str;
        if (!this.Synenia.enabled)
            report.AdReportHelper.reportFailure(this.Achakzai, "kw", errorMsg);

        if (this.Synenia.fallback != null && !this.Synenia.fallback.isEmpty()) {
            this.Synenia.fallback.next("kw");
        } else if (this.Synenia.callback != null) {

            this.Synenia.callback.delegate.onError(code, str);
        }
    }

}
