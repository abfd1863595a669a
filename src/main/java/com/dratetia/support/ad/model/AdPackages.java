/*
 * Holds the packages string list, exposed only through its getter.
 */
package com.dratetia.support.ad.model;

import java.util.List;

public final class AdPackages {
    private List<String> packages;

    public List<String> getPackages() {
        return packages;
    }
}
