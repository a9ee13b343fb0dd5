package f0;

public class u0_2 extends Exception {
    public u0_2(String message) {
        super(message);
    }
}
