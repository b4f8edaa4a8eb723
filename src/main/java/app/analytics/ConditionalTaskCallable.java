/*
 * A Callable that, only when its flag is set, wraps the request in a RequestTask and posts it to
 * the task runner's executor along with a new TaskCompletionSource; it does not wait on that
 * source and returns null.
 */
package app.analytics;

import com.google.android.gms.tasks.TaskCompletionSource;

import request.TaskRequest;

import runner.RequestTask;
import runner.TaskExecutors;
import runner.TaskRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ConditionalTaskCallable implements Callable {
  public final boolean awaitResult;
  public final TaskRunner taskRunner;
  public final TaskRequest request;

  @Override
  public final Object call() throws Exception {
    // With awaitResult false, call does nothing beyond returning null.
    if (this.awaitResult) {
      TaskRunner taskRunner = this.taskRunner;
      TaskRequest request = this.request;
      Executor executor = taskRunner.executor;
      RequestTask task = new RequestTask(taskRunner, request);
      ExecutorService executorService = TaskExecutors.executor;
      TaskCompletionSource source = new TaskCompletionSource<>();
      executor.execute(new androidx.camera.core.t_2(task, executor, 12, source));
      source.getTask();
    }
    return null;
  }

  /**
   * All three values are fixed here; call reads them each time it runs.
   */
  public ConditionalTaskCallable(boolean awaitResult, TaskRunner taskRunner, TaskRequest request) {
    this.awaitResult = awaitResult;
    this.taskRunner = taskRunner;
    this.request = request;
  }
}
