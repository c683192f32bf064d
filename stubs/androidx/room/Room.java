// Stand-in for androidx.room.Room: hands out the database builder.
package androidx.room;

import android.content.Context;

public class Room {
    public static RoomDatabase.Builder databaseBuilder(Context context, Class<? extends RoomDatabase> klass, String name) {
        // No check on the name here, unlike Room, which rejects a null or blank database name.
        return new RoomDatabase.Builder(context, klass, name);
    }
}
