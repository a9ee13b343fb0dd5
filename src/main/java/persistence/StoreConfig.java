/*
 * Holds the batch size for loading stored events, fixed at construction.
 */
package persistence;

public class StoreConfig {
  public final int loadBatchSize;

  public StoreConfig(int loadBatchSize) {
    this.loadBatchSize = loadBatchSize;
  }
}
