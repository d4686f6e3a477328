// Stand-in for the Baidu map controller: keeps centre and zoom on the map view.
package com.baidu.mapapi;

public class MapController {
    private final MapView view;

    MapController(MapView view) { this.view = view; }

    public void setCenter(GeoPoint p) { view.center = p; }
    public int setZoom(int zoom) { view.zoom = zoom; return zoom; }
}
