/*
 * Immutable value holder for an adapter's name, adapter version, classpath and SDK version, all
 * set once in the constructor and read through getters.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

class AdapterInfo {

    /**
     * Parameters arrive in the order name, adapterVersion, classpath, sdkVersion, which differs
     * from the field order below. All four are plain Strings, so positional callers must follow
     * this order.
     */
    public AdapterInfo(@NonNull String name,
                       @NonNull String adapterVersion,
                       @NonNull String classpath,
                       @NonNull String sdkVersion) {
        this.name = name;
        this.adapterVersion = adapterVersion;
        this.classpath = classpath;
        this.sdkVersion = sdkVersion;
    }

    @NonNull
    private final String classpath;
    @NonNull
    private final String sdkVersion;
    @NonNull
    private final String adapterVersion;
    @NonNull
    private final String name;

    @NonNull
    public String getClasspath() {
        return classpath;
    }

    @NonNull
    public String getSdkVersion() {
        return sdkVersion;
    }

    @NonNull
    public String getAdapterVersion() {
        return adapterVersion;
    }

    @NonNull
    public String getName() {
        return name;
    }

}
