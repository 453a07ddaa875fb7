// The example: does the host's part, as the game and Fabric Loader do, through the stand-ins.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v1.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import thor12022.this_not_that.config.Config;

/**
 * With a command line as arguments, runs it as a player typing it would; else reads a world saved
 * with the old ids of config/this_not_that.json in the working folder.
 */
public final class Host {

  /**
   * Settings shared by each block Host makes and by blocks that tests add through block().
   */
  public static final class_4970.class_2251 STONE =
      class_4970.class_2251.method_9637(class_3614.field_15914);

  public static void main(String[] args) throws Exception {
    System.setProperty("org.apache.logging.log4j.level", "INFO");
    // start() runs in both modes, since the world run also needs the content and the mod's
    // listeners.
    CommandDispatcher<class_2168> dispatcher = start();
    if (args.length == 0) {
      playWorld();
      return;
    }
    // Taken before the command runs, so the listing below shows only files written from then on.
    long started = System.currentTimeMillis();
    try {
      // Arguments are joined back with spaces: this_not_that, generate and othermod reach the
      // dispatcher as one line.
      dispatcher.execute(String.join(" ", args), new class_2168());
    } catch (CommandSyntaxException exception) {
      // Printed, not thrown, so a bad line still reaches the file listing below.
      System.out.println("Error: " + exception.getMessage());
    }
    for (File file : FabricLoader.getInstance().getConfigDir().toFile().listFiles()) {
      // >= keeps a file written in the same millisecond; generate othermod, for instance, shows
      // this_not_that.othermod.json.
      if (file.lastModified() >= started) {
        System.out.println("Wrote " + file + ":\n" + Files.readString(file.toPath()));
      }
    }
  }

  /** Plays the game's content, loads the mods, registers commands and starts the server. */
  public static CommandDispatcher<class_2168> start() throws Exception {
    // Air goes in first under both registries; playWorld's lookups fall back to these same two
    // objects, so an unknown id prints as air.
    class_2378.method_10230(class_2378.field_11146, new class_2960("air"), class_2246.field_10124);
    class_2378.method_10230(class_2378.field_11142, new class_2960("air"), class_1802.field_8162);
    // The tags pair othermod's blocks with vanilla ones: marble shares stone's two tags and
    // oak_board shares planks, the matches ItemsOnlyTest expects from generate.
    block("stone", new class_2248(STONE), "base_stone_overworld", "mineable/pickaxe");
    block("cobblestone", new class_2248(STONE), "mineable/pickaxe");
    block("oak_planks", new class_2248(STONE), "planks");
    block("chest", new Chest());
    block("othermod:marble", new class_2248(STONE), "base_stone_overworld", "mineable/pickaxe");
    block("othermod:oak_board", new class_2248(STONE), "planks");
    item("stick", new class_1792.class_1793());
    item("iron_pickaxe", new class_1792.class_1793().method_7895(250));
    item("othermod:steel_pickaxe", new class_1792.class_1793().method_7895(500));

    // As Fabric Loader does: each fabric.mod.json's main entrypoints, created, then initialized.
    for (URL url : Collections.list(Host.class.getClassLoader().getResources("fabric.mod.json"))) {
      // Content is registered before any onInitialize runs, so ids such as minecraft:stone are
      // taken already; ReplaceTest counts on those getting no placeholder.
      try (var reader = new InputStreamReader(url.openStream())) {
        for (JsonElement main : JsonParser.parseReader(reader).getAsJsonObject()
            .getAsJsonObject("entrypoints").getAsJsonArray("main")) {
          ((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor()
              .newInstance()).onInitialize();
        }
      }
    }
    // Built after the mods initialize, since the invoker fetched below holds only listeners
    // registered by then.
    CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    CommandRegistrationCallback.EVENT.invoker().register(dispatcher, true);
    // SERVER_STARTING fires once, after commands are registered and before any command runs or
    // world loads.
    ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(new MinecraftServer());
    return dispatcher;
  }

  /** Registers a block and its item, both in the tags named. */
  public static void block(String id, class_2248 block, String... tags) {
    // The block's item, a class_1747 wrapping it, takes the same id, so a block and its item share
    // one id.
    class_2378.method_10230(class_2378.field_11146, new class_2960(id), block);
    class_2378.method_10230(class_2378.field_11142, new class_2960(id),
        new class_1747(block, new class_1792.class_1793()));
    for (String tag : tags) {
      // Each tag gets both the block and its item (method_8389), so item tags mirror block tags.
      class_3481.method_15073().add(tag, block);
      class_3489.method_15106().add(tag, block.method_8389());
    }
  }

  private static void item(String id, class_1792.class_1793 settings) {
    class_1792 item = class_2378.method_10230(class_2378.field_11142, new class_2960(id),
        new class_1792(settings));
    class_3489.method_15106().add("c:tools", item);
  }

  /** A chunk, a chest, a crate and a player holding the config's old ids, read and joined. */
  private static void playWorld() {
    // A missing file gives an empty config, and then print shows only its heading.
    Config config = Config.Load(FabricLoader.getInstance().getConfigDir()
        .resolve("this_not_that.json"));
    class_2826 section = new class_2826();
    section.method_16675(0, 0, 0, block("stone").method_9564());
    class_3222 player = new class_3222();
    class_2595 chest = new class_2595();
    Crate crate = new Crate();
    class_1263[] inventories = {chest, crate, player.method_31548(), player.method_7274()};
    // One counter numbers both x positions and slots: two block entries and one item entry put
    // blocks at x 1 and 2 and the item in slot 3.
    int slots = 0;
    for (Config.Entry<?> entry : config.blocks) {
      // An old id that is not registered gives air, so its row shows air instead of failing.
      class_2248 old = block(entry.oldName);
      section.method_16675(++slots, 0, 0, old.method_9564());
      fill(inventories, slots, old.method_8389());
    }
    for (Config.Entry<?> entry : config.items) {
      fill(inventories, ++slots, class_2378.field_11142
          .method_17966(new class_2960(entry.oldName)).orElse(class_1802.field_8162));
    }
    class_2818 chunk = new class_2818(section);
    chunk.method_12214().put(new class_2338(0, 1, 0), chest);
    chunk.method_12214().put(new class_2338(1, 1, 0), crate);
    print("Before", section, slots, inventories);
    // Chunk load runs before join, so containers in the chunk change before the player's stacks.
    ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(new class_3218(), chunk);
    // Sender and server are null; the Events listener reads only the handler's player.
    ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, null);
    print("After", section, slots, inventories);
  }

  private static class_2248 block(String id) {
    return class_2378.field_11146.method_17966(new class_2960(id)).orElse(class_2246.field_10124);
  }

  /**
   * Three items named "My" plus the slot, so the printout shows whether a replacement keeps count
   * and custom name.
   */
  private static void fill(class_1263[] inventories, int slot, class_1792 item) {
    for (class_1263 inventory : inventories) {
      inventory.method_5447(slot, new class_1799(item, 3).method_7977(new class_2585("My" + slot)));
    }
  }

  private static void print(String when, class_2826 section, int slots, class_1263[] inventories) {
    System.out.println(when + ": block | chest | crate | player inventory | ender chest");
    for (int slot = 1; slot <= slots; slot++) {
      String line = slot + ": " + class_2378.field_11146
          .method_10221(section.method_12254(slot, 0, 0).method_26204());
      for (class_1263 inventory : inventories) {
        class_1799 stack = inventory.method_5438(slot);
        line += " | " + stack.method_7947() + " "
            + class_2378.field_11142.method_10221(stack.method_7909()) + " \""
            + stack.method_7964().getString() + "\"";
      }
      System.out.println(line);
    }
  }

  /** The game's chest block, which carries a block entity. */
  static class Chest extends class_2248 implements class_2343 {
    Chest() {
      super(STONE);
    }
  }

  /** A container that is no lootable container, as a furnace is. */
  public static class Crate extends class_2586 implements class_1263 {
    private final class_1277 slots = new class_1277(27);

    /**
     * Each inventory method hands off to the class_1277, so the crate keeps no stack list of its
     * own.
     */
    public int method_5439() {
      return this.slots.method_5439();
    }

    public class_1799 method_5438(int slot) {
      return this.slots.method_5438(slot);
    }

    public void method_5447(int slot, class_1799 stack) {
      this.slots.method_5447(slot, stack);
    }

    public void method_5431() {
    }
  }
}
