/*
 * Abstract area base; countSize returns the area's encoded byte length.
 */
package com.obvarix.app.lingxinled.net.data;

public abstract class IArea {
    public abstract int countSize();
}
