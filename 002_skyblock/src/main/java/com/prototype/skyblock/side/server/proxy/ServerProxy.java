package com.prototype.skyblock.side.server.proxy;

import com.prototype.skyblock.common.proxy.Proxy;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Dedicated-server proxy; it uses the shared setup as it is.
 */
@SideOnly(Side.SERVER)
public final class ServerProxy extends Proxy {
}
