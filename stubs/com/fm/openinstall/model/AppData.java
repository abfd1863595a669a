// Stand-in for the OpenInstall SDK's install data (com.fm.openinstall.model.AppData).
package com.fm.openinstall.model;

public class AppData {
    private final String data;

    public AppData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
