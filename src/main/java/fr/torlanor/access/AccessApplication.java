package fr.torlanor.access;

import android.app.Application;
import android.content.Context;

/** Démarrage de l'application : l'interface passe en français avant tout le reste. */
public final class AccessApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(UiLocale.wrap(base));
    }
}
