// Stand-in for Minecraft.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;
import org.jspecify.annotations.Nullable;

/** Who is asking about collisions (nobody, for empty()). */
public interface CollisionContext {
    CollisionContext EMPTY = () -> null;

    @Nullable Entity entity();

    static CollisionContext empty() { return EMPTY; }
}
