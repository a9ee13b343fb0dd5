/*
 * Takes the method name together with the call, the bridge and a dispatching task, and may throw
 * any Exception instead of returning a result.
 */
package app.filesystem;

import app.camera.dispatch.DispatchingTask;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.getcapacitor.Bridge;

// One filesystem method: runs it for the call and answers with its result.
public interface FileOperation {
    JSObject execute(String methodName, PluginCall call, Bridge bridge, DispatchingTask listener) throws Exception;
}
