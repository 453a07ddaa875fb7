/*
 * Mod entry point that fills configured old block and item ids missing from the registries with
 * NotThatBlock and NotThatItem objects, then swaps those for real replacements. The constructor
 * loads the config, makes one object per entry and hooks the events, and onInitialize then
 * registers the commands and the ids. The first server start resolves each newName into two maps
 * keyed by those objects. Each chunk load then rewrites matching blocks in its sections and
 * matching stacks in its class_1263 block entities. When enabled, player joins do the same for two
 * player inventories.
 */
package thor12022.this_not_that;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1263;
import net.minecraft.class_151;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2248;
import net.minecraft.class_2343;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2621;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.Nullable;

import thor12022.this_not_that.command.Commands;
import thor12022.this_not_that.config.Config;
import thor12022.this_not_that.mixin.LootableContainerBlockEntityMixin;

@SuppressWarnings("unused")
public class ThisNotThat implements ModInitializer {

  public static final String MOD_ID = "this_not_that";

  public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

  /**
   * Read once, when the mod object is built, from this_not_that.json in the loader's config
   * directory; every later step iterates its blocks and items lists.
   */
  private final Config config = Config.Load(
      FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + ".json")
  );

  private final Commands command = new Commands();

  /**
   * Keyed by each entry's own NotThatBlock object rather than by its id, with the replacement's
   * method_9564 state as the value; empty until the first server start fills it.
   */
  private final Map<class_2248, class_2680> replacementBlocks = new HashMap<>();

  private final Map<class_1792, class_1792> replacementItems = new HashMap<>();

  /**
   * Set after the first SERVER_STARTING, so later server starts in the same process keep the maps
   * already built instead of resolving again.
   */
  private boolean isLoaded = false;

  public ThisNotThat() {
    ServerChunkEvents.CHUNK_LOAD.register(this::onChunkLoad);
    ServerLifecycleEvents.SERVER_STARTING.register(this::onServerStarting);
    if (this.config.playerInventory) {
      Events.PLAYER_JOIN.register(this::onPlayerJoin);
    }
    for (var entry : this.config.blocks) {
      // A fresh object per entry makes each entry a distinct map key, so two entries can map to
      // different replacements.
      entry.old = new NotThatBlock();
    }
    for (var entry : this.config.items) {
      entry.old = new NotThatItem();
    }
  }

  @Override
  public void onInitialize() {
    // Runs after the constructor, so every entry already holds its object when registerBlocks and
    // registerItems read entry.old.
    this.command.register(MOD_ID);
    this.registerBlocks();
    this.registerItems();
  }

  private void registerBlocks() {
    int count = 0;
    for (Config.Entry<class_2248> entry : this.config.blocks) {
      if (entry.oldName == null) {
        continue;
      }
      try {
        class_2960 id = new class_2960(entry.oldName);
        // Only an id not yet registered receives the entry's object; a taken id is kept as it is,
        // with a warning, so count reports just the ids newly filled.
        if (!class_2378.field_11146.method_10250(id)) {
          class_2378.method_10230(class_2378.field_11146, id, entry.old);
          // With blockItems on, a class_1747 wrapping the object goes under the same id in
          // field_11142, and replaceStack later recognises it through method_7711.
          if (this.config.blockItems) {
            class_2378.method_10230(class_2378.field_11142, id, new class_1747(
                entry.old,
                new FabricItemSettings()
            ));
          }
          count++;
        } else {
          LOGGER.warn("Block to replace still exists: \"" + entry.oldName + "\"");
        }
      } catch (class_151 exception) {
        LOGGER.warn("Invalid block to replace: \"" + entry.oldName + "\"", exception);
      }
    }
    LOGGER.info("Registered " + count + " blocks to replace");
  }

  private void registerItems() {
    int count = 0;
    for (Config.Entry<class_1792> entry : this.config.items) {
      if (entry.oldName == null) {
        continue;
      }
      try {
        class_2960 id = new class_2960(entry.oldName);
        if (!class_2378.field_11142.method_10250(id)) {
          class_2378.method_10230(class_2378.field_11142, id, entry.old);
          count++;
        } else {
          LOGGER.warn("Item to replace still exists: \"" + entry.oldName + "\"");
        }
      } catch (class_151 exception) {
        LOGGER.warn("Invalid item to replace: \"" + entry.oldName + "\"", exception);
      }

    }
    LOGGER.info("Registered " + count + " items to replace");
  }

  private void onServerStarting(MinecraftServer server) {
    // Waiting for server start lets newName resolve against everything registered by then; the
    // flag limits the work to the first start.
    if (!this.isLoaded) {
      this.setupReplacementBlocks();
      this.setupReplacementItems();
      this.isLoaded = true;
    }
  }

  private void setupReplacementBlocks() {
    int count = 0;
    for (Config.Entry<class_2248> entry : this.config.blocks) {
      if (entry.oldName == null) {
        continue;
      }
      try {
        // An unknown newName and a class_151 from parsing it end in the same warning, leaving
        // entry.old unmapped, so its blocks stay in place.
        Optional<class_2248> block = class_2378.field_11146.method_17966(new class_2960(entry.newName));
        if (block.isPresent()) {
          // class_2343 blocks are refused as replacements, the same type MatchingInstance leaves
          // out when it builds configs.
          if (!(block.get() instanceof class_2343)) {
            this.replacementBlocks.put(entry.old, block.get().method_9564());
            count++;
          } else {
            ThisNotThat.LOGGER.warn("Cannot use replacement block: \"" + entry.newName + "\"");
          }
        } else {
          ThisNotThat.LOGGER.warn("Invalid replacement block: \"" + entry.newName + "\"");
        }
      } catch (class_151 exception) {
        ThisNotThat.LOGGER.warn("Invalid replacement block: \"" + entry.newName + "\"", exception);
      }
    }
    LOGGER.info("Setup " + count + " replacement blocks");
  }

  private void setupReplacementItems() {
    int count = 0;
    for (Config.Entry<class_1792> entry : this.config.items) {
      if (entry.oldName == null) {
        continue;
      }
      try {
        Optional<class_1792> item = class_2378.field_11142.method_17966(new class_2960(entry.newName));
        if (item.isPresent()) {
          this.replacementItems.put(entry.old, item.get());
          count++;
        } else {
          ThisNotThat.LOGGER.warn("Invalid replacement item: \"" + entry.newName + "\"");
        }
      } catch (class_151 exception) {
        ThisNotThat.LOGGER.warn("Invalid replacement item: \"" + entry.newName + "\"", exception);
      }
    }
    LOGGER.info("Setup " + count + " replacement items");
  }

  private void onChunkLoad(class_3218 world, class_2818 chunk) {
    // The non-short-circuit |= makes replaceItems run even when replaceBlocks has already reported
    // a change.
    boolean madeChanges = this.replaceBlocks(chunk);
    madeChanges |= this.replaceItems(chunk);
    if (madeChanges) {
      chunk.method_12220();
    }
  }

  private void onPlayerJoin(class_3222 player) {
    // These two class_1263 objects come from the player, not from a chunk's block entities, so
    // only this listener reaches them; markDirty true makes replaceInInventory call method_5431
    // after a change.
    this.replaceInInventory(player.method_31548(), true);
    this.replaceInInventory(player.method_7274(), true);
  }

  private boolean replaceBlocks(class_2818 chunk) {
    // Empty before the server-start setup or when nothing resolved; returning early skips scanning
    // every section.
    if (this.replacementBlocks.isEmpty()) {
      return false;
    }
    boolean madeChanges = false;
    class_2826[] sections = chunk.method_12006();
    for (class_2826 section : sections) {
      if (section == null || section.method_12261()) {
        continue;
      }

      for (var x = 0; x < 16; x++) {
        for (var y = 0; y < 16; y++) {
          for (var z = 0; z < 16; z++) {
            class_2248 thatBlock = section.method_12254(
                x, y, z
            ).method_26204();
            // Only NotThatBlock positions are looked up; one whose object has no mapping is left
            // as it is.
            if (thatBlock instanceof NotThatBlock) {
              class_2680 thisBlockState = this.replacementBlocks.get(thatBlock);
              if (thisBlockState != null) {
                section.method_16675(x, y, z, thisBlockState);
                madeChanges = true;
              }
            }
          }
        }
      }
    }
    return madeChanges;
  }

  /**
   * Returns early when nothing can match: no item mappings and, with blockItems on, no block
   * mappings either.
   */
  private boolean replaceItems(class_2818 chunk) {
    if (this.replacementItems.isEmpty()
        && (!this.config.blockItems || this.replacementBlocks.isEmpty())) {
      return false;
    }
    boolean changed = false;
    // Only class_1263 block entities have slots; class_2621 ones are edited through the mixin's
    // stack list instead of the slot methods.
    for (class_2586 blockEntity : chunk.method_12214().values()) {
      if (blockEntity instanceof class_1263) {
        if (blockEntity instanceof class_2621) {
          changed |= this.replaceInLootableInventory((class_2621) blockEntity);
        } else {
          changed |= this.replaceInInventory((class_1263) blockEntity, false);
        }
      }
    }
    return changed;
  }

  private boolean replaceInLootableInventory(class_2621 lootableInventory) {
    boolean change = false;
    // get the container's stack list directly
    var inventory = ((LootableContainerBlockEntityMixin) lootableInventory).getInvStackList();
    // Slots are written straight into the list, with no method_5437 check and no method_5431 call.
    for (var slotIndex = 0; slotIndex < inventory.size(); ++slotIndex) {
      class_1799 stack = this.replaceStack(inventory.get(slotIndex));
      if (stack != null) {
        inventory.set(slotIndex, stack);
        change = true;
      }
    }
    return change;
  }

  private boolean replaceInInventory(class_1263 inventory, boolean markDirty) {
    boolean change = false;
    for (var slotIndex = 0; slotIndex < inventory.method_5439(); ++slotIndex) {
      class_1799 stack = this.replaceStack(inventory.method_5438(slotIndex));
      // A replacement is written only where method_5437 accepts it for that slot; a refused slot
      // keeps its old stack and does not count as a change.
      if (stack != null && inventory.method_5437(slotIndex, stack)) {
        inventory.method_5447(slotIndex, stack);
        change = true;
      }
    }
    if (markDirty && change) {
      inventory.method_5431();
    }
    return change;
  }

  /**
   * Returns null when the stack must stay; otherwise returns a new stack of the replacement,
   * carrying over count, damage, name and enchantments as far as the new item allows.
   */
  @Nullable
  private class_1799 replaceStack(class_1799 thatStack) {
    class_1799 thisStack = null;
    if (!thatStack.method_7960()) {
      class_1792 item = thatStack.method_7909();
      // An old item left unmapped keeps its stack, as an unmapped old block stays in place.
      if (item instanceof NotThatItem && this.replacementItems.containsKey(item)) {
        thisStack = new class_1799(this.replacementItems.get(item));
      } else if (this.config.blockItems
          && item instanceof class_1747
          && ((class_1747) item).method_7711() instanceof NotThatBlock) {
        // A missing mapping makes get return null and the chained call throw; the catch leaves
        // thisStack null, so the old stack is kept.
        try {
          // no replacement block may have been set up for this block
          thisStack = new class_1799(
              this.replacementBlocks
                  .get(
                      ((class_1747) item).method_7711()
                  )
                  .method_26204()
                  .method_8389()
          );
        } catch (NullPointerException ignored) {
        }
      }
      if (thisStack != null) {
        // The count is capped by the new item's method_7914: 64 old items going into a type capped
        // at 16 give 16, and the other 48 are not carried over.
        thisStack.method_7939(
            Math.min(
                thisStack.method_7914(),
                thatStack.method_7947()
            )
        );
        if (thisStack.method_7963()
            && thatStack.method_7986()) {
          // Damage keeps its ratio, and multiplying before dividing limits integer rounding: 100
          // of 200 onto a new maximum of 50 gives 100 * 50 / 200 = 25.
          thisStack.method_7974(
              thatStack.method_7919()
                  * thisStack.method_7936()
                  / thatStack.method_7936()
          );
        }
        if (thatStack.method_7938()) {
          thisStack.method_7977(
              thatStack.method_7964()
          );
        }
        // Copying needs the config flag plus both stack checks; after that, each enchantment is
        // added only if its field_9083 accepts the new item, and the others are dropped.
        if (this.config.copyEnchantments
            && thatStack.method_7942()
            && thisStack.method_7923()
        ) {
          Map<class_1887, Integer> enchantments = class_1890.method_8222(
              thatStack
          );
          for (Map.Entry<class_1887, Integer> entry : enchantments.entrySet()) {
            if (entry.getKey().field_9083
                .method_8177(
                    thisStack.method_7909()
                )
            ) {
              thisStack.method_7978(
                  entry.getKey(),
                  entry.getValue()
              );
            }
          }
        }
      }
    }
    return thisStack;
  }
}
