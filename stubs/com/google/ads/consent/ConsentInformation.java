// Stand-in for the consent SDK's store: no network; it answers with the status it holds, and
// knowing no location it reports the request as in the EEA or unknown. It keeps the under-age tag,
// which stops the consent form from loading.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;
    private ConsentStatus status = ConsentStatus.UNKNOWN;
    private boolean underAge;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void setTagForUnderAgeOfConsent(boolean underAge) {
        this.underAge = underAge;
    }

    public boolean isTaggedForUnderAgeOfConsent() {
        return underAge;
    }

    /**
     * publisherIds are ignored; the SDK sends them with its update request.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(status);
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
