/*
 * Serializes an object graph through android.util.JsonWriter by recursion. write dispatches on the
 * value's type, writeMembers writes maps and encoded objects as JSON objects, and finish flushes.
 * The type checks run in a fixed order, so built-in types such as Number, Collection or Map are
 * handled before any registered encoder.
 */
package json;

import android.util.JsonWriter;

import encoding.ValueEncoder;

import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

/** Writes values as JSON: plain values, lists, maps, and other objects through the encoders. */
public final class JsonValueWriter {
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, Function<Object, Map<String, ?>>> objectEncoders;
    private final Map<Class<?>, ValueEncoder> valueEncoders;
    private final Function<Object, Map<String, ?>> fallbackEncoder;
    private final boolean ignoreNulls;

    public JsonValueWriter(Writer writer, Map<Class<?>, Function<Object, Map<String, ?>>> objectEncoders,
            Map<Class<?>, ValueEncoder> valueEncoders, Function<Object, Map<String, ?>> fallbackEncoder, boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    public void write(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof CharSequence || value instanceof Enum) {
            // An enum is written by name() rather than toString(); other character sequences are
            // written by toString.
            jsonWriter.value(value instanceof Enum ? ((Enum<?>) value).name() : value.toString());
        } else if (value instanceof Collection || value instanceof Object[]) {
            // Collections and object arrays become JSON arrays, with each item written
            // recursively; primitive arrays such as int[] fail this test and go on to the encoder
            // lookup.
            jsonWriter.beginArray();
            for (Object item : value instanceof Collection ? (Collection<?>) value : Arrays.asList((Object[]) value)) {
                write(item);
            }
            jsonWriter.endArray();
        } else if (value instanceof Map) {
            writeMembers((Map<?, ?>) value);
        } else if (valueEncoders.containsKey(value.getClass())) {
            // A value encoder for the exact class wins over any object encoder and writes a single
            // scalar from serialize.
            jsonWriter.value(valueEncoders.get(value.getClass()).serialize(value));
        } else {
            // A class with no object encoder uses the fallback; the member map it returns is
            // written like any other map.
            writeMembers(objectEncoders.getOrDefault(value.getClass(), fallbackEncoder).apply(value));
        }
    }

    private void writeMembers(Map<?, ?> members) throws IOException {
        jsonWriter.beginObject();
        for (Map.Entry<?, ?> member : members.entrySet()) {
            // With ignoreNulls set, {a:null, b:1} is written as {"b":1}.
            if (member.getValue() == null && ignoreNulls) {
                continue;
            }
            // Keys go through String.valueOf, so a null key becomes the name "null" and other keys
            // use toString.
            jsonWriter.name(String.valueOf(member.getKey()));
            write(member.getValue());
        }
        jsonWriter.endObject();
    }

    public void finish() throws IOException {
        // Only flushes; any array or object still open stays open.
        jsonWriter.flush();
    }
}
