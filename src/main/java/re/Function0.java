package re;

public interface Function0 {
    Object invoke();
}
