package re;

public interface Function1 {
    Object invoke(Object p1);
}
