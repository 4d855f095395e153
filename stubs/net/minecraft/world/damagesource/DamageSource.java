// Stand-in for Minecraft's DamageSource: the kind of a hit and the entity that dealt it, if any.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public record DamageSource(ResourceKey<DamageType> type, Entity getEntity) {
    public boolean is(ResourceKey<DamageType> key) {
        return type == key;
    }
}
