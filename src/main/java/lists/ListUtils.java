package lists;

public final class ListUtils extends collect.ListUtils {
}
