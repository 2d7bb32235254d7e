/*
 * Implementers receive text as a plain String and failures as an Exception.
 */
package results;

/**
 * Receives the outcome of a recognition run: the text or the error, then always onComplete.
 */
public interface ResultCollector {
    void onResult(String text);

    void onError(Exception exception);

    void onComplete();
}
