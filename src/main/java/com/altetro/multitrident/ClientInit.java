/*
 * Client-side initializer with an empty body, so the client environment adds no setup of its own.
 */
package com.altetro.multitrident;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ClientInit implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
