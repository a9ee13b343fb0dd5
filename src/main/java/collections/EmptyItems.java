package collections;

import collect.EmptyLists;

import java.util.List;

public final class EmptyItems {
    public static final List INSTANCE = EmptyLists.EMPTY;
}
