/*
 * Flips the bookmark flag of the current dua on each click. It plays a short tink sound and asks a
 * fresh DuaDatabase whether the dua is marked. It then sets alm_al_ikthiyar to 1 or 0 on the row
 * whose raqam_al_dua equals AppState.duaNumber, and finally refreshes the fragment's bookmark
 * icon.
 */
package app.ui2;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.view.View;

import com.app.cobweb.aldua.R;

import app.dua.db.DuaDatabase;

public final class BookmarkToggleClickListener implements View.OnClickListener {

    public BookmarkToggleClickListener(DuaFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        MediaPlayer tink = MediaPlayer.create(fragment.requireActivity(), R.raw.tink);
        // Each click creates its own MediaPlayer, and this releases it as soon as the sound
        // finishes.
        tink.setOnCompletionListener(MediaPlayer::release);
        tink.start();
        int marked = 0;
        fragment.database = new DuaDatabase(fragment.requireActivity());

        // A result equal to 0 takes the marking branch and writes 1; any other value takes the
        // else branch and writes 0.
        if (fragment.database.isIkhtiyarDua() == marked) {
            fragment.database = new DuaDatabase(fragment.requireActivity());
            fragment.database.openDatabase();
            Cursor cur = fragment.database.database.rawQuery("UPDATE " + "DUA" + " SET " + "alm_al_ikthiyar" + "= 1" +
                    "  WHERE " +
                    "raqam_al_dua" + "='" + Integer.valueOf(AppState.duaNumber).toString() + "'", null);
            cur.moveToFirst();

            // The UPDATE is sent through rawQuery, so the cursor is stepped to its end to make the
            // statement execute; the loop reads no data.
            while (cur.isAfterLast() == false) {
                cur.moveToNext();
            }

            cur.close();
            fragment.database.closeDatabase();
        } else {
            fragment.database = new DuaDatabase(fragment.requireActivity());
            fragment.database.openDatabase();
            Cursor cur = fragment.database.database.rawQuery("UPDATE " + "DUA" + " SET " + "alm_al_ikthiyar" + "= 0" +
                    "  WHERE " +
                    "raqam_al_dua" + "='" + Integer.valueOf(AppState.duaNumber).toString() + "'", null);
            cur.moveToFirst();

            while (cur.isAfterLast() == false) {
                cur.moveToNext();
            }

            cur.close();
            fragment.database.closeDatabase();
        }

        fragment.updateBookmarkIcon();
    }

    public final DuaFragment fragment;
}
