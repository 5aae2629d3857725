package Amoebas;

/**
 * Stands in for the BidMachine IAB library's error (mangled Amoebas.Nordelin_2, not in the tree):
 * a numeric code (Synenia) and a message, as the MRAID and VAST listeners read them.
 */
public class Nordelin_2 {
    private final int code;
    private final String message;

    public Nordelin_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int Synenia() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "IabError{code=" + code + ", message=" + message + "}";
    }
}
