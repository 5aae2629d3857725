package io.bidmachine;

/**
 * Stands in for the BidMachine SDK core's session manager (the core is not in the tree): one
 * session per process, paused while no Activity of the app is resumed; a new session (start) gets a
 * new id; observers hear of start, pause and resume.
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private volatile boolean paused;
    private volatile String sessionId = java.util.UUID.randomUUID().toString();
    private final java.util.List<Nordelin_2> observers = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A session status an observer hears of. */
    public enum Achakzai_2 {
        START,
        PAUSE,
        RESUME
    }

    /** An observer of the session (mangled Nordelin_2). */
    public interface Nordelin_2 {
        void Nordelin(Achakzai_2 status);
    }

    private SessionManager() {}

    public String getSessionId() {
        return sessionId;
    }

    public void addObserver(Nordelin_2 observer) {
        observers.add(observer);
    }

    /** Begins a new session with a new id and tells the observers it started. */
    public void start() {
        sessionId = java.util.UUID.randomUUID().toString();
        paused = false;
        notifyObservers(Achakzai_2.START);
    }

    private void notifyObservers(Achakzai_2 status) {
        for (Nordelin_2 observer : observers) {
            observer.Nordelin(status);
        }
    }

    public static SessionManager get() {
        return INSTANCE;
    }

    public void pause() {
        paused = true;
        notifyObservers(Achakzai_2.PAUSE);
    }

    public void resume() {
        paused = false;
        notifyObservers(Achakzai_2.RESUME);
    }

    public boolean isPaused() {
        return paused;
    }
}
