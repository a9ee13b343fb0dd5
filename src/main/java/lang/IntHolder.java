package lang;

/** A mutable int that a lambda captures. */
public final class IntHolder {
    public int value;
}
