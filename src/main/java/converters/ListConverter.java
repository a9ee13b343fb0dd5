package converters;

/** Turns results into lists. */
public interface ListConverter {
}
