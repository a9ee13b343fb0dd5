/*
 * Suspend lambda that takes a permission state and hands work to the plugin. Each invoke builds a
 * fresh instance bound to the same plugin, uri, call and action, stores the state in that
 * instance, and runs its body at once. The body throws if the incoming result is a failure.
 * Otherwise it wraps the action and the state in a fetcher and passes the uri, the call and the
 * fetcher to runWithPermission. Because each call gets its own instance, the state field is not
 * shared between invocations.
 */
package app.filesystem;

import ab.FileUriFetcher;

import be.ContentRequest;
import be.PermissionState;

import com.capacitorjs.plugins.filesystem.FilesystemPlugin;
import com.getcapacitor.PluginCall;

import kotlin.Unit;

import ie.Continuation;

import ke.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import s8.ResultChecker;

public final class PermissionCoroutine extends SuspendLambda implements Function2 {
  public Object permissionState;
  public final Function3 action;
  public final PluginCall pluginCall;
  public final FilesystemPlugin plugin;
  public final ContentRequest uri;

  @Override public final Object invoke(Object state, Object completion) {
    PermissionState permissionState = (PermissionState)state;
    // create must come first, because invokeSuspend reads permissionState from the new instance,
    // not from this one.
    PermissionCoroutine coroutine = (PermissionCoroutine)this.create((Continuation)completion, permissionState);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override public final Continuation create(Continuation completion, Object permissionState) {
    PermissionCoroutine coroutine = new PermissionCoroutine(this.plugin, this.uri, this.pluginCall, this.action, completion);
    coroutine.permissionState = permissionState;
    return coroutine;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    PermissionState permissionState;

    ResultChecker.throwOnFailure(result);

    permissionState = (PermissionState)this.permissionState;
    FileUriFetcher fetcher = new FileUriFetcher(this.action, permissionState,
            null, 12
    );
    this.plugin.runWithPermission(this.uri, this.pluginCall, fetcher);
    return Unit.INSTANCE;
  }

  public PermissionCoroutine(FilesystemPlugin plugin, ContentRequest uri, PluginCall pluginCall, Function3 action,
      Continuation completion) {
    // Arity 2 matches Function2: the state argument plus the continuation.
    super(2, completion);
    this.plugin = plugin;
    this.uri = uri;
    this.pluginCall = pluginCall;
    this.action = action;
  }
}
