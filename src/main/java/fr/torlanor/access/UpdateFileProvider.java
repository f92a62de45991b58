/*
 * Serves update APK files to other apps through content URIs, for reading only. openFile and query
 * both resolve the URI through file. file accepts only a single path segment on this package's
 * updates authority, naming a regular file directly inside AndroidUpdates.directory. openFile
 * returns a read-only descriptor, and query returns the file's name and size. A rejected URI
 * surfaces as FileNotFoundException, or as a null cursor from query, while insert, update and
 * delete always throw.
 */
package fr.torlanor.access;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/** Fournisseur minimal, en lecture seule, des APK de mise à jour. */
public final class UpdateFileProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Nothing to set up; returning true reports the provider as loaded.
        return true;
    }

    private File file(Uri uri) throws FileNotFoundException {
        try {
            // Accepts only the content scheme, the authority made of the package name plus
            // ".updates", no query string and exactly one path segment.
            if (!"content".equals(uri.getScheme())
                    || !(getContext().getPackageName() + ".updates").equals(uri.getAuthority())
                    || uri.getQuery() != null || uri.getPathSegments().size() != 1) {
                throw new IllegalArgumentException();
            }
            String name = uri.getLastPathSegment();
            // The name must be "torlanor-update-", then 36 characters of lowercase hex digits or
            // dashes, the length of a UUID in text, then ".apk". Uppercase letters fail the match.
            if (name == null || !name.matches("torlanor-update-[a-f0-9-]{36}\\.apk")) {
                throw new IllegalArgumentException();
            }
            // Le fichier doit se trouver directement dans le dossier des mises à jour.
            File directory = AndroidUpdates.directory(getContext()).getCanonicalFile();
            // Both paths are canonicalized first so that symbolic links and ".." are resolved. The
            // result must then sit directly in the folder, not in a subfolder, and be a regular
            // file.
            File candidate = new File(directory, name).getCanonicalFile();
            if (!directory.equals(candidate.getParentFile()) || !candidate.isFile()) {
                throw new IllegalArgumentException();
            }
            return candidate;
        } catch (Exception ignored) {
            // Every failure, including an I/O error while canonicalizing, ends up with this single
            // message, so callers cannot tell which check failed.
            throw new FileNotFoundException("APK de mise à jour introuvable.");
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only the exact mode "r" passes. "w", "rw" and "rwt" are refused before the URI is even
        // checked.
        if (!"r".equals(mode)) {
            throw new FileNotFoundException("Lecture seule.");
        }
        File file = file(uri);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // The same MIME type is returned for every URI, valid or not, without calling file.
        return "application/vnd.android.package-archive";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        try {
            File file = file(uri);
            String[] defaultProjection = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
            // A null projection means both supported columns. Other requested columns are dropped
            // silently, so a projection with none of these two gives a cursor with no columns.
            String[] requested = projection == null ? defaultProjection : projection;
            ArrayList<String> columns = new ArrayList<>();
            ArrayList<Object> values = new ArrayList<>();
            for (String column : requested) {
                if (OpenableColumns.DISPLAY_NAME.equals(column)) {
                    columns.add(column);
                    values.add(file.getName());
                } else if (OpenableColumns.SIZE.equals(column)) {
                    columns.add(column);
                    values.add(file.length());
                }
            }
            // The single row holds the values in the order the columns were requested.
            MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]), 1);
            cursor.addRow(values);
            return cursor;
        } catch (FileNotFoundException ignored) {
            // An invalid URI gives null rather than an empty cursor; selection, arguments and sort
            // order are ignored in every case.
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Lecture seule.");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException("Lecture seule.");
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException("Lecture seule.");
    }
}
