package app.data.ticket;

import android.database.Cursor;

import e2.f0_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TicketTimerQueryCallable implements Callable {
    public final TicketTimerDao_Impl dao;
    public final f0_2 statement;

    @Override
    public final void finalize() {
        this.statement.n();
    }

    public TicketTimerQueryCallable(TicketTimerDao_Impl dao, f0_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = g2.c_2.b(this.dao.database, this.statement);
        try {
            // Column indexes are resolved by name once, before iterating the rows.
            int idIndex = g2.b_2.a(cursor, "id");
            int validToIndex = g2.b_2.a(cursor, "validTo");
            int dynamicIndex = g2.b_2.a(cursor, "isDynamicTravel");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Null id or validTo columns come through as null; any nonzero flag reads as true.
                arrayList.add(new TicketTimer(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(validToIndex) ? null : cursor.getString(validToIndex), cursor.getInt(dynamicIndex) != 0));
            }
            return arrayList;
        } finally {
            // The cursor is closed even if building a row throws.
            cursor.close();
        }
    }
}
