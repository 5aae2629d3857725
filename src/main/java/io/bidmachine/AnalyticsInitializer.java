/*
 * Starts the analytics library and later configures it from the server's init response. configure
 * turns the protobuf monitor and reader lists into library config objects and hands them to the
 * library together with the response's private extras and key. The static initialize only starts
 * the library, while configure depends on the response it is given. Both methods swallow every
 * Throwable.
 */
package io.bidmachine;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.protobuf.Struct;

import io.bidmachine.analytics.BidMachineAnalytics;
import io.bidmachine.analytics.MonitorConfig;
import io.bidmachine.analytics.ReaderConfig;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.protobuf.sdk.Configuration;
import io.bidmachine.protobuf.sdk.Monitor;
import io.bidmachine.protobuf.sdk.Reader;

import java.util.ArrayList;
import java.util.List;

class AnalyticsInitializer {

    static void initialize(@NonNull Context context) {
        try {
            BidMachineAnalytics.initialize(context);
        } catch (Throwable ignored) {
        }
    }

    void configure(@NonNull Context context,
                   @NonNull String currentSessionId,
                   @NonNull InitResponse response,
                   @NonNull String apiSessionId) {
        try {
            // A response without the v2 analytics section leads to no configure call at all.
            boolean hasSdkAnalyticConfig = response.hasSdkAnalyticConfigV2();
            if (!hasSdkAnalyticConfig) {
                return;
            }

            Configuration sdkAnalyticConfigV2 = response.getSdkAnalyticConfigV2();
            List<MonitorConfig> monitorConfigList = toMonitorConfigs(sdkAnalyticConfigV2.getMonitorsList());
            List<ReaderConfig> readerConfigList = toReaderConfigs(sdkAnalyticConfigV2.getReadersList());
            Struct privateExtras = response.getExtras().getPrivate();
            String bpk = sdkAnalyticConfigV2.getBpk().getValue();

            BidMachineAnalytics.configure(context, new io.bidmachine.analytics.AnalyticsConfig(apiSessionId, monitorConfigList, readerConfigList, bpk, privateExtras));

            // If the local session id differs from the one the server answered for, the same
            // monitors, readers, key and extras are registered a second time under the local id.
            // For example, api "A" and current "B" give two configure calls, while "A" and "A"
            // give one.
            if (!currentSessionId.equals(apiSessionId)) {
                BidMachineAnalytics.configure(context, new io.bidmachine.analytics.AnalyticsConfig(currentSessionId, monitorConfigList, readerConfigList, bpk, privateExtras));
            }
        } catch (Throwable ignored) {

        }
    }

    @NonNull
    private List<MonitorConfig> toMonitorConfigs(@NonNull List<Monitor.Configuration> protobufMonitorConfigList) {
        // An empty protobuf list yields an empty list. Unset name, url, batch size or interval
        // wrappers come through as protobuf defaults, an empty string or zero.
        List<MonitorConfig> monitorConfigList = new ArrayList<>();
        for (Monitor.Configuration protobufConfig : protobufMonitorConfigList) {
            // A missing shouldReport defaults to false, so a monitor reports only when the server
            // asks it to.
            boolean shouldReport = protobufConfig.hasShouldReport()
                    ? protobufConfig.getShouldReport().getValue()
                    : false;
            MonitorConfig monitorConfig = new MonitorConfig(
                    protobufConfig.getName().getValue(),
                    protobufConfig.getUrl().getValue(),
                    protobufConfig.getBatchSize().getValue(),
                    protobufConfig.getInterval().getValue(),
                    shouldReport
            );
            monitorConfigList.add(monitorConfig);
        }
        return monitorConfigList;
    }

    @NonNull
    private List<ReaderConfig> toReaderConfigs(@NonNull List<Reader.Configuration> protobufReaderConfigList) {
        List<ReaderConfig> readerConfigList = new ArrayList<>();
        for (Reader.Configuration protobufConfig : protobufReaderConfigList) {
            // A missing uniqueOnly defaults to true, the opposite of the monitor shouldReport
            // default.
            boolean uniqueOnly = protobufConfig.hasUniqueOnly()
                    ? protobufConfig.getUniqueOnly().getValue()
                    : true;
            ReaderConfig readerConfig = new ReaderConfig(
                    protobufConfig.getName().getValue(),
                    protobufConfig.getUrl().getValue(),
                    protobufConfig.getUpdateInterval().getValue(),
                    uniqueOnly,
                    toRules(protobufConfig.getRulesList())
            );
            readerConfigList.add(readerConfig);
        }
        return readerConfigList;
    }

    @NonNull
    private List<ReaderConfig.Rule> toRules(@NonNull List<Reader.Rule> protobufRuleList) {
        List<ReaderConfig.Rule> ruleList = new ArrayList<>();
        for (Reader.Rule protobufRule : protobufRuleList) {
            // Rules without a general rule are dropped, so the result can be shorter than the
            // input. For example, three protobuf rules where one lacks a general rule give two
            // rules.
            if (protobufRule.hasGeneralRule()) {
                Reader.Rule.GeneralRule protobufRuleElement = protobufRule.getGeneralRule();
                ReaderConfig.Rule rule = new ReaderConfig.Rule(
                        protobufRuleElement.getTag().getValue(),
                        protobufRuleElement.getPath().getValue()
                );
                ruleList.add(rule);
            }
        }
        return ruleList;
    }

}
