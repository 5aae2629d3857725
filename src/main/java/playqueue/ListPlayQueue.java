/*
 * Builds a list of backup source names from the shared config, leaving out those that contain the
 * given name, and offers it to a LoadOptions session as its fallback. If the queue is not empty,
 * next drops the head entry and posts an assignment of this queue to player.fallback on the main
 * thread. isEmpty is true when the player, its callback or the request is missing, or when nothing
 * is pending.
 */
package playqueue;
import adcache.ConfigManager;
import adcache.ConfigManagerHolder;
import mediation.LoadOptions;
import mediation.MediationConfig;
import model.AdRequest;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

final public class ListPlayQueue implements PlayQueue {
    public final AdRequest callback;
    public final LoadOptions player;
    public final Handler mainHandler;
    public final ArrayList pending;

    public ListPlayQueue(AdRequest placement, String str, LoadOptions session) {
        this.callback = placement;
        this.player = session;
        mainHandler = new Handler(Looper.getMainLooper());

        ConfigManager provider = ConfigManagerHolder.manager;
        ArrayList<String> arrayList = new ArrayList<>();

        if (provider.getConfig() != null) {
            MediationConfig config = provider.getConfig();
            ArrayList<String> filtered = new ArrayList<>();
            if (config != null) {
                if (config.backupSdk != null) {
                    List sources = config.backupSdk;
                    if (sources != null && sources.size() > 0) {
                        filtered.clear();
                        // Keep only the sources that do not contain the given name.
                        for (String source : (List<String>) sources) {
                            // Matches by substring, so with str "abc" both "abc" and "xabcx" are
                            // dropped.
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

    @Override // playqueue.PlayQueue
    public final void next(String str) {
        if (isEmpty()) {
            return;
        }
        // The head is removed before attaching, and attachToPlayer runs even when this removal
        // empties the list.
        pending.remove(0);
        attachToPlayer();
    }

    @Override // playqueue.PlayQueue
    public final boolean isEmpty() {
        if (player != null && callback != null && player.callback != null) {
            ArrayList list = pending;
            if (list != null && !list.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public final void attachToPlayer() {
        mainHandler.post(() -> {
            player.fallback = ListPlayQueue.this;
        });
    }
}
