package support;

/** Refers to the source information of a composition frame. */
public interface SourceInfoRef {
}
