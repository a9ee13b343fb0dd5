/*
 * Keeps the one dependency it was built on, fixed at construction.
 */
package component;

/** A component built on one dependency. */
public class DependentComponent {
    public final ComponentDependency dependency;

    public DependentComponent(ComponentDependency dependency) {
        this.dependency = dependency;
    }
}
