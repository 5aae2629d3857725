/*
 * Runs the seller's init request and reports init responses to a listener. Each time the SDK
 * session reports START, Freakpot() drops any running request, builds a new one and gives it a
 * callback bound to the current session id. A successful non-null response is saved through
 * Quanorel_2 under that id and sent to the listener's Nordelin. After a failure, or on Ralbetec(),
 * the stored response is read back and sent to Achakzai or Synenia instead.
 */
package io.bidmachine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.utils.BMError;

final class Zentelor_2 {

    /**
     * Registered with the session manager in the constructor; only a START status starts a new
     * request.
     */
    @NonNull
    @VisibleForTesting
    final SessionManager.Nordelin_2 Zenvirio = new Freakpot_2();

    @NonNull
    private final Context Nordelin;
    @NonNull
    private final String Achakzai;
    @NonNull
    private final Zenvirio_2 Synenia;

    /**
     * The running request, or null when none runs; read and written under Ralbetec.
     */
    @Nullable
    @VisibleForTesting
    Planoconical_2 Freakpot = null;
    @NonNull
    @VisibleForTesting
    Planoconical_2.Synenia_2 Atacameno;

    @NonNull
    private final Object Ralbetec = new Object();

    Zentelor_2(@NonNull Context context, @NonNull String sellerId, @NonNull Zenvirio_2 listener) {
        SessionManager sessionManager = SessionManager.get();
        this.Nordelin = context;
        this.Achakzai = sellerId;
        this.Synenia = listener;
        // The session id is captured here, and each new init request captures the current one
        // to store its successful response under.
        this.Atacameno = new Synenia_2(sessionManager.getSessionId());

        // Observe sdk session
        sessionManager.addObserver(Zenvirio);
    }

    // Cancels the running init request, if any
    @VisibleForTesting
    void Zenvirio() {
        synchronized (Ralbetec) {
            if (Freakpot != null) {
                Freakpot.Obia();
                Freakpot = null;
            }
        }
    }

    // Passes the stored init response, if there is one, to the given callback
    @VisibleForTesting
    void Atacameno(@NonNull Executable<Achakzai_2> success) {
        InitResponse initResponse = Quanorel_2.Atacameno(Nordelin);
        String sessionId = Quanorel_2.Flatuosity(Nordelin);
        // When nothing is stored, the callback is not called, so a failure with no earlier stored
        // response reaches no listener method.
        if (initResponse != null) {
            success.execute(new Achakzai_2(initResponse, sessionId));
        }
    }

    @WorkerThread
    void Ralbetec() {
        Atacameno(result -> Synenia.Synenia(result));
    }

    // Replaces any running init request with a new one and starts it
    @WorkerThread
    void Freakpot() {
        // Holding the lock across cancel, create and hand-off keeps two session starts from
        // interleaving these steps.
        synchronized (Ralbetec) {
            Zenvirio();
            Freakpot = Synenia();
            // A new callback captures the session id current at this start, so its response is
            // saved under that id even if the session changes later.
            Atacameno = new Synenia_2(SessionManager.get().getSessionId());
            Freakpot.Desalted(Atacameno);
            Freakpot.Liman();
        }
    }

    @NonNull
    @VisibleForTesting
    Planoconical_2 Synenia() {
        // Each call builds a new request from the context, seller id and init URL queue.
        return new Planoconical_2(Nordelin, Achakzai, UrlProvider.getInitUrlQueue());
    }

    static class Achakzai_2 {

        @NonNull
        private final InitResponse Nordelin;
        @NonNull
        private final String Achakzai;

        public Achakzai_2(@NonNull InitResponse response, @NonNull String sessionId) {
            this.Nordelin = response;
            this.Achakzai = sessionId;
        }

        @NonNull
        public String Achakzai() {
            return Achakzai;
        }

        @NonNull
        public InitResponse Nordelin() {
            return Nordelin;
        }

    }

    interface Zenvirio_2 {

        // Called with a fresh init response
        void Nordelin(@NonNull Achakzai_2 result);

        // Called with the stored init response after a failed request
        void Achakzai(@NonNull Achakzai_2 result);

        // Called with the stored init response on restore
        void Synenia(@NonNull Achakzai_2 result);

    }

    private class Synenia_2 implements Planoconical_2.Synenia_2 {

        @NonNull
        private final String Nordelin;

        public Synenia_2(String sessionId) {
            this.Nordelin = sessionId;
        }

        @Override
        public void onSuccess(@Nullable InitResponse initResponse) {
            // The finished request is released before the response is handled, including when the
            // response is null.
            Zentelor_2.this.Zenvirio();
            if (initResponse == null) {
                return;
            }
            Quanorel_2.Nontotalitarian(Zentelor_2.this.Nordelin, initResponse, Nordelin);
            Zentelor_2.this.Synenia.Nordelin(new Achakzai_2(initResponse, Nordelin));
        }

        @Override
        public void Nordelin(@Nullable BMError error) {
            // On failure the listener gets the last stored response through Achakzai, if there is
            // one.
            Zentelor_2.this.Atacameno(Zentelor_2.this.Synenia::Achakzai);
        }
    }

    private class Freakpot_2 implements SessionManager.Nordelin_2 {

        @Override
        public void Nordelin(@NonNull SessionManager.Achakzai_2 status) {
            if (status == SessionManager.Achakzai_2.START) {
                Zentelor_2.this.Freakpot();
            }
        }
    }


}
