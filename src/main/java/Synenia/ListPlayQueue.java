package Synenia;

import Achakzai.AdConfig;

import Zenvirio.AdConfigManager;
import Zenvirio.AdConfigProvider;

import Atacameno.AdPlacement;
import Atacameno.AdSession;
import Atacameno.SourceGroup;

import Melmezo.AdSettings;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

final public class ListPlayQueue implements PlayQueue {
    public final AdPlacement callback;
    public final AdSession player;
    public final Handler mainHandler;
    public final ArrayList pending;

    public ListPlayQueue(AdPlacement placement, String str, AdSession session) {
        this.callback = placement;
        this.player = session;
        mainHandler = new Handler(Looper.getMainLooper());

        AdConfigProvider provider = AdConfigManager.provider;
        ArrayList<String> arrayList = new ArrayList<>();

        if (provider.getAdConfig() != null) {
            AdConfig config = provider.getAdConfig();
            ArrayList<String> filtered = new ArrayList<>();
            AdSettings settings = config.settings;
            if (settings != null) {
                SourceGroup group = settings.sourceGroup;
                if (group != null) {
                    List sources = group.sources;
                    if (sources != null && sources.size() > 0) {
                        filtered.clear();
                        // Keep only the sources that do not contain the given name.
                        for (String source : (List<String>) sources) {
                            if (source.contains(str)) {
                                continue;
                            }
                            filtered.add(source);
                        }
                    }
                }
            }
            arrayList.addAll(filtered);
        }
        this.pending = arrayList;
    }

    @Override // Synenia.PlayQueue
    public final void next(String str) {
        if (isEmpty()) {
            return;
        }
        pending.remove(0);
        attachToPlayer();
    }

    @Override // Synenia.PlayQueue
    public final boolean isEmpty() {
        if (player != null && callback != null && player.listener != null) {
            ArrayList list = pending;
            if (list != null && !list.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public final void attachToPlayer() {
        mainHandler.post(() -> {
            player.playQueue = ListPlayQueue.this;
        });
    }
}
