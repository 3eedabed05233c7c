/*
 * On client start it only calls ChatBridge.init, after which the tests expect one GAME listener
 * and one MODIFY_GAME listener.
 */
package brinerix.bax;

import net.fabricmc.api.ClientModInitializer;

import brinerix.bax.event.bridge.ChatBridge;

/**
 * The mod's client entrypoint, named in fabric.mod.json.
 */
public class BaxClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ChatBridge.init();
    }
}
