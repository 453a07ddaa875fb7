/*
 * Helpers for the tests: start writes the given text as the mod's config file and starts Host,
 * block and item look things up by id, stack and assertStack build and check stacks, and load
 * fires chunk load for a chunk holding one block entity.
 */
package thor12022.this_not_that;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;

import example.Host;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

/**
 * Starts the example's game with the given config/this_not_that.json, and finds things by id.
 */
final class TestGame {

  static CommandDispatcher<class_2168> start(String config) throws Exception {
    Path folder = FabricLoader.getInstance().getConfigDir();
    Files.createDirectories(folder);
    Files.writeString(folder.resolve(ThisNotThat.MOD_ID + ".json"), config);
    // The file has to exist before Host.start, which runs the mods' initializers.
    return Host.start();
  }

  static class_2248 block(String id) {
    // Throws NoSuchElementException for an unknown id, unlike Host's lookups, which fall back to
    // air.
    return class_2378.field_11146.method_17966(new class_2960(id)).orElseThrow();
  }

  static class_1792 item(String id) {
    return class_2378.field_11142.method_17966(new class_2960(id)).orElseThrow();
  }

  static class_1799 stack(String id, int count) {
    return new class_1799(item(id), count);
  }

  static void assertStack(String id, int count, class_1799 stack) {
    assertSame(item(id), stack.method_7909());
    assertEquals(count, stack.method_7947());
  }

  /** Loads a chunk holding the block entity. */
  static void load(class_2586 blockEntity) {
    class_2818 chunk = new class_2818();
    chunk.method_12214().put(new class_2338(0, 64, 0), blockEntity);
    ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(null, chunk);
  }
}
