// Stand-in for the consent SDK's request parameters.
package j2;

public final class j_2 {
    public j_2(int type) {
    }
}
