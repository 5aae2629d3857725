package errors;

/** Stands in for the BidMachine rendering library's player error (not in the tree): a message and its cause. */
public class PlayerError {
    private final String message;
    private final Throwable cause;

    public PlayerError(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public static PlayerError fromThrowable(Throwable throwable) {
        return new PlayerError(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString(), throwable);
    }

    public String getMessage() {
        return message;
    }

    public Throwable getCause() {
        return cause;
    }
}
