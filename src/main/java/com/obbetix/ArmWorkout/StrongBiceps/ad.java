/*
 * Asks Google's consent SDK for the user's ad-consent status, then builds an AdMob request with
 * personalized or non-personalized extras and loads it into a banner and, optionally, an
 * interstitial. checkForConsent is the entry point: its update callback picks a loader directly,
 * or, for UNKNOWN status in the EEA or an unknown location, calls requestConsent, whose form shows
 * itself once loaded and sends the user's choice to the same two loaders. The form and the
 * interstitial are kept in fields shared between these callbacks. The inter flag must be cleared
 * before ads are requested for any interstitial to load.
 */
package com.obbetix.ArmWorkout.StrongBiceps;

import android.app.Activity;
import android.os.Bundle;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.net.MalformedURLException;
import java.net.URL;

public class ad {
    private ConsentForm form;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * While true, both loaders skip the interstitial and only the banner is requested.
     */
    public boolean inter = true;

        public void checkForConsent(final Activity activity, final AdView adView) {
            ConsentInformation consentInformation = ConsentInformation.getInstance(activity);

            String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"};
            consentInformation.setTagForUnderAgeOfConsent(true);

            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    switch (consentStatus) {
                        case PERSONALIZED:
                            showPersonalizedAds(activity, adView);
                            break;
                        case NON_PERSONALIZED:
                            shownoPersonalizedAds(activity, adView);
                            break;
                        case UNKNOWN:
                            // An UNKNOWN status only leads to a consent form for users in the EEA
                            // or whose location can't be determined; everyone else gets
                            // personalized ads right away.
                            if (ConsentInformation.getInstance(activity.getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                                // Requesting consent
                                requestConsent(activity, adView);
                            } else {
                                showPersonalizedAds(activity, adView);
                            }
                            break;
                    }
                }

                // No loader is called on this path, so neither the banner nor the interstitial is
                // requested when the update fails.
                @Override
                public void onFailedToUpdateConsentInfo(String errorDescription) {
                    // User's consent status failed to update.
                }
            });
        }

        private void requestConsent(final Activity activity, final AdView adView) {
            URL privacyUrl = null;
            try {
                privacyUrl = new URL("https://privacy.example/policy");
            } catch (MalformedURLException e) {
                // On failure privacyUrl stays null and is passed to the builder as it is.
                e.printStackTrace();
            }
            // The form offers both personalized and non-personalized choices; the listener below
            // maps whichever status it returns onto the matching loader.
            form = new ConsentForm.Builder(activity, privacyUrl)
                    .withListener(new ConsentFormListener() {
                        @Override
                        public void onConsentFormLoaded() {
                            // Consent form loaded successfully.
                            showForm();
                        }

                        @Override
                        public void onConsentFormOpened() {
                            // Consent form was displayed.
                        }

                        @Override
                        public void onConsentFormClosed(
                                ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                            // Choosing the ad-free option requests no ads at all; a form closed
                            // while the status is still UNKNOWN falls back to non-personalized
                            // ads.
                            if (!userPrefersAdFree) {
                                switch (consentStatus) {
                                    case UNKNOWN:
                                        shownoPersonalizedAds(activity, adView);
                                        break;
                                    case NON_PERSONALIZED:
                                        shownoPersonalizedAds(activity, adView);
                                        break;
                                    case PERSONALIZED:
                                        showPersonalizedAds(activity, adView);
                                        break;

                                }
                            }
                        }

                        @Override
                        public void onConsentFormError(String errorDescription) {
                            // With no form there is no consent, so the ads are non-personalized.
                            shownoPersonalizedAds(activity, adView);
                        }
                    })
                    .withPersonalizedAdsOption()
                    .withNonPersonalizedAdsOption()
                    .build();

            // Loading is asynchronous, so the form appears only once onConsentFormLoaded calls
            // showForm.
            form.load();
        }

        private void showForm() {
            // Guards against a call before requestConsent has built the form.
            if (form != null) {
                form.show();
            }
        }


    /**
     * Both bundles cap content at the MA rating, so the only difference between them is the npa
     * key.
     */
    public Bundle getnoPersonalizedAdsBundle() {

        Bundle bundle = new Bundle();
        // "npa" = "1" asks AdMob for non-personalized ads
        bundle.putString("npa", "1");
        bundle.putString("max_ad_content_rating", "MA");
        return bundle;

    }

    public Bundle getPersonalizedAdsBundle() {

        Bundle bundle = new Bundle();
        bundle.putString("max_ad_content_rating", "MA");
        return bundle;

    }

    /**
     * One request serves both ad formats. When inter is false a new interstitial replaces any
     * earlier one on each call, and its listener shows it as soon as it loads. The banner is
     * loaded only for a non-null view, which is also stored in the field this parameter shadows.
     */
    public void showPersonalizedAds(final Activity activity, AdView mAdView){
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class,
                        getPersonalizedAdsBundle())
                .build();
        if(!inter){
        this.mInterstitialAd = new InterstitialAd(activity);
        this.mInterstitialAd.setAdUnitId(activity.getString(R.string.interstitial));
        this.mInterstitialAd.loadAd(adRequest);
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });}
        if (mAdView != null) {
            this.mAdView = mAdView;
            this.mAdView.loadAd(adRequest);}

    }

    /**
     * Follows the same steps as showPersonalizedAds, and differs only in using the
     * non-personalized extras bundle.
     */
    public void shownoPersonalizedAds (final Activity activity, AdView mAdView){
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class,
                        getnoPersonalizedAdsBundle())
                .build();
        if(!inter){
        this.mInterstitialAd = new InterstitialAd(activity);
        this.mInterstitialAd.setAdUnitId(activity.getString(R.string.interstitial));
        this.mInterstitialAd.loadAd(adRequest);
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });}
        if (mAdView != null) {
            this.mAdView = mAdView;
            this.mAdView.loadAd(adRequest);}
    }

    /**
     * The field starts null, so this may only be called after a loader has created an
     * interstitial; the isLoaded check keeps show from running on an ad that is not ready.
     */
    public void displayInterstitial() {
        if (this.mInterstitialAd.isLoaded()) {
            this.mInterstitialAd.show();
        }
    }
}
