/*
 * Gathers the same settings JsonValueWriter's constructor takes: per-class object encoders and
 * value encoders, a fallback for classes with neither, and whether null members are skipped.
 */
package json;

import encoding.ValueEncoder;

import java.util.Map;
import java.util.function.Function;

/**
 * How values become JSON: an object encoder gives a type's members by name, a value encoder its text;
 * the fallback encoder serves types that have neither.
 */
public final class JsonEncoderConfig {
    /**
     * JsonValueWriter looks these maps up by the value's exact runtime class, so a subclass needs
     * its own entry.
     */
    public final Map<Class<?>, Function<Object, Map<String, ?>>> objectEncoders;
    public final Map<Class<?>, ValueEncoder> valueEncoders;
    public final Function<Object, Map<String, ?>> fallbackEncoder;
    /**
     * When true, object members with null values are left out; null items inside lists are still
     * written.
     */
    public final boolean ignoreNulls;

    public JsonEncoderConfig(Map<Class<?>, Function<Object, Map<String, ?>>> objectEncoders, Map<Class<?>, ValueEncoder> valueEncoders,
            Function<Object, Map<String, ?>> fallbackEncoder, boolean ignoreNulls) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }
}
