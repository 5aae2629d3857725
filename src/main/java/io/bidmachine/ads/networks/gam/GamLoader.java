/*
 * Keeps a price-ordered cache of preloaded ads per format and lets ad units reserve them.
 * startLoad checks the format's cache size and submits a LoadTask to a shared pool. The executor
 * keeps at most one pending task per format. A task tries the format's units in descending
 * priority, blocks on each load, and stops at the first valid ad, which goes into loadedAds sorted
 * by descending price. takeUnitData then reserves the highest-priced unreserved ad for a unit in
 * adsByUnit. handleAdFinished either drops the ad entirely or frees its reservations. listLock
 * guards loadedAds and mapLock guards adsByUnit; paths that need both take listLock first.
 */
package io.bidmachine.ads.networks.gam;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

public class GamLoader {

    /**
     * Lower bound for the load pool size.
     */
    static final int MIN_POOL_SIZE = 2;
    /**
     * Pause in milliseconds between a failed unit and the next one within a single LoadTask.
     */
    private static final int REST_AD_LOAD_MS = 500;
    @NonNull
    private final io.bidmachine.utils.NamedObject logger;
    @NonNull
    private final Context context;
    @NonNull
    private final GamSdk.VersionWrapper versionWrapper;
    @NonNull
    private final String networkName;
    /**
     * Only formats whose unit list was non-empty at construction, keyed by the format the config
     * itself reports.
     */
    @NonNull
    private final Map<AdsFormat, GamTypeConfig> typeConfigs;
    private final long expirationTimeMs;
    @Nullable
    private final String requestAgent;
    /**
     * All loaded ads, reserved or not, kept in descending price order; guarded by listLock.
     */
    @NonNull
    @VisibleForTesting
    final List<InternalGamAd> loadedAds;
    /**
     * Reservations from an ad unit to its ad, guarded by mapLock. As a WeakHashMap, an entry
     * disappears once its NetworkAdUnit is no longer strongly reachable elsewhere.
     */
    @NonNull
    @VisibleForTesting
    final Map<NetworkAdUnit, InternalGamAd> adsByUnit;
    @NonNull
    private final Object listLock;
    @NonNull
    private final Object mapLock;
    @NonNull
    private final LoadExecutor executor;

    /**
     * Runs load tasks on a scheduled pool and remembers each pending task's Future by format and
     * task id, so that a format never has two tasks queued or running at once.
     */
    private static class LoadExecutor {

        private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
        /**
         * Uses one less than the CPU count, capped at 4 and raised to at least 2. For example, 8
         * CPUs give min(7, 4) = 4, while 2 CPUs give max(2, min(1, 4)) = 2.
         */
        private static final int POOL_SIZE = Math.max(MIN_POOL_SIZE, Math.min(CPU_COUNT - 1, 4));
        @NonNull
        private final ScheduledExecutorService scheduler;
        @NonNull
        private final Map<AdsFormat, Map<String, Future<?>>> futuresByFormat;
        @NonNull
        private final Object lock;

        public LoadExecutor() {
            scheduler = Executors.newScheduledThreadPool(POOL_SIZE);
            futuresByFormat = new EnumMap<>(AdsFormat.class);
            lock = new Object();
        }

        /**
         * Returns quietly when the format already has a pending task. If submission throws,
         * nothing is recorded, so a later call can try again.
         */
        private void submit(
                @NonNull AdsFormat adsFormat,
                @NonNull LoadTask loadTask) {
            try {
                synchronized (lock) {
                    // Only one pending load task is kept per format
                    Map<String, Future<?>> futures = futuresByFormat.get(adsFormat);
                    if (futures != null && !futures.isEmpty()) {
                        return;
                    }

                    Future<?> future = scheduler.submit(() -> runTask(loadTask, adsFormat));
                    if (futures == null) {
                        futures = new HashMap<>();
                        futuresByFormat.put(adsFormat, futures);
                    }
                    futures.put(loadTask.taskId, future);
                }
            } catch (Throwable t) {
            }
        }

        /**
         * Frees the format's slot so the next submit for it can schedule a new task.
         */
        private void removeTask(@NonNull AdsFormat adsFormat, @NonNull String taskId) {
            synchronized (lock) {
                Map<String, Future<?>> futures = futuresByFormat.get(adsFormat);
                if (futures != null) {
                    futures.remove(taskId);
                }
            }
        }

        /**
         * LoadTask.run catches every throwable, so removeTask is always reached and the slot is
         * always released.
         */
        private void runTask(LoadTask loadTask, AdsFormat adsFormat) {
            loadTask.run();
            removeTask(adsFormat, loadTask.taskId);
        }
    }

    /**
     * Loads at most one ad per run for a single format, walking its units until one succeeds.
     */
    private static class LoadTask implements Runnable {
        @NonNull
        private final String taskId = UUID.randomUUID().toString();
        @NonNull
        private final GamLoader loader;
        @NonNull
        private final GamTypeConfig typeConfig;
        private final int restAdLoadMs;

        private LoadTask(@NonNull GamLoader loader,
                         @NonNull GamTypeConfig typeConfig,
                         int restAdLoadMs) {
            this.loader = loader;
            this.typeConfig = typeConfig;
            this.restAdLoadMs = restAdLoadMs;
        }

        /**
         * Blocks the pool thread until the listener fires. The result is decided by isValid, not
         * by which callback came. A valid ad is added to the cache; an invalid one is destroyed,
         * which also removes it from the cache and from reservations.
         */
        private boolean tryLoadAd(@NonNull InternalGamAd internalGAMAd) {
            CountDownLatch latch = new CountDownLatch(1);
            try {
                // Waits until the ad reports either load success or failure
                internalGAMAd.load(loader.context, new LatchListener(latch));
                latch.await();
            } catch (Throwable ignore) {
                // A throwing load skips the wait, and the ad still goes through the validity check
                // below.
                latch.countDown();
            }
            if (internalGAMAd.isValid()) {
                loader.addLoadedAd(internalGAMAd);
                return true;
            } else {
                loader.destroyAd(internalGAMAd);
                return false;
            }
        }

        @Override
        public void run() {
            try {
                // Units are tried in priority order until one of them loads
                for (GamUnitData unitData : new ArrayList<>(typeConfig.getUnitDataList())) {
                    InternalGamAd internalGAMAd = loader.versionWrapper.createAd(
                            loader,
                            typeConfig.getAdsFormat(),
                            unitData);
                    // Units for which the version wrapper creates no ad are skipped without the
                    // pause.
                    if (internalGAMAd == null) {
                        continue;
                    }
                    if (tryLoadAd(internalGAMAd)) {
                        return;
                    } else {
                        // After a failed unit the thread sleeps 500 ms before trying the next one.
                        // If the sleep is interrupted, the throwable is caught below and the task
                        // ends.
                        Thread.sleep(restAdLoadMs);
                    }
                }
            } catch (Throwable ignore) {
            }
        }

        /**
         * Releases the latch on either outcome, so tryLoadAd never waits for a second event.
         */
        private static class LatchListener implements InternalAdLoadListener {

            private LatchListener(@NonNull CountDownLatch latch) {
                this.latch = latch;
            }

            @NonNull
            private final CountDownLatch latch;

            @Override
            public void onAdLoaded(@NonNull InternalGamAd internalGAMAd) {
                latch.countDown();
            }

            @Override
            public void onAdLoadFailed(@NonNull InternalGamAd internalGAMAd,
                                       @NonNull io.bidmachine.utils.BMError error) {
                latch.countDown();
            }
        }
    }

    GamLoader(@NonNull Context context,
              @NonNull GamSdk.VersionWrapper versionWrapper,
              @NonNull String networkName,
              @NonNull Map<AdsFormat, GamTypeConfig> typeConfigs,
              @Nullable String requestAgent,
              long expirationTimeMs) {
        this.logger = new io.bidmachine.utils.NamedObject(networkName + "Loader");
        this.context = context;
        this.versionWrapper = versionWrapper;
        this.networkName = networkName;
        // Filled from the argument below rather than copied whole, so formats with no config or an
        // empty unit list are left out and startLoad returns false for them.
        this.typeConfigs = new HashMap<>();
        this.requestAgent = requestAgent;
        this.expirationTimeMs = expirationTimeMs;
        this.executor = new LoadExecutor();
        this.loadedAds = new ArrayList<>();
        this.adsByUnit = new WeakHashMap<>();
        this.listLock = new Object();
        this.mapLock = new Object();
        for (AdsFormat adsFormat : AdsFormat.values()) {
            GamTypeConfig typeConfig = typeConfigs.get(adsFormat);
            if (typeConfig != null && !typeConfig.getUnitDataList().isEmpty()) {
                // Sorts the config's own list in place, so the caller's GamTypeConfig sees the new
                // priority order too.
                sortUnits(typeConfig.getUnitDataList());
                this.typeConfigs.put(typeConfig.getAdsFormat(), typeConfig);
            }
        }
    }

    private void sortUnits(@NonNull List<GamUnitData> gamUnitDataList) {
        Collections.sort(gamUnitDataList, (unit0, unit1) -> compareUnitData(unit0, unit1));
    }

    /**
     * Errors from destroy are ignored, so the ad is always removed from the cache and from
     * reservations afterwards.
     */
    private void destroyAd(@NonNull InternalGamAd internalGAMAd) {
        try {
            internalGAMAd.destroy();
        } catch (Throwable ignore) {
        }
        removeAd(internalGAMAd);
    }

    /**
     * The negated comparison sorts by descending price; an ad priced 3.0 comes before one priced
     * 1.5.
     */
    private static int compareAds(InternalGamAd ad0, InternalGamAd ad1) {
        return -Float.compare(ad0.getPrice(), ad1.getPrice());
    }

    /**
     * Descending priority: a unit with priority 10 is tried before one with priority 5.
     */
    private static int compareUnitData(GamUnitData unitData0, GamUnitData unitData1) {
        return -Float.compare(unitData0.getPriority(), unitData1.getPriority());
    }

    private static String reserveMessage(NetworkAdUnit adUnit, InternalGamAd InternalGamAd) {
        return String.format("reserveGAMAd (networkAdUnitId - %s, %s)", adUnit.getId(), InternalGamAd);
    }

    private static String unreserveMessage(NetworkAdUnit adUnit) {
        return String.format("unReserveGAMAd (networkAdUnitId - %s)", adUnit.getId());
    }

    private static String removeMessage(InternalGamAd InternalGamAd) {
        return String.format("removeFromCaches (%s)", InternalGamAd);
    }

    @NonNull
    public String getNetworkName() {
        return networkName;
    }

    /**
     * Calls startLoad for every format; formats without a config or with a full cache are skipped
     * there.
     */
    void loadAllFormats() {
        for (AdsFormat adsFormat : AdsFormat.values()) {
            startLoad(adsFormat);
        }
    }

    @NonNull
    public GamSdk.VersionWrapper getVersionWrapper() {
        return versionWrapper;
    }

    public long getExpirationTimeMs() {
        return expirationTimeMs;
    }

    @Nullable
    public String getRequestAgent() {
        return requestAgent;
    }

    @VisibleForTesting
    void addLoadedAd(@NonNull InternalGamAd internalGAMAd) {
        synchronized (listLock) {
            if (!loadedAds.contains(internalGAMAd)) {
                loadedAds.add(internalGAMAd);
                Collections.sort(loadedAds, (ad0, ad1) -> compareAds(ad0, ad1));
            }
        }
    }

    @Nullable
    InternalGamAd getAd(@NonNull NetworkAdUnit adUnit) {
        synchronized (mapLock) {
            return adsByUnit.get(adUnit);
        }
    }

    /**
     * Returns false when the format has no config, or when its loaded count, reserved ads
     * included, already reaches the cache size; for example, cache size 2 with 2 loaded ads. A
     * true result means submission was attempted, but the executor may still skip it if a task for
     * the format is pending.
     */
    boolean startLoad(@NonNull AdsFormat adsFormat) {
        GamTypeConfig typeConfig = typeConfigs.get(adsFormat);
        if (typeConfig == null) {
            return false;
        }
        int count = countLoaded(typeConfig);
        if (count >= typeConfig.getCacheSize()) {
            return false;
        }
        executor.submit(adsFormat, new LoadTask(this, typeConfig, REST_AD_LOAD_MS));
        return true;
    }

    @Nullable
    @VisibleForTesting
    InternalGamAd findAd(@NonNull String adUnitId) {
        synchronized (listLock) {
            // First loaded ad of this unit that is not reserved yet
            for (InternalGamAd gam : loadedAds) {
                if (gam.getAdUnitId().equals(adUnitId) && !isReserved(gam)) {
                    return gam;
                }
            }
        }
        return null;
    }

    /**
     * Empties the configs, the cache and the reservations without taking either lock.
     */
    @VisibleForTesting
    void clear() {
        typeConfigs.clear();
        loadedAds.clear();
        adsByUnit.clear();
    }

    @VisibleForTesting
    boolean isReserved(@NonNull InternalGamAd internalGAMAd) {
        synchronized (mapLock) {
            return adsByUnit.containsValue(internalGAMAd);
        }
    }

    /**
     * Replaces any ad previously reserved for the same unit; the earlier ad stays in the cache.
     */
    void reserveAd(@NonNull NetworkAdUnit adUnit,
                   @NonNull InternalGamAd internalGAMAd) {
        synchronized (mapLock) {
            io.bidmachine.core.Logger.logLazy(logger, () -> reserveMessage(adUnit, internalGAMAd));
            adsByUnit.put(adUnit, internalGAMAd);
        }
    }

    void discardAd(@NonNull InternalGamAd internalGAMAd) {
        removeAd(internalGAMAd);
    }

    private int countLoaded(@NonNull GamTypeConfig typeConfig) {
        int count = 0;
        synchronized (listLock) {
            for (InternalGamAd InternalGamAd : loadedAds) {
                if (InternalGamAd.getFormat() == typeConfig.getAdsFormat()) {
                    count += 1;
                }
            }
        }
        return count;
    }

    /**
     * With shouldRemoveFromCache the ad is marked closed and dropped from both the cache and
     * reservations. Without it, only its reservations are freed, so findAd can hand it out again.
     */
    void handleAdFinished(@NonNull InternalGamAd internalGAMAd, boolean shouldRemoveFromCache) {
        if (shouldRemoveFromCache) {
            internalGAMAd.markClosed();
            removeAd(internalGAMAd);
        } else {
            unreserveAll(internalGAMAd);
        }
    }

    void unreserve(@NonNull NetworkAdUnit adUnit) {
        synchronized (mapLock) {
            io.bidmachine.core.Logger.logLazy(logger, () -> unreserveMessage(adUnit));
            adsByUnit.remove(adUnit);
        }
    }

    /**
     * Collects the matching units first and removes them afterwards, so the map is not changed
     * while its entries are being iterated. unreserve takes mapLock again, which works because
     * Java monitors are reentrant.
     */
    @VisibleForTesting
    void unreserveAll(@NonNull InternalGamAd internalGAMAd) {
        synchronized (mapLock) {
            List<NetworkAdUnit> adUnits = new ArrayList<>();
            for (Map.Entry<NetworkAdUnit, InternalGamAd> entry : adsByUnit.entrySet()) {
                if (entry.getValue().equals(internalGAMAd)) {
                    adUnits.add(entry.getKey());
                }
            }
            for (NetworkAdUnit adUnit : adUnits) {
                unreserve(adUnit);
            }
        }
    }

    /**
     * Holds listLock while taking mapLock through unreserveAll, which matches the lock order used
     * by takeUnitData.
     */
    private void removeAd(@NonNull InternalGamAd internalGAMAd) {
        synchronized (listLock) {
            if (loadedAds.remove(internalGAMAd)) {
                io.bidmachine.core.Logger.logLazy(logger, () -> removeMessage(internalGAMAd));
            }
            unreserveAll(internalGAMAd);
        }
    }

    /**
     * Finding and reserving happen under one listLock hold, so two callers cannot reserve the same
     * ad. The highest-priced unreserved ad with a matching unit id wins. Returns null when none
     * exists.
     */
    @Nullable
    GamUnitData takeUnitData(@NonNull NetworkAdUnit adUnit, @NonNull String adUnitId) {
        synchronized (listLock) {
            InternalGamAd internalGAMAd = findAd(adUnitId);
            if (internalGAMAd != null) {
                reserveAd(adUnit, internalGAMAd);
                return internalGAMAd.getUnitData();
            }
            return null;
        }
    }
}
