// Stand-in for NeoForge's ItemModelProvider: generated item models (flat "item/generated" items, block-parented items).
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider extends ModelProvider<ItemModelBuilder> {
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        super(output, modid, "item", ItemModelBuilder::new, existingFileHelper);
    }

    public ItemModelBuilder basicItem(Item item) { return basicItem(BuiltInRegistries.ITEM.getKey(item)); }

    public ItemModelBuilder basicItem(ResourceLocation item) {
        return getBuilder(item.toString()).parent(new ModelFile.UncheckedModelFile("item/generated"))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath(item.getNamespace(), "item/" + item.getPath()));
    }

    public ItemModelBuilder simpleBlockItem(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        // The block model parent is taken unchecked here. NeoForge builds this through
        // withExistingParent, which checks that the block model exists.
        return getBuilder(id.toString()).parent(new ModelFile.UncheckedModelFile(id.withPrefix("block/")));
    }

    @Override
    public String getName() { return "Item Models: " + modid; }
}
