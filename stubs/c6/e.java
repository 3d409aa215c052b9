// Stand-in for the consent SDK's precondition check.
package c6;

public final class e {
    public static void o(String message) {
        throw new IllegalStateException(message);
    }
}
