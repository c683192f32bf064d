// Stand-in for Room's RoomOpenHelper: creates the tables of a new file and checks their shape on open.
package f.y;

public class i_2 extends f.a0.a.c_2.a {
    private final a mDelegate;

    public i_2(f.y.a configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        mDelegate = delegate;
    }

    @Override
    public void onCreate(f.a0.a.b db) {
        mDelegate.a(db);
        mDelegate.c(db);
    }

    /** A throw from the validation refuses the open. */
    @Override
    public void onOpen(f.a0.a.b db) {
        mDelegate.h(db);
        mDelegate.d(db);
    }

    /** Delegate: a creates the tables, b drops them, c onCreate, d onOpen, h validates. */
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void a(f.a0.a.b db);

        public abstract void b(f.a0.a.b db);

        public abstract void c(f.a0.a.b db);

        public abstract void d(f.a0.a.b db);

        public abstract void h(f.a0.a.b db);
    }
}
