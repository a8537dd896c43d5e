/*
 * The callback for ConfigImporter's screen-config save. Errors go to the importer's callback if
 * one is set, success broadcasts the update action, and start is ignored.
 */
package com.obvarix.app.lingxinled.codec;

import android.content.Intent;

class ImportScreenSaveCallback implements TaskCallback{
    final ConfigImporter owner;

    ImportScreenSaveCallback(ConfigImporter owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Exception e) {
        if (owner.callback != null) {
            DisplayManager.notifyError(owner.callback, e);
        }
    }

    /**
     * Broadcasts "com.obvarix.led.updateScreen" so receivers can refresh. ConfigImporter passes
     * this callback to saveScreenConfig.
     */
    @Override
    public void onSuccess() {
        Intent intent = new Intent();
        intent.setAction("com.obvarix.led.updateScreen");
        // The broadcast is sent through owner.context, so the importer's context must be set
        // before the save succeeds.
        owner.context.sendBroadcast(intent);
    }
}
