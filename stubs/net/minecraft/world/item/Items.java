// Stand-in for Minecraft's Items: the items the mod names, with the game's food nutrition; wheat and rabbit's foot are no food.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

public class Items {
    public static final Item AIR = item();
    public static final Item STICK = item();
    public static final Item WHEAT = item();
    public static final Item RABBIT_FOOT = item();
    public static final Item CARROT = food(3);
    public static final Item POTATO = food(1);
    public static final Item BAKED_POTATO = food(5);
    public static final Item PUMPKIN_PIE = food(8);
    public static final Item GOLDEN_CARROT = food(6);
    public static final Item BREAD = food(5);
    public static final Item COD = food(2);
    public static final Item SALMON = food(2);
    public static final Item TROPICAL_FISH = food(1);
    public static final Item PUFFERFISH = food(1);
    public static final Item COOKED_COD = food(5);
    public static final Item COOKED_SALMON = food(6);
    public static final Item PORKCHOP = food(3);
    public static final Item COOKED_PORKCHOP = food(8);
    public static final Item BEEF = food(3);
    public static final Item COOKED_BEEF = food(8);
    public static final Item CHICKEN = food(2);
    public static final Item COOKED_CHICKEN = food(6);
    public static final Item RABBIT = food(3);
    public static final Item COOKED_RABBIT = food(5);
    public static final Item MUTTON = food(2);
    public static final Item COOKED_MUTTON = food(6);

    private static Item item() {
        return new Item(new Item.Properties());
    }

    /**
     * Keeps only nutrition; Minecraft's food also has a saturation value.
     */
    private static Item food(int nutrition) {
        return new Item(new Item.Properties().food(new FoodProperties(nutrition)));
    }
}
