package f0;

public final class a_2 {
    public final ResultCallback b;

    public a_2(ResultCallback b) {
        this.b = b;
    }
}
