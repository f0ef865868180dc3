package app.runner;

import androidx.annotation.n1_2;

@n1_2
public interface Runner {
  <T> T run(Task<T> task);

  /**
   * Unit of work whose single execute method yields a value of type T.
   */
  interface Task<T> {
    T execute();
  }
}
