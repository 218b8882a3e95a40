// Stand-in for the consent SDK's form: it fails to load for a user tagged as under the age of
// consent; else it loads at once and, having no screen of its own, closes with no choice made and
// not ad-free.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {
    private final ConsentFormListener listener;
    private final Context context;

    private ConsentForm(Context context, ConsentFormListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        if (ConsentInformation.getInstance(context).isTaggedForUnderAgeOfConsent()) {
            listener.onConsentFormError("tagged for under age of consent");
        } else {
            listener.onConsentFormLoaded();
        }
    }

    public void show() {
        listener.onConsentFormOpened();
        listener.onConsentFormClosed(ConsentStatus.UNKNOWN, false);
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;

        /**
         * privacyUrl is ignored here; in the consent SDK, the form uses it for its privacy policy
         * link.
         */
        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This records nothing, unlike the SDK, where this option adds a choice to the form.
         */
        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(context, listener);
        }
    }
}
