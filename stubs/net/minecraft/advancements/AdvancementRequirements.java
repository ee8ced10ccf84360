// Stand-in for Minecraft's AdvancementRequirements: lists of criterion names, any one of each list needed.
package net.minecraft.advancements;

import java.util.Collection;
import java.util.List;

import com.google.gson.JsonArray;

public record AdvancementRequirements(List<List<String>> requirements) {
    public JsonArray toJson() {
        JsonArray json = new JsonArray();
        for (List<String> any : requirements) {
            JsonArray names = new JsonArray();
            any.forEach(names::add);
            json.add(names);
        }
        return json;
    }

    public interface Strategy {
        Strategy AND = names -> new AdvancementRequirements(names.stream().map(List::of).toList());
        Strategy OR = names -> new AdvancementRequirements(names.isEmpty() ? List.of() : List.of(List.copyOf(names)));

        AdvancementRequirements create(Collection<String> names);
    }
}
