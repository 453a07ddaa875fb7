/*
 * Holds the mod's settings and reads or writes them as pretty-printed JSON through Gson. Load
 * gives the defaults (flags off, empty lists) when the file is absent, and both Load and write
 * turn an IOException into an UncheckedIOException. write creates the parent folders first.
 */
package thor12022.this_not_that.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2248;

/**
 * The mod's settings as JSON. A missing file gives flags off and no entries.
 */
public class Config {

  private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

  public boolean blockItems = false;

  public boolean playerInventory = false;

  public boolean copyEnchantments = false;

  public List<Entry<class_2248>> blocks = new ArrayList<>();

  public List<Entry<class_1792>> items = new ArrayList<>();

  /**
   * old is the placeholder made at run time, never saved.
   */
  public static class Entry<T> {
    public String oldName;
    public String newName;
    public transient T old;
  }

  public static Config Load(Path path) {
    if (!Files.exists(path)) {
      return new Config();
    }
    try (Reader reader = Files.newBufferedReader(path)) {
      // Keys the file leaves out keep the defaults above, since Gson builds Config through its
      // no-argument constructor: ReplaceTest's file sets no copyEnchantments, so it stays false.
      // An empty file gives null.
      return GSON.fromJson(reader, Config.class);
    } catch (IOException exception) {
      throw new UncheckedIOException(exception);
    }
  }

  public void write(Path path) {
    try {
      Files.createDirectories(path.getParent());
      try (Writer writer = Files.newBufferedWriter(path)) {
        GSON.toJson(this, writer);
      }
    } catch (IOException exception) {
      throw new UncheckedIOException(exception);
    }
  }
}
