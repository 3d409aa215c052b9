package androidx.activity.result;

/** A result pair: findResult keeps the winner's tag in b_3 and its line in c. */
public final class c_2 {
    public Object b_3;
    public Object c;

    public c_2(int type, Object first) {
        this.b_3 = first;
    }

    public c_2(int type, Object first, Object second) {
        this.b_3 = first;
        this.c = second;
    }
}
