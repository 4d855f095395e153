// Stand-in for Forge's SpawnPlacementRegisterEvent: the same as NeoForge's RegisterSpawnPlacementsEvent stand-in.
package net.minecraftforge.event.entity;

import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class SpawnPlacementRegisterEvent extends RegisterSpawnPlacementsEvent {
}
