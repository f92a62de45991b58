/*
 * wrap first calls apply, which sets the process defaults and patches the base resources. It then
 * returns a new context built from a copied configuration whose only locale and layout direction
 * are fr_FR.
 */
package fr.torlanor.access;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Force l'interface en français, avec la direction d'affichage du français,
 * quelle que soit la langue du système.
 */
public final class UiLocale {
    private UiLocale() {
    }

    public static Context wrap(Context base) {
        apply(base);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocales(new LocaleList(Locale.FRANCE));
        configuration.setLayoutDirection(Locale.FRANCE);
        return base.createConfigurationContext(configuration);
    }

    static void apply(Context base) {
        // The process-wide Locale and LocaleList defaults are set on every call, even when the
        // resources already match.
        Locale.setDefault(Locale.FRANCE);
        LocaleList.setDefault(new LocaleList(Locale.FRANCE));
        Resources resources = base.getResources();
        Configuration source = resources.getConfiguration();
        // The match is exact: only fr_FR as the first locale skips the update, so another French
        // variant such as fr_CA is still rewritten.
        if (source.getLocales().size() > 0
                && Locale.FRANCE.equals(source.getLocales().get(0))) {
            return;
        }
        Configuration target = new Configuration(source);
        target.setLocales(new LocaleList(Locale.FRANCE));
        target.setLayoutDirection(Locale.FRANCE);
        // Rewrites the base resources in place, so lookups through base itself also resolve in
        // French.
        resources.updateConfiguration(target, resources.getDisplayMetrics());
    }
}
