package a8;

/** The secondary part of a cache key; equal only to itself. */
public class SecondaryPart {
}
