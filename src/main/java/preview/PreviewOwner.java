package preview;

/** The preview use case that capture work is done for. */
public class PreviewOwner {
}
