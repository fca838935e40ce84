/*
 * Client-side proxy whose preInit only runs the shared configuration loading and dimension
 * registration from Proxy.
 */
package com.prototype.skyblock.side.client.proxy;

import com.prototype.skyblock.common.proxy.Proxy;

import javax.annotation.Nonnull;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class ClientProxy extends Proxy {
    @Override
    public void preInit(@Nonnull FMLPreInitializationEvent event) {
        super.preInit(event);
    }
}
