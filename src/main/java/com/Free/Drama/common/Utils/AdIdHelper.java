/*
 * Reads the Google advertising ID by binding to the Play services identifier service and calling
 * its binder directly with hand-built parcels. getAdInfo first checks that it is off the main
 * thread and that the Play Store package exists, then binds. It then blocks in
 * AdServiceConnection.takeBinder until onServiceConnected delivers the binder through a one-slot
 * queue. AdIdService sends one transaction for the ID and another for the limit-tracking flag, and
 * the binding is released in finally. fetchAdvertisingId runs all of this synchronously on the
 * caller's thread and passes "" to its callback when no result comes back.
 */
package com.Free.Drama.common.Utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Helper object to get the Google Play Store Advertising ID
 *
 */
public class AdIdHelper {
    private AdIdHelper() {

    }

    /**
     * Blocks the calling thread. Called on the main thread, it always gives "", because getAdInfo
     * returns null there.
     */
    public static void fetchAdvertisingId(Context context, AdIdCallback callback) {
        final AdInfo adInfo = getAdInfo(context);
        if(callback!=null){
            callback.onResult(adInfo!=null?adInfo.getId():"");
        }
    }

    /**
     * Interface definition to get the Advertising ID
     *
     *
     */
    public interface AdIdCallback{
        /**
         * Get the Advertising ID
         * @param adId
         */
        void onResult(String adId);
    }

    /**
     * Available for the background thread caller.<br/>
     * If the caller was running in the UI thread,
     * the function returns null<br/>
     * 仅在非UI线程中调用
     * @param ctx The context to connect to the Google Play Service
     * @return Advertising ID that contains ad id and limit ad tracking enabled
     */
    public static AdInfo getAdInfo(Context ctx) {
        AdInfo adInfo = null;
        // Checked first because takeBinder waits for onServiceConnected, which the platform
        // delivers on the main thread; waiting on that same thread could not end.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return null;
        }
        AdServiceConnection connection = null;
        try {
            // the Play Store has to be installed
            ctx.getPackageManager().getPackageInfo("com.android.vending", 0);
            connection = new AdServiceConnection();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            // On false the method returns null, but finally still unbinds, because the connection
            // object was already created.
            if (ctx.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                AdIdService service = new AdIdService(connection.takeBinder());
                adInfo = new AdInfo(service.getId(), service.isLimitAdTrackingEnabled(true));
                return adInfo;
            }
            return null;
        } catch (Exception ex) {
            return null;
        } catch (Throwable t) {
            throw t;
        } finally {
            if (connection != null) {
                ctx.unbindService(connection);
            }
        }
    }

    /**
     * Advertising ID and its limit ad tracking flag
     *
     */
    public final static class AdInfo {
        private final String id;
        private final boolean limitAdTracking;

        AdInfo(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTracking() {
            return limitAdTracking;
        }
    }

    /**
     * Minimal client for the remote interface. Each call writes the interface token and any
     * argument, transacts synchronously, rethrows a remote exception through readException, and
     * recycles both parcels in finally.
     */
    private static final class AdIdService implements IInterface {
        private IBinder binder;

        AdIdService(IBinder pBinder) {
            binder = pBinder;
        }

        public IBinder asBinder() {
            return binder;
        }

        public String getId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String id;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                binder.transact(1, data, reply, 0);
                reply.readException();
                id = reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
            return id;
        }

        /**
         * The boolean goes out as int 1 or 0, and any nonzero int in the reply reads as true.
         */
        boolean isLimitAdTrackingEnabled(boolean paramBoolean) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean limitAdTracking;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(paramBoolean ? 1 : 0);
                binder.transact(2, data, reply, 0);
                reply.readException();
                limitAdTracking = 0 != reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
            return limitAdTracking;
        }
    }

    /**
     * Bridges the asynchronous bind callback to a blocking caller. The queue's capacity of 1 holds
     * the single binder that one bind delivers.
     */
    private static final class AdServiceConnection implements ServiceConnection {
        boolean bound = false;
        private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

        /**
         * Usable once per connection: a second call throws IllegalStateException. take() waits
         * with no timeout.
         */
        IBinder takeBinder() throws InterruptedException {
            if (bound) throw new IllegalStateException();
            bound = true;
            return binderQueue.take();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                this.binderQueue.put(service);
            } catch (Throwable t){

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

    }
}
