/*
 * Runs the game with blockItems on, one item entry and playerInventory off, then checks chunk
 * load, join and the generate command. The config goes in once for the whole class. A thirdmod
 * block is registered only after start, so it exists just for the commands run later.
 */
package thor12022.this_not_that;

import static org.junit.jupiter.api.Assertions.*;
import static thor12022.this_not_that.TestGame.assertStack;
import static thor12022.this_not_that.TestGame.stack;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import example.Host;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import thor12022.this_not_that.config.Config;

/**
 * blockItems on with item entries only, playerInventory off; and the generate command.
 */
class ItemsOnlyTest {

  private static final Path DIR = FabricLoader.getInstance().getConfigDir();

  private static CommandDispatcher<class_2168> dispatcher;

  @BeforeAll
  static void start() throws Exception {
    dispatcher = TestGame.start("""
        {"blockItems": true, "items": [{"oldName": "old:ruby", "newName": "minecraft:stick"}]}
        """);
    // Tagged like stone and othermod:marble, so it competes with stone as marble's match.
    Host.block("thirdmod:limestone_bricks", new class_2248(Host.STONE),
        "base_stone_overworld", "mineable/pickaxe");
  }

  @Test
  void chunkLoadReplacesItemsWithNoBlockMapped() {
    class_2595 chest = new class_2595();
    chest.method_5447(0, stack("old:ruby", 1));
    TestGame.load(chest);
    assertStack("minecraft:stick", 1, chest.method_5438(0));
  }

  @Test
  void playerJoinLeavesItemsWithPlayerInventoryOff() {
    class_3222 player = new class_3222();
    player.method_31548().method_5447(0, stack("old:ruby", 1));
    ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, null);
    assertStack("old:ruby", 1, player.method_31548().method_5438(0));
  }

  private static Map<String, String> names(List<? extends Config.Entry<?>> entries) {
    // toMap throws IllegalStateException on a repeated oldName, so duplicate entries in a
    // generated file fail the test.
    return entries.stream().collect(Collectors.toMap(entry -> entry.oldName, entry -> entry.newName));
  }

  @Test
  void generateWritesEachThingsBestMatch() throws Exception {
    Path path = DIR.resolve("this_not_that.othermod.json");
    // Deleted first, so a file left from an earlier run cannot satisfy the check; a missing file
    // would load as an empty config and fail.
    Files.deleteIfExists(path);
    dispatcher.execute("this_not_that generate othermod", new class_2168());
    Config config = Config.Load(path);
    assertEquals(Map.of("othermod:marble", "minecraft:stone",
        "othermod:oak_board", "minecraft:oak_planks"), names(config.blocks));
    assertEquals(Map.of("othermod:steel_pickaxe", "minecraft:iron_pickaxe"), names(config.items));

    // With thirdmod named as well, marble's match moves from minecraft:stone to
    // thirdmod:limestone_bricks, which has the same two tags, and the file keeps othermod's name.
    dispatcher.execute("this_not_that generate othermod thirdmod", new class_2168());
    config = Config.Load(path);
    assertEquals("thirdmod:limestone_bricks", names(config.blocks).get("othermod:marble"));
  }

  @Test
  void generateRefusesModWithNothingRegistered() {
    var error = assertThrows(CommandSyntaxException.class,
        () -> dispatcher.execute("this_not_that generate nosuchmod", new class_2168()));
    assertTrue(error.getMessage().contains("nosuchmod"));
    // The refusal comes while parsing the mod id, before anything is written.
    assertFalse(Files.exists(DIR.resolve("this_not_that.nosuchmod.json")));
  }
}
