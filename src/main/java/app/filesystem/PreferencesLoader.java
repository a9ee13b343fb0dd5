/*
 * One suspend-lambda class serves three bodies, chosen by caseIndex: two handlers for a flow's
 * throwable and a preferences merge. Cases 0 and 1 are built with a plugin call in sourceArg and
 * receive the throwable in pendingValue. Case 0 resolves the call with empty data, and only when
 * there is no error; case 1 rejects it with an error built from the method name. The default case
 * takes a preferences wrapper and existing data and returns new data with the stored preferences
 * added. Each invoke creates a new instance, so the two fields hold the arguments of one call.
 */
package app.filesystem;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import kotlin.Unit;

import ee.CollectionUtils;
import collect.ListUtils;
import collect.MapCollections;

import i5.SharedPreferencesWrapper;

import ie.Continuation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import k5.PreferenceKey;
import k5.PreferencesData;

import ke.SuspendLambda;

import kotlin.jvm.functions.Function3;

import s8.PreferenceKeys;
import s8.ResultChecker;

import kotlin.jvm.internal.Intrinsics;

import t8.CallResolver;
import t8.ErrorFactory;

public final class PreferencesLoader extends SuspendLambda implements Function3 {
  public Object pendingValue;
  public Object sourceArg;
  // selects which of the three lambda bodies this instance runs
  public final int caseIndex;

  /**
   * This constructor always selects the merge body (caseIndex 2); the arity comes from the caller.
   */
  public PreferencesLoader(int arity, Continuation completion) {
    super(arity, completion);
    this.caseIndex = 2;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    switch (caseIndex) {case 0: {kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector)p1;
      Throwable error = (Throwable)p2;
      Continuation continuation = (Continuation)p3;
      // The copy takes the captured call from this instance and gets the error through
      // pendingValue. Its result is discarded and Unit is returned.
      PreferencesLoader lambda = new PreferencesLoader((PluginCall)sourceArg, continuation, 0);
      lambda.pendingValue = error;
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
      }
    case 1: {kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector)p1;
      Throwable error = (Throwable)p2;
      Continuation continuation = (Continuation)p3;
      PreferencesLoader lambda = new PreferencesLoader((PluginCall)sourceArg, continuation, 1);
      lambda.pendingValue = error;
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
      }
    default: {SharedPreferencesWrapper prefs = (SharedPreferencesWrapper)p1;
      PreferencesData data = (PreferencesData)p2;
      Continuation continuation = (Continuation)p3;
      PreferencesLoader lambda = new PreferencesLoader(3, continuation);
      lambda.pendingValue = prefs;
      lambda.sourceArg = data;
      // Unlike cases 0 and 1, this case returns the body's result, which is the merged data.
      return lambda.invokeSuspend(Unit.INSTANCE);
      }}
  }

  @Override
  public final Object invokeSuspend(Object result) {
    switch (caseIndex) {case 0:{
      Throwable error = (Throwable)pendingValue;

      ResultChecker.throwOnFailure(result);

      // if the error is null, resolve the call.
      if(error == null){
          PluginCall call = (PluginCall)sourceArg;
          JSObject response = new JSObject();
          try {
            response.putOpt("data", "");
          } catch (org.json.JSONException e) {
            // putOpt declares JSONException. It is rethrown unchecked because invokeSuspend cannot
            // declare it.
            throw rethrow(e);
          }
          // A non-null error skips this block, so in that case this body neither resolves nor
          // rejects the call.
          CallResolver.resolve(call, response, 2);
      }
      return Unit.INSTANCE;}
    case 1:{
      Throwable error = (Throwable)pendingValue;

      ResultChecker.throwOnFailure(result);

      // handle error by rejecting with a specific error message.
      final PluginCall call = (PluginCall)sourceArg;
      final String methodName = call.getMethodName();
      Intrinsics.checkNotNullExpressionValue(methodName, "getMethodName(...)");
      // The error is passed to ErrorFactory exactly as received, even if it is null.
      CallResolver.reject(call, ErrorFactory.create(methodName, error));
      return Unit.INSTANCE;}
    default:{
      PreferencesData data;

      ResultChecker.throwOnFailure(result);

      SharedPreferencesWrapper prefs = (SharedPreferencesWrapper)pendingValue;
      data = (PreferencesData)sourceArg;
      final Iterable<PreferenceKey> currentKeys = data.getValues().keySet();
      // Names of keys already present in data. A stored preference with one of these names is
      // dropped later, so existing values win over stored ones.
      final Collection<String> keyNames = new ArrayList<String>(CollectionUtils.collectionSizeOrDefault(currentKeys, 10));
      for (final PreferenceKey preferenceKey : currentKeys) {
        keyNames.add(preferenceKey.name);
      }
      final Map all = prefs.preferences.getAll();
      Intrinsics.checkNotNullExpressionValue(all, "prefs.all");
      final Set<Map.Entry> allEntries = all.entrySet();
      final Map<String, Object> filteredPrefs = new LinkedHashMap();
      for (final Map.Entry entry : allEntries) {
        final String key = (String)entry.getKey();
        // With no key set, every stored preference is kept; otherwise only names in the set are
        // kept. Example: stored a, b and c with keys {a, c} leaves a and c.
        int keep = 1;
        final Set keys = prefs.keys;
        if (keys != null) {
          keep = (keys.contains(key) ? 1 : 0);
        }
        if (keep != 0) {
          filteredPrefs.put(key, entry.getValue());
        }
      }
      final Map<String, Object> prefsMap = filteredPrefs;
      final Map<String, Object> normalized = new LinkedHashMap(MapCollections.capacity(prefsMap.size()));
      for (final Map.Entry<String, Object> entry : prefsMap.entrySet()) {
        final String key = entry.getKey();
        final Object origValue = entry.getValue();
        Object finalValue;
        if (origValue instanceof Set) {
          // Sets are copied, so the result does not hold the set object that getAll returned.
          finalValue = new java.util.LinkedHashSet((Set)origValue);
        }
        else {
          finalValue = origValue;
        }
        normalized.put(key, finalValue);
      }
      final Set<Map.Entry<String, Object>> normalizedEntries = normalized.entrySet();
      final Map<String, Object> remaining = new LinkedHashMap();
      for (final Map.Entry<String, Object> entry : normalizedEntries) {
        // Continuing the example, if data already has a key named a, only c remains.
        if (!keyNames.contains(entry.getKey())) {
          remaining.put(entry.getKey(), entry.getValue());
        }
      }
      // Starts a new data object from data's values with the flag false, so the remaining
      // preferences can be put into it by type.
      final PreferencesData updates = new PreferencesData(MapCollections.copyMap(data.getValues()), false);
      for (final Map.Entry<String, Object> entry : remaining.entrySet()) {
        final String key = entry.getKey();
        final Object value = entry.getValue();
        if (value instanceof Boolean) {
          Intrinsics.checkNotNullParameter(key, "name");
          updates.put(new PreferenceKey(key), value);
        } else if (value instanceof Float) {
          Intrinsics.checkNotNullParameter(key, "name");
          updates.put(new PreferenceKey(key), value);
        } else if (value instanceof Integer) {
          Intrinsics.checkNotNullParameter(key, "name");
          updates.put(new PreferenceKey(key), value);
        } else if (value instanceof Long) {
          Intrinsics.checkNotNullParameter(key, "name");
          updates.put(new PreferenceKey(key), value);
        } else if (value instanceof String) {
          Intrinsics.checkNotNullParameter(key, "name");
          updates.put(new PreferenceKey(key), value);
        } else if (value instanceof Set) {
          updates.put(PreferenceKeys.stringSetKey(key), (Set<String>)value);
        }
      }
      // The merged values are wrapped again with the flag true. In the example, the result holds
      // data's entries plus c.
      return new PreferencesData(MapCollections.copyMap(updates.getValues()), true);}}
  }

  public PreferencesLoader(PluginCall call, Continuation completion, int caseIndex) {
    super(3, completion);
    this.caseIndex = caseIndex;
    // The call is stored in sourceArg so that the error bodies, and the copies made in invoke, can
    // reach it.
    sourceArg = call;
  }

  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Declared to return RuntimeException so callers can write throw rethrow(e) and satisfy the
    // compiler. It never returns normally.
    throw (T) thrown;
  }
}
