/*
 * Registers with FML as the SkyBlock mod and passes the pre-init, post-init, server-starting and
 * server-stopping events unchanged to the proxy of the running side.
 */
package com.prototype.skyblock;

import com.prototype.skyblock.common.proxy.Proxy;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

/**
 * Hands every lifecycle event to the proxy of the running side.
 */
@Mod(modid = Reference.MOD_ID, name = Reference.MOD_NAME, version = Reference.MOD_VERSION)
public class SkyBlockMod {
    /**
     * FML fills this static before any handler runs: the client class on a client, the server
     * class on a dedicated server. The tests read the world type and dimension id back from it.
     */
    @SidedProxy(clientSide = "com.prototype.skyblock.side.client.proxy.ClientProxy",
            serverSide = "com.prototype.skyblock.side.server.proxy.ServerProxy")
    public static Proxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void onServerStarting(FMLServerStartingEvent event) {
        proxy.onServerStarting(event);
    }

    @Mod.EventHandler
    public void onServerStopping(FMLServerStoppingEvent event) {
        proxy.onServerStopping(event);
    }
}
