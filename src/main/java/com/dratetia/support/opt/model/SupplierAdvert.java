package com.dratetia.support.opt.model;

import java.util.List;

/**
 * The tracking URLs a supplier's ad asks to be called on show and on click.
 */
public final class SupplierAdvert {
    private List<String> showUrls;
    private List<String> clickUrls;

    public List<String> getShowUrls() {
        return showUrls;
    }

    public void setShowUrls(List<String> showUrls) {
        this.showUrls = showUrls;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    public void setClickUrls(List<String> clickUrls) {
        this.clickUrls = clickUrls;
    }
}
