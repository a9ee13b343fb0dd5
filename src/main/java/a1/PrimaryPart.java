package a1;

/** The primary part of a cache key; equal only to itself. */
public class PrimaryPart {
}
