// Stand-in for AMap 3D map's CameraUpdate (com.amap.api.maps; the served 3dmap jar draws through native code that cannot load under Robolectric).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** A camera change, worked out against the map it is applied to. */
public abstract class CameraUpdate {

    abstract CameraPosition apply(AMap map);
}
