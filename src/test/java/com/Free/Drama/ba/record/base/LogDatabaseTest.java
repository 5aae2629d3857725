/*
 * Checks the event log table through its DAO on a plain Robolectric application: one row is
 * inserted, read back by type and status, has its status changed, and is then deleted. Every DAO
 * call goes through off, which runs it on one background thread and waits for it. Each step
 * therefore finishes before the next assertion reads the table.
 */
package com.Free.Drama.ba.record.base;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The event queue's table: a row queued, read back by type and status, marked, and removed. A plain
 * Application, so that the app's own uploader does not take the row from the shared database meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogDatabaseTest {
    /**
     * A single thread runs the submitted DAO calls one after another, in the order the test
     * submits them.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private <T> T off(Callable<T> work) throws Exception {
        // get blocks until the work has run and hands back its result; an exception thrown inside
        // the work comes out wrapped in an ExecutionException.
        return worker.submit(work).get();
    }

    @Test
    public void queuesReadsMarksAndDeletes() throws Exception {
        LogDao dao = LogDatabase.create(RuntimeEnvironment.getApplication(), "log-test").logDao();
        Log log = new Log();
        log.id = "e1";
        log.type = 1;
        log.message = "{\"OCCURRENCE-LABEL-IDENTIFIER-NAME\":\"open\"}";
        log.priority = 5;
        log.timestamp = 1000L;
        off(() -> { dao.insert(log); return null; });

        // The row has type 1 and its status was never set, so this query for type 1 and status 0
        // finds it, while the type 0 query below finds nothing.
        List<Log> pending = off(() -> dao.getLogs(1, 0, 100));
        assertEquals(1, pending.size());
        assertEquals(log.message, pending.get(0).message);
        assertEquals(0, (int) off(() -> dao.getLogs(0, 0, 100).size()));

        // This changes only the read-back copy, and update writes it back, so no row with status 0
        // is left to count.
        pending.get(0).status = 1;
        off(() -> { dao.update(pending); return null; });
        assertEquals(0, (int) off(() -> dao.countByStatus(0)));

        off(() -> { dao.delete(Collections.singletonList(log)); return null; });
        // After the delete, even the query for the new status 1 finds nothing.
        assertEquals(0, (int) off(() -> dao.getLogs(1, 1, 100).size()));
    }
}
