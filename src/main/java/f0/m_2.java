package f0;

/** A camera callback; a runs on each update of the camera's requests. */
public abstract class m_2 {
    public abstract void a();
}
