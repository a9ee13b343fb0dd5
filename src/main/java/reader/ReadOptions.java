package reader;

/** Options for reading a URI's bytes; the whole content is read. */
public class ReadOptions {
}
