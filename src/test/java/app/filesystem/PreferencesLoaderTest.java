/*
 * Checks PreferencesLoader in three of its kinds: kind 0 resolves the call with empty data, kind 1
 * rejects it, and kind 3 merges entries from a SharedPreferences wrapper into existing
 * PreferencesData. The PluginCall's callback appends each serialized response to out, so the list
 * shows exactly what was sent.
 */
package app.filesystem;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import com.getcapacitor.PluginCall;
import java.util.*;
import k5.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PreferencesLoaderTest {
    List<String> out = new ArrayList<>();
    PluginCall call = new PluginCall(out::add, "c", "migrate");

    @Test
    public void kind0ResolvesEmptyDataOnlyWithoutError() {
        new PreferencesLoader(call, null, 0).invoke(null, null, null);
        new PreferencesLoader(call, null, 0).invoke(null, new Exception(), null);
        // Only one response appears, because for kind 0 the invocation given an Exception sends
        // nothing at all.
        assertEquals(List.of("{\"success\":true,\"data\":{\"data\":\"\"},\"callbackId\":\"c\",\"methodName\":\"migrate\"}"), out);
    }

    @Test
    public void kind1RejectsNamingTheMethod() {
        new PreferencesLoader(call, null, 1).invoke(null, new Exception("full"), null);
        assertTrue(out.get(0).contains("migrate failed: full"));
    }

    @Test
    public void mergeAddsListedSupportedEntriesKeepingExisting() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("p", 0);
        prefs.edit().putString("a", "new").putInt("b", 2).putString("c", "x").putStringSet("s", Set.of("x")).apply();
        PreferenceKey a = new PreferenceKey("a");
        PreferencesData merged = (PreferencesData) new PreferencesLoader(3, null).invoke(new i5.SharedPreferencesWrapper(prefs,
                Set.of("a", "b", "s")), new PreferencesData(new HashMap<>(Map.of(a, "old")), true), null);
        // The existing a keeps "old" over the stored "new". The entry c is dropped because it is
        // not among the listed keys. The entries b and the string set s are copied across.
        assertEquals(Map.of(a, "old", new PreferenceKey("b"), 2, new PreferenceKey("s"), Set.of("x")), merged.getValues());
    }
}
