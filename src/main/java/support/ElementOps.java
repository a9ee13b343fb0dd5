/*
 * Implements a Context as an insertion-ordered map from key to element, and supplies the plus, get
 * and minus steps a lone element delegates to. Every combination goes through merge, which folds
 * the right-hand context into a fresh map. It then calls of, which collapses the result to EMPTY,
 * to the single element itself, or to a new ElementOps, so a one-element context is never wrapped.
 */
package support;

import java.util.LinkedHashMap;

import contexts.Context;
import contexts.Element;
import contexts.Key;

/**
 * A context of several elements, in the order they were added, and the operations a single
 * element forwards to. Adding an element under a key already present replaces the old one.
 */
public final class ElementOps implements Context {
    public static final ElementOps EMPTY = new ElementOps(new LinkedHashMap<>());
    public final LinkedHashMap<Key, Element> elements;

    private ElementOps(LinkedHashMap<Key, Element> elements) {
        this.elements = elements;
    }

    public static Context plusElement(Element element, Context context) {
        LinkedHashMap<Key, Element> map = new LinkedHashMap<>();
        // The left element goes in first so a right-hand element with the same key overwrites it.
        map.put(element.getKey(), element);
        return merge(map, context);
    }

    public static Element getElement(Element element, Key key) {
        // Keys are compared by identity here, while get on a map uses equals.
        return element.getKey() == key ? element : null;
    }

    public static Context minusElement(Element element, Key key) {
        // A non-matching key returns the element itself, so nothing new is built.
        return element.getKey() == key ? EMPTY : element;
    }

    private static Context merge(LinkedHashMap<Key, Element> map, Context context) {
        context.fold(map, (acc, e) -> {
            // Removing before putting moves a re-added key to the end, which put alone would not
            // do; left A, B plus A2 under A's key gives the order B, A2.
            map.remove(((Element) e).getKey());
            map.put(((Element) e).getKey(), (Element) e);
            return map;
        });
        return of(map);
    }

    private static Context of(LinkedHashMap<Key, Element> map) {
        // Zero entries give EMPTY and one entry gives that element directly.
        return map.isEmpty() ? EMPTY : map.size() == 1 ? map.values().iterator().next() : new ElementOps(map);
    }

    @Override
    public Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        Object acc = initial;
        for (Element element : this.elements.values()) {
            acc = operation.invoke(acc, element);
        }
        return acc;
    }

    @Override
    public Context plus(Context context) {
        // Copies this map first, so merging never changes this context.
        return merge(new LinkedHashMap<>(this.elements), context);
    }

    @Override
    public Element get(Key key) {
        return this.elements.get(key);
    }

    @Override
    public Context minusKey(Key key) {
        LinkedHashMap<Key, Element> map = new LinkedHashMap<>(this.elements);
        // An absent key returns this unchanged; otherwise the smaller copy may collapse to one
        // element or EMPTY.
        return map.remove(key) == null ? this : of(map);
    }
}
