package k4;

// How a child of a coordinator layout behaves; set on the child's layout params.
public abstract class CoordinatorBehavior {
}
