/*
 * Wraps System.arraycopy with a start and end range: start 2 and end 5 copy 3 longs, and an end
 * before the start throws.
 */
package arrays;

public final class ArrayCopies {
    /** Copies source[startIndex, endIndex) into destination from destinationOffset on. */
    public static void copyInto(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
