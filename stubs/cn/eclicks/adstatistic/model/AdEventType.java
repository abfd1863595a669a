// Stand-in for the ad statistics SDK's event types (cn.eclicks.adstatistic.model.AdEventType).
package cn.eclicks.adstatistic.model;

public enum AdEventType {
    Startup,
    TopPopupShow
}
