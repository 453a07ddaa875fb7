/*
 * Builds a suggested config for one mod namespace by scoring each block and item there against
 * things from other namespaces that share a tag with it. run processes items, then blocks, then
 * calls handleBlockItems, which needs both score maps. The lowest score for each old thing becomes
 * its newName. A score multiplies a tag distance (1 up to below 10), a word distance between ids
 * (1 to 1.5) and 0.75 for the preferred namespace, so lower means closer.
 */
package thor12022.this_not_that.command;

import com.google.common.collect.Sets;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2343;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_5414;

import thor12022.this_not_that.ThisNotThat;
import thor12022.this_not_that.config.Config;

class MatchingInstance {

  private final String modNamespace, preferredModNamespace;

  private final TypedInstance<class_2248> blockInstance = new TypedInstance<>(
      class_3481.method_15073(), class_2378.field_11146
  );

  private final TypedInstance<class_1792> itemInstance = new TypedInstance<>(
      class_3489.method_15106(), class_2378.field_11142
  );

  MatchingInstance(String modNamespace, String preferredModNamespace) {
    this.modNamespace = modNamespace;
    this.preferredModNamespace = preferredModNamespace;
  }

  int run() {
    // Both process calls come before handleBlockItems, which reads and edits both allReplacements
    // maps.
    this.itemInstance.process();
    this.blockInstance.process();
    handleBlockItems();

    // A new Config holds only the generated entries, and the file name carries the namespace, so
    // the this_not_that.json that ThisNotThat loads is not overwritten; for namespace foo the file
    // is this_not_that.foo.json.
    Config config = new Config();
    this.blockInstance.addConfigEntries(config.blocks);
    this.itemInstance.addConfigEntries(config.items);

    config.write(FabricLoader.getInstance().getConfigDir()
        .resolve(ThisNotThat.MOD_ID + "." + this.modNamespace + ".json")
    );
    return 0;
  }

  /**
   * True for class_1747 items whose block is not class_2343; handleBlockItems drops these from the
   * item results after copying their scores to the block side.
   */
  private static boolean checkToCullBlockItem(class_1792 item) {
    return item instanceof class_1747
        && !(((class_1747) item).method_7711() instanceof class_2343);
  }

  private void handleBlockItems() {
    // for all item replacemnt possibilities
    for (var entryFrom : this.itemInstance.allReplacements.entrySet()) {
      class_1792 item = entryFrom.getKey();
      // for each possible replacement item
      for (var entryTo : entryFrom.getValue().entrySet()) {
        // if both are block items, record their blocks as replacements
        class_1792 replacementItem = entryTo.getKey();
        // The block pair takes the item score when it has no score yet or the item score is lower:
        // block 3.2 and item 2.0 leave 2.0.
        if (item instanceof class_1747 && replacementItem instanceof class_1747) {
          class_2248 block = ((class_1747) item).method_7711();
          class_2248 rBlock = ((class_1747) replacementItem).method_7711();
          var replacementBlocks = this.blockInstance.allReplacements.get(block);
          // No new block entries are made here; an old block absent from blockInstance, such as a
          // class_2343 one, is passed over.
          if (replacementBlocks != null) {
            Float blockDifference = replacementBlocks.get(rBlock);
            Float itemDifference = entryTo.getValue();
            if (blockDifference == null || (itemDifference != null && itemDifference < blockDifference)) {
              replacementBlocks.put(rBlock, itemDifference);
            }
          }
        }
      }
      // remove unsuitable items
      entryFrom.getValue().entrySet().removeIf(entry -> checkToCullBlockItem(entry.getKey()));
    }
    // remove unsuitable items
    this.itemInstance.allReplacements.entrySet().removeIf(entry -> checkToCullBlockItem(entry.getKey()));
  }

  private class TypedInstance<T> {

    private final class_5414<T> tags;
    private final class_2378<T> registry;

    /**
     * Maps old thing to candidate to score; an old thing with no candidates keeps an empty map,
     * which addConfigEntries skips.
     */
    final Map<T, Map<T, Float>> allReplacements = new HashMap<>();

    TypedInstance(class_5414<T> tags, class_2378<T> registry) {
      this.tags = tags;
      this.registry = registry;
    }

    void process() {
      this
          .registry
          .method_10235()
          .stream()
          .filter(this::matchNamespace)
          .forEach(this::processThing);
    }

    void addConfigEntries(List<Config.Entry<T>> configEntires) {
      for (var entry : this.allReplacements.entrySet()) {
        // The lowest score wins; for equal scores the pick follows HashMap iteration order.
        Optional<Map.Entry<T, Float>> best = entry
            .getValue()
            .entrySet()
            .stream()
            .min((l, r) -> l.getValue().compareTo(r.getValue()));
        if (best.isPresent()) {
          Config.Entry<T> configEntry = new Config.Entry<>();
          configEntry.oldName = this.registry.method_10221(
              entry.getKey()
          ).toString();
          configEntry.newName = this.registry.method_10221(
              best.get().getKey()
          ).toString();
          configEntires.add(configEntry);
        }
      }
    }

    private boolean matchNamespace(class_2960 id) {
      return id.method_12836().equals(MatchingInstance.this.modNamespace);
    }

    private boolean matchPreferredNamespace(class_2960 id) {
      return id.method_12836().equals(MatchingInstance.this.preferredModNamespace);
    }

    /**
     * Symmetric tag difference against the old thing's tag count: {a,b,c} against {a,b,d} differ
     * by 2, so 2 / (3 + 2) * 9 + 1 = 4.6, and equal sets give 1.
     */
    private float tagCompare(Set<class_2960> lTags, Set<class_2960> rTags) {
      var lDiff = Sets.difference(lTags, rTags);
      var rDiff = Sets.difference(rTags, lTags);
      float difference = lDiff.size() + rDiff.size();
      // scale to be between 1 and 10, the closer to one, the more similar
      return difference / (lTags.size() + difference) * 9 + 1;
    }

    /**
     * Word distance between the method_12832 strings split on - _ . : /: red_brick against
     * blue_brick differ in red and blue, so 2 / (2 + 2) * 0.5 + 1 = 1.25.
     */
    private float nameCompare(class_2960 lId, class_2960 rId) {
      // if these are equal, give it a score of 1
      if (lId.method_12832().equals(rId.method_12832())) {
        return 1;
      } else {
        // find differnt words in the item (splitting along common word delimetors)
        Set<String> rWords = Sets.newHashSet(rId.method_12832().split("[-_.:/]"));
        Set<String> lWords = Sets.newHashSet(lId.method_12832().split("[-_.:/]"));
        var lDiff = Sets.difference(lWords, rWords);
        var rDiff = Sets.difference(rWords, lWords);
        float difference = lDiff.size() + rDiff.size();
        // scale to be between 1 and 1.5, the closer to one, the more similar
        return difference / (lWords.size() + difference) * .5f + 1;
      }
    }

    /**
     * A current of 0 means no score yet; in the shown calls current comes from tagCompare, which
     * is at least 1, so this works as a plain product.
     */
    private float combineComparison(float current, float comparison) {
      if (current == 0) {
        return comparison;
      }
      return current * comparison;
    }

    private void processThing(class_2960 id) {
      Optional<T> thing = this.registry.method_17966(id);
      // class_2343 things get no entry at all, so they never become an old thing in the generated
      // config.
      if (thing.isPresent() && !(thing.get() instanceof class_2343)) {
        this.allReplacements.put(thing.get(), new HashMap<>());
        // for each tag the thing is in
        for (class_2960 tagId : this.tags.method_30206(thing.get())) {
          // for each thing also in the tag
          for (T replacementThing : this.tags.method_30210(tagId).method_15138()) {
            // skip replacements of the excluded block type
            if (!(replacementThing instanceof class_2343)) {
              class_2960 replacementId = this.registry.method_10221(replacementThing);
              // if the replacement is not in the mod being inspected and wasn't already processed
              if (!this.matchNamespace(replacementId)
                  && !this.allReplacements.get(thing.get()).containsKey(replacementThing)
              ) {
                // The things replacement score starts with how close it's tags are
                float difference = this.tagCompare(
                    new HashSet<>(this.tags.method_30206(thing.get())),
                    new HashSet<>(this.tags.method_30206(replacementThing))
                );
                // Example: tag distance 4.6 times word distance 1.25 gives 5.75, and a candidate
                // from the preferred namespace drops to 5.75 * 0.75 = 4.3125.
                difference = this.combineComparison(difference, this.nameCompare(id, replacementId));

                // favour things from the preferred namespace
                if (this.matchPreferredNamespace(replacementId)) {
                  difference = this.combineComparison(difference, 0.75f);
                }
                this.allReplacements.get(thing.get()).put(replacementThing, difference);
              }
            }
          }
        }
      }
    }
  }
}
