package collections;

import collect.ListUtils;

public final class CollectionOps extends ListUtils {
}
