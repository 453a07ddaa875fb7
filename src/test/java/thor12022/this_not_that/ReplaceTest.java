/*
 * Starts the game once with both flags on and entries of every kind: mapped, mapped to an id that
 * does not exist, mapped from an id already taken, and a name that is not a valid id. The tests
 * then build sections, chests and players holding placeholders and check what chunk load and join
 * leave behind.
 */
package thor12022.this_not_that;

import static org.junit.jupiter.api.Assertions.*;
import static thor12022.this_not_that.TestGame.assertStack;
import static thor12022.this_not_that.TestGame.block;
import static thor12022.this_not_that.TestGame.item;
import static thor12022.this_not_that.TestGame.stack;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ReplaceTest {

  @BeforeAll
  static void start() throws Exception {
    TestGame.start("""
        {"blockItems": true, "playerInventory": true,
         "blocks": [{"oldName": "old:ruby_ore", "newName": "minecraft:stone"},
                    {"oldName": "old:ruby_planks", "newName": "minecraft:no_such_planks"},
                    {"oldName": "old:ruby_chest", "newName": "minecraft:chest"},
                    {"oldName": "minecraft:stone", "newName": "minecraft:cobblestone"},
                    {"oldName": "Old Mod:ore", "newName": "minecraft:stone"}],
         "items": [{"oldName": "old:ruby", "newName": "minecraft:stick"},
                   {"oldName": "old:ruby_pickaxe", "newName": "minecraft:iron_pickaxe"},
                   {"oldName": "old:sapphire", "newName": "minecraft:no_such_gem"},
                   {"oldName": "minecraft:stick", "newName": "minecraft:iron_pickaxe"}]}""");
  }

  @Test
  void startRegistersPlaceholdersUnderFreeOldIdsOnly() {
    var placeholder = assertInstanceOf(NotThatBlock.class, block("old:ruby_ore"));
    assertSame(placeholder, ((class_1747) item("old:ruby_ore")).method_7711());
    assertInstanceOf(NotThatItem.class, item("old:ruby"));
    // Three of five block entries and three of four item entries get placeholders: minecraft:stone
    // and minecraft:stick are already taken by the host's content, and "Old Mod:ore" gets none
    // either.
    assertEquals(3, class_2378.field_11146.method_10235().stream()
        .filter(id -> block(id.toString()) instanceof NotThatBlock).count());
    assertEquals(3, class_2378.field_11142.method_10235().stream()
        .filter(id -> item(id.toString()) instanceof NotThatItem).count());
  }

  @Test
  void chunkLoadSwapsOnlyMappedPlaceholderBlocks() {
    class_2826 section = new class_2826();
    String[] ids = {"old:ruby_ore", "old:ruby_planks", "old:ruby_chest", "minecraft:cobblestone"};
    for (int x = 0; x < ids.length; x++) {
      section.method_16675(x, 5, 9, block(ids[x]).method_9564());
    }
    class_2818 chunk = new class_2818(null, section);
    ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(null, chunk);

    // Only old:ruby_ore turns into stone; the minecraft:stone entry does not turn it again into
    // cobblestone, and the real cobblestone at x 3 is left alone.
    assertSame(block("minecraft:stone").method_9564(), section.method_12254(0, 5, 9));
    for (int x = 1; x < ids.length; x++) {
      assertSame(block(ids[x]), section.method_12254(x, 5, 9).method_26204());
    }
    assertTrue(chunk.method_12044());
  }

  @Test
  void chunkLoadReplacesChestStacksThroughItsStackList() {
    // Refusing every stack here checks that replacement writes the chest's stack list directly,
    // not through a path that asks method_5437 first.
    class_2595 chest = new class_2595() {
      @Override
      public boolean method_5437(int slot, class_1799 stack) {
        return false;
      }
    };
    chest.method_5447(0, stack("old:ruby", 5).method_7977(new class_2585("Lucky")));
    chest.method_5447(1, stack("old:ruby_ore", 2));
    chest.method_5447(2, stack("old:ruby_pickaxe", 3));
    class_1799 unmapped = stack("old:sapphire", 4);
    chest.method_5447(3, unmapped);
    TestGame.load(chest);

    assertStack("minecraft:stick", 5, chest.method_5438(0));
    // The custom name carries over to the new stack.
    assertEquals("Lucky", chest.method_5438(0).method_7964().getString());
    // old:ruby_ore's block item becomes stone's item, as blockItems is on.
    assertStack("minecraft:stone", 2, chest.method_5438(1));
    // Three pickaxes become one: iron_pickaxe is built with method_7895(250) in Host, and the
    // count drops to 1.
    assertStack("minecraft:iron_pickaxe", 1, chest.method_5438(2));
    // old:sapphire maps to an id that does not exist, so the very same stack object stays.
    assertSame(unmapped, chest.method_5438(3));
  }

  @Test
  void playerJoinReplacesInventoryAndEnderChest() {
    class_3222 player = new class_3222();
    player.method_31548().method_5447(0, stack("old:ruby", 2));
    class_1799 unmapped = stack("old:sapphire", 1);
    player.method_31548().method_5447(1, unmapped);
    player.method_7274().method_5447(5, stack("old:ruby", 7));
    ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, null);

    assertStack("minecraft:stick", 2, player.method_31548().method_5438(0));
    assertSame(unmapped, player.method_31548().method_5438(1));
    // The ender chest, method_7274, is replaced as well as the main inventory.
    assertStack("minecraft:stick", 7, player.method_7274().method_5438(5));
  }
}
