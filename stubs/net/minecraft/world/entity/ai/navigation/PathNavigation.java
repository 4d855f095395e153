// Stand-in for Minecraft's PathNavigation: the place a mob is heading for, handed to its move control; done once reached or stopped.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private Vec3 target;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        mob.getMoveControl().setWantedPosition(x, y, z, speed);
        return true;
    }

    public boolean isDone() {
        return target == null || target.add(-mob.getX(), -mob.getY(), -mob.getZ()).lengthSqr() < 1.0;
    }

    public void stop() {
        target = null;
    }
}
