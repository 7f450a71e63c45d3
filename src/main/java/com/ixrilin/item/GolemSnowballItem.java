/*
 * Throws a golem snowball of the item's fixed GolemType, carrying that type's damage, in the
 * player's view direction. The ball is spawned only on the server, while the stack is used up and
 * SUCCESS is returned on both sides.
 */
package com.ixrilin.item;

import com.ixrilin.GolemType;
import com.ixrilin.entity.GolemSnowball;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A golem's snowball as an item: thrown like a snowball, with its golem type's damage. */
public class GolemSnowballItem extends Item {
    private final GolemType type;

    public GolemSnowballItem(GolemType type, Item.Properties properties) {
        super(properties);
        this.type = type;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide()) {
            GolemSnowball ball = new GolemSnowball(level, player, type, type.damage);
            // Roll offset 0, speed 1.5 and spread 1.0, the same numbers as a vanilla snowball
            // throw.
            ball.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(ball);
        }
        stack.consume(1, player);
        return InteractionResult.SUCCESS;
    }
}
