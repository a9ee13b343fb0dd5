/*
 * Holds the event store and metrics store an uploader works with, both fixed at construction.
 */
package upload;

import persistence.EventStoreImpl;
import persistence.MetricsStore;

/** Uploads stored events and keeps the metrics of those it had to drop. */
public class Uploader {
  public final EventStoreImpl eventStore;
  public final MetricsStore metricsStore;

  public Uploader(EventStoreImpl eventStore, MetricsStore metricsStore) {
    this.eventStore = eventStore;
    this.metricsStore = metricsStore;
  }
}
