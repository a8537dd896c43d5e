/*
 * Forwards errors from saving the imported network settings to the owning ConfigImporter's
 * callback, if one is set. Start and success are ignored.
 */
package com.obvarix.app.lingxinled.codec;

class ImportNetConfigSaveCallback implements TaskCallback{
    final ConfigImporter owner;

    ImportNetConfigSaveCallback(ConfigImporter owner) {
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

    @Override
    public void onSuccess() {
    }
}
