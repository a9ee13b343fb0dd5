package ee;

public final class MapCollections extends collect.MapCollections {
}
