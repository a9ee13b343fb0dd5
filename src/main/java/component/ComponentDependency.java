package component;

/** A value that a component is built on. */
public interface ComponentDependency {
}
