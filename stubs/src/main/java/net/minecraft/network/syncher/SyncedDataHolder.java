// Stand-in for Minecraft.
package net.minecraft.network.syncher;

/** What owns a SynchedEntityData; told when a value changes. */
public interface SyncedDataHolder {
    void onSyncedDataUpdated(EntityDataAccessor<?> accessor);
}
