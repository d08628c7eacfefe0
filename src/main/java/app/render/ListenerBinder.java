/*
 * Runs the value source as a task on the executor and reports its outcome to a listener, with the
 * callback also dispatched on that executor.
 */
package app.render;

import tasks.CallbackRunnable;
import tasks.SourceTask;

public final class ListenerBinder {
  public final ValueSource source;
  public final TaskExecutor executor;

  public ListenerBinder(ValueSource source, TaskExecutor executor) {
    this.source = source;
    this.executor = executor;
  }

  public final void attach(ResultListener listener) {
    FutureResult output = executor.submit(new SourceTask(source));
    ListenerCallback callback = new ListenerCallback(listener);
    output.addListener(new CallbackRunnable(output, callback),
            executor);
  }
}
