// Stand-in for the ad SDK's request: it only carries the network extras it was built with.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    final Bundle extras;

    private AdRequest(Bundle extras) {
        this.extras = extras;
    }

    public static class Builder {
        private final Bundle extras = new Bundle();

        /**
         * Ignores adapter; the SDK keeps each adapter's extras apart.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) {
            extras.putAll(bundle);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(extras);
        }
    }
}
