// Stand-in for Forge's EntityRenderersEvent: the same client events as NeoForge's stand-in.
package net.minecraftforge.client.event;

public final class EntityRenderersEvent {
    public static class RegisterLayerDefinitions extends net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions {
    }

    public static class RegisterRenderers extends net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers {
    }
}
