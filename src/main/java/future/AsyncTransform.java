/*
 * Maps an input value to a ResultFuture that carries the transformed result.
 */
package future;

import concurrent.ResultFuture;

public interface AsyncTransform {
  ResultFuture apply(Object input);
}
