/*
 * Receives an outcome through one of two methods: a value or an exception.
 */
package signals;

public interface ResultSink {
    void setResult(Object result);

    void setError(Exception error);
}
