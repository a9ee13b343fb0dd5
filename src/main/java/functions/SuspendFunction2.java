package functions;

public interface SuspendFunction2 {
    Object invoke(Object first, Object second);
}
