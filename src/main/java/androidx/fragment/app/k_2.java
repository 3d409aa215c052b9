/*
 * Static helpers that always throw: q wraps the message and cause in a RuntimeException, and r
 * throws a bare IllegalStateException.
 */
package androidx.fragment.app;

/** Throws the app's internal errors. */
public final class k_2 {
    private k_2() {
    }

    public static void q(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void r() {
        throw new IllegalStateException();
    }
}
