// Stand-in for the Baidu location options; the stand-in client ignores them.
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean open) { }
    public void setScanSpan(int millis) { }
    public void setTimeOut(int millis) { }
}
