// Stand-in for Minecraft's SpawnEggItem: used on a block of a server level, spawns its entity type on top of it.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
    private final EntityType<?> type;

    public SpawnEggItem(Properties properties) {
        super(properties);
        this.type = properties.spawnEgg;
    }

    public EntityType<?> getType() {
        return type;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (context.player().level() instanceof ServerLevel level) {
            type.spawn(level, context.clickedPos().above(), EntitySpawnReason.SPAWN_ITEM_USE);
            context.player().getItemInHand(context.hand()).shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
