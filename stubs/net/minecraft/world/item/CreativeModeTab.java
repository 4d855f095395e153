// Stand-in for Minecraft's CreativeModeTab: the items shown in one tab of the creative inventory.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final List<Item> displayItems = new ArrayList<>();

    public List<Item> getDisplayItems() {
        return displayItems;
    }

    public void accept(ItemLike item) {
        displayItems.add(item.asItem());
    }

    @FunctionalInterface
    public interface Output {
        void accept(ItemLike item);
    }
}
