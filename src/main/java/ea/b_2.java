package ea;

/** A request tracked by cd.h_2; only its identity is used. */
public final class b_2 {
}
