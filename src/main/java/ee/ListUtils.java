package ee;

public final class ListUtils extends collect.ListUtils {
}
