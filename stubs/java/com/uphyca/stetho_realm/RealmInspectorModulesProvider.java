// Stand-in for stetho-realm (not served here): hands on to Stetho's default inspector modules.
package com.uphyca.stetho_realm;

import android.content.Context;

import com.facebook.stetho.InspectorModulesProvider;
import com.facebook.stetho.Stetho;

import java.io.File;
import java.util.regex.Pattern;

public final class RealmInspectorModulesProvider {

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder withFolder(File folder) {
            return this;
        }

        public Builder withMetaTables() {
            return this;
        }

        public Builder withDescendingOrder() {
            return this;
        }

        public Builder withLimit(long limit) {
            return this;
        }

        public Builder databaseNamePattern(Pattern pattern) {
            return this;
        }

        /**
         * Returns Stetho's default modules without stetho-realm's Realm database view; the builder
         * options above are ignored.
         */
        public InspectorModulesProvider build() {
            return Stetho.defaultInspectorModulesProvider(context);
        }
    }
}
