// Stand-in for Minecraft's particle types: a named particle.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {
}
