package contexts;

/** Names an element of a context; keys compare by identity. */
public interface Key {
}
