/*
 * Task that runs one file operation for a plugin call and posts the outcome through the handler,
 * so the callback runs on the handler's thread rather than the calling thread. The result and any
 * exception go to the same callback, each under its own tag. invoke returns Unit and does not let
 * an Exception escape.
 */
package app.filesystem;

import android.os.Handler;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.getcapacitor.Bridge;

import kotlin.Unit;

import app.camera.dispatch.DispatchingTask;

import qb.ActivityLauncher;

import kotlin.jvm.functions.Function0;

import s.ResultRunnable;

public final class PluginCallTask implements Function0 {
  public final Bridge bridgeContext;
  public final FileOperation operation;
  public final ActivityLauncher resultCallback;
  public final PluginCall call;
  public final String methodName;
  public final Handler handler;
  public final DispatchingTask listener;

  public PluginCallTask(FileOperation operation, String methodName, PluginCall call, Bridge bridgeContext, DispatchingTask listener, Handler handler, ActivityLauncher resultCallback) {
    this.operation = operation;
    this.methodName = methodName;
    this.call = call;
    this.bridgeContext = bridgeContext;
    this.listener = listener;
    this.handler = handler;
    this.resultCallback = resultCallback;
  }

  @Override
  public final Object invoke() {
    try {
      JSObject result = operation.execute(methodName, call, bridgeContext, listener);
      // The post happens only after execute returns, so the callback receives the whole result
      // object.
      handler.post(new ResultRunnable(9, resultCallback, result));
    } catch (Exception e) {
      // Any Exception thrown by execute is passed to the callback instead of propagating. Errors
      // are not caught.
      handler.post(new ResultRunnable(10, resultCallback, e));
    }
    return Unit.INSTANCE;
  }
}
