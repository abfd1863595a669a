package com.dratetia.support.opt.model;

/**
 * One ad as the ad server sends it. userAgent is not sent: it is set on the device before reporting.
 */
public final class AdInfo {
    private String id;
    private String supplier;
    private String slotId;
    private String extras;
    private String showURL;
    private SupplierAdvert supplierAdvert;
    private transient String userAgent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getShowURL() {
        return showURL;
    }

    public void setShowURL(String showURL) {
        this.showURL = showURL;
    }

    public SupplierAdvert getSupplierAdvert() {
        return supplierAdvert;
    }

    public void setSupplierAdvert(SupplierAdvert supplierAdvert) {
        this.supplierAdvert = supplierAdvert;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
