/*
 * The private constructor makes INSTANCE the only instance there can be.
 */
package app.extras;

/** The shared extras that hold nothing. */
public final class DefaultExtras extends CreationExtras {
  public static final DefaultExtras INSTANCE = new DefaultExtras();

  private DefaultExtras() {
    super();
  }
}
