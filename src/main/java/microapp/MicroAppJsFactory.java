package microapp;

import storage.StorageProvider;
import urlutils.UrlUtils;
import utils.FileUtils;

/**
 * What the web view client builds each micro app's start script from: the player's cookie consent,
 * the remote micro front end configurations (each micro app's and the offers' manifest,
 * proposition and jurisdiction), URL resolution and the promotions script's bytes.
 */
public final class MicroAppJsFactory {
    private final StorageProvider consentProvider;
    private final MfeConfigRepository mfeConfigRepository;
    private final MfeConfigRepository offerProvider;
    private final UrlUtils urlUtils;
    private final FileUtils appBytes;

    public MicroAppJsFactory(StorageProvider consentProvider, MfeConfigRepository mfeConfigRepository, MfeConfigRepository offerProvider,
            UrlUtils urlUtils, FileUtils appBytes) {
        this.consentProvider = consentProvider;
        this.mfeConfigRepository = mfeConfigRepository;
        this.offerProvider = offerProvider;
        this.urlUtils = urlUtils;
        this.appBytes = appBytes;
    }

    public StorageProvider getConsentProvider() {
        return consentProvider;
    }

    public MfeConfigRepository getMfeConfigRepository() {
        return mfeConfigRepository;
    }

    /** The offers' configuration is a remote micro front end configuration too. */
    public MfeConfigRepository getOfferProvider() {
        return offerProvider;
    }

    public UrlUtils getUrlUtils() {
        return urlUtils;
    }

    public FileUtils getAppBytes() {
        return appBytes;
    }
}
