package adnetworks;
/** Interface for receiving config download results. */
public interface ConfigCallback {

    /** Called when a valid config was successfully downloaded and applied. */
    void onSuccess();

    /** Called when the download failed or the response was invalid / empty. */
    void onFailure();
}
