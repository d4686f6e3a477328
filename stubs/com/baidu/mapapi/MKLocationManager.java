// Stand-in for the Baidu map location manager; does nothing.
package com.baidu.mapapi;

public class MKLocationManager {
    public boolean setNotifyInternal(int max, int min) { return true; }
}
