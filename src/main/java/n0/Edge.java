package n0;

/** An edge between processing nodes; only its identity is used. */
public final class Edge {
}
