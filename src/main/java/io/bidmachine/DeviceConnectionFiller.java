/*
 * Builds one connection message from the given connection type plus VPN and proxy status read
 * through the Android context, then stores it on one of two device builders: the SDK protobuf
 * Device or the adcom Context.Device. Both fill methods go through the same private builder, so
 * each call reads VPN and proxy status afresh.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import com.explorestack.protobuf.adcom.ConnectionType;
import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.DeviceUtils;

final class DeviceConnectionFiller {

    @NonNull
    private Context.Device.Connection buildConnection(@NonNull android.content.Context context,
                                                      @NonNull ConnectionType connectionType) {
        Context.Device.Connection.Builder builder = Context.Device.Connection.newBuilder();
        builder.setType(connectionType);
        builder.setVpn(DeviceUtils.getVpnStatus(context));
        builder.setProxy(DeviceUtils.getProxyStatus(context));
        return builder.build();
    }

    /**
     * Replaces any connection already set on the builder, as protobuf setters do.
     */
    void fillDevice(@NonNull android.content.Context context,
                    @NonNull Device.Builder builder,
                    @NonNull ConnectionType connectionType) {
        builder.setConnection(buildConnection(context, connectionType));
    }

    void fillContextDevice(@NonNull android.content.Context context,
                           @NonNull Context.Device.Builder builder,
                           @NonNull ConnectionType connectionType) {
        builder.setConnection(buildConnection(context, connectionType));
    }
}
