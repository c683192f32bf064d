// Stand-in for androidx.room.Room: hands out the database builder.
package f.x;

import android.content.Context;

public class a {
    public static f.y.h_2.a h(Context context, Class<? extends f.y.h_2> klass, String name) {
        return new f.y.h_2.a(context, klass, name);
    }
}
