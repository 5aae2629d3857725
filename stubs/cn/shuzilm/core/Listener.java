// Stand-in for the Shuzilm SDK's result callback (cn.shuzilm.core, vendor AAR not on the registries).
package cn.shuzilm.core;

public interface Listener {
    void handler(String value);
}
