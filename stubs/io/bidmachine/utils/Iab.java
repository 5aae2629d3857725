package io.bidmachine.utils;

/** Stands in for the BidMachine IAB library's error holder (the library is not in the tree): an IAB error's code and message. */
public final class Iab {
    private Iab() {}

    public static class IabError {
        private final int code;
        private final String message;

        public IabError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
