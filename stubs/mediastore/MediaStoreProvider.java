// Stand-in for the device's media store (authority "media"), which Robolectric lacks: it answers an
// images query from the picture files of a folder, the setting media.dir. Each query reads the folder
// into a table of the media store's image columns (_id, _data, _display_name, mime_type from the
// file's content, width, height, date_modified in seconds, bucket_id) and runs the query's
// projection, selection, arguments and order on it. Files that are no pictures are left out.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MediaStoreProvider extends ContentProvider {
    private static final String TABLE = "images";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is never read here: any query gets the image rows, unlike Android's media store,
        // whose uri picks images, video, audio or a single row.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("CREATE TABLE " + TABLE + " (" + MediaStore.Images.Media._ID + " INTEGER PRIMARY KEY, "
                    + MediaStore.Images.Media.DATA + " TEXT, " + MediaStore.Images.Media.DISPLAY_NAME + " TEXT, "
                    + MediaStore.Images.Media.MIME_TYPE + " TEXT, " + MediaStore.Images.Media.WIDTH + " INTEGER, "
                    + MediaStore.Images.Media.HEIGHT + " INTEGER, " + MediaStore.Images.Media.DATE_MODIFIED + " INTEGER, "
                    + MediaStore.Images.Media.BUCKET_ID + " TEXT)");
            String dir = System.getProperty("media.dir");
            File[] files = dir == null ? null : new File(dir).listFiles();
            for (File file : files == null ? new File[0] : files) {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = new FileInputStream(file)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                } catch (IOException e) {
                    continue;
                }
                if (bounds.outMimeType == null) {
                    continue;
                }
                ContentValues row = new ContentValues();
                row.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                row.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                row.put(MediaStore.Images.Media.MIME_TYPE, bounds.outMimeType);
                row.put(MediaStore.Images.Media.WIDTH, bounds.outWidth);
                row.put(MediaStore.Images.Media.HEIGHT, bounds.outHeight);
                row.put(MediaStore.Images.Media.DATE_MODIFIED, file.lastModified() / 1000);
                row.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(file.getParentFile().getAbsolutePath().toLowerCase().hashCode()));
                db.insert(TABLE, null, row);
            }
            // the answer outlives the table: its rows are copied out
            Cursor rows = db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
            MatrixCursor answer = new MatrixCursor(rows.getColumnNames(), rows.getCount());
            while (rows.moveToNext()) {
                Object[] values = new Object[rows.getColumnCount()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = rows.getType(i) == Cursor.FIELD_TYPE_INTEGER ? (Object) rows.getLong(i) : rows.getString(i);
                }
                answer.addRow(values);
            }
            rows.close();
            return answer;
        } finally {
            db.close();
        }
    }

    @Override
    public String getType(Uri uri) {
        // Every uri gives null in this stub, unlike Android's media store, which answers a MIME
        // type for the uris it serves.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes throw here and in delete and update, unlike Android's media store, which takes
        // them for its uris.
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }
}
