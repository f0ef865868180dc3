/*
 * Contract, marked for worker threads, that runs a Task and returns a value of the task's type.
 */
package app.runner;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface Runner {
  <T> T run(Task<T> task);

  interface Task<T> {
    T execute();
  }
}
