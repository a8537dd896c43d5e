/*
 * Contract for areas that can add or remove their surrounding border.
 */
package com.obvarix.app.lingxinled.bean.zone;

public interface Frameable {
    boolean activeFrame();
    boolean disableFrame();
}
