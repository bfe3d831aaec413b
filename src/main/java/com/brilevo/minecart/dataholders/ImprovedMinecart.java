/*
 * Exposes a minecart's MinecartController so that arriving packets can feed it steps.
 */
package com.brilevo.minecart.dataholders;

import com.brilevo.minecart.MinecartController;

public interface ImprovedMinecart {
    MinecartController getController();
}
