package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * {@link Dispatcher} that runs each task on an {@link ExecutorService}, together with a listener.
 */
public final class ExecutorDispatcher implements Dispatcher {

  // the thread pool to process tasks
  public final ExecutorService executor;
  // the listener handed to each dispatched task
  public final TaskEvents.Listener listener;

  public ExecutorDispatcher(ExecutorService executor, TaskEvents.Listener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public void dispatch(TaskResult task) {
    // Each call wraps the task with the same shared listener, and the executor decides the thread
    // and timing.
    executor.execute(new DispatchRunnable(listener, task));
  }
}
