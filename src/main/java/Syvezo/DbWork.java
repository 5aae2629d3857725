/*
 * Contract for running a result-returning unit of work, annotated as worker-thread code.
 */
package Syvezo;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface DbWork {

    public <T> T run(Work<T> work);

    public interface Work<T> {

        public T execute();

    }

}
