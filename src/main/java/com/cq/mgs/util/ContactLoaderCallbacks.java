/*
 * Reads a picked contact through the Loader framework and hands its name and number to a callback.
 * LoaderManager calls onCreateLoader, which queries contactUri with every column, then
 * onLoadFinished with the cursor, of which only the first row is used.
 */
package com.cq.mgs.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

public final class ContactLoaderCallbacks implements androidx.loader.app.LoaderManager.LoaderCallbacks<Cursor> {
    private Context context;

    private Uri contactUri;

    private ContactLoaderCallbacks.ContactCallback callback;

    public interface ContactCallback {
        void onContactPicked(String username, String phone);
    }

    public ContactLoaderCallbacks(Context context, Uri contactData, ContactLoaderCallbacks.ContactCallback callback) {
        this.context = context;
        this.contactUri = contactData;
        this.callback = callback;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this.context, this.contactUri, null, null, null, null);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null or empty cursor produces no callback. The loader owns the cursor, so it is not
        // closed here.
        if (data != null) {
            Cursor cursor = data;
            if (cursor.getCount() == 0) {
                return;
            }
            cursor.moveToFirst();
            String username = cursor.getString(cursor.getColumnIndex("display_name"));
            // "data1" holds the number for phone rows of the contacts data table, so contactUri is
            // expected to point at such a row.
            String phone = cursor.getString(cursor.getColumnIndex("data1"));
            ContactLoaderCallbacks.ContactCallback contactCallback = this.callback;
            if (contactCallback != null) {
                contactCallback.onContactPicked(username, phone);
            }
        }
    }
}
