package fr.torlanor.access;

import android.content.Context;

import java.io.File;

/** Dossier privé des APK de mise à jour téléchargés. */
final class AndroidUpdates {
    private AndroidUpdates() {
    }

    static File directory(Context context) {
        return new File(context.getFilesDir(), "updates");
    }
}
