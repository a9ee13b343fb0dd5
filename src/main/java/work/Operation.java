/*
 * One unit of work that a runner can hand to an executor.
 */
package work;

public interface Operation {
    void perform();
}
