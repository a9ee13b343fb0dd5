/*
 * Builds on the default processor, passing it the executor for GL work; nothing else differs.
 */
package dual;

import java.util.concurrent.Executor;

import processing.DefaultProcessor;

/** The processor for two camera streams drawn by one renderer. */
public class DualProcessor extends DefaultProcessor {
  public DualProcessor(Executor glExecutor) {
    super(glExecutor);
  }
}
