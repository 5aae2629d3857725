package io.bidmachine;

/**
 * Stands in for the BidMachine SDK core's session manager (the core is not in the tree): one
 * session per process, paused while no Activity of the app is resumed.
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private volatile boolean paused;

    private SessionManager() {}

    public static SessionManager get() {
        return INSTANCE;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }
}
