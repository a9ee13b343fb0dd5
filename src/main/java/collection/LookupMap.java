package collection;

import java.util.HashMap;

/** Keyed lookup of pending work. */
public class LookupMap extends HashMap<Object, Object> {
}
