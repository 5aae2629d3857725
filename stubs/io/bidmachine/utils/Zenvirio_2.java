package io.bidmachine.utils;

/**
 * Stands in for the BidMachine SDK core's IAB-error conversion (mangled utils.Zenvirio_2, not in
 * the tree): an IAB error becomes a BMError of the matching base kind, keeping code and message.
 */
public final class Zenvirio_2 {
    private Zenvirio_2() {}

    public static BMError Nordelin(io.bidmachine.utils.Iab.IabError iabError) {
        int code = iabError.getCode();
        BMError base = code == 6 ? BMError.ShowFailed : code == 3 || code == 7 ? BMError.LoadFailed : BMError.Internal;
        return new BMError(base, code, iabError.getMessage());
    }
}
