/*
 * A plain HashMap subclass with no behaviour of its own.
 */
package collection;

import java.util.HashMap;

public class SimpleMap<K, V> extends HashMap<K, V> {
}
