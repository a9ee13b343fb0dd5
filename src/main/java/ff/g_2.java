package ff;

// Collects the values a flow emits.
public interface g_2 {
}
